/*
 * Each invocation returns a new, empty holder for a string-typed reply, so no two callers share
 * state.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

internal object RespAbandonFactory : () -> MutableLiveData<BaseResp<String>> {
    override fun invoke() = MutableLiveData<BaseResp<String>>()
}
