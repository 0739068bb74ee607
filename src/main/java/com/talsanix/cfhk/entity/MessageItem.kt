/*
 * Pairs a NewMessage with its unread count; both fields can be reassigned.
 */
package com.talsanix.cfhk.entity

data class MessageItem(var unReadCount: Int, var newMessage: NewMessage
)
