/*
 * Holds one statistics row; its Int fields default to Int.MIN_VALUE rather than zero.
 */
package com.talsanix.cfhk.entity

data class RespClientOneSourceData(
    val statisticsDate: String = "",
    val newCustomerCount: Int = Int.MIN_VALUE,
    val newSourceType: Int = Int.MIN_VALUE,
    val listOptions: String = ""
)
