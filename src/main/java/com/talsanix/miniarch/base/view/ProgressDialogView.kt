/*
 * create inflates the layout, sets the message and the cancelable flag, and returns the dialog
 * unshown, so the caller must call show(). With cancelable false, back presses do not close it.
 */
package com.talsanix.miniarch.base.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.talsanix.miniarch.databinding.ProgressDialogBinding

/**
 * Loading dialog: a spinner with a message (layout progress_dialog).
 */
class ProgressDialogView(context: Context) : Dialog(context) {
    companion object {
        fun create(context: Context, message: String, cancelable: Boolean): ProgressDialogView =
            ProgressDialogView(context).apply {
                val binding = ProgressDialogBinding.inflate(LayoutInflater.from(context))
                binding.progressDialogMsg.text = message
                setContentView(binding.root)
                setCancelable(cancelable)
            }
    }
}
