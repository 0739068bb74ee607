/*
 * Each call yields a separate, empty holder for a reply carrying a customer filter result, so
 * callers never share one instance.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerFilter

//客户标记 备注
internal object RespCustomerByRemarkFactory : () -> MutableLiveData<BaseResp<CustomerFilter>> {
    override fun invoke() = MutableLiveData<BaseResp<CustomerFilter>>()
}
