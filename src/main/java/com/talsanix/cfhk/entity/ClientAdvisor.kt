package com.talsanix.cfhk.entity

/**
 * isCheck is mutable and part of the data-class equals and hashCode, so toggling selection changes
 * equality.
 */
data class ClientAdvisor(
        val customerCount: Int,
        val teamId: String = "",
        val teamMemberVos: List<TeamMemberVo>,
        val teamName: String = "",
        var isCheck:Boolean = false
) {
    /** The same flag as [isCheck], under the name the popup filters use. */
    var check: Boolean
        get() = isCheck
        @JvmName("checkValue") set(value) { isCheck = value }
}
