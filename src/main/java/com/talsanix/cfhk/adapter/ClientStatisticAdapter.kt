/*
 * Supplies the four ViewPager2 pages of client statistics, building a new NewClientFragment,
 * VisitClientFragment, FollowUpRecordFragment or ConversionSituationFragment for positions 0 to 3.
 */
package com.talsanix.cfhk.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talsanix.cfhk.fragment.ConversionSituationFragment
import com.talsanix.cfhk.fragment.FollowUpRecordFragment
import com.talsanix.cfhk.fragment.NewClientFragment
import com.talsanix.cfhk.fragment.VisitClientFragment

class ClientStatisticAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> NewClientFragment()
        1 -> VisitClientFragment()
        2 -> FollowUpRecordFragment()
        3 -> ConversionSituationFragment()
        else -> throw RuntimeException("correct position value = [0, 1], current is $position")
    }
}
