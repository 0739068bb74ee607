/*
 * Binds referral history records for a BaseQuickAdapter list that supports load-more. Each row
 * shows a label for flowType, the time and the message. Type 5 labels get color_zi, and every
 * other type gets back the colors from the layout.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.ReferralRecordItem
import com.talsanix.cfhk.util.ResourceHelper

class ReferralRecordAdapter(layoutResId: Int, data: MutableList<ReferralRecordItem>?) : BaseQuickAdapter<ReferralRecordItem, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ReferralRecordItem) {
        holder.setText(R.id.tv_referral_mode, getType(item.flowType))
        holder.setText(R.id.tv_referral_time, item.flowTime)
        holder.setText(R.id.tv_referral_msg, item.content)
        val modeView = holder.getView<TextView>(R.id.tv_referral_mode)
        // Holders are reused across items, so the layout's original label colors are saved in the
        // view's tag on the first bind. Without them, a row once colored for type 5 would keep
        // that color after being rebound to another type.
        val layoutColors = (modeView.tag as? ColorStateList) ?: modeView.textColors.also { modeView.tag = it }
        if (item.flowType == 5) {
            holder.setTextColor(R.id.tv_referral_mode, ResourceHelper.getColor(context, R.color.color_zi))
        } else {
            modeView.setTextColor(layoutColors)
        }
    }

    /**
     * Maps flowType codes 0 to 5 to fixed labels. Any other code gives an empty label.
     */
    private fun getType(type: Int): String {
        return when (type) {
            0 -> "新增客户"
            1 -> "重分配"
            2 -> "回收"
            3 -> "分配"
            4 -> "带客无效"
            5 -> "免逾期"
            else -> ""
        }
    }
}
