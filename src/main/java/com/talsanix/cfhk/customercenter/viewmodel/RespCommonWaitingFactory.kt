/*
 * Each invocation builds a fresh holder for a reply carrying one customer, which stays empty until
 * a value is set.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Customer

internal object RespCommonWaitingFactory : () -> MutableLiveData<BaseResp<Customer>> {
    override fun invoke() = MutableLiveData<BaseResp<Customer>>()
}
