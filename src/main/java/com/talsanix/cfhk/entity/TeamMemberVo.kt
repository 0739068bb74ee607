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
)
