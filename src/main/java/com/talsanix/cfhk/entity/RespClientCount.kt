/*
 * Groups seven read-only customer counts; none has a default, so each must be supplied.
 */
package com.talsanix.cfhk.entity

data class RespClientCount(
    val allCount: Int,
    val followingCount: Int,
    val overDueCount: Int,
    val publicPoolsCount: Int,
    val myCustomersCount: Int,
    val unassignCustomersCount: Int,
    val groupAssignCustomersCount: Int
)
