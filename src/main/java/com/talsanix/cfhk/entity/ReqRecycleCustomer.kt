/*
 * Request data whose customer id list may be null, with defaulted operator fields.
 */
package com.talsanix.cfhk.entity

data class ReqRecycleCustomer(
    val customerIdList:List<String>?,
    val operatorId:String="",
    val operatorName:String="",
    val note:String="",
    val reason:Int=11
)
