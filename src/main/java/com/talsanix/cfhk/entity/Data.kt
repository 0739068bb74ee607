/*
 * Holds one unit's floors, each carrying its own rooms.
 */
package com.talsanix.cfhk.entity

data class Data(val floorVos: List<FloorVo>,
                val unitId: String = "",
                val unitName: String = "")
