/*
 * Marker popup for an MPAndroidChart bar chart that shows, for the highlighted bar, a date and up
 * to three rows of dot, name and value. The entry's x value serves as the index into both dateList
 * and itemDataList, so the two lists must line up by position. refreshContent fills the layout and
 * calls the superclass to measure and lay it out only when every check passes. getOffset then
 * places the marker above the touched point.
 */
package com.talsanix.cfhk.base

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.BarChartMarkerItemData
import com.talsanix.cfhk.util.Log
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Custom implementation of the MarkerView.
 */
class BarChartMarkerView(
        context: Context,
        private val dateList:List<String>,
        private val itemDataList: List<List<BarChartMarkerItemData>>,
        private val valueUnit:String
) : MarkerView(context, R.layout.bar_chart_marker_view) {

    /**
     * The lazy lookups defer findViewById until the first refresh, when the layout inflated by the
     * MarkerView constructor is in place.
     */
    private val viewDate by lazy { findViewById<TextView>(R.id.barChartMarkerDate) }
    /**
     * There are exactly three row containers, which is why item lists longer than three are
     * rejected below.
     */
    private val viewItems by lazy {
        listOf(
                findViewById<ConstraintLayout>(R.id.barChartMarkerItem1),
                findViewById<ConstraintLayout>(R.id.barChartMarkerItem2),
                findViewById<ConstraintLayout>(R.id.barChartMarkerItem3)
        )
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // The x value is truncated, so 2.7 maps to index 2.
        val index = e.x.toInt()
        Log.e("DEBUG", "refreshContent() : index=$index")

        if(index in 0..dateList.size - 1){
            viewDate.text = dateList[index]
        }else{
            Log.e("DEBUG", "Error, dateList.size=${dateList.size}")
            // Returning early skips super.refreshContent, so the marker keeps the content it last
            // showed.
            return
        }
        if(index in 0..itemDataList.size - 1){
            val currentItemData = itemDataList[index]
            // The row count must be 1 to 3; an empty list is handled as an error like an oversized
            // one.
            if(currentItemData.size in 1..3){
                // Rows beyond the data are hidden. For example, two items hide the third row, and
                // the loop then shows rows 0 and 1.
                viewItems.drop(currentItemData.size).forEach { it.visibility = View.GONE }
                // This lambda's index shadows the outer index and means the row position here.
                currentItemData.forEachIndexed { index, itemData ->
                    Log.e("DEBUG", "($index,$itemData)")
                    viewItems[index].apply {
                        visibility = View.VISIBLE
                        // The safe calls skip any sub-view whose id is not found in the row.
                        findViewById<ImageView>(R.id.imgDot)?.setBackgroundResource(itemData.dotBackground)
                        findViewById<TextView>(R.id.tvName)?.text = itemData.name
                        // The value and unit are combined through the int_string_format string
                        // resource.
                        val value = context.getString(R.string.int_string_format, itemData.value, valueUnit)
                        findViewById<TextView>(R.id.tvValue)?.text = value
                    }
                }
            }else{
                Log.e("DEBUG", "Error, currentItemData.size=${currentItemData.size}")
                return
            }
        }else{
            Log.e("DEBUG", "Error, itemDataList.size=${itemDataList.size}")
            return
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // A negative half width and full height shift the marker so its bottom center sits on the
        // highlighted point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
