/*
 * Builds a fresh MutableLiveData of RespGetAttation, which is not wrapped in BaseResp, each time
 * it is invoked.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.RespGetAttation

internal object RespGetAttentionLiveData : () -> MutableLiveData<RespGetAttation>
{
    override fun invoke(): MutableLiveData<RespGetAttation>
    {
        return MutableLiveData()
    }
}
