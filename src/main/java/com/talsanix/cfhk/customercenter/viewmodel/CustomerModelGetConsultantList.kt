/*
 * Fetches the consultants of a project and stores the response in respConsultant.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.getConsultantListBody(projectId: String) {
    val resp = httpService.getConsultantList(projectId)
    respConsultant.value = resp
}
