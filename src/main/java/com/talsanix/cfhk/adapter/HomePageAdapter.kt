/*
 * Chooses the fragments for a home-page ViewPager2 with at most two pages. In statistic mode it
 * shows client statistics and then sale statistics. Otherwise the page count depends on identity,
 * and AppApplicationContext.isAdviserOrManager decides whether each slot holds the quick-entry and
 * workbench fragments instead.
 */
package com.talsanix.cfhk.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.fragment.ClientStatisticFragment
import com.talsanix.cfhk.fragment.HomeQuickEntryFragment
import com.talsanix.cfhk.fragment.SaleStatisticFragment
import com.talsanix.cfhk.fragment.WorkBenchFragment

class HomePageAdapter(fragment: Fragment, val identity: Int, val useAsStatisticPage: Boolean) : FragmentStateAdapter(fragment) {

    /**
     * Identity 0 or 2 gives one page and any other identity gives two, unless useAsStatisticPage
     * forces two.
     */
    override fun getItemCount(): Int =
            if (this.useAsStatisticPage) {
                2
            } else if (0 == identity || 2 == identity) {
                1
            } else 2

    override fun createFragment(position: Int) = when (position) {
        0 -> if (this.useAsStatisticPage) {
            ClientStatisticFragment()
        } else {
            if (AppApplicationContext.isAdviserOrManager()) HomeQuickEntryFragment() else ClientStatisticFragment()
        }
        1 -> if (this.useAsStatisticPage) {
            SaleStatisticFragment()
        } else {
            if (AppApplicationContext.isAdviserOrManager()) WorkBenchFragment() else SaleStatisticFragment()
        }
        else -> throw RuntimeException("correct position value = [0, 1], current is $position")
    }

}
