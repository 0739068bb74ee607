/*
 * Asks the service to delete one tag from a customer and publishes the reply in model.respTag.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun deleteTagFromCustomer(
    customerId: String,
    tagId: String,
    consultantId: String,
    model: CustomerModel
) {
    val resp = httpService.deleteTagFromCustomer(customerId, tagId, consultantId)
    model.respTag.value = resp
}
