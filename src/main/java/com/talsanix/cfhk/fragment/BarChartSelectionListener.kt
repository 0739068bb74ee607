/*
 * Reacts to bar taps by turning the tapped entry's x value into an index into the bar data,
 * ignoring indexes outside the list. For a valid index it stores the index on the owning fragment,
 * then asks the fragment to redraw the first pie from that bar's data and refresh the second pie's
 * data. The public listener serves the new-client fragment. The private one serves the
 * visit-client fragment and is reached only through barChartValueSelectedListener.
 */
package com.talsanix.cfhk.fragment

import com.talsanix.cfhk.entity.RespNewClientByScopeData
import com.talsanix.cfhk.util.Log
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talsanix.cfhk.entity.RespVisitClientByScopeData
import kotlin.math.floor

class BarChartSelectionListener(
    private val respData: ArrayList<RespNewClientByScopeData>,
    private val fragment: NewClientChildFragment
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        Log.e("onValueSelected() : x = ${e.x}")
        // toInt truncates toward zero, so an x of 3.0 or 3.6 gives index 3.
        val index = e.x.toInt()
        Log.e("onValueSelected() : index = $index")
        if (index < 0 || index > respData.size - 1)
             return

        fragment.barSelectedIndex = index
        val resp = respData[index]
        fragment.refreshPieChart(resp)
        fragment.refreshPieChart2Data()
    }

    override fun onNothingSelected() { }
}

private class VisitClientBarChartSelectionListener(
    private val respData: ArrayList<RespVisitClientByScopeData>,
    private val fragment: VisitClientChildFragment
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        Log.e("onValueSelected() : x = ${e.x}")
        // floor rounds down, so x = 2.7 gives 2 and x = -0.3 gives -1, which the check below
        // rejects.
        val index = floor(e.x).toInt()
        Log.e("onValueSelected() : index = $index")

        if (index < 0 || index > respData.size - 1) {
            return
        }

        fragment.barSelectedIndex = index

        val item = respData[index]
        fragment.refreshPieChart(item)
        fragment.refreshPieChart2Data()
    }

    override fun onNothingSelected() {
        // PASS
    }

}

fun barChartValueSelectedListener(
    respData: ArrayList<RespVisitClientByScopeData>,
    fragment: VisitClientChildFragment
): OnChartValueSelectedListener = VisitClientBarChartSelectionListener(respData, fragment)
