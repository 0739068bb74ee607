/*
 * Runs one task action on taskId, chosen by isDelete, and stores the response in respControlTask.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService

suspend fun CustomerModel.requestControlTask(isDelete: Boolean,taskId: String) {
    // False calls updateTasks and true calls deleteTasks, yet both write the same field, so the
    // stored response alone does not show which action ran.
    when(isDelete){
        false -> respControlTask.value = httpService.updateTasks(taskId)
        true -> respControlTask.value = httpService.deleteTasks(taskId)
    }
}
