package com.talsanix.cfhk.fragment

import com.talsanix.cfhk.entity.RespVisitClientByScopeData
import com.talsanix.cfhk.util.Log
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.floor

class BarChartSelectionListener(
    private val respData: ArrayList<RespVisitClientByScopeData>,
    private val fragment: VisitClientChildFragment
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        Log.e("onValueSelected() : x = ${e.x}")
        // floor maps a bar's x to its respData index; 2.4 gives 2.
        val index = floor(e.x).toInt()
        Log.e("onValueSelected() : index = $index")

        if (index < 0 || index > respData.size - 1) {
            return
        }

        // The selection is stored before either pie chart is refreshed.
        fragment.barSelectedIndex = index

        val item = respData[index]
        fragment.refreshPieChart(item)
        fragment.refreshPieChart2Data()
    }

    override fun onNothingSelected() {
        // PASS
    }

}
