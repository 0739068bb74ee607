/*
 * Supplies a ViewPager2 with two fixed pages built on demand: position 0 creates
 * CustomerRegisterFragment and position 1 creates ReceptionRecordFragment.
 */
package com.talsanix.cfhk.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talsanix.cfhk.fragment.CustomerRegisterFragment
import com.talsanix.cfhk.fragment.ReceptionRecordFragment

class VisitorRegisterAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Item ids equal positions, which stay stable because the page set never changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0..1 throws RuntimeException; getItemCount returning 2 keeps the
        // pager within that range.
        return when(position){
            0 -> CustomerRegisterFragment()
            1 -> ReceptionRecordFragment()
            else -> throw RuntimeException("correct position value = [0, 1], current is $position")
        }
    }
}
