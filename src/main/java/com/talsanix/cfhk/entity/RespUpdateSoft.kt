/*
 * Mutable response wrapper that carries UpdateSoft data with a status; number defaults to empty.
 */
package com.talsanix.cfhk.entity

data class RespUpdateSoft (
        var data: UpdateSoft,
        var message: Message,
        var status: Int,
        var number: String="",
        var successStatus: Boolean
        )
