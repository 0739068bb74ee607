// Stand-in for MPAndroidChart's ColorTemplate (library not served here): a fixed colour list.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Blue, green, amber, red. */
    public static final int[] MATERIAL_COLORS = {0xFF2196F3, 0xFF4CAF50, 0xFFFFC107, 0xFFF44336};
}
