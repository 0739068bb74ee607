/*
 * Calling this object yields a new holder for a string-typed reply, starting with no value set.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

internal object RespAddFollowFactory : () -> MutableLiveData<BaseResp<String>> {
    override fun invoke() = MutableLiveData<BaseResp<String>>()
}
