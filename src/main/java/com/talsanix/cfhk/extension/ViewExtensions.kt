/*
 * Adds view helpers: toggling a drawer by its open state, installing a LinearLayoutManager, adding
 * a vertical divider from a drawable resource, and switching EditText editability. Each JvmName
 * top-level twin takes the receiver as its first parameter for Java callers.
 */
package com.talsanix.cfhk.extension

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsanix.cfhk.R

/**
 * 对android侧库的控件的扩展，用特定关键字综合成更符合扩展语义的方法名，
 * 将所有的这种扩展，全部放在本文件中。
 */
fun DrawerLayout.toggle(drawerView: View) {
    // The state is read on each call, so repeated calls alternate between closing and opening.
    when (isDrawerOpen(drawerView)) {
        true -> closeDrawer(drawerView)
        false -> openDrawer(drawerView)
    }
}

@JvmName("toggleDrawer")
fun toggle(drawer: DrawerLayout, drawerView: View) = drawer.toggle(drawerView)

fun RecyclerView.addLayoutManager(context: Context, orientation: Int) {
    layoutManager = LinearLayoutManager(context).also { it.orientation = orientation }
}

/**
 * true maps to VERTICAL, false to HORIZONTAL, then the Int overload sets the manager.
 */
fun RecyclerView.addLayoutManager(context: Context, isVertical: Boolean) =
    addLayoutManager(context, if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL)

@JvmName("addLayoutManagerTo")
fun addLayoutManager(recyclerView: RecyclerView, context: Context, orientation: Int) =
    recyclerView.addLayoutManager(context, orientation)

fun RecyclerView.addItemDecoration(context: Context) {
    // The divider orientation stays VERTICAL whatever layout manager the list uses.
    val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
    decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divide_gray_ten)!!)
    // This resolves to RecyclerView's own addItemDecoration member, not back to this extension.
    addItemDecoration(decoration)
}

/**
 * 如果文本为空，那么设置当前控件可以获取点击事件
 */
fun EditText.setIfNullEnable() {
    // Whitespace-only text counts as empty; non-empty text leaves every flag unchanged.
    if (TextUtils.isEmpty(text.toString().trim())) {
        isClickable = true
        isEnabled = true
        isFocusableInTouchMode = true
    }
}

/**
 * 设置view为不可聚焦的样式
 */
fun EditText.setUnEnable() {
    // Only cursor and focus are turned off; isEnabled and isClickable keep their current values.
    isCursorVisible = false
    isFocusable = false
    isFocusableInTouchMode = false
}
