/*
 * Holds one customer record and makes it Parcelable so it can be written into and rebuilt from an
 * Android Parcel. writeToParcel writes all eighteen fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order by position, since nothing in the
 * parcel names the fields. Adding, removing or reordering a field means changing both lists
 * together, or values shift into the wrong fields.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Only name, mobile and registerId are nullable; intentionClass, recovery, overdue, overdueCause
 * and sex have no defaults, so every construction must pass them.
 */
data class CustomerItem(val name: String? = "",
                        val mobile: String? = "",
                        val lastFollowTime: String = "",
                        val customerId: String = "",
                        val consultantId: String = "",
                        val intentionClass: Int,
                        val recovery: Int,
                        var isMain: Int = 1,
                        val status: String = "",
                        val overdue: Int,
                        var overdueCause: Int,
                        var overdueDayNumDesc: String = "",
                        var recoveryCause: String = "",
                        val sex: Int,
                        val registerId: String? = "",
                        val reporterName: String = "",
                        val reportTime: String = "",
                        val reportSourceName: String = ""

)  : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on CustomerItem, which is where Android's
         * Parcelable mechanism looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerItem> {
            // Reads the fields in the same order writeToParcel writes them.
            override fun createFromParcel(source: Parcel): CustomerItem {
                // The !! reads throw NullPointerException if the parcel holds null for a
                // non-nullable String field; only name, mobile and registerId may come back null.
                return CustomerItem(
                        source.readString(),
                        source.readString(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,

                        source.readInt(),
                        source.readString(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!)
            } override fun newArray(size: Int): Array<CustomerItem?> {return arrayOfNulls(size)}
        }
    }
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {return 0}

    /**
     * The flags argument is ignored, so every field is written the same way in every context.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mobile)
        dest.writeString(lastFollowTime)
        dest.writeString(customerId)
        dest.writeString(consultantId)
        dest.writeInt(intentionClass)
        dest.writeInt(recovery)
        dest.writeInt(isMain)
        dest.writeString(status)
        dest.writeInt(overdue)
        dest.writeInt(overdueCause)
        dest.writeString(overdueDayNumDesc)
        dest.writeString(recoveryCause)
        dest.writeInt(sex)

        // registerId may be null here; the reader keeps it nullable, so a null round-trips as
        // null.
        dest.writeString(registerId)
        dest.writeString(reporterName)
        dest.writeString(reportTime)
        dest.writeString(reportSourceName)

    }
}
