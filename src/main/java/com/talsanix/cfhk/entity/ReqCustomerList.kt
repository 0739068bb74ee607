/*
 * Carries a date range, business id and paging for a customer list request; listCustomize starts
 * empty and pageSize defaults to ten.
 */
package com.talsanix.cfhk.entity

import java.util.ArrayList

data class ReqCustomerList(
    val statisticsDate: String,
    val statisticsEndDate: String,
    val businessId: String,
    val pageNo: Int,
    val listCustomize: ArrayList<ReqCustomerListChild> = arrayListOf(),
    val pageSize: Int = 10,
    val fuzzy: String = ""
)
