/*
 * Posts the string map unmodified through httpService and stores the response in respAddFollow.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

internal suspend fun CustomerModel.requestPostAddFollow(body: Map<String, String>) {
    val resp = httpService.postAddFollow(body)
    respAddFollow.value = resp
}
