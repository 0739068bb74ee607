package com.talsanix.cfhk.fragment

import android.graphics.Color

private object PieChart2ColorList : () -> List<Int> {

    /**
     * Ten fixed colours in this order; each call parses them again and returns a new list.
     */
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
