/*
 * Carries one receive record (ids, timestamps, status and a count) and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the thirteen fields in declaration
 * order, and CREATOR rebuilds them by position from that same sequence, so the two must always
 * change together.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

data class UnReceiveItem(
        val consultantId: String ="",
        val createTime: String ="",
        val followHistoryId: String ="",
        val id:Int,
        val lastModifyTime: String ="",
        val name: String ="",
        val projectId: String ="",
        val receiveHistoryId: String ="",
        val receiveStatus:Int,
        val receiveTime: String ="",
        val registerId: String ="",
        val relativeNum:Int =0,
        val remark: String =""
):Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UnReceiveItem>{

            override fun createFromParcel(parcel: Parcel): UnReceiveItem {
                // Reads in exactly the order writeToParcel writes, with ints at the fourth, ninth
                // and twelfth slots (id, receiveStatus, relativeNum); a null string in any string
                // slot makes its !! throw.
                return UnReceiveItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!)
            }

            // The framework calls this for typed arrays, and every slot starts null.
            override fun newArray(size: Int): Array<UnReceiveItem?> {
               return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(consultantId)
            writeString(createTime)
            writeString(followHistoryId)
            writeInt(id)
            writeString(lastModifyTime)
            writeString(name)
            writeString(projectId)
            writeString(receiveHistoryId)
            writeInt(receiveStatus)
            writeString(receiveTime)
            writeString(registerId)
            writeInt(relativeNum)
            writeString(remark)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
