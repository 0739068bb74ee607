/*
 * Binds each dimension pair to one list row by putting the first and second dimension names into
 * that row's two text views. The activity registers these same views for click handling.
 */
package com.talsanix.cfhk.setupdimension

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.Dimension

class SetupTwoLevelDimensionAdapter(newTwoLevelDimensions: ArrayList<Pair<Dimension, Dimension>>)
    : BaseQuickAdapter<Pair<Dimension, Dimension>, BaseViewHolder>(
    R.layout.activity_stld_list_item, newTwoLevelDimensions
) {

    /**
     * getViewOrNull returns null for a view the layout lacks, and the safe call then skips that
     * text.
     */
    override fun convert(holder: BaseViewHolder, item: Pair<Dimension, Dimension>) {
        holder.getViewOrNull<TextView>(R.id.stldliDimensionFirst)?.text = item.first.name
        holder.getViewOrNull<TextView>(R.id.stldliDimensionSecond)?.text = item.second.name
    }
}
