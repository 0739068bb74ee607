/*
 * Each call passes the message and a Toast length to ToastUtil.showMessage.
 */
package com.talsanix.cfhk.util

import android.widget.Toast

/**
 * Short names for [ToastUtil].
 */
object Toasts {

    fun shortS(msg: String?) = ToastUtil.showMessage(msg, Toast.LENGTH_SHORT)

    fun longS(msg: String?) = ToastUtil.showMessage(msg, Toast.LENGTH_LONG)
}
