/*
 * Turns bar-chart axis positions into date labels taken from the bar data, with the format chosen
 * by tab index: one day for tab 0, a start-end range for tabs 1 and 3, and a year-month for tab 2.
 */
package com.talsanix.cfhk.fragment

import com.talsanix.cfhk.entity.RespNewClientByScopeData
import com.talsanix.cfhk.util.DateTimeUtil
import com.github.mikephil.charting.formatter.ValueFormatter

class BarChartValueFormatter(
    private val respData: ArrayList<RespNewClientByScopeData>,
    private val tabIndex: Int
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String? {
        if (value < 0) return ""
        if (value >= respData.size) return ""
        // Positions strictly between 0 and 1 get no label, while other fractions are truncated, so
        // 2.5 labels bar 2.
        if (value > 0 && value < 1) return ""

        val index = value.toInt()
        return when(tabIndex) {
            0 -> DateTimeUtil.getYmdMonthDay(respData[index].statisticsDate, "-")
            1 -> DateTimeUtil.getYmdMonthDay(respData[index].startDate, "/") + "-" + DateTimeUtil.getYmdMonthDay(respData[index].endDate, "/")
            2 -> DateTimeUtil.ymAddHyphen(respData[index].statisticsDate)
            3 -> DateTimeUtil.getYmdMonthDay(respData[index].startDate, "/") + "-" + DateTimeUtil.getYmdMonthDay(respData[index].endDate, "/")
            else -> super.getFormattedValue(value)
        }
    }

}
