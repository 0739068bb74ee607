/*
 * Builds a ReqSalesSubtype body from the caller's filters and paging values. It sends that body
 * with the authorization header through httpService.reqSalesSubtype and returns whatever
 * SafeApi.call wraps around that call.
 */
package com.talsanix.cfhk.clientlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ApiResultWrapper
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ReqSalesSubtype
import com.talsanix.cfhk.entity.RespCustomerListData
import com.talsanix.cfhk.net.SafeApi

class StatisticsClientFromCsModel(applicationContext: Application) : AndroidViewModel(applicationContext) {
    /**
     * Must run inside a coroutine. pageNo selects the page, which holds 10 rows unless pageSize is
     * given.
     */
    suspend fun reqSalesSubtypeImmediately(
        authorization: String,
        status: Int,
        rankedType: Int,
        scopeType: Int,
        businessId: String,
        projectId: String,
        pageNo: Int,
        pageSize: Int = 10,
        startDate: String = "",
        endDate: String = "",
        fuzzy: String = "",
    ): ApiResultWrapper<BaseResp<RespCustomerListData>> {
        // Arguments are positional, so their order must match ReqSalesSubtype's constructor.
        val req = ReqSalesSubtype(
            status,
            rankedType,
            scopeType,
            businessId,
            projectId,
            pageNo,
            pageSize,
            startDate,
            endDate,
            fuzzy
        )
        return SafeApi.call {
            httpService.reqSalesSubtype(authorization, req)
        }
    }

}
