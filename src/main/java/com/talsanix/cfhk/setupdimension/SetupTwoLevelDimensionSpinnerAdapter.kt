/*
 * Binds each dimension in a selection list to one checkbox row and checks only the row whose
 * position equals the stored selected index.
 */
package com.talsanix.cfhk.setupdimension

import android.widget.CheckBox

import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.entity.Dimension

import java.util.ArrayList

class SetupTwoLevelDimensionSpinnerAdapter(
    allDimension: ArrayList<Dimension>,
    var currentSelectedDimensionIndex: Int
) : EzAdapter<Dimension>(R.layout.dialog_select_dimension_item, allDimension) {

    override fun bindLineData(lineData: Dimension, position: Int, vh: ViewHolder) {
        vh.findView<CheckBox>(R.id.checkbox).run {
            text = lineData.name
            // This property has no setter logic, so changing it does not redraw rows that are
            // already bound. Example: index 2 checks only the third row, and -1 checks none.
            isChecked = currentSelectedDimensionIndex == position
        }
    }
}
