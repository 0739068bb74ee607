/*
 * Bundles filters, paging and sort order for a channel query; every field has a default, giving
 * 100 rows per page sorted by last_follow_time descending.
 */
package com.talsanix.cfhk.entity

data class ReqChannelQuery(
    var consultantId: String = "",
    val intentionClass: String = "",
    val isMain: String = "",
    var mobile: String = "",
    var name: String = "",
    var pageNum: Int = 1,
    val pageSize: Int = 100,
    var projectId: String = "",
    val reason: String = "",
    val sortType: String = "last_follow_time desc",
    val status: String = "",
    var tenantId: String = "",
    var type: Int = 6
)
