/*
 * Runs suspend API calls on Dispatchers.IO and turns any thrown Throwable into a return value
 * instead of letting it propagate. ezCall and ezCall2 return null after passing the throwable on,
 * and call wraps the outcome in ApiResultWrapper.
 */
package com.talsanix.cfhk.net

import com.talsanix.cfhk.entity.ApiResultWrapper
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.viewmodel.LoginModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SafeApi {
    suspend fun <T> ezCall(
        exceptionHandler: ((Throwable) -> Unit)? = null,
        api: suspend () -> T
    ): T? = withContext(Dispatchers.IO) {
        try {
            api()
        } catch (e: Throwable) {
            // invoke returns Unit, so the elvis falls through to printing only when no handler is
            // given.
            exceptionHandler?.invoke(e) ?: Log.printException(e)
            null
        }
    }

    suspend fun <T> ezCall2(cb: LoginModel.CallBack?, api: suspend () -> T): T? = withContext(Dispatchers.IO) {
        try {
            api()
        } catch (e: Throwable) {
            cb?.cb(e)
            null
        }
    }

    /**
     * 将服务端响应结构整合成ApiResultWrapper
     */
    suspend fun <T_BR : BaseResp<*>> call(
        api: suspend () -> T_BR
    ): ApiResultWrapper<T_BR> = withContext(Dispatchers.IO) {
        try {
            // 统一响应结构
            val resp: T_BR = api()
            // 完整数据
            ApiResultWrapper.Success(resp)
        } catch (e: Throwable) {
            ApiResultWrapper.Exception(e)
        }
    }
}
