/*
 * Fetches the attention list for one consultant and stores the response in respAttentionList.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun CustomerModel.requestAttentionList(consultantId: String) {
    val resp = httpService.attentionList(consultantId)
    respAttentionList.value = resp
}
