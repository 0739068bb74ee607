/*
 * Function-typed singleton: every call yields a distinct MutableLiveData for a BaseResp wrapping
 * an ArrayList of FreeAgent.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.FreeAgent

internal object RespFreeAgentLiveData : () -> MutableLiveData<BaseResp<ArrayList<FreeAgent>>>
{
    override fun invoke(): MutableLiveData<BaseResp<ArrayList<FreeAgent>>>
    {
        return MutableLiveData()
    }
}
