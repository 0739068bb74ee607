/*
 * Holds a tag search request; pageNo, pageSize and type must be supplied, while the string ids
 * default empty.
 */
package com.talsanix.cfhk.entity

data class ReqSearchTag(
        val consultantId: String = "",
        val identityId: String = "",
        val tagId: String = "",
        val pageNo: Int,
        val pageSize: Int,
        val projectId: String = "",
        val type: Int
)
