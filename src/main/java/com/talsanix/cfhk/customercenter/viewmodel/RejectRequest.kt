/*
 * Rejects by receive-history ID and stores the reply on the model; a thrown error skips that
 * write.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

// 拒绝接口
internal suspend fun reject(receiveHistoryId: String, model: CustomerModel) {
    model.respReject.value = httpService.reject(receiveHistoryId)
}
