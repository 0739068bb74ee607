/*
 * Sends the update body for one customer and stores the reply on the model.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun updateCustomerSuspend(
    customerId: String, body: Map<String, Any>,
    model: CustomerModel
) {
    val resp = httpService.updateCustomer(customerId, body)
    model.respUpdateCustomer.value = resp
}
