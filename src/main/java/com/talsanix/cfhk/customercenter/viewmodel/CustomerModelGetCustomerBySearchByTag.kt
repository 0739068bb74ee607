/*
 * Searches customers by tag, wrapping key, paging and filter arguments in a ReqSearchTag for
 * getCustomerByTag; the response lands in respCustomerByTag.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqSearchTag

internal suspend fun CustomerModel.getCustomerBySearchByTagBody(consultantId: String, identityId: String, key: String, pageNo: Int, pageSize: Int, projectId: String, type: Int) {
    val req = ReqSearchTag("$consultantId", "$identityId", "$key", pageNo, pageSize, "$projectId", type)
    val resp = httpService.getCustomerByTag(req)
    respCustomerByTag.value = resp
}
