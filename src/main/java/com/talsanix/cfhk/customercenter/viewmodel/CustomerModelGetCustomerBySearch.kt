/*
 * Searches customers either by key or by fuzzy text, choosing the route by whether key is empty;
 * both routes write to respCustomerByKeSearch, so its observers receive either result alike.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import android.text.TextUtils
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqSearchFuzzy
import com.talsanix.cfhk.entity.ReqSearchKey

internal suspend fun CustomerModel.getCustomerBySearch(key: String, consultantId: String, fuzzy:String, identityId: String, pageNo: Int, pageSize:Int, projectId: String, type: Int) {
    // A non-empty key wins and fuzzy is ignored; with key "" the fuzzy text is sent instead.
    if (!TextUtils.isEmpty(key)){
        val reqKey = ReqSearchKey("$consultantId", "$identityId", "$key", pageNo, pageSize, "$projectId", type)
        val resp = httpService.getCustomerByKey(reqKey)
        respCustomerByKeSearch.value = resp
    } else{
        // ReqSearchFuzzy takes fuzzy second, before identityId, unlike the argument order of
        // ReqSearchKey.
        val reqFuzzy = ReqSearchFuzzy("$consultantId", "$fuzzy", "$identityId", pageNo, pageSize, "$projectId", type)
        val resp = httpService.getCustomerByFuzzy(reqFuzzy)
        respCustomerByKeSearch.value = resp
    }
}
