/*
 * Single-choice list of team members. Each row shows consultantName, and its check image is
 * visible only on the row whose index equals checkPosition.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.entity.TeamMemberVo

class FilterAdvisorAdapter : EzAdapter<TeamMemberVo>(R.layout.filter_popup_sort_item) {
    /**
     * The default of -1 or a null matches no row, because positions start at 0. Assigning it
     * redraws nothing, so callers must notify the adapter after changing it.
     */
    var checkPosition: Int? = -1

    override fun bindLineData(pojo: TeamMemberVo, position: Int, vh: ViewHolder) {
        val customTextView = vh.findView<TextView>(R.id.filter_sort_tv)
        customTextView.text = pojo.consultantName
        val view = vh.findView<ImageView>(R.id.filter_sort_cb)
        if (checkPosition != null && position == checkPosition) {
            view.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so row text lines up whether or
            // not a row is checked.
            view.visibility = View.INVISIBLE
        }
    }
}
