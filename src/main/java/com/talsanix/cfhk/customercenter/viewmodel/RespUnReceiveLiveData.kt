/*
 * Each invocation builds a fresh MutableLiveData for a BaseResp wrapping an ArrayList of
 * UnReceiveItem, unset when returned.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.UnReceiveItem

internal object RespUnReceiveLiveData : () -> MutableLiveData<BaseResp<ArrayList<UnReceiveItem>>>
{
    override fun invoke(): MutableLiveData<BaseResp<ArrayList<UnReceiveItem>>>
    {
        return MutableLiveData()
    }
}
