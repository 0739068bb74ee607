/*
 * Models a coded entry with name, value, display text, timestamps, sort order and an integer
 * delete flag.
 */
package com.talsanix.cfhk.entity

data class Dictionary(
        val code: String = "",
        val codeName: String = "",
        val codeValue: String = "",
        var codeView: String = "",
        val createTime: String = "",
        val id: String = "",
        val isDelete: Int,
        val lastModifyTime: String = "",
        val sort: Int
)
