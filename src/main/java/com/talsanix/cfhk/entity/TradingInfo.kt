/*
 * Holds one contract record as string fields plus a list of PayItem and an integer status. It
 * reports itself as list item type 2 to a multi-item adapter and can be flattened into an Android
 * Parcel. writeToParcel writes the 22 strings in declaration order, then the pays count and each
 * PayItem, then status. createFromParcel reads them back in exactly that order, so any field
 * added, removed or reordered must change both methods together.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every string field defaults to an empty string, so callers may omit them, but pays and status
 * have no default and must always be passed.
 */
data class TradingInfo(
    val BuiltArea: String ="",
    val BuiltPrice: String = "",
    val BuiltPriceName: String = "",
    val ClosedReason: String = "",
    val ContractAmount: String= "",
    val ContractDate: String = "",
    val ContractGuid: String = "",
    val ContractID: String = "",
    val CstName: String = "",
    val DiscntRemark: String = "",
    val DiscntValue: String = "",
    val IntentionID: String = "",
    val IsClosed: String = "",
    val PaymentMethodName: String = "",
    val RoomID: String = "",
    val RoomName: String = "",
    val RoomPattern: String = "",
    val Zygw: String = "",
    val ZygwTeam: String = "",
    val ZygwTel: String = "",
    val ZygwUserCode: String = "",
    val name: String = "",
    val pays: List<PayItem>,
    val status: Int): MultiItemEntity, Parcelable{

    /**
     * This is a constant, so the adapter gives every TradingInfo row the same view type.
     */
    override val itemType: Int get() = 2

    /**
     * The write order here is the contract that createFromParcel relies on; a mismatch shifts
     * every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BuiltArea)
        parcel.writeString(BuiltPrice)
        parcel.writeString(BuiltPriceName)
        parcel.writeString(ClosedReason)
        parcel.writeString(ContractAmount)
        parcel.writeString(ContractDate)
        parcel.writeString(ContractGuid)
        parcel.writeString(ContractID)
        parcel.writeString(CstName)
        parcel.writeString(DiscntRemark)
        parcel.writeString(DiscntValue)
        parcel.writeString(IntentionID)
        parcel.writeString(IsClosed)
        parcel.writeString(PaymentMethodName)
        parcel.writeString(RoomID)
        parcel.writeString(RoomName)
        parcel.writeString(RoomPattern)
        parcel.writeString(Zygw)
        parcel.writeString(ZygwTeam)
        parcel.writeString(ZygwTel)
        parcel.writeString(ZygwUserCode)
        parcel.writeString(name)
        // Item count followed by each item written directly, without per-item null markers
        parcel.writeInt(pays.size)
        for (item in pays) {
            // Each PayItem writes itself inline, so reading works only if PayItem.CREATOR consumes
            // exactly what PayItem.writeToParcel produced.
            item.writeToParcel(parcel, flags)
        }
        // Status comes after the variable-length pays block, so it can be read only once every
        // item has been consumed.
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it is exposed as the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<TradingInfo> {
        override fun createFromParcel(parcel: Parcel): TradingInfo {
            // The non-null assertion throws if a null string is read, which writeToParcel never
            // produces because every field is a non-null String.
            val builtArea = parcel.readString()!!
            val builtPrice = parcel.readString()!!
            val builtPriceName = parcel.readString()!!
            val closedReason = parcel.readString()!!
            val contractAmount = parcel.readString()!!
            val contractDate = parcel.readString()!!
            val contractGuid = parcel.readString()!!
            val contractID = parcel.readString()!!
            val cstName = parcel.readString()!!
            val discntRemark = parcel.readString()!!
            val discntValue = parcel.readString()!!
            val intentionID = parcel.readString()!!
            val isClosed = parcel.readString()!!
            val paymentMethodName = parcel.readString()!!
            val roomID = parcel.readString()!!
            val roomName = parcel.readString()!!
            val roomPattern = parcel.readString()!!
            val zygw = parcel.readString()!!
            val zygwTeam = parcel.readString()!!
            val zygwTel = parcel.readString()!!
            val zygwUserCode = parcel.readString()!!
            val name = parcel.readString()!!
            // For example, with two payments written, size is 2, the loop reads two PayItem
            // objects, and the next int is status.
            val size = parcel.readInt()
            val pays = ArrayList<PayItem>(size)
            repeat(size) {
                pays.add(PayItem.CREATOR.createFromParcel(parcel))
            }
            val status = parcel.readInt()
            return TradingInfo(
                builtArea,
                builtPrice,
                builtPriceName,
                closedReason,
                contractAmount,
                contractDate,
                contractGuid,
                contractID,
                cstName,
                discntRemark,
                discntValue,
                intentionID,
                isClosed,
                paymentMethodName,
                roomID,
                roomName,
                roomPattern,
                zygw,
                zygwTeam,
                zygwTel,
                zygwUserCode,
                name,
                pays,
                status
            )
        }

        override fun newArray(size: Int): Array<TradingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
