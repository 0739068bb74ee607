/*
 * Carries the filters and paging for one ranking request; only pageSize has a default, ten per
 * page.
 */
package com.talsanix.cfhk.entity

data class ReqAchievementRanking(
    val projectId: String,
    val status: Int,
    val rankedByType: Int,
    val startDate: String,
    val endDate: String,
    val businessId: String,
    val scopeType: Int,
    val rankedType: Int,
    val pageNo: Int,
    val pageSize: Int = 10
)
