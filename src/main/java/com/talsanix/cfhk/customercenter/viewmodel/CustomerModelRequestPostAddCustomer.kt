/*
 * Posts the body map unmodified through httpService and stores the response in respAddCustomer.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.requestPostAddCustomer(body: Map<String, Any?>) {
    val resp = httpService.postAddCustomer(body)
    respAddCustomer.value = resp
}
