/*
 * Queries a page of channel customers with the given ReqChannelQuery and stores the response in
 * respChannelQuery.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqChannelQuery

internal suspend fun CustomerModel.requestQueryChannelCustomer(query: ReqChannelQuery) {
    val resp = httpService.getChannelCustomerByPage(query)
    respChannelQuery.value = resp
}
