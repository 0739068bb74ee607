/*
 * Returns a fresh holder for a reply carrying a list of customer items, one per call and empty
 * until set.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerItem

internal object RespAttentionListFactory : () -> MutableLiveData<BaseResp<List<CustomerItem>>> {
    override fun invoke() = MutableLiveData<BaseResp<List<CustomerItem>>>()
}
