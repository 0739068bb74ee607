/*
 * Invoking this object returns a new holder for a string-typed reply, with no value until one is
 * posted.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

// 关注
internal object RespAttentionFactory : () -> MutableLiveData<BaseResp<String>> {
    override fun invoke() = MutableLiveData<BaseResp<String>>()
}
