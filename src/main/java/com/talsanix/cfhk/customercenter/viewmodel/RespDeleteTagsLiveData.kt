/*
 * Callable object that returns a new MutableLiveData for a BaseResp of String, with no value set.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

internal object RespDeleteTagsLiveData : () -> MutableLiveData<BaseResp<String>>
{
    override fun invoke(): MutableLiveData<BaseResp<String>>
    {
        return MutableLiveData()
    }
}
