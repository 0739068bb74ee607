/*
 * Holds the authorization value and id from a login response, both defaulting to empty strings.
 */
package com.talsanix.cfhk.entity

data class RespLoginData(
    val authorization: String = "",
    val id: String = ""
)
