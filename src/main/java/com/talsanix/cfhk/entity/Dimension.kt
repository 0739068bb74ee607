package com.talsanix.cfhk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Dimension(
        val key: String = "",
        val name: String = "") : Parcelable {
    // Two dimensions are the same when their keys match; the name is ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a Dimension.
        if (javaClass != other?.javaClass) return false
        other as Dimension
        if (key != other.key) return false
        return true
    }

    /**
     * Hashes only the key, keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }

}
