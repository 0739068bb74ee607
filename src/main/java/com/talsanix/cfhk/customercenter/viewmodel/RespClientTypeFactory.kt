/*
 * Produces a fresh holder for a reply carrying a client-count record, one per call and initially
 * holding nothing.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespClientCount

internal object RespClientTypeFactory : () -> MutableLiveData<BaseResp<RespClientCount>> {
    override fun invoke() = MutableLiveData<BaseResp<RespClientCount>>()
}
