/*
 * Binds each row of a sales ranking list. The top three positions show a medal image and hide the
 * rank text, and every later row shows its rank as text. Each row's achievement line contains the
 * amount and the count, and rankedByType decides which one comes first. Callers can change
 * rankedByType through the getter and setter; rows bound after that use the new value.
 * LoadMoreModule adds load-more paging to the list.
 */
package com.talsanix.cfhk.ranking

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.MemberSaleInfoList

class AchievementRankingAdapter(
    listData: ArrayList<MemberSaleInfoList>,
    private var rankedByType: Int = 1
) : BaseQuickAdapter<MemberSaleInfoList, BaseViewHolder>(
    R.layout.achievement_ranking_list_item,
    data = listData
), LoadMoreModule {

    fun getRankedByType() = rankedByType

    fun setRankedByType(value: Int) {
        rankedByType = value
    }

    override fun convert(holder: BaseViewHolder, item: MemberSaleInfoList) {
        // bindingAdapterPosition is the row's zero-based position in this adapter, so positions 0,
        // 1 and 2 get the gold, silver and bronze medals.
        when (holder.bindingAdapterPosition) {
            0 -> {
                holder.setGone(R.id.arliTextRanking, true)
                holder.setVisible(R.id.arliImageRanking, true)
                holder.setImageResource(R.id.arliImageRanking, R.drawable.gold_medal)
            }
            1 -> {
                holder.setGone(R.id.arliTextRanking, true)
                holder.setVisible(R.id.arliImageRanking, true)
                holder.setImageResource(R.id.arliImageRanking, R.drawable.silver_medal)
            }
            2 -> {
                holder.setGone(R.id.arliTextRanking, true)
                holder.setVisible(R.id.arliImageRanking, true)
                holder.setImageResource(R.id.arliImageRanking, R.drawable.bronze_medal)
            }
            else -> {
                holder.setVisible(R.id.arliTextRanking, true)
                holder.setGone(R.id.arliImageRanking, true)
                // The displayed rank is one more than the position, so position 3 shows "4".
                holder.setText(R.id.arliTextRanking, "${holder.bindingAdapterPosition + 1}")
            }
        }
        holder.setText(R.id.arliName, item.consultant.name)
        // amount is shown in units of ten thousand
        val amount = (item.consultant.amount.toFloatOrNull() ?: 0f) / 1_0000.0f
        // Type 1 puts the amount first. Any other value uses the count-first format string and
        // passes the same two arguments in the reverse order.
        val achievementTxt = if (rankedByType == 1) {
            context.getString(
                R.string.arli_achievement_by_amount,
                amount,
                item.consultant.count
            )
        } else {
            context.getString(
                R.string.arli_achievement_by_count,
                item.consultant.count,
                amount
            )
        }
        holder.setText(R.id.arliAchievement, achievementTxt)
    }
}
