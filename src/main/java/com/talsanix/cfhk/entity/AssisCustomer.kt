/*
 * Holds one customer record and makes it Parcelable so it can pass between Android components. The
 * parcel carries values by position only, so writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

data class AssisCustomer(
    var certificateNo: String = "",
    var certificateType: Int,
    var customerId: String = "",
    var mailAddress: String = "",
    var mailStreet: String = "",
    var mainCustomerId: String = "",
    var mobile: String = "",
    var name: String = "",
    var sex: Int,
    var otherMobiles: ArrayList<String> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certificateNo)
        parcel.writeInt(certificateType)
        parcel.writeString(customerId)
        parcel.writeString(mailAddress)
        parcel.writeString(mailStreet)
        parcel.writeString(mainCustomerId)
        parcel.writeString(mobile)
        parcel.writeString(name)
        parcel.writeInt(sex)
        // The list goes last, and createStringArrayList reads it back last.
        parcel.writeStringList(otherMobiles)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AssisCustomer> {
        override fun createFromParcel(parcel: Parcel): AssisCustomer =
            with(parcel) {
                // Reads fields in exactly the order writeToParcel wrote them. The !! assertions
                // hold because every written string property is non-nullable.
                AssisCustomer(
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    createStringArrayList()!!
                )
            }


        override fun newArray(size: Int): Array<AssisCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
