/*
 * Carries consultant, page and type parameters for requesting a paged message list.
 */
package com.talsanix.cfhk.entity

data class ReqMessageList(var consultantId: String = "",
        var pageNum: Int = 1,
        val pageSize: Int = 10,
        var type: Int = -1)
