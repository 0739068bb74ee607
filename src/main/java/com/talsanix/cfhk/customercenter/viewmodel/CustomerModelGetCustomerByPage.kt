/*
 * Sends the caller's query map as a paged customer request, storing the response in respCustomer.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.getCustomerByPage(map: MutableMap<String, Any>) {
    val resp = httpService.getCustomerByPage(map)
    respCustomer.value = resp
}
