/*
 * Provides ten colors for the slices of the second pie chart, parsed from hex strings into color
 * ints on every call, so each call builds a new list. Two objects hold identical lists. The
 * private one is reached only through createPieChart2ColorList.
 */
package com.talsanix.cfhk.fragment

import android.graphics.Color

internal object PieChart2ColorList : () -> List<Int> {

    override operator fun invoke(): List<Int> = listOf(
        Color.parseColor("#F96050"), // 飽和紅色
        Color.parseColor("#5076F9"), // 飽和藍色
        Color.parseColor("#FF8E1C"), // 橙色
        Color.parseColor("#34E77F"), // 飽和草綠色
        Color.parseColor("#FCDE0F"), // 黃色
        Color.parseColor("#12E6F2"), // 青藍色
        Color.parseColor("#FF3684"), // 桃紅色
        Color.parseColor("#FF9520"), // 橙色
        Color.parseColor("#CAF638"), // 草綠色
        Color.parseColor("#9C32FF")  // 紫色
    )

}

private object VisitClientPieChart2ColorList : () -> List<Int> {

    override fun invoke(): List<Int> = listOf(
        Color.parseColor("#F96050"),
        Color.parseColor("#5076F9"),
        Color.parseColor("#FF8E1C"),
        Color.parseColor("#34E77F"),
        Color.parseColor("#FCDE0F"),
        Color.parseColor("#12E6F2"),
        Color.parseColor("#FF3684"),
        Color.parseColor("#FF9520"),
        Color.parseColor("#CAF638"),
        Color.parseColor("#9C32FF")
    )

}

/**
 * Exposes the private list, whose colors match PieChart2ColorList in value and order.
 */
fun createPieChart2ColorList(): List<Int> = VisitClientPieChart2ColorList()
