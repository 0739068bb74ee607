/*
 * Carries one immutable tab index fixed when the object is built.
 */
package com.talsanix.cfhk.event

/**
 * 重新刷新列表的事件。
 */
class StatisticsClientListActivityEventRefreshList(tabIndex: Int) {
    val tabIndex: Int //需要变化的列表的角标

    init {
        this.tabIndex = tabIndex
    }
}
