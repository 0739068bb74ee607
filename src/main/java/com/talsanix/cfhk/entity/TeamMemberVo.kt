package com.talsanix.cfhk.entity

/**
 * isCheck is the only mutable field, and data-class equality includes it.
 */
data class TeamMemberVo(
    val consultantId: String = "",
    val consultantName: String = "",
    val customerCount: Int = 0,
    val headIconUrl: String = "",
    var isCheck: Boolean = false
) {
    /** The same flag as [isCheck], under the name the popup filters use. */
    var check: Boolean
        get() = isCheck
        @JvmName("checkValue") set(value) { isCheck = value }
}
