/*
 * Holds one pending task record and flattens it into an Android Parcel. writeToParcel and the
 * CREATOR's createFromParcel form a matched pair: all fourteen fields are written and read back in
 * declaration order, so adding, removing or reordering a field means changing both.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

data class WaitingWork(
		val consultantId: String="",
		val createTime: String="",
		val customerId: String="",
		val id: Long,
		val lastModifyTime: String="",
		val mobile: String="",
		val name: String="",
		val noticeTime: String="",
		val projectId: String="",
		var status: Int,
		val taskRemark: String="",
		val taskTime: String="",
		val taskType: Int,
		val tenantId: String=""
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
		return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(consultantId)
		parcel.writeString(createTime)
		parcel.writeString(customerId)
		parcel.writeLong(id)
		parcel.writeString(lastModifyTime)
		parcel.writeString(mobile)
		parcel.writeString(name)
		parcel.writeString(noticeTime)
		parcel.writeString(projectId)
		parcel.writeInt(status)
		parcel.writeString(taskRemark)
		parcel.writeString(taskTime)
		parcel.writeInt(taskType)
		parcel.writeString(tenantId)
    }

    companion object {
		@JvmField val CREATOR: Parcelable.Creator<WaitingWork> = object : Parcelable.Creator<WaitingWork> {
			override fun createFromParcel(source: Parcel): WaitingWork {
				// The reads map to constructor parameters by position, so each read type must
				// match the write at the same step; one mismatch shifts every later field.
				return WaitingWork(
						source.readString()!!,
						source.readString()!!,
						source.readString()!!,
						source.readLong(),
						source.readString()!!,
						source.readString()!!,
						source.readString()!!,
						source.readString()!!,
						source.readString()!!,
						source.readInt(),
						source.readString()!!,
						source.readString()!!,
						source.readInt(),
						source.readString()!!
				)
			}

			override fun newArray(size: Int): Array<WaitingWork?> {
				return arrayOfNulls(size)
			}
		}
    }

}
