/*
 * Every invocation yields a new holder for a reply carrying a single customer, starting with no
 * value set.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Customer

// 渠道查询
internal object RespChannelQueryFactory : () -> MutableLiveData<BaseResp<Customer>> {
    override fun invoke() = MutableLiveData<BaseResp<Customer>>()
}
