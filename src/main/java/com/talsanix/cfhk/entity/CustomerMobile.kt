/*
 * Holds a mutable customer record; recovery, sourceChannel and isMain lack defaults, so every
 * construction must supply them.
 */
package com.talsanix.cfhk.entity

data class CustomerMobile (
        var customerId: String = "",
        var name: String = "",
        var mobile: String = "",
        var lastFollowTime: String = "",
        var createTime: String = "",
        var recovery: Int,
        var status: String = "",

        var sourceChannel: Int,
        var isMain: Int
)
