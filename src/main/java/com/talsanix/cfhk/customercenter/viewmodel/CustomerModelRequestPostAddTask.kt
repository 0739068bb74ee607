/*
 * Sends the ReqTasks object to httpService.addTask and stores the response in respTask once the
 * call returns.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqTasks

internal suspend fun CustomerModel.requestPostAddTask(tasks: ReqTasks) {
    val resp = httpService.addTask(tasks)
    respTask.value = resp
}
