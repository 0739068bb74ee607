/*
 * Wraps the single network request that saves a statistics-dimension body and exposes it as a
 * suspend method on an AndroidViewModel.
 */
package com.talsanix.cfhk.setupdimension

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespStatisticsDimensionData
import com.talsanix.cfhk.net.SafeApi

class SetupTwoLevelDimensionModel(
    applicationContext: Application
) : AndroidViewModel(applicationContext) {

    /**
     * Suspends until the request goes through SafeApi.ezCall, and the result type is nullable, so
     * callers must handle null as well as a response.
     */
    suspend fun reqStatisticsDimensionSaveImmediately(authorization: String, reqBody: RespStatisticsDimensionData): BaseResp<String>? {
        return SafeApi.ezCall {
            httpService.reqStatisticsDimensionSave(authorization, reqBody)
        }
    }
}
