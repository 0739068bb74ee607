/*
 * Creates a new holder for a reply carrying a mutable list of consultant items, empty at creation
 * and never shared between calls.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ConsultantItem

internal object RespConsultantFactory : () -> MutableLiveData<BaseResp<ArrayList<ConsultantItem>>> {
    override fun invoke() = MutableLiveData<BaseResp<ArrayList<ConsultantItem>>>()
}
