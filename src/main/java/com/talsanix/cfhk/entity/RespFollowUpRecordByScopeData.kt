/*
 * Holds a follow-up count for a date range; a missing followCount defaults to Int.MIN_VALUE.
 */
package com.talsanix.cfhk.entity

data class RespFollowUpRecordByScopeData(
    val startDate: String = "",
    val endDate: String = "",
    val statisticsDate: String = "",
    val followCount: Int = Int.MIN_VALUE
)
