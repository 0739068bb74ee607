/*
 * Returns a new holder for a reply carrying a mutable list of client advisors, empty until set,
 * with separate instances per call.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ClientAdvisor

internal object RespClientVistorFactory : () -> MutableLiveData<BaseResp<ArrayList<ClientAdvisor>>> {
    override fun invoke() = MutableLiveData<BaseResp<ArrayList<ClientAdvisor>>>()
}
