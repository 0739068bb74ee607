/*
 * Sends an updateReceiveCustomer body with no id and stores the reply on the model.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun updateReceiveCustomerSuspend(body: Map<String, Any>, model: CustomerModel) {
    val resp =  httpService.updateReceiveCustomer(body)
    model.respUpdateReceiveCustomer.value = resp
}
