/*
 * Holds eight immutable integer counters, each a separate named tally, with generated equality and
 * copy.
 */
package com.talsanix.cfhk.entity

data class MainCount(
        val distributeCount: Int,
        val newDistributeCount: Int,
        val overdueCount: Int,
        val scheduleTask: Int,
        val threeDayFollowCount: Int,
        val todayFollowCount: Int,
        val unReadMessageCount: Int,
        val waitForUrgeCount: Int
)
