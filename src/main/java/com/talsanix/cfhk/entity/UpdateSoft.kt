/*
 * One software update record; deleteFlag, executeSql, forcedUpdate, id and status have no
 * defaults, so every construction must supply them.
 */
package com.talsanix.cfhk.entity

data class UpdateSoft(
        val createTime: String = "",
        val createUserId: String = "",
        val deleteFlag: Int,
        val executeSql: Int,
        val explain: String = "",
        val forcedUpdate: Int,
        val id:Int,
        val lastModifyTime: String ="",
        val lastModifyUserId: String ="",
        val name: String ="",
        val sign: String ="",
        val status: Int,
        val uri: String ="",
        val version: String =""
)
