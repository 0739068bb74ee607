/*
 * Sends a group-member request and stores the reply on the model.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqGroupSetMember

suspend fun setGroupMemberNewSuspend(
    member: ReqGroupSetMember,
    model: CustomerModel
) {
    val resp = httpService.setGroupMemberNew(member)
    // Not reached if the call throws.
    model.respGroupSetNewMember.value = resp
}
