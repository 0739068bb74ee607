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

/**
 * Single-dimension variant: the slice's customize option supplies the follow-mode id and name for
 * the client list. respData and customizeOptionNames are matched by index.
 */
class PieChart2SingleSelectionListener(
    private val respData: ArrayList<RespClientOneSourceData>,
    private val customizeOptionNames: LinkedList<Triple<String, String, String>>,
    private val fragment: NewClientChildFragment
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        Log.e("onValueSelected() : h = $h")
        val index = h.x.toInt()
        Log.e("onValueSelected() : index = $index")
        // h.x is the slice index; taps outside respData are ignored.
        if (index < 0 || index > respData.size - 1)
            return

        val newClientCount = respData[index].newCustomerCount
        // Each Triple holds the dimension name, option id and option name. A missing entry yields
        // empty strings instead of failing.
        val dimensionName = customizeOptionNames.getOrNull(index)?.first ?: ""
        val customizeOptionId = customizeOptionNames.getOrNull(index)?.second ?: ""
        val customizeOptionName = customizeOptionNames.getOrNull(index)?.third ?: ""

        // The title joins the new-client and client-source labels, the fragment's top-left text
        // and the slice name.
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
            putString("ARG_STRING_FOLLOW_MODE_CODE", customizeOptionId)
            putString("ARG_STRING_FOLLOW_MODE_NAME", customizeOptionName)
        }
        fragment.startActivitySafely(StatisticsClientListActivity::class, bundle)
    }

    override fun onNothingSelected() { }

}
