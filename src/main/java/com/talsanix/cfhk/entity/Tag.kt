/*
 * Holds a consultant's tag and passes it between Android components as a Parcel. writeToParcel
 * writes consultantId, tagId and tagName in that order, and CREATOR reads them back in the same
 * order, so the two lists must change together.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    var consultantId: String = "",
    var tagId: String = "",
    var tagName: String = ""
) : Parcelable {

    override fun toString(): String {
        return "Tag(consultantId='$consultantId', tagId='$tagId', tagName='$tagName')"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(consultantId)
        out.writeString(tagId)
        out.writeString(tagName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {

            // Each readString() result is asserted non-null, so a parcel holding a null string
            // throws here.
            override fun createFromParcel(parcel: Parcel): Tag {
                return Tag(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
