/*
 * Sales summary where every count is a string, defaulting to empty.
 */
package com.talsanix.cfhk.entity

data class RespSalesData(
    val visitCount: String = "",
    val subscribingCount: String = "",
    val contractCount: String = "",
    val bookingCount: String = ""
)
