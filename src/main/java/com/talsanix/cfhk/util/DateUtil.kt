package com.talsanix.cfhk.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers. Days are "yyyy-MM-dd"; times sent by the server are "yyyy-MM-dd HH:mm:ss".
 */
object DateUtil {

    val dayFormat = SimpleDateFormat(DateStyle.YYYY_MM_DD.value, Locale.getDefault())

    /** Today as "yyyy-MM-dd". */
    fun currentTime(): String = dayFormat.format(Date())

    /** Parses [date] with [style]; null or unreadable text gives null. */
    fun StringToDate(date: String?, style: DateStyle): Date? = parse(date, style.value)

    /** Formats [date] with [style]; a null date gives "". */
    fun getDate(date: Date?, style: DateStyle): String =
        if (date == null) "" else SimpleDateFormat(style.value, Locale.getDefault()).format(date)

    /** The day [days] days after today, as "yyyy-MM-dd". */
    fun getMaxTime(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return dayFormat.format(calendar.time)
    }

    /** Milliseconds of a "yyyy-MM-dd" day; null or unreadable text gives the current time. */
    fun getActiveTimelong(date: String?): Long = parse(date, DateStyle.YYYY_MM_DD.value)?.time ?: System.currentTimeMillis()

    /** Milliseconds as "yyyy-MM-dd". */
    fun forMatTime(time: Long): String = dayFormat.format(Date(time))

    /** The end time of a room lock; the picker chooses down to the hour. */
    fun forMatLockTime(date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:00:00", Locale.getDefault()).format(date)

    /** [time] ("yyyy-MM-dd HH:mm:ss") plus [minutes], in the same form; unreadable text comes back as it is. */
    fun addTwoTime(time: String?, minutes: Int): String {
        val date = parse(time, DateStyle.YYYY_MM_DD_HH_MM_SS.value) ?: return time ?: ""
        return getDate(Date(date.time + minutes * 60_000L), DateStyle.YYYY_MM_DD_HH_MM_SS)
    }

    /** The end of the intercept window: report time plus [minutes]. */
    fun getOverTime(reportTime: String?, minutes: Int): String = addTwoTime(reportTime, minutes)

    /** Milliseconds from [time] ("yyyy-MM-dd HH:mm:ss") to now; unreadable text gives 0. */
    fun getTwoTime(time: String?): Long {
        val date = parse(time, DateStyle.YYYY_MM_DD_HH_MM_SS.value) ?: return 0
        return System.currentTimeMillis() - date.time
    }

    private fun parse(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}
