/*
 * Passes the assistant map to addAssistant and stores the response in respAssistant.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun CustomerModel.requestAssistant(map: Map<String, Any>) {
    val resp = httpService.addAssistant(map)
    respAssistant.value = resp
}
