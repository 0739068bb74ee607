/*
 * Fetches free agents for one tenant and stores the response in respFreeAgent.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun CustomerModel.requestFreeAgentList(tenantId: String) {
    val resp = httpService.getFreeAgent(tenantId)
    // If getFreeAgent throws, this assignment never runs and the earlier value stays.
    respFreeAgent.value = resp
}
