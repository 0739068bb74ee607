/*
 * Sends a new-member request and stores the reply on the model.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqSetNewMember

suspend fun setMemberNewSuspend(
    member: ReqSetNewMember,
    model: CustomerModel
) {
    val resp = httpService.setMemberNew(member)
    // Left unchanged when the request throws.
    model.respSetNewMember.value = resp
}
