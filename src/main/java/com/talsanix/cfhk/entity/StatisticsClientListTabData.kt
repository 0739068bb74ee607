/*
 * Carries a statistics tab's title, code and amount as a Parcelable, writing and reading the three
 * fields in one fixed order.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

data class StatisticsClientListTabData(val title: String, val code: Int, val amount: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeInt(code)
        writeInt(amount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatisticsClientListTabData> {
            override fun createFromParcel(parcel: Parcel): StatisticsClientListTabData {
                // Kotlin evaluates arguments left to right, so the first readInt yields code and
                // the second yields amount, matching writeToParcel.
                return StatisticsClientListTabData(parcel.readString()!!, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<StatisticsClientListTabData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
