/*
 * Fetches the consultant's tags and stores the reply in model.respTags.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun loadTags(consultantId: String, model: CustomerModel) {
    val resp = httpService.getTags(consultantId)
    model.respTags.value = resp
}
