/*
 * Every invocation creates a fresh holder for a string-typed reply, initially empty, and never
 * reuses an instance.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

internal object RespAddTagsFactory : () -> MutableLiveData<BaseResp<String>> {
    override fun invoke() = MutableLiveData<BaseResp<String>>()
}
