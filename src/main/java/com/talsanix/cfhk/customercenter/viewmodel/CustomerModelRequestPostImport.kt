/*
 * Calls httpService.importCustomer with the customer and project ids and stores the response in
 * respImport.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.requestPostImport(customerId: String, projectId: String) {
    val resp = httpService.importCustomer(customerId, projectId)
    respImport.value = resp
}
