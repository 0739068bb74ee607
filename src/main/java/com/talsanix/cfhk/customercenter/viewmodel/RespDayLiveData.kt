/*
 * Each call to this object creates a separate MutableLiveData of BaseResp<Customer> that holds no
 * value yet.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Customer

internal object RespDayLiveData : () -> MutableLiveData<BaseResp<Customer>>
{
    override fun invoke(): MutableLiveData<BaseResp<Customer>>
    {
        return MutableLiveData()
    }
}
