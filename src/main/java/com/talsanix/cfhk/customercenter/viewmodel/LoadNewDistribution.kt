/*
 * Passes num and pageSize unchanged to newDistribution and stores the reply in
 * model.respNewWaiting.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun loadNewDistribution(
    consultantId: String,
    num: Int,
    pageSize: Int,
    model: CustomerModel
) {
    val resp = httpService.newDistribution(consultantId, num, pageSize)
    model.respNewWaiting.value = resp
}
