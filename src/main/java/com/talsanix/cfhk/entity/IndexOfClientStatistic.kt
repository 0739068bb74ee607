/*
 * Mutable holder of an Int index together with start and end date strings.
 */
package com.talsanix.cfhk.entity

data class IndexOfClientStatistic(var index: Int, var startDate: String, var endDate: String)
