/*
 * Sends the task update and stores the reply on the model's respUpdateTask.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ReqTasks

suspend fun updateTaskSuspend(tasks: ReqTasks,model: CustomerModel){
    val resp = httpService.updateTask(tasks)
    model.respUpdateTask.value = resp
}
