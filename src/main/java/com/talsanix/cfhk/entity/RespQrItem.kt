/*
 * Immutable customer record with statuses and timestamps.
 */
package com.talsanix.cfhk.entity

data class RespQrItem(
    val createTime: String = "",
    val customerName: String = "",
    val customerNumber: String = "",
    val handleStatus: String = "",
    val id: Int,
    val lastModifyTime: String = "",
    val mobile: String = "",
    val orderStatus: Int,
    val projectId: String = "",
    val registerId: String = "",
    val remarks: String = ""
)
