/*
 * Shows one text row per JSON node, taken from the node's customizeOptionName field.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.fasterxml.jackson.databind.JsonNode

class FollowListAdapter : EzAdapter<JsonNode>(R.layout.filter_popup_sort_item) {
    override fun bindLineData(pojo: JsonNode, position: Int, vh: ViewHolder) {
        val customTextView = vh.findView<TextView>(R.id.filter_sort_tv)
        // The indexing returns null when a node lacks customizeOptionName, so every node must
        // carry that field.
        customTextView.text = pojo["customizeOptionName"].asText()
    }
}
