/*
 * Pairs a follow-up mode's nullable code with a display name that must always be present.
 */
package com.talsanix.cfhk.entity

data class ReqCustomerListChild(val followModeCode: String?,//跟进方式
                                val followModeName: String)
