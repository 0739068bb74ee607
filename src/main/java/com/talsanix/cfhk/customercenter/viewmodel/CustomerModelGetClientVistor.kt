/*
 * Loads the visitor list for a project and consultant and hands the response to respClientVistor.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.getClientVistorBody(projectId: String, consultantId: String) {
    val resp = httpService.getClientVistorList(projectId, consultantId)
    respClientVistor.value = resp
}
