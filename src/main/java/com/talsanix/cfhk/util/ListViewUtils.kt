/*
 * Scrolls a ListView to the top or to a given row. It first jumps to within ten rows of the target
 * and then animates the rest, so the smooth scroll stays short.
 */
package com.talsanix.cfhk.util

import android.os.Build
import android.widget.ListView

object ListViewUtils {

    /**
     * 跳转至List顶部
     */
    fun requestListViewToTop(listView: ListView?) {
        if (listView == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= 8) {
            if (listView.firstVisiblePosition > 10) {
                // For example, with row 50 first visible, the list jumps to row 10 and then
                // scrolls smoothly to row 0.
                listView.setSelection(10)
            }
            if (Build.VERSION.SDK_INT >= 8) {
                listView.smoothScrollToPosition(0)
            }
        } else {
            listView.setSelection(0)
        }

    }

    /**
     * 跳转至List指定position位置
     */
    fun requestListViewToTop(listView: ListView?, position: Int) {
        if (listView == null)
            return
        if (Build.VERSION.SDK_INT >= 8) {
            val topCount = listView.firstVisiblePosition
            // With row 50 first visible and position 20, the gap of 30 exceeds 10, so the list
            // jumps to row 30 first; gaps of 10 or less skip the jump.
            if (topCount > position && topCount - position > 10) {
                listView.setSelection(position + 10)
            } else if (topCount < position && position - topCount > 10) {
                listView.setSelection(position - 10)
            }
            if (Build.VERSION.SDK_INT >= 8) {
                listView.smoothScrollToPosition(position)
            }
        } else {
            listView.setSelection(position)
        }
    }

}
