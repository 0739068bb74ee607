// Stand-in for funnellib's FunnelView (library not served here): draws the bands bottom-up,
// item 0 at the bottom, each an equal-height trapezoid from the previous band's half width
// (bottom edge) to its own (top edge), centred, with its label on it.
package jie.com.funnellib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FunnelView extends View {
    private final List<IFunnelData> data = new ArrayList<>();
    private final List<Float> halfWidths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FunnelView(Context context) {
        this(context, null);
    }

    public FunnelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public void setChartData(List<? extends IFunnelData> list, HalfWidthCallback callback) {
        data.clear();
        halfWidths.clear();
        float half = 0f;
        for (int i = 0; i < list.size(); i++) {
            half = callback.getHalfStrategy(half, list.size(), i);
            data.add(list.get(i));
            halfWidths.add(half);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) return;
        float bandHeight = getHeight() / (float) data.size();
        float cx = getWidth() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float bottom = getHeight() - i * bandHeight;
            float top = bottom - bandHeight;
            float below = i == 0 ? halfWidths.get(0) : halfWidths.get(i - 1);
            float above = halfWidths.get(i);
            Path band = new Path();
            band.moveTo(cx - below, bottom);
            band.lineTo(cx + below, bottom);
            band.lineTo(cx + above, top);
            band.lineTo(cx - above, top);
            band.close();
            paint.setColor(data.get(i).getColor());
            canvas.drawPath(band, paint);
            String label = data.get(i).getLabel();
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, cx, (top + bottom) / 2f + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }
}
