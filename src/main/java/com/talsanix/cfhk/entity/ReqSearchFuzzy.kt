/*
 * Request data for a paged search, where pageNo, pageSize and type have no defaults and must be
 * supplied.
 */
package com.talsanix.cfhk.entity

data class ReqSearchFuzzy(
    val consultantId:String="",//顾问id
    val fuzzy:String="",//模糊搜索框
    val identityId:String="",
    val pageNo:Int,
    val pageSize:Int,
    val projectId:String="",//项目id
    val type:Int,//查询类型
)
