/*
 * Fetches a customer's base info using the caller's auth value and stores the reply in
 * model.respCustomerInfo.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun loadCustomerBaseInfo(
    auth: String,
    customerId: String,
    consultantId: String,
    model: CustomerModel
) {
    val resp = httpService.getCustomerBaseInfo(auth, customerId, consultantId)
    model.respCustomerInfo.value = resp
}
