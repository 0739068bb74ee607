/*
 * Holds house, unit and roomId as strings and passes them through a Parcel. writeToParcel writes
 * them in that order, and CREATOR rebuilds them in the same order.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

data class HouseUnit(
        var house: String = "",
        var unit: String = "",
        var roomId: String = "") : Parcelable {
    companion object CREATOR : Parcelable.Creator<HouseUnit> {
        override fun createFromParcel(parcel: Parcel): HouseUnit {
            // The argument order must mirror writeToParcel. All three fields are strings, so a
            // mismatch would swap them without any error.
            return HouseUnit(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HouseUnit?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(house)
        parcel.writeString(unit)
        parcel.writeString(roomId)
    }

    override fun describeContents(): Int {
        return 0
    }

}
