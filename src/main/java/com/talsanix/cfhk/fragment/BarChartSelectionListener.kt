package com.talsanix.cfhk.fragment

import com.talsanix.cfhk.entity.RespNewClientByScopeData
import com.talsanix.cfhk.util.Log
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BarChartSelectionListener(
    private val respData: ArrayList<RespNewClientByScopeData>,
    private val fragment: NewClientChildFragment
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        Log.e("onValueSelected() : x = ${e.x}")
        // The entry's x, not the highlight's, is the bar index; taps outside respData are ignored.
        val index = e.x.toInt()
        Log.e("onValueSelected() : index = $index")
        if (index < 0 || index > respData.size - 1)
             return

        // Record the selected bar first, then refresh both pie charts from it.
        fragment.barSelectedIndex = index
        val resp = respData[index]
        fragment.refreshPieChart(resp)
        fragment.refreshPieChart2Data()
    }

    override fun onNothingSelected() { }
}
