/*
 * Sizes a list view to its content: onMeasure replaces the incoming width spec with an exact width
 * equal to the widest adapter row plus horizontal padding, never less than 112dp, and passes the
 * height spec through unchanged.
 */
package com.talsanix.cfhk.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PopupMenuListView extends SuperListView {
    private Context mContext;

    public PopupMenuListView(Context context) {
        super(context);
        mContext = context;
    }

    public PopupMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 将宽度强制转成EXACTLY模式

        super.onMeasure(MeasureSpec.makeMeasureSpec(measureWidth() + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    // 测量itemview的最大宽度
    private int measureWidth() {
        //遍历计算getview()，计算得到的最大宽度
        int w = 0;
        View itemView = null;

        // One row view is reused as the convert view for every position and each is measured with
        // unspecified specs, so an adapter must be set before the view is measured.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            itemView = getAdapter().getView(i, itemView, this);
            if (itemView != null) {
                // 测量
                itemView.measure(0, 0);
                int itemWidth = itemView.getMeasuredWidth();
                if (itemWidth > w) {
                    w = itemWidth;
                }
            }
        }
        // 112dp is converted to pixels, rounding to the nearest: density 2.0 gives 224.5,
        // truncated to 224.
        int minWidth = (int) (112 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        if (w < minWidth) {
            w = minWidth;
        }
        return w;
    }

}
