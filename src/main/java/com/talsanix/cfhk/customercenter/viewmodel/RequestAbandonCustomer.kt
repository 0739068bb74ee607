/*
 * Sends an abandon request for one customer with its reason and stores the response in
 * respAbandon.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun CustomerModel.requestAbandonCustomer(customerId: String, reason: String) {
    val resp = httpService.abandonCustomer(customerId, reason)
    respAbandon.value = resp
}
