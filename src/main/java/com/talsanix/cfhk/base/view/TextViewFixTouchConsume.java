/*
 * Holds a link movement method that turns a touch into a text offset, then clicks or highlights a
 * ClickableSpan found there. When no span is found it returns false, so the touch is not consumed.
 * getInstance creates one shared instance on its first call, without locking.
 */
package com.talsanix.cfhk.base.view;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView whose links are clickable while touches outside them stay with the parent.
 */
public class TextViewFixTouchConsume extends TextView {

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clicks the span under the finger and consumes the touch only when there is one.
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        private static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) sInstance = new LocalLinkMovementMethod();
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            Layout layout = widget.getLayout();
            // Offsets cannot be computed without a layout, and moves or cancels are left to Touch
            // for scrolling.
            if (layout == null || (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN)) {
                return Touch.onTouchEvent(widget, buffer, event);
            }
            // Touch coordinates become text-layout coordinates by subtracting padding and adding
            // scroll; for example, a tap at x=50 with 10 px padding and no scroll lands at x=40 in
            // the layout.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                // Clearing the selection drops the highlight set on ACTION_DOWN when the finger
                // lifts away from the link.
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
            }
            return true;
        }
    }
}
