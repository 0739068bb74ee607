/*
 * Immutable message record; id, status and type have no defaults and must be passed, while every
 * string field defaults to empty.
 */
package com.talsanix.cfhk.entity

/**
 * Times are kept as String values, so comparing them as dates needs parsing first.
 */
data class NewMessage(val content: String = "",
                      val createTime: String = "",
                      val dataId: String = "",
                      val id: Int,
                      val lastModifyTime: String = "",
                      val messageId: String = "",
                      val receiverId: String = "",
                      val senderId: String = "",
                      val senderTime: String = "",
                      val status: Int,
                      val type: Int)
