/*
 * Singleton factory that returns a newly created MutableLiveData for a BaseResp of MainCount,
 * empty until a value is posted.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.MainCount

internal object RespMainCountLiveData : () -> MutableLiveData<BaseResp<MainCount>>
{
    override fun invoke(): MutableLiveData<BaseResp<MainCount>>
    {
        return MutableLiveData()
    }
}
