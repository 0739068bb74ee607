/*
 * Base activity that inflates the subclass's view binding without a parent and uses its root as
 * the whole content view. BaseActivity.onCreate sets up the status bar first, then a progress
 * dialog is created, and that dialog is closed in onDestroy.
 */
package com.talsanix.miniarch.viewbinding

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.talsanix.miniarch.base.BaseActivity
import com.talsanix.miniarch.base.view.ProgressDialogView

/**
 * <ViewBinding>
 */
abstract class BaseViewBindingActivity<VB: ViewBinding>: BaseActivity(), ViewBindingAssign<VB> {
    override val vb: VB by lazy { assignViewBinding(layoutInflater, null) }
    private var processDialog: ProgressDialogView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading vb here triggers the lazy inflation, so the binding is created at this point.
        setContentView(vb.root)
        processDialog = ProgressDialogView.create(this, "正在加载中...", true)
    }

    fun showProgressDialog() {
        if (processDialog!=null && !processDialog!!.isShowing) {
            processDialog?.show()
        }
    }

    fun closeProgressDialog() {
        if (processDialog!=null && processDialog!!.isShowing) {
            processDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        closeProgressDialog()
        super.onDestroy()
    }
}
