/*
 * Returns a new holder for a reply carrying a customer filter result, created empty on each
 * invocation and never shared with other callers.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerFilter

//根据客户ke查询客户
internal object RespCustomerByKeSearchFactory : () -> MutableLiveData<BaseResp<CustomerFilter>> {
    override fun invoke() = MutableLiveData<BaseResp<CustomerFilter>>()
}
