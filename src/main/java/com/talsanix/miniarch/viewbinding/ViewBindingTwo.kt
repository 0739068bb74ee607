/*
 * A variant of the binding contract whose inflate hook takes an extra Boolean, att, from the
 * caller, alongside the vb getter.
 */
package com.talsanix.miniarch.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface ViewBindingTwo<VB : ViewBinding> {

    /**
     * 分配ViewTwoBinding到Activity
     * @param att Boolean
     */
    fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, att : Boolean): VB

    /**
     * get ViewBinding到Activity
     */
    val vb: VB

}
