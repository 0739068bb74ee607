/*
 * Wraps one MemberSaleInfo, which has no default and must be supplied.
 */
package com.talsanix.cfhk.entity

data class RespAchievementRankingData(
    val memberSaleInfo: MemberSaleInfo
)
