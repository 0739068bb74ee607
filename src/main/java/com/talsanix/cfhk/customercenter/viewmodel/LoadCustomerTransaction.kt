/*
 * Fetches a customer's transactions and writes the reply into model.respTrading.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun loadCustomerTransaction(customerId: String, model: CustomerModel) {
    val resp = httpService.getCustomerTransaction(customerId)
    model.respTrading.value = resp
}
