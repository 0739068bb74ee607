// Stand-in for MPAndroidChart's BarData (library not served here): bar data sets, the bar width
// in x units, and side-by-side grouping of several sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    /**
     * Moves the i-th entry of every set into group i: groups start at fromX and are
     * sets × (barWidth + barSpace) + groupSpace wide; inside a group the sets stand in order,
     * with half the group space at each end.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        for (int j = 0; j < sets; j++) {
            List<BarEntry> entries = getDataSetByIndex(j).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2f
                        + j * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f);
            }
        }
    }
}
