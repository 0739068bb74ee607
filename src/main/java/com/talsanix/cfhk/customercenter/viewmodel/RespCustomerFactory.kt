/*
 * Builds a new holder for a reply carrying one customer, empty until set, on every invocation.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Customer

internal object RespCustomerFactory : () -> MutableLiveData<BaseResp<Customer>> {
    override fun invoke() = MutableLiveData<BaseResp<Customer>>()
}
