/*
 * Describes a building's room counts, sold-out state and push status, and lets it travel through
 * an Android Parcel. writeToParcel writes the fields in declaration order, and CREATOR reads them
 * back in that same order, so any added or reordered field must change both together.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

data class RespHouseResItem(
    val buildingId: String = "",
    val name: String = "",
    val roomCount: Int,
    val mode: Int,
    val soldOutCount: Int,
    val soldOut: Boolean,
    val pushStatus: Int
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buildingId)
        parcel.writeString(name)
        parcel.writeInt(roomCount)
        parcel.writeInt(mode)
        parcel.writeInt(soldOutCount)
        // soldOut is written as the int 1 or 0, and createFromParcel treats any nonzero int as
        // true.
        parcel.writeInt(if (soldOut) 1 else 0)
        parcel.writeInt(pushStatus)
    }

    companion object CREATOR : Parcelable.Creator<RespHouseResItem> {
        override fun createFromParcel(parcel: Parcel): RespHouseResItem {
            return RespHouseResItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RespHouseResItem?> {
            return arrayOfNulls(size)
        }
    }
}
