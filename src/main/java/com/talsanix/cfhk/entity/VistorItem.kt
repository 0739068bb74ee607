/*
 * Holds one visitor/customer record and makes it Parcelable by hand. writeToParcel emits the
 * fields in a fixed order, and CREATOR reads them back in that same order to rebuild the object.
 * The optional consultant is preceded by a presence flag. The required register is written last
 * with no flag.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class VistorItem(

        @get:JvmName("consultantValue") val consultant: Consultant? = null,

        val createTime:String= "",

        val customerId:String= "",

        val customerStatus:String= "",

        val firstVisitTime:String= "",

        val informationExtend1:String= "",

        val informationExtend2:String= "",

        val informationExtend3:String= "",

        val informationExtend4:String= "",

        val informationExtend5:String= "",

        val lastFollowTime:String= "",

        val interceptMinute: Int,

        val isFirstVisit: Boolean,

        val isNeedConfirm: Int,

        val isNewCustomer: Boolean,

        val lastVisitTime:String= "",

        @get:JvmName("registerValue") val register: Register
):Parcelable{
    /**
     * The property getters are renamed to consultantValue/registerValue through JvmName. Without
     * that, these explicit getters would clash with the generated getConsultant/getRegister JVM
     * signatures.
     */
    fun getConsultant() = consultant

    fun getRegister() = register

    /**
     * Only a subset of fields is printed: createTime, customerStatus, lastFollowTime,
     * isNewCustomer and the informationExtend fields are omitted.
     */
    override fun toString(): String {
        return "VistorItem(customerId='$customerId', register=$register, interceptMinute=$interceptMinute, consultant=$consultant, isFirstVisit=$isFirstVisit, firstVisitTime='$firstVisitTime', lastVisitTime='$lastVisitTime', isNeedConfirm=$isNeedConfirm)"
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel exactly, because Parcel has no field names.
     * Adding or reordering a field requires the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether a consultant follows
        if (consultant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            consultant.writeToParcel(parcel, flags)
        }
        parcel.writeString(createTime)
        parcel.writeString(customerId)
        parcel.writeString(customerStatus)
        parcel.writeString(firstVisitTime)
        parcel.writeString(informationExtend1)
        parcel.writeString(informationExtend2)
        parcel.writeString(informationExtend3)
        parcel.writeString(informationExtend4)
        parcel.writeString(informationExtend5)
        parcel.writeString(lastFollowTime)
        parcel.writeInt(interceptMinute)
        // Booleans travel as ints. The reader treats any nonzero value as true, so writing 1 for
        // true and 0 for false round-trips.
        parcel.writeInt(if (isFirstVisit) 1 else 0)
        parcel.writeInt(isNeedConfirm)
        parcel.writeInt(if (isNewCustomer) 1 else 0)
        parcel.writeString(lastVisitTime)
        register.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VistorItem> = object : Parcelable.Creator<VistorItem> {
            override fun createFromParcel(parcel: Parcel): VistorItem {
                return VistorItem(
                        if (parcel.readInt() == 0) null else parcelableCreator<Consultant>().createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt()!=0,
                        parcel.readString()!!,
                        parcelableCreator<Register>().createFromParcel(parcel))
            }

            // Returns an array of nulls, to be filled by the caller.
            override fun newArray(size: Int): Array<VistorItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
