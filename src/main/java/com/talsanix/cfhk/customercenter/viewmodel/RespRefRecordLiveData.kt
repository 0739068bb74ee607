/*
 * Callable singleton that produces a separate MutableLiveData for a BaseResp wrapping an ArrayList
 * of ReferralRecordItem, empty when returned.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ReferralRecordItem

internal object RespRefRecordLiveData :
    () -> MutableLiveData<BaseResp<ArrayList<ReferralRecordItem>>>
{
    override fun invoke(): MutableLiveData<BaseResp<ArrayList<ReferralRecordItem>>>
    {
        return MutableLiveData()
    }
}
