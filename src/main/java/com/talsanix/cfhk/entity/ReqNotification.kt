package com.talsanix.cfhk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Body of customer/notification: a registered visitor handed to a consultant. Built by the
 * register form and completed with the chosen consultant by ConsultantListActivity.
 */
@Parcelize
data class ReqNotification(
        var name: String = "",
        var mobile: String = "",
        var remark: String = "",
        var projectId: String = "",
        var number: Int = 1, //同行人数
        var sourceChannel: String = "",
        var chanceSubclass: String = "",
        var perceptiveMedia: String = "",
        var sex: Int = 0,
        var firstVisit: Int = 1, // 1 首访, 0 复访
        var consultantId: String = "",
        var consultantName: String = "",
        var sourceName: String = "",
        var senderName: String = "",
        var senderId: String = "",
        var reporterId: String = "",
        var registerId: String = ""
) : Parcelable {
    /** The same value as [firstVisit], under the name the readers use. */
    val isFirstVisit: Int
        get() = firstVisit
}
