/*
 * Holds one follow-up record and passes it through an Android Parcel. writeToParcel writes the six
 * fields in declaration order, and CREATOR reads them back in that same order.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

data class FollowVO(
        var purchaseResistance: String = "",
        var keyBehavior: String = "",
        val consultantName: String = "",
        val content: String = "",
        val followMode: Int,
        val followTime: String = "") : Parcelable {

    companion object CREATOR : Parcelable.Creator<FollowVO> {
        override fun createFromParcel(parcel: Parcel): FollowVO {
            // These reads must match writeToParcel's order exactly, since mismatched slots swap
            // fields or misread the Int. The !! throws if a string slot reads back null.
            return FollowVO(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FollowVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purchaseResistance)
        parcel.writeString(keyBehavior)
        parcel.writeString(consultantName)
        parcel.writeString(content)
        parcel.writeInt(followMode)
        parcel.writeString(followTime)

    }

    override fun describeContents(): Int {
        return 0
    }

}
