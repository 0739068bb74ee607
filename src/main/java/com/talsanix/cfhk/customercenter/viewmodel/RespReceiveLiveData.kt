/*
 * Function-typed object that returns a fresh MutableLiveData for a BaseResp of CustomerBaseVO,
 * holding no initial value.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerBaseVO

internal object RespReceiveLiveData : () -> MutableLiveData<BaseResp<CustomerBaseVO>>
{
    override fun invoke(): MutableLiveData<BaseResp<CustomerBaseVO>>
    {
        return MutableLiveData()
    }
}
