/*
 * Shows each string in the list as the text of one row.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder

class RedistriListAdapter : EzAdapter<String>(R.layout.filter_popup_sort_item) {
    override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
        val customTextView = vh.findView<TextView>(R.id.filter_sort_tv)
        // The string is shown unchanged; an empty string gives a blank row.
        customTextView.text = pojo
    }
}
