/*
 * Fills one reception-record line of a BaseQuickAdapter list from a ReceptionRecords item. Each
 * field is turned into display text with a fallback for missing values. Most fields also get a
 * label prefix from string resources, and all of them are set on the holder in one chain.
 */
package com.talsanix.cfhk.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.ReceptionRecords
import com.talsanix.cfhk.extension.replaceMiddleToX

class ReceptionRecordsAdapter : BaseQuickAdapter<ReceptionRecords, BaseViewHolder>(R.layout.reception_records_item) {

    override fun convert(holder: BaseViewHolder, item: ReceptionRecords) {
        // An isFirstVisit of 1 or null shows the first-visit text; any other value shows the
        // return-visit text.
        val visitTypeText = if (item.isFirstVisit == 1) {
            "首访"
        } else if (item.isFirstVisit != null) {
            "复访"
        } else {
            "首访"
        }
        // Codes 0, 1 and 2 map to fixed labels; any other code, null included, leaves only the
        // prefix.
        val status = when (item.receiveStatus) {
            0 -> "暂未接待"
            1 -> "已接待"
            2 -> "已放弃"
            else -> ""
        }
        val resource = context.resources
        // This is null when mobile is null, and the next lines turn that into the empty-card text.
        val clientPhone = item.mobile?.replaceMiddleToX(item.mobile)

        val name = if (TextUtils.isEmpty(item.name)) "无姓名" else item.name
        val phone = if (TextUtils.isEmpty(clientPhone)) "空卡片" else clientPhone
        val statusText = resource.getString(R.string.rr_status_prefix) + status
        val source = resource.getString(R.string.rr_source_prefix) + item.source
        val remark = if (TextUtils.isEmpty(item.remark)) "暂无备注" else item.remark
        val remarkText = resource.getString(R.string.rr_remark_prefix) + "      " + remark
        val receiveTime = resource.getString(R.string.rr_visit_date_prefix) + item.receiveTime
        val consultantName = resource.getString(R.string.rr_counselor_prefix) + item.consultantName

        holder.setText(R.id.rriVisitTimeStatus, visitTypeText)//首次接待、复访
            .setText(R.id.rriNameTrue, name)//客户姓名
            .setText(R.id.rriPhone, "   $phone")
            .setText(R.id.rriStatus, statusText)//接待状态
            .setText(R.id.rriSource, source)//来源
            .setText(R.id.rriRemark, remarkText)//备注
            .setText(R.id.rriVisitDate, receiveTime)//接待时间
            .setText(R.id.rriCounselor, consultantName)//顾问姓名
    }
}
