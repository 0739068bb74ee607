/*
 * Callable object whose every call gives a fresh MutableLiveData of BaseResp<Customer>, the same
 * type RespDayLiveData produces.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Customer

internal object RespNewWaitingLiveData : () -> MutableLiveData<BaseResp<Customer>>
{
    override fun invoke(): MutableLiveData<BaseResp<Customer>>
    {
        return MutableLiveData()
    }
}
