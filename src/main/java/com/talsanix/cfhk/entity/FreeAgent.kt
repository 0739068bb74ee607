/*
 * Holds a name and a code, plus a mutable isCheck flag that starts false.
 */
package com.talsanix.cfhk.entity

data class FreeAgent(
        var name: String = "",
        var code: String = "",
        var isCheck: Boolean = false)
