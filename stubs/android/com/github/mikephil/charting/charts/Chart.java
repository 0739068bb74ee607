// Stand-in for MPAndroidChart's Chart base (library not served here): a plain View that keeps
// its data, draws it simply with a legend, and reports the value under a tap to the
// OnChartValueSelectedListener (a horizontal drag scrolls where the chart allows it).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private String noDataText = "No chart data available";
    /**
     * onDraw never draws this description, whereas MPAndroidChart draws the text of an enabled
     * description in a corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private Highlight highlight;
    private Entry selected;
    private float downX, downY, lastX;
    private boolean dragged;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(10f));
        legendPaint.setColor(Color.DKGRAY);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        selected = null;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Values are drawn at once; there is no animation. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    protected Entry getSelectedEntry() {
        return selected;
    }

    protected boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The value under the point (px), or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected abstract Entry entryFor(Highlight h);

    /** Point (px) the marker is placed at for the selected value. */
    protected abstract float[] markerPoint(Entry e);

    protected abstract void drawData(Canvas canvas, RectF area);

    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    protected void onDrag(float dx) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) dragged = true;
                if (dragged) onDrag(event.getX() - lastX);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // A tap on the value that is already selected selects it again and calls
                    // onValueSelected again. MPAndroidChart instead clears the selection on a
                    // repeated tap and reports onNothingSelected.
                    select(hasData() ? highlightAt(event.getX(), event.getY()) : null);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(Highlight h) {
        Entry e = h == null ? null : entryFor(h);
        if (e == null) {
            highlight = null;
            selected = null;
            if (listener != null) listener.onNothingSelected();
        } else {
            highlight = h;
            selected = e;
            if (marker != null) marker.refreshContent(e, h);
            if (listener != null) listener.onValueSelected(e, h);
        }
        invalidate();
    }

    /** The view's area left once the legend has taken its rows. */
    protected RectF contentArea() {
        float legendHeight = legendRows(getWidth()).size() * legendLineHeight();
        RectF area = new RectF(0, 0, getWidth(), getHeight());
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) area.top += legendHeight;
        else area.bottom -= legendHeight;
        return area;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        drawData(canvas, contentArea());
        drawLegend(canvas);
        if (marker != null && selected != null) {
            float[] p = markerPoint(selected);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    private float legendLineHeight() {
        return dp(legend.getTextSize()) * 1.8f;
    }

    /** Legend items split into rows that fit the width (one row unless word wrap is on). */
    private List<List<Integer>> legendRows(float width) {
        List<List<Integer>> rows = new ArrayList<>();
        if (!legend.isEnabled() || !hasData()) return rows;
        List<String> labels = new ArrayList<>();
        collectLegend(labels, new ArrayList<Integer>());
        legendPaint.setTextSize(dp(legend.getTextSize()));
        List<Integer> row = new ArrayList<>();
        float used = 0;
        for (int i = 0; i < labels.size(); i++) {
            float w = legendItemWidth(labels.get(i));
            if (legend.isWordWrapEnabled() && !row.isEmpty() && used + w > width) {
                rows.add(row);
                row = new ArrayList<>();
                used = 0;
            }
            row.add(i);
            used += w;
        }
        if (!row.isEmpty()) rows.add(row);
        return rows;
    }

    private float legendItemWidth(String label) {
        float size = dp(legend.getTextSize());
        return size * 2f + legendPaint.measureText(label) + size;
    }

    private void drawLegend(Canvas canvas) {
        List<List<Integer>> rows = legendRows(getWidth());
        if (rows.isEmpty()) return;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        float size = dp(legend.getTextSize());
        float line = legendLineHeight();
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? 0 : getHeight() - rows.size() * line;
        for (List<Integer> row : rows) {
            float rowWidth = 0;
            for (int i : row) rowWidth += legendItemWidth(labels.get(i));
            float x = 0;
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) x = (getWidth() - rowWidth) / 2f;
            else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) x = getWidth() - rowWidth;
            float mid = y + line / 2f;
            for (int i : row) {
                paint.setColor(colors.get(i));
                canvas.drawRect(x, mid - size / 2f, x + size, mid + size / 2f, paint);
                canvas.drawText(labels.get(i), x + size * 1.5f, mid + size / 3f, legendPaint);
                x += legendItemWidth(labels.get(i));
            }
            y += line;
        }
    }
}
