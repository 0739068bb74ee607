/*
 * Fetches the tenant list for tenantId and stores the reply in the model's respChannel.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun tenantIdListSuspend(
    tenantId: String,
    model: CustomerModel
) {

    val resp = httpService.tenantList(tenantId)

        model.respChannel.value = resp

}
