/*
 * Adds or removes attention for a consultant and customer pair through one of two httpService
 * calls, storing either response in respAttention.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.requestPostAttention(
    isDelete: Boolean,
    consultantId: String,
    customerId: String
) {
    // isDelete picks deleteAttention over postAttention, and both results go into the same
    // respAttention.
    val resp = if (isDelete) {
        httpService.deleteAttention(consultantId, customerId)
    } else {
        httpService.postAttention(consultantId, customerId)
    }
    respAttention.value = resp
}
