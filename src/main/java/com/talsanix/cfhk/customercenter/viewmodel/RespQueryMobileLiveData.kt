/*
 * Callable singleton that creates a distinct MutableLiveData for a BaseResp wrapping an ArrayList
 * of MobileItem on each call.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.MobileItem

internal object RespQueryMobileLiveData : () -> MutableLiveData<BaseResp<ArrayList<MobileItem>>>
{
    override fun invoke(): MutableLiveData<BaseResp<ArrayList<MobileItem>>>
    {
        return MutableLiveData()
    }
}
