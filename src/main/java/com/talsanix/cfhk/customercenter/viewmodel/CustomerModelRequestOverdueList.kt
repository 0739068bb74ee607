/*
 * Calls httpService.overdueList with num and pageSize passed through unchanged, then stores the
 * response in respOverdue.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.requestOverdueList(consultantId: String, num: Int, pageSize: Int) {
    val resp = httpService.overdueList(
        consultantId,
        num, pageSize
    )
    respOverdue.value = resp
}
