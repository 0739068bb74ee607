package com.talsanix.miniarch.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Both assignViewBinding and vb give a binding.
 */
interface ViewBindingAssign<VB : ViewBinding> {

    /**
     * 分配ViewBinding到Activity
     */
    fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * get ViewBinding到Activity
     */
    val vb: VB

}
