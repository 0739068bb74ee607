/*
 * Suspends on the in-project phone-number query with the given body and publishes the reply on the
 * model.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import android.util.ArrayMap
import com.talsanix.cfhk.base.httpService

// 查询项目内的手机号
internal suspend fun queryMobile(body: ArrayMap<String, String>, model: CustomerModel) {
    // If the call throws, the model is left unchanged and the error reaches the caller.
    model.respQueryMobile.value = httpService.queryMobileInProject(body)
}
