/*
 * Callable singleton that creates a new MutableLiveData with no value, typed for a BaseResp of
 * String.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

internal object RespGroupSetNewMemberLiveData : () -> MutableLiveData<BaseResp<String>>
{
    override fun invoke(): MutableLiveData<BaseResp<String>>
    {
        return MutableLiveData()
    }
}
