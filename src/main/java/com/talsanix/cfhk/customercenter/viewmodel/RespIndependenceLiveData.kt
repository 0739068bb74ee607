/*
 * Each invocation constructs an independent MutableLiveData for BaseResp<String>, so separate
 * callers never share one instance.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

internal object RespIndependenceLiveData : () -> MutableLiveData<BaseResp<String>>
{
    override fun invoke(): MutableLiveData<BaseResp<String>>
    {
        return MutableLiveData()
    }
}
