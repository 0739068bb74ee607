/*
 * Requests client type counts for a project, consultant and tenant, then stores the response in
 * respClientType.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.getClientTypeCountBody(projectId: String, consultantId: String, tenantId: String) {
    val resp = httpService.getClientTypeCount(projectId, consultantId, tenantId)
    respClientType.value = resp
}
