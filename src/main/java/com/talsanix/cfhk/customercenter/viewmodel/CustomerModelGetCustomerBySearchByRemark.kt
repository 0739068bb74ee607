/*
 * Searches customers by remark, wrapping the paging and filter arguments in the same ReqSearchKey
 * used for key search, and stores the response in respCustomerByRemark.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqSearchKey

internal suspend fun CustomerModel.getCustomerBySearchByRemarkBody(consultantId: String, identityId: String, key: String, pageNo: Int, pageSize: Int, projectId: String, type: Int) {
    val req = ReqSearchKey("$consultantId", "$identityId", "$key", pageNo, pageSize, "$projectId", type)
    val resp = httpService.getCustomerByRemark(req)
    respCustomerByRemark.value = resp
}
