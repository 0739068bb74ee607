/*
 * A focusable popup, full width and half the screen high, that shows a caller-supplied filter
 * layout. setView installs that layout and wires its reset and ok buttons. Each click dismisses
 * the popup, then passes the PopupType given to setView to the matching listener if one is set.
 * setView has to run before the popup is shown, since it supplies both the content and mType.
 */
package com.talsanix.cfhk.base.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.entity.PopupType

class FilterPopupWindow(context: Context) : PopupWindow(context) {

    lateinit var mType: PopupType

    var onResetClickListener: OnResetClickListener? = null

    var onOkClickListener: OnOkClickListener? = null

    interface OnResetClickListener {
        fun onResetClick(clickType: PopupType)
    }

    interface OnOkClickListener {
        fun onOkClick(clickType: PopupType)
    }

    init {
        //设置内容的布局样式和大小
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Integer division, so a 1921-pixel screen gives a 960-pixel popup.
        height = AppApplicationContext.getScreenheight() / 2
        //设置在PopupWindow里面可以响应点击事件等
        isFocusable = true
        //设置背景透明
        setBackgroundDrawable(BitmapDrawable())
        //设置点击外面PopupWindow消失
        isOutsideTouchable = true
        //设置PopupWindow的监听
        setOnDismissListener { }
    }

    fun setView(v: View, type: PopupType) {
        contentView = v
        mType = type
        // The layout passed in must hold TextViews with the ids filter_reset and filter_ok, or the
        // lookup yields null and the call fails.
        v.findViewById<TextView>(R.id.filter_reset).setOnClickListener {
            dismiss()
            if (onResetClickListener != null) {
                onResetClickListener?.onResetClick(mType)
            }
        }

        v.findViewById<TextView>(R.id.filter_ok).setOnClickListener {
            dismiss()
            if (onOkClickListener != null) {
                onOkClickListener?.onOkClick(mType)
            }
        }
    }
}
