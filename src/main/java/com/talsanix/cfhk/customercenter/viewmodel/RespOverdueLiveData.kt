/*
 * Each invocation yields a new MutableLiveData of BaseResp<Customer>, starting with no value and
 * kept apart from earlier calls.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Customer

internal object RespOverdueLiveData : () -> MutableLiveData<BaseResp<Customer>>
{
    override fun invoke(): MutableLiveData<BaseResp<Customer>>
    {
        return MutableLiveData()
    }
}
