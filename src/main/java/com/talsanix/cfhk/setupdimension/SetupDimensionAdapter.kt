/*
 * Supplies the two pages of the dimension screen's pager, each a SetupDimensionChildFragment
 * created with its own page index.
 */
package com.talsanix.cfhk.setupdimension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SetupDimensionAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SetupDimensionChildFragment.newInstance(0)
            1 -> SetupDimensionChildFragment.newInstance(1)
            else -> throw RuntimeException("correct position value = [0, 1], current is $position")
        }
    }

}
