/*
 * Fetches attention data for one consultant and customer, publishing the response in
 * respGetAttention.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.getAttentionBody(consultantId: String, customerId: String) {
    val resp = httpService.getAttention(consultantId, customerId)
    respGetAttention.value = resp
}
