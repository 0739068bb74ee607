/*
 * Statistics screen that only inflates FragmentStatisticBinding through the base class's
 * view-binding hook. It adds no listeners, data loading or behaviour of its own.
 */
package com.talsanix.cfhk.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsanix.cfhk.databinding.FragmentStatisticBinding
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

/**
 * func：统计页面
 */
class StatisticFragment
    : BaseViewBindingFragment<FragmentStatisticBinding>() {
    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStatisticBinding {
        return  FragmentStatisticBinding.inflate(inflater,container,false)
    }
}
