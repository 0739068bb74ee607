/*
 * Posts the given tag body map through addTag and stores the response in respAddTags.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun CustomerModel.requestAddTag(body: Map<String, String>) {
    val resp = httpService.addTag(body)
    respAddTags.value = resp
}
