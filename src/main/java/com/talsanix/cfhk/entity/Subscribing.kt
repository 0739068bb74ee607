/*
 * Subscribing holds a record's text fields, a list of PayItem payments and an Int status, and can
 * be shown as a multi-item list entry and passed between Android components through a Parcel. The
 * Parcel constructor and writeToParcel must handle fields in the same order: 22 strings, then the
 * pays count and each PayItem's data, then status.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only pays and status lack defaults, so every caller must supply them.
 */
data class Subscribing(
    val BuiltArea: String = "",
    val BuiltPrice: String = "",
    val BuiltPriceName: String = "",
    val ClosedReason: String = "",
    val CstName: String = "",
    val DiscntRemark: String = "",
    val DiscntValue: String = "",
    val IntentionID: String = "",
    val IsClosed: String = "",
    val ProtocolAmount: String = "",
    val RoomID: String = "",
    val RoomName: String = "",
    val RoomPattern: String = "",
    val SubscribingDate: String = "",
    val SubscribingGuid: String = "",
    val SubscribingID: String = "",
    val PaymentMethodName: String = "",
    val Zygw: String = "",
    val ZygwTeam: String = "",
    val ZygwTel: String = "",
    val ZygwUserCode: String = "",
    val name: String = "",
    val pays: ArrayList<PayItem>,
    val status: Int
) : MultiItemEntity, Parcelable {
    /**
     * Reads values back in the exact order writeToParcel wrote them; each `!!` throws if a string
     * comes back null, which matching order avoids because every written string is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // pays are stored as a count followed by each item's own parcel data
        parcel.readInt().let { size ->
            ArrayList<PayItem>(size).apply {
                // Each PayItem reads its own fields from the shared parcel, so its read and write
                // must match, or status would be taken from the wrong position.
                repeat(size) { add(PayItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt()
    )

    /**
     * Fixed type 2 is the value the multi-item adapter uses to choose this entry's view type.
     */
    override val itemType get() = 2
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BuiltArea)
        parcel.writeString(BuiltPrice)
        parcel.writeString(BuiltPriceName)
        parcel.writeString(ClosedReason)
        parcel.writeString(CstName)
        parcel.writeString(DiscntRemark)
        parcel.writeString(DiscntValue)
        parcel.writeString(IntentionID)
        parcel.writeString(IsClosed)
        parcel.writeString(ProtocolAmount)
        parcel.writeString(RoomID)
        parcel.writeString(RoomName)
        parcel.writeString(RoomPattern)
        parcel.writeString(SubscribingDate)
        parcel.writeString(SubscribingGuid)
        parcel.writeString(SubscribingID)
        parcel.writeString(PaymentMethodName)
        parcel.writeString(Zygw)
        parcel.writeString(ZygwTeam)
        parcel.writeString(ZygwTel)
        parcel.writeString(ZygwUserCode)
        parcel.writeString(name)
        // The count goes first so the reader knows how many items follow; for two payments this
        // writes 2 and then both items, and an empty list writes 0.
        parcel.writeInt(pays.size)
        for (item in pays) {
            item.writeToParcel(parcel, flags)
        }
        // Written last, matching the final readInt in the Parcel constructor.
        parcel.writeInt(status)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<Subscribing> {
        override fun createFromParcel(parcel: Parcel): Subscribing {
            return Subscribing(parcel)
        }

        /**
         * The array starts all null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Subscribing?> {
            return arrayOfNulls(size)
        }
    }


}
