/*
 * Fetches a customer by register ID within a project and stores the reply on the model; errors are
 * not caught here.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun receiveCustomer(registerId: String, projectId: String, model: CustomerModel) {
    model.respReceive.value = httpService.getCustomerByRegisterId(registerId, projectId)
}
