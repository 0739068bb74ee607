/*
 * Dialog base that holds the view binding only between onCreateView and onDestroyView. The binding
 * is inflated against the container, and its root becomes the dialog's view. Clearing it
 * afterwards stops the fragment keeping the destroyed views, and reading vb outside that window
 * throws NullPointerException.
 */
package com.talsanix.miniarch.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsanix.miniarch.base.BaseDialog

/**
 * <ViewBinding>
 */
abstract class BaseViewBindingDialog<VB: ViewBinding>: BaseDialog(), ViewBindingAssign<VB>{
    private var _viewBinding: VB? = null
    override val vb: VB
        get() = _viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _viewBinding =  assignViewBinding(inflater, container)
        return vb.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }
}
