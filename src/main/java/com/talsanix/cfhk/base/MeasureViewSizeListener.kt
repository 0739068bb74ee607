/*
 * A one-shot layout listener: once the view has been laid out, it reports the view's measured
 * width and height as a ViewSize to the supplied callback.
 */
package com.talsanix.cfhk.base

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.talsanix.cfhk.entity.ViewSize

/** 测量View的宽高
 * 提供自定义宽高获取方法
 */
class MeasureViewSizeListener(private val view:View,
                             private val actionOnLayout:(viewSize:ViewSize)->Unit) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first keeps the callback to a single call, since global layout events fire
        // again on every later layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        Log.e("DEBUG", "MeasureViewSizeListener.onGlobalLayout()...")
        Log.e("DEBUG", "width="+view.width)
        Log.e("DEBUG", "height="+view.height)
        val viewSize = ViewSize(view.measuredWidth, view.measuredHeight)
        actionOnLayout(viewSize)
    }

}
