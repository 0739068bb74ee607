/*
 * Immutable sales totals for a date range; counts default to zero, while amounts are strings that
 * default to empty.
 */
package com.talsanix.cfhk.entity

data class RespSalesByScopeData(
    val startDate: String = "",
    val endDate: String = "",
    val statisticsDate: String = "",
    val contractCount: Int = 0,
    val subscribingCount: Int = 0,
    val bookingCount: Int = 0,
    val contractAmount: String = "",
    val subscribingAmount: String = "",
    val bookingAmount: String = ""
)
