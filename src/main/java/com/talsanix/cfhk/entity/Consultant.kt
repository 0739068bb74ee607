/*
 * Holds consultant fields; @Parcelize generates the Parcelable code, so instances can pass through
 * Bundles; signStatus is the only mutable property.
 */
package com.talsanix.cfhk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Consultant(
        val name: String = "",
        val mobile: String = "",
        val consultantId: String = "",
        val headIconUrl: String = "",
        val teamName: String = "",
        var signStatus: Int
) : Parcelable
