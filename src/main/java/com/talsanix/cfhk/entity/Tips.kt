/*
 * Wraps a single tips text that defaults to an empty string.
 */
package com.talsanix.cfhk.entity

data class Tips(
    var tips: String = ""
)
