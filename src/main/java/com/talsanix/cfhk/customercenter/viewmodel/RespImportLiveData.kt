/*
 * Invoking this object returns a separate MutableLiveData of BaseResp<String>, and observers see
 * nothing until a value is set.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

internal object RespImportLiveData : () -> MutableLiveData<BaseResp<String>>
{
    override fun invoke(): MutableLiveData<BaseResp<String>>
    {
        return MutableLiveData()
    }
}
