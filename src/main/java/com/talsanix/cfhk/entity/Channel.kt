/*
 * Pairs a name string with an integer code, which has no default.
 */
package com.talsanix.cfhk.entity

data class Channel(
        var name: String = "",
        var code: Int
)
