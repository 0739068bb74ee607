/*
 * Creates a new, empty observable holder for a reply carrying one assistant record, once for each
 * invocation; instances are never reused.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespAssisInner

internal object RespAssistantFactory : () -> MutableLiveData<BaseResp<RespAssisInner>> {
    override fun invoke() = MutableLiveData<BaseResp<RespAssisInner>>()
}
