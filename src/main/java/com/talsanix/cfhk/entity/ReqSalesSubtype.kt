package com.talsanix.cfhk.entity

/**
 * Dates and fuzzy default to empty strings; pageSize is 10 unless set.
 */
data class ReqSalesSubtype(
    val status:Int,//客户类型
    val rankedType:Int,//客户排序方式
    val scopeType:Int,//客户时间范围
    val businessId:String,
    val projectId:String,//项目id
    val pageNo:Int,
    val pageSize:Int=10,
    val startDate:String="",//开始时间
    val endDate:String="",//结束时间
    val fuzzy:String=""//模糊搜索
)
