/*
 * Singleton factory, callable as a function, that hands out a fresh, empty MutableLiveData for a
 * BaseResp of CustomerFilter.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerFilter

internal object RespCustomerByTagLiveData : () -> MutableLiveData<BaseResp<CustomerFilter>>
{
    override fun invoke(): MutableLiveData<BaseResp<CustomerFilter>>
    {
        return MutableLiveData()
    }
}
