/*
 * Pairs a required integer code with optional describe and describeCn texts.
 */
package com.talsanix.cfhk.entity

data class TokenMessage(
    val code: Int,
    val describe: String = "",
    val describeCn: String = ""
)
