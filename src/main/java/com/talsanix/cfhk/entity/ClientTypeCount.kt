/*
 * Couples a type string with count and filterType; only type has a default.
 */
package com.talsanix.cfhk.entity

data class ClientTypeCount(
        val type: String = "",
        val count: Int,
        val filterType: Int
)
