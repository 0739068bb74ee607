/*
 * Requests commonDistribution results for a consultant, passing num and pageSize through
 * unchanged, and stores the response in respCommonWaiting.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun CustomerModel.requestCommonWaiting(consultantId: String, num: Int, pageSize: Int) {
    val resp = httpService.commonDistribution(consultantId, num, pageSize)
    respCommonWaiting.value = resp
}
