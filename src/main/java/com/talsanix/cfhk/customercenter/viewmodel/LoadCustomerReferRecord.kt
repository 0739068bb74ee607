/*
 * Fetches a customer's refer records and stores the reply in model.respRefRecord.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun loadCustomerReferRecord(customerId: String, model: CustomerModel) {
    val resp = httpService.getCustomerReferRecord(customerId)
    model.respRefRecord.value = resp
}
