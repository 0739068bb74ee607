// Stand-in for MPAndroidChart's BarChart (library not served here): bars drawn as plain rects
// over a left value axis and bottom labels; a tap on a bar selects that entry, and a drag
// scrolls when only part of the x range is visible.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Never drawn here: when enabled it only reserves 30dp of empty space on the right of the
     * plot, whereas MPAndroidChart draws the right axis labels.
     */
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private float visibleXRangeMaximum = Float.NaN;
    private float viewStartX = Float.NaN;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Scrolls so that x is the left edge of the visible range. */
    public void moveViewToX(float x) {
        viewStartX = x;
        invalidate();
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (getData() == null) return;
        getData().groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /** Plot rect and the value ranges mapped onto it. */
    private static final class Frame {
        RectF rect;
        float x0, visible, y0, y1;

        float px(float x) {
            return rect.left + (x - x0) / visible * rect.width();
        }

        float py(float y) {
            return rect.bottom - (y - y0) / (y1 - y0) * rect.height();
        }
    }

    private Frame frame() {
        BarData data = getData();
        float half = data.getBarWidth() / 2f;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f, minY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX() - half);
                maxX = Math.max(maxX, e.getX() + half);
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        Frame f = new Frame();
        float start = Float.isNaN(xAxis.getAxisMinimum()) ? minX : xAxis.getAxisMinimum();
        float end = Float.isNaN(xAxis.getAxisMaximum()) ? maxX : xAxis.getAxisMaximum();
        float range = end > start ? end - start : 1f;
        f.visible = Float.isNaN(visibleXRangeMaximum) ? range : Math.min(range, visibleXRangeMaximum);
        f.x0 = Float.isNaN(viewStartX) ? start : Math.max(start, Math.min(viewStartX, start + range - f.visible));
        f.y0 = Float.isNaN(axisLeft.getAxisMinimum()) ? minY : axisLeft.getAxisMinimum();
        f.y1 = Float.isNaN(axisLeft.getAxisMaximum()) ? maxY * 1.1f : axisLeft.getAxisMaximum();
        if (f.y1 <= f.y0) f.y1 = f.y0 + 1f;

        RectF r = contentArea();
        float pad = dp(8f);
        float labelSpace = dp(10f) * 1.5f + (float) Math.abs(Math.sin(Math.toRadians(xAxis.getLabelRotationAngle()))) * dp(60f);
        r.left += pad + (axisLeft.isEnabled() ? dp(30f) : 0f);
        r.right -= pad + (axisRight.isEnabled() ? dp(30f) : 0f);
        r.top += pad;
        r.bottom -= pad + (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelSpace : 0f);
        if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP) r.top += labelSpace;
        f.rect = r;
        return f;
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        Frame f = frame();
        if (!f.rect.contains(x, y)) return null;
        float value = f.x0 + (x - f.rect.left) / f.rect.width() * f.visible;
        float half = getData().getBarWidth() / 2f;
        List<BarDataSet> sets = getData().getDataSets();
        for (int j = 0; j < sets.size(); j++) {
            for (BarEntry e : sets.get(j).getEntries()) {
                // Only a tap within half a bar width of an entry's x selects it, and the first
                // data set with such an entry wins; MPAndroidChart instead picks the nearest
                // entry, so a tap in a gap between bars selects nothing here.
                if (Math.abs(e.getX() - value) <= half) return new Highlight(e.getX(), e.getY(), j);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        BarDataSet set = getData().getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (BarEntry e : set.getEntries()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    @Override
    protected float[] markerPoint(Entry e) {
        Frame f = frame();
        return new float[]{f.px(e.getX()), f.py(e.getY())};
    }

    @Override
    protected void onDrag(float dx) {
        Frame f = frame();
        viewStartX = f.x0 - dx / f.rect.width() * f.visible;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        Frame f = frame();
        RectF r = f.rect;
        textPaint.setTextSize(dp(10f));
        paint.setStrokeWidth(dp(1f));

        // value axis: grid lines and labels at a rounded step
        float step = Math.max(axisLeft.getGranularity(), niceStep((f.y1 - f.y0) / 5f));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (float v = (float) Math.ceil(f.y0 / step) * step; v <= f.y1; v += step) {
            float y = f.py(v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                float[] dash = axisLeft.getGridDash();
                paint.setPathEffect(dash == null ? null : new DashPathEffect(dash, 0f));
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(r.left, y, r.right, y, paint);
                paint.setPathEffect(null);
            }
            if (axisLeft.isEnabled()) {
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), r.left - dp(4f), y + dp(3f), textPaint);
            }
        }

        // x labels, at the middle of each step when centred
        float xStep = Math.max(xAxis.getGranularity(), 1e-3f);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? r.bottom + dp(12f) : r.top - dp(4f);
        for (float v = (float) Math.ceil(f.x0 / xStep) * xStep; v <= f.x0 + f.visible; v += xStep) {
            float value = xAxis.isCenterAxisLabelsEnabled() ? v + xStep / 2f : v;
            if (value > f.x0 + f.visible) break;
            float x = f.px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(f.px(v), r.top, f.px(v), r.bottom, paint);
            }
            if (!xAxis.isEnabled()) continue;
            String label = xAxis.getValueFormatter().getAxisLabel(value, xAxis);
            if (label == null || label.isEmpty()) continue;
            textPaint.setTextAlign(xAxis.getLabelRotationAngle() == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
            int save = canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, labelY);
            canvas.drawText(label, x, labelY, textPaint);
            canvas.restoreToCount(save);
        }

        // bars
        float half = getData().getBarWidth() / 2f;
        float base = f.py(Math.max(f.y0, Math.min(0f, f.y1)));
        int save = canvas.save();
        canvas.clipRect(r);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : getData().getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                // The selected bar is painted wholly in the set's highlight colour, whereas
                // MPAndroidChart keeps the bar colour and draws a translucent highlight over it.
                paint.setColor(e == getSelectedEntry() ? set.getHighLightColor() : set.getColor(i));
                float top = f.py(e.getY());
                canvas.drawRect(f.px(e.getX() - half), Math.min(top, base), f.px(e.getX() + half), Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) {
                    // Bar values are formatted by the left axis's formatter, not by the data set's
                    // own value formatter as in MPAndroidChart; the label sits above the bar's
                    // value end even for negative bars, which MPAndroidChart draws below.
                    canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()), f.px(e.getX()), top - dp(3f), textPaint);
                }
            }
        }
        canvas.restoreToCount(save);
    }

    private static float niceStep(float rough) {
        if (rough <= 0f) return 1f;
        double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
        double n = rough / magnitude;
        return (float) ((n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude);
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (BarDataSet set : getData().getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }
}
