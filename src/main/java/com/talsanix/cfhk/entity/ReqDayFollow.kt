/*
 * Holds paging and filter values for a per-day query; every property is mutable and defaulted, so
 * an instance can be built empty and filled in later.
 */
package com.talsanix.cfhk.entity

data class ReqDayFollow(var consultantId: String = "",//咨询师ID
                        var date: String = "",
                        var day: Int =1,
                        var pageNo: Int =1,
                        var pageSize: Int =10,
                        var projectId: String="")//项目ID
