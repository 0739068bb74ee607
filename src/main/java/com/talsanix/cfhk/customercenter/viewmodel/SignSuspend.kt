/*
 * Sends a sign request for a consultant and stores the reply.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun signSuspend(
    consultantId: String,
    inOrOut:Int,
    model: CustomerModel
) {
    // inOrOut is passed through unchecked.
    val resp = httpService.sign(consultantId,inOrOut)
    model.respSign.value = resp
}
