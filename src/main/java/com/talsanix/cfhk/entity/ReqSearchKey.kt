/*
 * Holds a keyword search request; pageNo, pageSize and type have no defaults and must be supplied.
 */
package com.talsanix.cfhk.entity

data class ReqSearchKey(
        val consultantId: String = "",
        val identityId: String = "",
        val key: String = "",
        val pageNo: Int,
        val pageSize: Int,
        val projectId: String = "",
        val type: Int
)
