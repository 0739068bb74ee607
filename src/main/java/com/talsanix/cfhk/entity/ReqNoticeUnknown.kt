/*
 * Carries a consultant notice that names a customer but holds no customer id.
 */
package com.talsanix.cfhk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can pass through Bundles.
 */
@Parcelize
data class ReqNoticeUnknown(
        var consultantId: String = "",
        var name: String = "", //客户姓名
        var projectId: String = "",
        var relativeNum: Int = 1,
        var remark: String = ""
) : Parcelable
