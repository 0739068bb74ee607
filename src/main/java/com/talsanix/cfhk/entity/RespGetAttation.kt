/*
 * Carries a boolean result along with a status code and an optional message.
 */
package com.talsanix.cfhk.entity

data class RespGetAttation(
    val data: Boolean,
    val message: String = "",
    val status: Int
)
