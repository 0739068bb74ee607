/*
 * Calls httpService.independence for one customer and stores the reply in model.respIndependence.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun loadIndependence(customerId: String, model: CustomerModel) {
    val resp = httpService.independence(customerId)
    model.respIndependence.value = resp
}
