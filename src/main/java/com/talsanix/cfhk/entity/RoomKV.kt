package com.talsanix.cfhk.entity

/**
 * One label/value row of the room details screen.
 */
data class RoomKV(val name: String, val value: String)
