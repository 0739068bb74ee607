package com.talsanix.cfhk.entity

/**
 * 工作台 快捷入口
 */
data class QuickEntry(
    val icon : Int,
    val name: String = "",
    var state: Int
)
