/*
 * Formats axis values as whole numbers by truncating them, so 3.9 shows as 3, and leaves negative
 * values blank.
 */
package com.talsanix.cfhk.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class IntAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        if (value < 0) {
            return ""
        }
        return value.toInt().toString()
    }
}
