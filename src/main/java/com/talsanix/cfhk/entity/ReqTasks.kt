/*
 * Holds a task's fields in a serializable data class; every parameter has a default, so it can be
 * built with no arguments.
 */
package com.talsanix.cfhk.entity

import java.io.Serializable

data class ReqTasks(
    var consultantId: String = "",
    var customerId: String = "",
    var mobile: String = "",
    var name: String = "",
    var projectId: String = "",
    var taskRemark: String = "",
    var taskTime: String = "",
    val taskType: Int = 0,
    var id: Long = 0L
) : Serializable
