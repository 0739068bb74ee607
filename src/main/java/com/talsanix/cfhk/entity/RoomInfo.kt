/*
 * Holds one room's descriptive text, inner, outer and total prices and areas as strings, plus
 * transaction details and optional lock details as string maps that can be replaced after
 * construction.
 */
package com.talsanix.cfhk.entity

data class RoomInfo(
        val floorName: String = "",
        val innerArea: String,
        val outArea: String,
        val patternImg: String = "",
        val patternName: String = "",
        val presentInnerPrice: String,
        val presentOutPrice: String,
        val presentTotalPrice: String,
        val roomName: String = "",
        val roomStruct: String = "",
        val sourceType: String = "",
        var transactionInfo: Map<String, String>,
        var roomLockInfo: Map<String, String>? = null
)
