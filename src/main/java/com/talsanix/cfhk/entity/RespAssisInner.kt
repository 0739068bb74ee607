/*
 * Holds one mutable subCustomerId that defaults to an empty string.
 */
package com.talsanix.cfhk.entity

data class RespAssisInner(var subCustomerId: String = "")
