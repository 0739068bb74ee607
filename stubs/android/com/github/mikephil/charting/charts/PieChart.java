// Stand-in for MPAndroidChart's PieChart (library not served here): slices drawn as plain arcs
// clockwise from the top, an optional hole with centre text, and a legend; a tap on a slice
// selects it with Highlight.x = slice index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    /**
     * This flag is only stored: no drag turns this pie, because onDrag is left empty.
     * MPAndroidChart rotates the pie with a drag while rotation is enabled.
     */
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private boolean drawHoleEnabled = true;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    private List<PieEntry> entries() {
        return getData().getDataSet().getEntries();
    }

    private float total() {
        float sum = 0f;
        for (PieEntry e : entries()) sum += Math.max(0f, e.getValue());
        return sum;
    }

    /** Centre x, centre y and radius inside the area, leaving room for the selection shift. */
    private float[] circle(RectF area) {
        float shift = dp(getData().getDataSet().getSelectionShift());
        float radius = Math.max(0f, Math.min(area.width(), area.height()) / 2f - shift - dp(4f));
        return new float[]{area.centerX(), area.centerY(), radius};
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float[] c = circle(contentArea());
        float dx = x - c[0], dy = y - c[1];
        double distance = Math.hypot(dx, dy);
        float total = total();
        if (total <= 0f || distance > c[2] || (drawHoleEnabled && distance < c[2] / 2f)) return null;
        // degrees clockwise from the top
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450d) % 360d;
        double start = 0d;
        List<PieEntry> entries = entries();
        for (int i = 0; i < entries.size(); i++) {
            double sweep = Math.max(0f, entries.get(i).getValue()) / total * 360d;
            if (sweep > 0d && angle >= start && angle < start + sweep) return new Highlight(i, entries.get(i).getValue(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        int index = (int) h.getX();
        return index >= 0 && index < entries().size() ? entries().get(index) : null;
    }

    @Override
    protected float[] markerPoint(Entry e) {
        float[] c = circle(contentArea());
        double mid = Math.toRadians(midAngle(entries().indexOf(e)) - 90d);
        return new float[]{(float) (c[0] + Math.cos(mid) * c[2] * 0.7), (float) (c[1] + Math.sin(mid) * c[2] * 0.7)};
    }

    private double midAngle(int index) {
        float total = total();
        double start = 0d;
        for (int i = 0; i < index; i++) start += Math.max(0f, entries().get(i).getValue()) / total * 360d;
        return start + Math.max(0f, entries().get(index).getValue()) / total * 180d;
    }

    /**
     * Slice values are never drawn, whatever isDrawValuesEnabled says. MPAndroidChart writes each
     * slice's value on it by default.
     */
    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float[] c = circle(area);
        float total = total();
        PieDataSet set = getData().getDataSet();
        textPaint.setTextSize(dp(10f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (total > 0f) {
            float start = -90f;
            List<PieEntry> entries = entries();
            for (int i = 0; i < entries.size(); i++) {
                PieEntry e = entries.get(i);
                float sweep = Math.max(0f, e.getValue()) / total * 360f;
                double mid = Math.toRadians(start + sweep / 2f);
                float shift = e == getSelectedEntry() ? dp(set.getSelectionShift()) : 0f;
                float cx = c[0] + (float) Math.cos(mid) * shift, cy = c[1] + (float) Math.sin(mid) * shift;
                paint.setColor(set.getColor(i));
                canvas.drawArc(new RectF(cx - c[2], cy - c[2], cx + c[2], cy + c[2]), start, sweep, true, paint);
                if (drawEntryLabels && sweep > 0f && e.getLabel() != null) {
                    // Labels use the dark grey text paint here. MPAndroidChart draws entry labels
                    // in white by default.
                    canvas.drawText(e.getLabel(), cx + (float) Math.cos(mid) * c[2] * 0.7f, cy + (float) Math.sin(mid) * c[2] * 0.7f, textPaint);
                }
                start += sweep;
            }
        }
        // Only the white hole is drawn. MPAndroidChart also draws a half-transparent ring just
        // outside the hole by default.
        if (drawHoleEnabled) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(c[0], c[1], c[2] / 2f, paint);
            textPaint.setTextSize(dp(14f));
            canvas.drawText(centerText.toString(), c[0], c[1] + dp(5f), textPaint);
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = getData().getDataSet();
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            labels.add(entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel());
            colors.add(set.getColor(i));
        }
    }
}
