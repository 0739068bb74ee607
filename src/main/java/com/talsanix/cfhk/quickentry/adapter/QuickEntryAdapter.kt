/*
 * Binds one quick-entry cell: the name and icon for every entry, plus a top-right badge whose
 * content depends on which entry this is. Counts come from ClientUser.respMainCount and are shown
 * through setView. The sign-in entry instead shows a text state from ClientUser.getSignedState.
 */
package com.talsanix.cfhk.quickentry.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.entity.QuickEntry

class QuickEntryAdapter : EzAdapter<QuickEntry>(R.layout.quickentry_item) {
    /**
     * Shows count as a 16 dp round badge when it is positive, and hides it for zero or negative
     * values; for example, 3 shows "3" and 0 shows nothing.
     */
    private fun setView(count: Int, tv: TextView) {
        if (count > 0) {
            tv.visibility = View.VISIBLE
            tv.setBackgroundResource(R.drawable.buttom_round_round)
            tv.width = AppApplicationContext.dp2px(16f)
            tv.height = AppApplicationContext.dp2px(16f)
            tv.text = count.toString()
        } else {
            tv.visibility = View.GONE
        }
    }

    /**
     * Badges are chosen by matching the display name, so these literals must equal the names in
     * QuickEntryManager.init. Entries with no matching name leave the badge hidden.
     */
    override fun bindLineData(pojo: QuickEntry, position: Int, vh: ViewHolder) {
        val name = vh.findView<TextView>(R.id.house_type_tv_item)
        name.text = pojo.name
        val tvRightTop = vh.findView<TextView>(R.id.tv_right_top)
        var data: Int?
        tvRightTop.visibility = View.GONE
        when (pojo.name) {
            "来访待处理" -> {
                // If respMainCount or the field is null, setView is skipped and the badge stays
                // hidden.
                if (ClientUser.respMainCount != null) {
                    data = ClientUser.respMainCount?.data?.distributeCount
                    if (data != null) {
                        setView(data, tvRightTop)
                    }
                }
            }
            "今日待办项" -> if (ClientUser.respMainCount != null) {
                data = ClientUser.respMainCount?.data?.scheduleTask
                if (data != null) {
                    setView(data, tvRightTop)
                }
            }
            "今日跟进" -> if (ClientUser.respMainCount != null) {
                data = ClientUser.respMainCount?.data?.todayFollowCount
                if (data != null) {
                    setView(data, tvRightTop)
                }
            }
            "待跟进客户" -> if (ClientUser.respMainCount != null) {
                data = ClientUser.respMainCount?.data?.newDistributeCount
                if (data != null) {
                    setView(data, tvRightTop)
                }
            }
            "逾期客户" -> if (ClientUser.respMainCount != null) {
                data = ClientUser.respMainCount?.data?.overdueCount
                if (data != null) {
                    setView(data, tvRightTop)
                }
            }
            "三日内跟进" -> if (ClientUser.respMainCount != null) {
                data = ClientUser.respMainCount?.data?.threeDayFollowCount
                if (data != null) {
                    setView(data, tvRightTop)
                }
            }
            "签到" -> {
                // Unlike the counts, this badge is made visible before the state is checked. It
                // gets no round background or fixed size from setView.
                tvRightTop.visibility = View.VISIBLE
                // Both "(null)" and "null" are matched as strings; any other value sets no text.
                when (ClientUser.getSignedState()) {
                    "0" -> tvRightTop.text = "未签到"
                    "1" -> tvRightTop.text = "已签到"
                    "(null)", "null" -> tvRightTop.text = "未排班"
                }
            }
        }
        // The icon is set last for every entry, whatever the badge branch did.
        val icon = vh.findView<ImageView>(R.id.house_type_img)
        icon.setImageResource(pojo.icon)
    }
}
