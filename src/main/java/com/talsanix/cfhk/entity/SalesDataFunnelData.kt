/*
 * Adapts a label and colour pair to the funnel library's IFunnelData, returning each value
 * unchanged.
 */
package com.talsanix.cfhk.entity

import jie.com.funnellib.IFunnelData

data class SalesDataFunnelData(val memberLabel: String, val memberColor: Int) : IFunnelData {
    override fun getLabel(): String {
        return memberLabel
    }

    override fun getColor(): Int {
        return memberColor
    }
}
