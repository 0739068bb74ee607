/*
 * Labels chart values as whole numbers, truncating fractions so that 3.9 shows 3, and leaves
 * negatives blank.
 */
package com.talsanix.cfhk.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class IntegerValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String? {
        if (value < 0)
            return ""

        return value.toInt().toString()
    }

}
