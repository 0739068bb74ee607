/*
 * Callback contract for four response outcomes: error, failure, special code, success.
 */
package com.talsanix.cfhk.net

interface BaseCallback<T_DATA> {
    fun onError(throwable: Throwable)

    fun onFailure(message: String?)

    fun onSpecialCode(code: Int?, message: String?)

    fun onSuccess(message: String?, data: T_DATA?)
}
