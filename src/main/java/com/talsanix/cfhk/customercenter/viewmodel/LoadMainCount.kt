/*
 * Fetches the main count for a project and consultant into model.respMainCount.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun loadMainCount(projectId: String, consultantId: String, model: CustomerModel) {
    val resp = httpService.mainCount(projectId, consultantId)
    model.respMainCount.value = resp
}
