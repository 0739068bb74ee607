/*
 * Callback with defaults: failures are logged and toasted, and special codes go to
 * handleSpecialCode, so implementers supply only onError and onSuccess.
 */
package com.talsanix.cfhk.net

import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil

interface EzCallback<T_DATA> : BaseCallback<T_DATA> {
    /**
     * 默认提示Msg
     */
    override fun onFailure(message: String?) {
        message?.let { msg -> Log.d(msg); ToastUtil.showMessage(msg) }
    }

    /**
     * 特殊处理code
     */
    override fun onSpecialCode(code: Int?, message: String?) {
        handleSpecialCode(code)
    }
}
