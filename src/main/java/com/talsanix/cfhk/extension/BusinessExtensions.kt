/*
 * Derives a date range from RespSalesByScopeData and formats it as one string.
 */
package com.talsanix.cfhk.extension

import com.talsanix.cfhk.entity.RespSalesByScopeData

/**
 * 用于在即使日期时间为空值的情况下自动赋值其他值填充日期时间段，供其他方法使用，保证代码简洁。
 * 赋值规则：
 * 1.起止取始值；
 * 2.起止为空，单日取单日；
 * 3.起止单日都为空，取空的起止时间。
 */
fun RespSalesByScopeData.getDatePair(): Pair<String, String> {
    return when {
        // Both ends must be non-empty; one empty end falls through to statisticsDate.
        startDate.isNotEmpty() && endDate.isNotEmpty() -> startDate to endDate
        statisticsDate.isNotEmpty() -> statisticsDate to statisticsDate
        else -> "" to ""
    }
}

/**
 * 自动处理各种日期时间填充为空的情况下的返回值。
 */
fun RespSalesByScopeData.getDateWithHyphen(hyphen: String = "~"): String {
    val datePair = getDatePair()
    // An empty pair gives an empty string, never a bare hyphen.
    return if (datePair.first.isNotEmpty() && datePair.second.isNotEmpty()) "${datePair.first}$hyphen${datePair.second}" else ""
}
