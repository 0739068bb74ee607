/*
 * Reformats compact date strings by slicing them at fixed positions: an eight-digit year-month-day
 * value or a six-digit year-month value. Every eight-digit helper first passes the input through
 * the length-and-digit check, and input that fails it comes back unchanged, or as an empty string
 * from the single-field getters.
 */
package com.talsanix.cfhk.util

import android.text.TextUtils

object DateTimeUtil {
    fun ymdAddHyphen(ymd: String, hyphen: String = "-"): String {
        // For example, 12345678 becomes 1234-56-78, and 1234-5-6 fails the check and is returned
        // as is.
        return if (checkYmdStringFormat(ymd)) getYmdYear(ymd) + hyphen + getYmdMonth(ymd) + hyphen + getYmdDay(ymd) else ymd
    }

    fun ymAddHyphen(ym: String, hyphen: String = "-"): String {
        if (ym.length == 6 && TextUtils.isDigitsOnly(ym)) {
            val year = ym.substring(0, 4)
            val month = ym.substring(4, 6)
            return year + hyphen + month
        }
        return ym
    }

    fun getYmdYearMonth(ymd: String, hyphen: String = ""): String {
        if (checkYmdStringFormat(ymd)) {
            return if (hyphen.isEmpty()) ymd.substring(0, 6) else getYmdYear(ymd) + hyphen + getYmdMonth(ymd)
        }
        return ymd
    }

    fun getYmdMonthDay(ymd: String, hyphen: String = ""): String {
        if (checkYmdStringFormat(ymd)) {
            return if (hyphen.isEmpty()) ymd.substring(4, 8) else getYmdMonth(ymd) + hyphen + getYmdDay(ymd)
        }
        return ymd
    }

    fun getYmdYear(ymd: String): String {
        return if (checkYmdStringFormat(ymd)) ymd.substring(0, 4) else ""
    }

    fun getYmdMonth(ymd: String): String {
        return if (checkYmdStringFormat(ymd)) ymd.substring(4, 6) else ""
    }

    fun getYmdDay(ymd: String): String {
        return if (checkYmdStringFormat(ymd)) ymd.substring(6, 8) else ""
    }

    /**
     * Only length and digits are tested, not calendar validity, so 12349999 passes.
     */
    private fun checkYmdStringFormat(ymd: String): Boolean {
        return ymd.length == 8 && TextUtils.isDigitsOnly(ymd)
    }
}
