/*
 * Carries one payment record as nine strings between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel handle the same fields in constructor order, so
 * adding, removing or reordering a field means changing both together.
 */
package com.talsanix.cfhk.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 支付信息
 *
 */
data class PayItem(var PayDate: String = "", // 缴费日期
                   var AmountReceivable: String = "", // 应收人民币金额
                   var FundsNameName: String = "", // 币种
                   var FundsTypeName: String = "", // 收款方式
                   var RmbAmount: String = "", // 实收金额
                   var DateReceivable: String = "", // 年月期数
                   var ItemName: String = "", // 付款类别：按揭付款、现金付款
                   var lastDate: String = "", // 应收日期
                   var RmbYe: String = "" // 收款余额
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, and createFromParcel reads them back positionally in
     * exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(PayDate)
        out.writeString(AmountReceivable)
        out.writeString(FundsNameName)
        out.writeString(FundsTypeName)
        out.writeString(RmbAmount)
        out.writeString(DateReceivable)
        out.writeString(ItemName)
        out.writeString(lastDate)
        out.writeString(RmbYe)
    }

    companion object {
        /**
         * Exposed as a static Java field so that Android can find CREATOR when it rebuilds a
         * PayItem.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PayItem> = object : Parcelable.Creator<PayItem> {
            // A null read from the parcel becomes an empty string, matching the constructor
            // defaults.
            override fun createFromParcel(parcel: Parcel): PayItem {
                return PayItem(
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<PayItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
