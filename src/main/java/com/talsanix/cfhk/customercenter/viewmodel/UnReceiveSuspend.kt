/*
 * Calls unReceive for the given project and consultant and stores the reply on the model.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun unReceiveSuspend(
    projectId: String,
    consultantId: String,
    model: CustomerModel
) {
    val resp = httpService.unReceive(projectId,consultantId)
    model.respUnReceive.value = resp
}
