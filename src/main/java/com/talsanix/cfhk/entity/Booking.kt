/*
 * Holds one booking record for list adapters through MultiItemEntity; only status lacks a default,
 * so callers must always supply it.
 */
package com.talsanix.cfhk.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 預約實體
 */
data class Booking(
        val BookingDate: String = "",
        val BookingGuid: String = "",
        val BookingID: String = "",
        val ClosedReason: String = "",
        val IntentionID: String = "",
        val IsClosed: String = "",
        val ProtocolAmount: String = "",
        val name: String = "",
        val status: Int
) : MultiItemEntity {

    /**
     * Constant 1 whatever the status, so every Booking shares one view type.
     */
    override val itemType: Int
        get() = 1
}
