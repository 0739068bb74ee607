/*
 * Deletes a tag by id with the given flag and stores the response in respDeleteTags.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun CustomerModel.requestDeleteTag(tagId: String, flag: Int) {
    val resp = httpService.deleteTag(tagId, flag)
    respDeleteTags.value = resp
}
