/*
 * Draws the two sections of the quick-entry screen. Each outer row holds a grid, and the grid's
 * inner AppAdapter lists the entries of one QuickEntryManager list, chosen by row position rather
 * than by the bound item.
 */
package com.talsanix.cfhk.quickentry.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.view.SimpleGridView
import com.talsanix.cfhk.entity.QuickEntry
import com.talsanix.cfhk.quickentry.QuickEntryManager

class QuickActionAdapter(layoutResId: Int, data: MutableList<QuickEntry>?) : BaseQuickAdapter<QuickEntry, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: QuickEntry) {
        // A new inner adapter is made on every bind, so the grid shows the manager's list as it is
        // at bind time.
        val appAdapter = AppAdapter()
        val position = holder.layoutPosition
        val botGv = holder.getView<SimpleGridView>(R.id.quick_entry_gv)
        botGv.adapter = appAdapter
        when (position) {
            0 -> {
                holder.setText(R.id.quick_tv, R.string.Recentlyused)
                appAdapter.replaceListData(QuickEntryManager.recentList)
            }
            1 -> {
                holder.setText(R.id.quick_tv, R.string.otherApp)
                appAdapter.replaceListData(QuickEntryManager.otherList)
            }
        }
    }

    /**
     * Fixed at two whatever the data size, matching the two positions handled in convert.
     */
    override fun getItemCount(): Int {
        return 2
    }

    inner class AppAdapter : EzAdapter<QuickEntry>(R.layout.quickentry_item) {
        /**
         * Only the name is bound; AppAdapter sets no icon.
         */
        override fun bindLineData(lineData: QuickEntry, position: Int, vh: ViewHolder) {
            val name = vh.findView<TextView>(R.id.house_type_tv_item)
            name.text = lineData.name
        }
    }
}
