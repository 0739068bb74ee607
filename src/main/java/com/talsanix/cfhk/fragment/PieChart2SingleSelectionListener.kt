/*
 * Opens the statistics client list, filtered to one option, when a slice of the second pie chart
 * is tapped in single-selection mode. Each slice index picks a triple of dimension name, option id
 * and option name. The id and name become the follow-mode code and name in the Bundle, and the
 * slice value scaled by the summed client counts becomes the total. The new-client variant is
 * public. The visit-client variant is private and built through
 * pieChart2SingleValueSelectedListener.
 */
package com.talsanix.cfhk.fragment

import android.os.Bundle
import com.talsanix.cfhk.R
import com.talsanix.cfhk.clientlist.StatisticsClientListActivity
import com.talsanix.cfhk.entity.RespClientOneSourceData
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.util.Log
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.LinkedList
import kotlin.math.roundToInt

/**
 * customizeOptionNames is indexed by the same slice position as respData. A shorter list gives
 * empty strings for the missing slices rather than an error.
 */
class PieChart2SingleSelectionListener(
    private val respData: ArrayList<RespClientOneSourceData>,
    private val customizeOptionNames: LinkedList<Triple<String, String, String>>,
    private val fragment: NewClientChildFragment
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        Log.e("onValueSelected() : h = $h")
        // The highlight's x is the slice position, and positions outside respData are ignored.
        val index = h.x.toInt()
        Log.e("onValueSelected() : index = $index")
        if (index < 0 || index > respData.size - 1)
            return

        // For example, a slice value of 0.5 with newCustomerCount values 12 and 8 gives round(0.5
        // × 20) = 10.
        val newClientCount = (e.y * respData.sumOf { it.newCustomerCount }).roundToInt()
        // Each field falls back to an empty string when the triple for this slice is missing.
        val dimensionName = customizeOptionNames.getOrNull(index)?.first ?: ""
        val customizeOptionId = customizeOptionNames.getOrNull(index)?.second ?: ""
        val customizeOptionName = customizeOptionNames.getOrNull(index)?.third ?: ""

        val statisticsType = fragment.getString(R.string.pie_chart_2_single_type_format,
            fragment.getString(R.string.new_client),
            fragment.getString(R.string.client_source),
            fragment.pieChart2SingleModeLeftTopText,
            dimensionName)

        val bundle = Bundle().apply {
            putString("ARG_STRING_URL_TYPE", fragment.urlType)
            putString("ARG_STRING_ID_TYPE", fragment.selectedTeamOrAdvisor.type)
            putString("ARG_STRING_ID", fragment.selectedTeamOrAdvisor.id)
            putString("ARG_STRING_STATISTICS_START_DATE", fragment.childFragmentArgStartDate)
            putString("ARG_STRING_STATISTICS_END_DATE", fragment.childFragmentArgEndDate)
            putString("ARG_STRING_STATISTICS_TYPE", statisticsType)
            putString("ARG_STRING_STATISTICS_TARGET", fragment.childFragmentArgTarget)
            putInt("ARG_INT_SUM_TO", newClientCount)
            putParcelableArrayList("ARG_PARCELABLE_LIST_TAB_DATA", fragment.childFragmentArgTabData)
            putBoolean("ARG_BOOL_NEED_TAB", false)
            // Unlike the multiple-selection listener, the code here is the slice's own id rather
            // than a joined two-part code.
            putString("ARG_STRING_FOLLOW_MODE_CODE", customizeOptionId)
            putString("ARG_STRING_FOLLOW_MODE_NAME", customizeOptionName)
        }
        fragment.startActivitySafely(StatisticsClientListActivity::class, bundle)
    }

    override fun onNothingSelected() { }

}

// 单选 客户查询
private class VisitClientPieChart2SingleSelectionListener(
    private val respData: ArrayList<RespClientOneSourceData>,
    private val customizeOptionNames: LinkedList<Triple<String, String, String>>,
    private val fragment: VisitClientChildFragment
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        Log.e("onValueSelected() : h = $h")
        val index = h.x.toInt()
        Log.e("onValueSelected() : index = $index")

        if (index < 0 || index > respData.size - 1) {
            return
        }

        // Same scaling as above. An empty respData never gets this far, because the range check
        // rejects every index when the size is zero.
        val newCustomerCount = (e.y * respData.sumOf { it.newCustomerCount }).roundToInt()

        // The triple's first part labels the statistics type, and the second and third become the
        // follow-mode code and name.
        val customizeOptionName = customizeOptionNames.getOrNull(index)?.first.orEmpty()
        val followModeCode = customizeOptionNames.getOrNull(index)?.second.orEmpty()
        val followModeName = customizeOptionNames.getOrNull(index)?.third.orEmpty()
        // Here the first format argument is the visit-client label.
        val statisticsType = fragment.getString(
            R.string.pie_chart_2_single_type_format,
            fragment.getString(R.string.visit_client),
            fragment.getString(R.string.client_source),
            fragment.pieChart2SingleModeLeftTopText,
            customizeOptionName
        )

        // Inside apply, properties such as urlType and childFragmentArgTabData resolve on the
        // fragment. The finished Bundle is then passed straight to startActivitySafely.
        fragment.apply {
            Bundle().let {
                it.putString("ARG_STRING_URL_TYPE", urlType)
                it.putString("ARG_STRING_ID_TYPE", selectedTeamOrAdvisor.type)
                it.putString("ARG_STRING_ID", selectedTeamOrAdvisor.id)
                it.putString("ARG_STRING_STATISTICS_START_DATE", childFragmentArgStartDate)
                it.putString("ARG_STRING_STATISTICS_END_DATE", childFragmentArgEndDate)
                it.putString("ARG_STRING_STATISTICS_TYPE", statisticsType)
                it.putString("ARG_STRING_STATISTICS_TARGET", childFragmentArgTarget)
                it.putInt("ARG_INT_SUM_TO", newCustomerCount)
                it.putParcelableArrayList(
                    "ARG_PARCELABLE_LIST_TAB_DATA",
                    childFragmentArgTabData
                )
                it.putBoolean("ARG_BOOL_NEED_TAB", false)

                it.putString("ARG_STRING_FOLLOW_MODE_CODE", followModeCode)
                it.putString("ARG_STRING_FOLLOW_MODE_NAME", followModeName)
                startActivitySafely(StatisticsClientListActivity::class, it)
            }
        }
    }

    override fun onNothingSelected() {
        // PASS
    }

}

/**
 * Exposes the private visit-client variant under the listener interface type.
 */
fun pieChart2SingleValueSelectedListener(
    respData: ArrayList<RespClientOneSourceData>,
    customizeOptionNames: LinkedList<Triple<String, String, String>>,
    fragment: VisitClientChildFragment
): OnChartValueSelectedListener = VisitClientPieChart2SingleSelectionListener(respData, customizeOptionNames, fragment)
