/*
 * Supplies ViewPager2 with one StatisticsClientListChildFragment per tab entry. Every page gets
 * the same dates, URL and id types, id, follow mode and fuzzy filter. Only its position and its
 * tab's code differ.
 */
package com.talsanix.cfhk.clientlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talsanix.cfhk.entity.StatisticsClientListTabData

class StatisticClientListAdapter(
    fragmentActivity: FragmentActivity,
    private val startDate: String,
    private val endDate: String,
    private val urlType: String,
    private val idType: String,
    private val id: String,
    private val followModeName: String,
    private val fuzzy: String,
    val tabData: List<StatisticsClientListTabData>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // The page count follows the list, so an empty list shows no pages.
        return tabData.size
    }

    override fun createFragment(position: Int): Fragment {
        // The page's tab code is passed as a Long.
        return StatisticsClientListChildFragment.newInstance(
            position,
            startDate,
            endDate,
            urlType,
            idType,
            id,
            tabData[position].code.toLong(),
            followModeName,
            fuzzy
        )
    }
}
