/*
 * Opens the statistics client list when a slice of the second pie chart is tapped in
 * multiple-selection mode. The slice index picks a dimension name and a second follow-mode code
 * from parallel lists, and the slice value is scaled back to a client count. Both go into a Bundle
 * with the fragment's current team or advisor, dates, target and tab data. The public listener
 * serves the new-client fragment. The private one serves the visit-client fragment, is built
 * through pieChart2MultipleValueSelectedListener, and differs in its fragment type and in the
 * first label string.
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
 * itemPieDataList, dimensionNames and secondDimensionFollowModeCodes are all read by the same
 * slice position, so their entries line up slice by slice.
 */
class PieChart2MultipleSelectionListener(
    private val itemPieDataList: List<RespClientOneSourceData>,
    private val dimensionNames: LinkedList<String>,
    private val firstDimensionFollowModeCode: Int,
    private val secondDimensionFollowModeCodes: LinkedList<String>,
    private val fragment: NewClientChildFragment,
    private val followModeNames: String
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        Log.e("onValueSelected() : h = $h")
        // For a pie slice the highlight's x is the slice's position in the data set. Positions
        // outside itemPieDataList are ignored.
        val index = h.x.toInt()
        Log.e("onValueSelected() : index = $index")
        if (index < 0 || index > itemPieDataList.size - 1)
            return

        // The slice value is multiplied by the total newCustomerCount across all slices and
        // rounded, so a value of 0.25 with counts summing to 40 gives 10.
        val newClientCount = (e.y * itemPieDataList.sumOf { it.newCustomerCount }).roundToInt()
        // A missing name becomes an empty string instead of failing.
        val dimensionName = dimensionNames.getOrNull(index) ?: ""
        val secondDimensionFollowModeCode = secondDimensionFollowModeCodes[index]

        // Joins both dimensions into one comma-separated code, so first code 3 and second code "7"
        // give "3,7".
        val mergeFollowModeCode = firstDimensionFollowModeCode.toString() + "," + secondDimensionFollowModeCode

        // Builds the list screen's label from the new-client and client-source strings, the
        // fragment's left-top text and the slice's dimension name.
        val statisticsType = fragment.getString(R.string.pie_chart_2_single_type_format,
            fragment.getString(R.string.new_client),
            fragment.getString(R.string.client_source),
            fragment.pieChart2SingleModeLeftTopText,
            dimensionName
        )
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
            putString("ARG_STRING_FOLLOW_MODE_CODE", mergeFollowModeCode)
            // followModeNames is passed unchanged for every slice, while the code varies by slice.
            putString("ARG_STRING_FOLLOW_MODE_NAME", followModeNames)
        }
        fragment.startActivitySafely(StatisticsClientListActivity::class, bundle)
    }

    override fun onNothingSelected() { }

}

// 多选 客户查询
private class VisitClientPieChart2MultipleSelectionListener(
    private val itemPieDataList: List<RespClientOneSourceData>,
    private val dimensionNames: LinkedList<String>,
    private val firstDimensionFollowModeCode: Int,
    private val secondDimensionFollowModeCodes: LinkedList<String>,
    private val fragment: VisitClientChildFragment,
    private val followModeNames: String
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        Log.e("onValueSelected() : h = $h")
        val index = h.x.toInt()
        Log.e("onValueSelected() : index = $index")

        if (index < 0 || index > itemPieDataList.size - 1) {
            return
        }

        // Same scaling as the new-client listener: the slice value times the summed
        // newCustomerCount, rounded to the nearest whole client.
        val newCustomerCount = (e.y * itemPieDataList.sumOf { it.newCustomerCount }).roundToInt()

        val customizeOptionName = dimensionNames.getOrNull(index).orEmpty()
        // Uses the same "first,second" code format, with the second part taken by slice index.
        val followModeCode = firstDimensionFollowModeCode.toString() + "," + secondDimensionFollowModeCodes[index]
        // The visit-client string is the first format argument, which is the only label difference
        // from the new-client listener.
        val statisticsType = fragment.getString(
            R.string.pie_chart_2_single_type_format,
            fragment.getString(R.string.visit_client),
            fragment.getString(R.string.client_source),
            fragment.pieChart2SingleModeLeftTopText,
            customizeOptionName
        )
        val followModeName = followModeNames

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
 * Exposes the private visit-client variant under the listener interface type, so callers never see
 * the class itself.
 */
fun pieChart2MultipleValueSelectedListener(
    itemPieDataList: List<RespClientOneSourceData>,
    dimensionNames: LinkedList<String>,
    firstDimensionFollowModeCode: Int,
    secondDimensionFollowModeCodes: LinkedList<String>,
    fragment: VisitClientChildFragment,
    followModeNames: String
): OnChartValueSelectedListener = VisitClientPieChart2MultipleSelectionListener(
    itemPieDataList, dimensionNames, firstDimensionFollowModeCode, secondDimensionFollowModeCodes, fragment, followModeNames
)
