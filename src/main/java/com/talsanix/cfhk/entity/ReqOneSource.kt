/*
 * Immutable request data holding a statistics date range, business id, custom list and source
 * type.
 */
package com.talsanix.cfhk.entity

data class ReqOneSource(
    val statisticsDate:String,
    val statisticsEndDate:String,
    val businessId:String,
    val listCustomize:List<String>,
    val sourceType:String
)
