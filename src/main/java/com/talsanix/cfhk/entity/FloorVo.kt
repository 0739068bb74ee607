/*
 * A floor and its rooms that can be passed between Android components as a Parcelable and copied
 * with clone.
 */
package com.talsanix.cfhk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FloorVo(
        val floorId: String = "",
        val floorName: String = "",
        var roomVos: List<RoomVo>,
        val unitId: String = ""
) : Cloneable, Parcelable {

    /**
     * Object.clone makes a shallow copy, so the copy shares roomVos until that field is
     * reassigned.
     */
    public override fun clone(): FloorVo {
        return super.clone() as FloorVo
    }

}
