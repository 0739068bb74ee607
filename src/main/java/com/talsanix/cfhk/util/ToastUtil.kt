/*
 * Shows toasts through the application context, so callers need no Context of their own. Null or
 * empty text is dropped, while resource ids are always shown.
 */
package com.talsanix.cfhk.util

import android.widget.Toast

import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.AppApplicationContext

object ToastUtil {

    fun showMessage(msg: String?) {
        showMessage(msg, Toast.LENGTH_SHORT)
    }

    fun showSuccess() {
        showMessage(R.string.action_success)
    }

    fun showMessage(msg: CharSequence?, len: Int) {
        if (null != msg && "" != msg) {
            Toast.makeText(AppApplicationContext.appContext, msg, len).show()
        }
    }

    @JvmOverloads
    fun showMessage(msg: Int, len: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(AppApplicationContext.appContext, msg, len).show()
    }

}
