/*
 * Sends the ReqDayFollow request through follow and stores the response in respDay.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqDayFollow

suspend fun CustomerModel.requestDayList(req: ReqDayFollow) {
    val resp = httpService.follow(req)
    respDay.value = resp
}
