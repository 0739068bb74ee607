/*
 * Callable singleton that returns a newly created MutableLiveData for a BaseResp of
 * TradingInfoList, so no two calls share one instance.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.TradingInfoList

internal object RespTradingLiveData : () -> MutableLiveData<BaseResp<TradingInfoList>>
{
    override fun invoke(): MutableLiveData<BaseResp<TradingInfoList>>
    {
        return MutableLiveData()
    }
}
