/*
 * Fetches sales conversion data for the given authorization, id type and id, and publishes each
 * non-null response through LiveData; reqRespSales must run in a coroutine, and since it assigns
 * value directly it belongs on the main thread.
 */
package com.talsanix.cfhk.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespSalesData
import com.talsanix.cfhk.net.SafeApi
import com.talsanix.cfhk.util.Log

/**
 *
 * 轉化情況 ViewModel
 */
class ConversionSituationModel(applicationContext: Application) : AndroidViewModel(applicationContext) {

    //轉化情況
    private val mutableRespSales by lazy { MutableLiveData<BaseResp<RespSalesData>>() }
    /**
     * Read-only view of the backing field, so only this model can post responses.
     */
    val respSales_2: LiveData<BaseResp<RespSalesData>> get() = mutableRespSales

    suspend fun reqRespSales(authorization: String?, idType: String?, id: String?) {
        // A null result returns early, leaving observers with the last published response.
        val resp = SafeApi.ezCall {
            httpService.reqSales(authorization, idType, id)
        }
        resp?: return

        //若非空 -> setValue
        mutableRespSales.value = resp
        Log.e("reqRespSales() run OK")
    }
}
