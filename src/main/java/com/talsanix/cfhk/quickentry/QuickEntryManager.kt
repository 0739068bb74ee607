/*
 * Holds the quick-entry data in shared, mutable global lists. init fills recentList with nine
 * shortcut entries and list with the two section rows, and changePosition moves an entry between
 * recentList and otherList. QuickActionAdapter reads these lists directly, so changes appear when
 * its rows are next bound.
 */
package com.talsanix.cfhk.quickentry

import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.QuickEntry

object QuickEntryManager {
    var list = ArrayList<QuickEntry>()
    var recentList = ArrayList<QuickEntry>()
    var otherList = ArrayList<QuickEntry>()

    /**
     * Appends without clearing, so each extra call adds the nine entries and two rows again;
     * otherList starts empty.
     */
    fun init() {
        val names = arrayOf(
            "今日跟进",
            "三日内跟进",
            "来访待处理",
            "待跟进客户",
            "逾期客户",
            "今日待办项",
            "业务催办",
            "房贷计算器",
            "签到"
        )
        recentList.add(QuickEntry(R.drawable.jinricaigenjing, names[0], 1))
        recentList.add(QuickEntry(R.drawable.sanrigenin, names[1], 1))
        recentList.add(QuickEntry(R.drawable.laifangdaichuli, names[2], 1))
        recentList.add(QuickEntry(R.drawable.daigenjinkehu, names[3], 1))
        recentList.add(QuickEntry(R.drawable.yuqikehu, names[4], 1))
        recentList.add(QuickEntry(R.drawable.daibanshixiang, names[5], 1))
        recentList.add(QuickEntry(R.drawable.yewucuiban, names[6], 1))
        recentList.add(QuickEntry(R.drawable.fdjisuanqi, names[7], 1))
        recentList.add(QuickEntry(R.drawable.qiandao, names[8], 1))
        // One item per row of QuickActionAdapter: row 0 shows recentList, row 1 otherList.
        list.add(QuickEntry(0, "最近使用", 1))
        list.add(QuickEntry(0, "其他应用", 0))
    }

    /**
     * state follows the list: 1 in recentList, 0 in otherList. The add comes before the remove, so
     * an entity already in the target list ends up there twice.
     */
    fun changePosition(entity: QuickEntry, isToTop: Boolean) {
        if (isToTop) {
            recentList.add(entity)
            otherList.remove(entity)
            entity.state = 1
        } else {
            recentList.remove(entity)
            otherList.add(entity)
            entity.state = 0
        }
    }
}
