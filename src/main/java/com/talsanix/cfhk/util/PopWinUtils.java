/*
 * Shows a full-width popup centred over the activity, with a fade-and-slide-in animation, and dims
 * the activity window until the popup closes. Each shorter overload fills in defaults (dismiss on
 * click true, offsets 0) and leads to the nine-parameter rootView version. That version wires
 * click handlers for the given view ids, positions and shows the popup, and returns the root view
 * so callers can keep filling it in.
 */
package com.talsanix.cfhk.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public class PopWinUtils {

    /**
     * Inflates the layout, and the popup closes after any registered click.
     */
    public static View showBottomPop(View referenceView, final Activity activity, int rootViewId, int defaultPopMoveDistance, final View.OnClickListener listener, int... ids) {
        return showBottomPop(referenceView, activity, View.inflate(activity, rootViewId, null), defaultPopMoveDistance, true, listener, ids);
    }

    public static View showBottomPop(View referenceView, final Activity activity, int rootViewId, int defaultPopMoveDistance, boolean isClickMismiss, final View.OnClickListener listener, int... ids) {
        return showBottomPop(referenceView, activity, View.inflate(activity, rootViewId, null), defaultPopMoveDistance, isClickMismiss, listener, ids);
    }

    public static View showBottomPop(View referenceView, final Activity activity, View rootView, int defaultPopMoveDistance, boolean isClickMismiss, final View.OnClickListener listener, int... ids) {
        return showBottomPop(referenceView, activity, rootView, defaultPopMoveDistance, isClickMismiss, 0, 0, listener, ids);
    }

    public static View showBottomPop(View referenceView, final Activity activity, int rootViewId, int defaultPopMoveDistance, int offsetX, int offsetY, final View.OnClickListener listener, int... ids) {
        return showBottomPop(referenceView, activity, View.inflate(activity, rootViewId, null), defaultPopMoveDistance, true, offsetX, offsetY, listener, ids);
    }

    /**
     * referenceView supplies the window to attach to and, on API 24, the screen position; the
     * popup itself is placed by Gravity.CENTER with the given offsets.
     */
    public static View showBottomPop(View referenceView, final Activity activity, View rootView, int defaultPopMoveDistance, boolean isClickMismiss, int offsetX, int offsetY, final View.OnClickListener listener, int... ids) {
        showAnimation(rootView);
        final PopupWindow popupWindow = new PopupWindow(rootView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (ids != null) {
            // Ids with no matching view inside rootView are skipped. listener is called on every
            // click, so it must not be null when ids are given.
            for (final int id : ids) {
                final View view = rootView.findViewById(id);
                if (view != null)
                    view.setOnClickListener(v -> {
                        listener.onClick(v);
                        // A view with a non-empty content description closes the popup even when
                        // isClickMismiss is false; for other views isClickMismiss decides.
                        if (!TextUtils.isEmpty(view.getContentDescription())) popupWindow.dismiss();
                        else if (isClickMismiss) popupWindow.dismiss();
                    });
            }
        }
        // A fully transparent background drawable means the popup draws no frame of its own behind
        // the inflated layout.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Only on API 24 is the vertical offset derived. If offsetY is not positive, a reference
        // view at screen y 800 with defaultPopMoveDistance 200 gives a centre offset of 600, while
        // a positive offsetY is used as given.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            referenceView.getLocationOnScreen(location);
            popupWindow.showAtLocation(referenceView, Gravity.CENTER, offsetX, offsetY > 0 ? offsetY : (location[1] - defaultPopMoveDistance));
        } else {
            popupWindow.showAtLocation(referenceView, Gravity.CENTER, offsetX, offsetY);
        }

//        设置屏蔽外界触碰的效果
        popupWindow.setOutsideTouchable(false);
        // Focus is set after the popup is already showing, so update() is needed to apply it to
        // the live window and let the popup take key events.
        popupWindow.setFocusable(true);
        popupWindow.update();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity while the popup is open, and the dismiss
        // listener below sets it back to full opacity.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
        return rootView;
    }

    private static void showAnimation(View rootView) {
        // Runs both animations together for 300 ms: a fade from transparent to opaque and a slide
        // up from one full own height below to its resting place.
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(300);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        rootView.startAnimation(animationSet);
    }
}
