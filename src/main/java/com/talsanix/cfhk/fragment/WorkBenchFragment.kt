/*
 * Inflates the work bench layout through the base view-binding fragment and adds no behaviour of
 * its own.
 */
package com.talsanix.cfhk.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsanix.cfhk.databinding.FragmentWorkBenchBinding
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

class WorkBenchFragment : BaseViewBindingFragment<FragmentWorkBenchBinding>() {

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWorkBenchBinding {
        return FragmentWorkBenchBinding.inflate(inflater, container, false)
    }
}
