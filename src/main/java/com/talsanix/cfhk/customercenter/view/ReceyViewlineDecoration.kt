package com.talsanix.cfhk.customercenter.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [height] px under each row but the last, inset [left] px and [right] px from the
 * sides and drawn [top] px below the row.
 */
class ReceyViewlineDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val height: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.parseColor("#E5E5E5") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, top + height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            val lineTop = child.bottom + top
            c.drawRect(
                (parent.paddingLeft + left).toFloat(), lineTop.toFloat(),
                (parent.width - parent.paddingRight - right).toFloat(), (lineTop + height).toFloat(), paint
            )
        }
    }
}
