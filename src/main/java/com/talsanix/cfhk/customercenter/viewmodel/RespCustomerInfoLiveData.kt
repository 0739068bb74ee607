/*
 * Callable singleton that builds a new MutableLiveData for a BaseResp carrying RespCustomerInfo
 * each time it is invoked.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespCustomerInfo

internal object RespCustomerInfoLiveData : () -> MutableLiveData<BaseResp<RespCustomerInfo>>
{
    override fun invoke(): MutableLiveData<BaseResp<RespCustomerInfo>>
    {
        return MutableLiveData()
    }
}
