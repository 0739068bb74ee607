/*
 * Inflates the fragment's view through the subclass's assignViewBinding and holds the binding only
 * from onCreateView until onDestroyView. It also creates a loading dialog along with each view,
 * which the show and close methods toggle. onDestroyView dismisses that dialog before the binding
 * is cleared.
 */
package com.talsanix.miniarch.viewbinding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsanix.miniarch.base.BaseFragment
import com.talsanix.miniarch.base.view.ProgressDialogView

/**
 * ViewBinding 方式
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseFragment(), ViewBindingAssign<VB> {

    private var _viewBinding: VB? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    override val vb: VB get() = _viewBinding!!
    /**
     * The vb property's getter already compiles to getVb, so this function needs another JVM name
     * to avoid a clash.
     */
    @JvmName("vbValue") fun getVb() = vb

    private var processDialog: ProgressDialogView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = assignViewBinding(inflater, container)
        if (_viewBinding == null) {
            Log.e("DEBUG","_viewBinding is null...")
        }
        processDialog = ProgressDialogView.create(requireContext(), "正在加载中...", true)
        return vb.root
    }

    fun showProgressDialog() {
        val dialog = processDialog
        if (dialog != null && !dialog.isShowing) {
            processDialog?.show()
        }
    }

    fun closeProgressDialog() {
        val dialog = processDialog
        if (dialog != null && dialog.isShowing) {
            processDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        closeProgressDialog()
        super.onDestroyView()
        _viewBinding = null
    }
}
