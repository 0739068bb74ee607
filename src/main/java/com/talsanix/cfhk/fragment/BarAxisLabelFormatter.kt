/*
 * Turns bar-chart x-axis positions into date labels from the visit data list, and the tab index
 * chooses the label shape.
 */
package com.talsanix.cfhk.fragment

import com.talsanix.cfhk.entity.RespVisitClientByScopeData
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class BarAxisLabelFormatter(
    private val respData: ArrayList<RespVisitClientByScopeData>,
    private val tabIndex: Int
) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Positions outside the list get a blank label, which also keeps the index lookup below
        // within bounds.
        if (value < 0 || value >= respData.size) {
            return ""
        }

        if (value > 0.0f && value < 1.0f) {
            // 0 与 1 之间的刻度不显示标签
            return ""
        }

        // Fractional positions are truncated, so 2.7 reads entry 2.
        val intValue = value.toInt()

        return when (tabIndex) {
            0 -> {
                // substring(4) drops the first four characters of the date, and it throws if the
                // string is shorter than that.
                respData[intValue].statisticsDate.substring(4)
            }
            1 -> {
                // For range tabs, the trimmed start and end dates are joined with a hyphen.
                respData[intValue].startDate.substring(4) + "-" +
                        respData[intValue].endDate.substring(4)
            }
            2 -> {
                // Tab 2 shows the full date without trimming.
                respData[intValue].statisticsDate
            }
            3 -> {
                respData[intValue].startDate.substring(4) + "-" +
                        respData[intValue].endDate.substring(4)
            }
            else -> super.getAxisLabel(value, axis)
        }
    }

}
