/*
 * Fetches a consultant's waiting work list for the given date string into model.respWaitingWork.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun loadWaitingWorkList(consultantId: String, date: String, model: CustomerModel) {
    val resp = httpService.getWaitingWorkList(consultantId, date)
    // Skipped if the call throws, so the old value stays.
    model.respWaitingWork.value = resp
}
