/*
 * Sends the ReqDisManager to httpService.postReferCoulatant and stores the response in
 * respReferConsultant; a thrown exception skips the store.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqDisManager

internal suspend fun CustomerModel.requestPostReferConsultant(manager: ReqDisManager) {
    val resp = httpService.postReferCoulatant(manager)
    respReferConsultant.value = resp
}
