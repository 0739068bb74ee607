/*
 * Generic response envelope whose status, message and data default to null.
 */
package com.talsanix.cfhk.entity

data class BaseResp<T>(val status: Int? = null, val message: String? = null, val data: T? = null)
