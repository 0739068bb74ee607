/*
 * Binds the single-layout customer rows shown inside an unfolded consultant group, using the same
 * layout and field logic as the type 0 rows of StatisticsClientListChildAdapter. That parent
 * adapter owns this one: it supplies the pages, drives the LoadMoreModule paging and handles row
 * clicks.
 */
package com.talsanix.cfhk.clientlist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.entity.RespCustomerListDataChild
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.RoleUtils

class StatisticsClientListChildChildAdapter(
    listData: ArrayList<RespCustomerListDataChild>
) : BaseQuickAdapter<RespCustomerListDataChild, BaseViewHolder>(
    R.layout.fragment_statistics_client_list_child_item_0,
    listData
),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RespCustomerListDataChild) {
        val rs = context.resources

        // sex 0 shows the male icon; any other value shows the female icon.
        val icon = if (item.sex == 0) {
            R.drawable.male
        } else {
            R.drawable.female
        }
        holder.setImageResource(R.id.sclciIcon, icon)
        holder.setText(R.id.sclciName, item.name.ifEmpty { "无姓名" })
        holder.setText(R.id.sclciPhone, RoleUtils.customerMobileReplaceWith(item, item.mobile))
        val consultantId = AuthUtil.getConsultantId(context)
        // The first match wins: isMain 0 gives jointly. Otherwise recovery 1 gives overdue when
        // overdue is 1 and common when it is not. A row owned by the logged-in consultant gives
        // mine, and any remaining row is blank.
        val recoveryValue = when {
            item.isMain == 0 -> rs.getString(R.string.jointly)
            item.isMain != 0 && item.overdue == 1 && item.recovery == 1 -> rs.getString(R.string.overdue)
            item.isMain != 0 && item.recovery == 1 -> rs.getString(R.string.common)
            item.consultantId == consultantId -> rs.getString(R.string.mine)
            else -> {
                ""
            }
        }
        holder.setText(R.id.sclciRecovery, recoveryValue)
        holder.setText(
            R.id.sclciIntention,
            ConfigProvider.getQuickValue("IntentionLevel" + item.intentionClass)
        )
        holder.setText(R.id.sclciVisitStatus, ConfigProvider.getStatusDescValue(item.status.toString()))
        // Shows at most the first ten characters of the last follow time.
        holder.setText(R.id.sclciDate, item.lastFollowTime.take(10))
    }
}
