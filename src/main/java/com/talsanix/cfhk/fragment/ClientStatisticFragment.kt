/*
 * Hosts a ViewPager2 whose pages ClientStatisticAdapter builds from this fragment, and links it to
 * the tab row through TabLayoutMediator.
 */
package com.talsanix.cfhk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.ClientStatisticAdapter
import com.talsanix.cfhk.databinding.FragmentClientStatisticBinding
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

/**
 * Client statistics: tabs for new clients, visits, follow-ups and conversion.
 */
class ClientStatisticFragment : BaseViewBindingFragment<FragmentClientStatisticBinding>() {

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentClientStatisticBinding {
        return FragmentClientStatisticBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before attach because TabLayoutMediator needs it to create the tabs.
        vb.clientStatisticVp.adapter = ClientStatisticAdapter(this)
        // Labels go by position: 0, 1 and 2 get fixed labels and every later position gets the
        // conversion label, so a fifth page would repeat it.
        TabLayoutMediator(vb.clientStatisticTab, vb.clientStatisticVp) { tab, position ->
            tab.setText(
                when (position) {
                    0 -> R.string.new_client
                    1 -> R.string.visit_client
                    2 -> R.string.follow_up_record
                    else -> R.string.conversion_situation
                }
            )
        }.attach()
    }
}
