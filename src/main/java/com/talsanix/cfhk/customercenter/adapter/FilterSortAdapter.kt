/*
 * Single-choice list of sort options. Each row shows the option's name, and its check image is
 * shown only on the row at checkPosition.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.entity.FilterSort

class FilterSortAdapter : EzAdapter<FilterSort>(R.layout.filter_popup_sort_item) {
    /**
     * Starts at 0, so the first option shows as checked before any choice is made. Changing it
     * does not redraw the list by itself.
     */
    var checkPosition = 0

    override fun bindLineData(pojo: FilterSort, position: Int, vh: ViewHolder) {
        val customTextView = vh.findView<TextView>(R.id.filter_sort_tv)
        customTextView.text = pojo.name
        val view = vh.findView<ImageView>(R.id.filter_sort_cb)
        // Both branches set visibility, so every bind decides the image's state anew.
        if (position == checkPosition) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }
}
