package com.talsanix.cfhk.util

/**
 * Date patterns used with [DateUtil.StringToDate] and [DateUtil.getDate].
 */
enum class DateStyle(val value: String) {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss")
}
