/*
 * Calls httpService.addTagToCustomer with the three ids and stores the response in respTag; if the
 * call throws, respTag keeps its previous value.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.requestOperateTag(customerId: String, tagId: String, consultantId: String) {
    val resp = httpService.addTagToCustomer(customerId, tagId, consultantId)
    respTag.value = resp
}
