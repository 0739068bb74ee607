/*
 * Carries a room's id, name, status code and selection flag between Android components as a
 * Parcelable. writeToParcel and CREATOR must keep the same field order. clone gives a
 * field-by-field copy, so a selection can change without touching the original.
 */
package com.talsanix.cfhk.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RoomVo(val roomId: String = "", val roomName: String = "", val status: Int, var isSelect: Boolean) : Cloneable, Parcelable {
    /** The same flag as [isSelect], under the name the room grid writes. */
    var select: Boolean
        get() = isSelect
        /**
         * Without this JVM name, the generated setter would be setSelect(boolean), which clashes
         * with the one isSelect already generates.
         */
        @JvmName("selectValue") set(value) { isSelect = value }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(roomId)
        writeString(roomName)
        writeInt(status)
        // The Boolean goes as an int, and createFromParcel treats any nonzero value as true.
        writeInt(if (isSelect) 1 else 0)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): RoomVo {
        return super.clone() as RoomVo
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomVo> {
            override fun createFromParcel(parcel: Parcel): RoomVo {
                // The !! calls fail fast if a string slot reads back null.
                return RoomVo(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RoomVo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
