/*
 * Sends the recycle request for the given customer and writes the server reply into the model,
 * replacing any earlier one.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqRecycleCustomer

// 回收客户
internal suspend fun recycleCustomer(customer: ReqRecycleCustomer, model: CustomerModel) {
    model.respRecyCle.value = httpService.recycleCustomer(customer)
}
