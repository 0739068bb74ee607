/*
 * Holds one bar chart marker row: a background value, a label and an integer value.
 */
package com.talsanix.cfhk.entity

data class BarChartMarkerItemData(val dotBackground: Int,  val name: String,  val value: Int)
