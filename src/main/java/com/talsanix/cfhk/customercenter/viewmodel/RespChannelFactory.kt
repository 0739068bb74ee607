/*
 * Creates a new holder for a reply carrying a mutable list of channels, empty at creation and
 * separate per call.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Channel

// 渠道
internal object RespChannelFactory : () -> MutableLiveData<BaseResp<ArrayList<Channel>>> {
    override fun invoke() = MutableLiveData<BaseResp<ArrayList<Channel>>>()
}
