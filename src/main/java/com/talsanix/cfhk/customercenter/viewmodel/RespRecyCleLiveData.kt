/*
 * Each call to this object creates a new, valueless MutableLiveData typed for BaseResp<String>.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

internal object RespRecyCleLiveData : () -> MutableLiveData<BaseResp<String>>
{
    override fun invoke(): MutableLiveData<BaseResp<String>>
    {
        return MutableLiveData()
    }
}
