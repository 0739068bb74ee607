/*
 * Describes reassigning customers from their original consultants to one target consultant,
 * recording who made the change and why.
 */
package com.talsanix.cfhk.entity

data class ReqDisManager(
        val customerIds: List<String>?,//客户Id列表  客户视图
        val newConsultantId: String="",//目标咨询师
        val note: String="",
        val oldConsultantIds: List<String>,//原咨询师Id列表
        val operatorId: String = "",
        val operatorName: String = "",
        val redistributionCause: String=""//重分配原因
)
