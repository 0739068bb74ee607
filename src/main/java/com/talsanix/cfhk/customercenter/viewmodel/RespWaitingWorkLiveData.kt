/*
 * Function-typed singleton that returns a distinct MutableLiveData for a BaseResp wrapping an
 * ArrayList of WaitingWork, with no value set.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.WaitingWork

internal object RespWaitingWorkLiveData : () -> MutableLiveData<BaseResp<ArrayList<WaitingWork>>>
{
    override fun invoke(): MutableLiveData<BaseResp<ArrayList<WaitingWork>>>
    {
        return MutableLiveData()
    }
}
