/*
 * Immutable response wrapper that pairs TokenData with a status; number defaults to empty.
 */
package com.talsanix.cfhk.entity

data class RespToken(

        val data: TokenData,
        val message: TokenMessage,
        val number: String="",
        val status: Int,
        val successStatus: Boolean
)
