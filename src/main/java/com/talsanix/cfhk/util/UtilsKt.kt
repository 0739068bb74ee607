/*
 * Top-level helpers for UI code, compiled into one Java class named UtilsKt so that Java callers
 * reach them as static methods. Apart from the device id kept in SharedPreferences, they hold no
 * state.
 */
@file:JvmName("UtilsKt")

package com.talsanix.cfhk.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talsanix.cfhk.base.SP_KEY_STRING_DEVICE_ID
import com.talsanix.cfhk.base.getSp
import com.talsanix.cfhk.customercenter.view.ReceyViewlineDecoration
import com.talsanix.cfhk.entity.AllowSelect

import java.util.ArrayList
import java.util.UUID

/*
  Single selection status change
*/
fun <T : AllowSelect> refreshSingleSelectStatus(list: ArrayList<T>, singleSelectPosition: Int): Boolean {
    // An out-of-range position, including any position on an empty list, leaves every flag
    // untouched and returns false. Otherwise exactly one item ends up selected.
    if (singleSelectPosition in 0..(list.size-1)) {
        // refresh selection status
        list.forEach{ it.selected = false }
        // set current status
        list[singleSelectPosition].selected = true
        return true
    } else {
        return false
    }
}

/**
 * 隐藏键盘
 *
 * @param activity
 */
fun hideSoftKeyboard(activity: Activity) {
    val imm = ContextCompat.getSystemService(activity, InputMethodManager::class.java) ?: return
    // With no focused view or no window token there is nothing to hide, so the call is skipped.
    activity.currentFocus?.let { currentFocusedView ->
        currentFocusedView.windowToken?.let { iBinder ->
            imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

fun dip2px(context: Context, dipValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds non-negative results to the nearest integer. For
    // example, 3 dp at density 2.5 gives 7.5 + 0.5 = 8 px.
    return (dipValue * scale + 0.5f).toInt()
}

// Define dividers
fun getItemDectView(c: Context): RecyclerView.ItemDecoration {
    return ReceyViewlineDecoration(
        40,
        0,
        60,
        1
    )
}

/**
 * Copy text into the clipboard
 * @param context
 * @param text
 */
fun putTextIntoClip(context: Context, text: String?) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
        it.setPrimaryClip(ClipData.newPlainText("HSFAppDemoClip", text))
    }
}

fun maxOfAllInt(vararg number: Int): Int {
    if (number.size < 2) {
        throw IllegalArgumentException("Request at least 2 arguments...")
    }
    // Seeding with the first element compares it with itself once, which leaves the result
    // unchanged. For example, maxOfAllInt(4, 9, 2) returns 9.
    var maxNumber = number.first()
    number.forEach {
        maxNumber = maxOf(maxNumber, it)
    }
    return maxNumber
}

/**
 * 性别
 *
 * @param gender
 * @return
 */
fun getGender(gender: Int): String {
    // Only 1 maps to the female label. Every other value, including 0 or unknown codes, yields the
    // male label.
    return if (1 == gender) {
        // Female
        "女"
    } else {
        // Male
        "男"
    }
}

/**
 * This installation's id, made once and kept in the app's SharedPreferences.
 */
fun getDeviceId(context: Context): String = context.getSp().let { sp ->
    sp.getString(SP_KEY_STRING_DEVICE_ID, null)
        ?: UUID.randomUUID().toString().also { sp.edit().putString(SP_KEY_STRING_DEVICE_ID, it).apply() }
}
