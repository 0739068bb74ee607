/*
 * Resolves resources and converts between dp and pixels even when a caller has no Context, falling
 * back to the application context held by AppApplicationContext. getDensity caches the screen
 * density on its first call, and both round and fromDPToPix go through that cached value.
 */
package com.talsanix.cfhk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Log

import com.talsanix.cfhk.base.AppApplicationContext

object ResourceHelper {

    private val TAG = "ResourceHelper"

    /**
     * A negative value means the density has not been read yet. getDensity stores the first value
     * it reads and returns that value on every later call.
     */
    private var density = -1.0f

    fun getString(context: Context, resId: Int): String {
        val string: String = context.resources.getString(resId)
        return string
    }

    fun round(context: Context?, value: Int): Int {
        // Converts pixels to dp. For example, at density 2.0, 45 px becomes round(22.5) = 23.
        return Math.round(value / getDensity(context))
    }

    fun getDrawable(context: Context?, resId: Int): Drawable? {
        if (context == null) {
            Log.e(TAG, "get drawable, resId $resId, but context is null")
            return null
        }
        return context.resources.getDrawable(resId)
    }

    fun getBitmap(context: Context?, resId: Int): Bitmap {
        var context = context
        if (context == null) {
            context = AppApplicationContext.appContext
        }
        return BitmapFactory.decodeResource(context!!.resources, resId)
    }

    fun getColor(context: Context, resId: Int): Int {
        return context.resources.getColor(resId)
    }

    fun fromDPToPix(context: Context?, value: Int): Int {
        return Math.round(getDensity(context) * value)
    }

    fun getDensity(context: Context?): Float {
        var context = context
        if (context == null) {
            context = AppApplicationContext.appContext
        }
        if (density < 0) {
            density = context!!.resources.displayMetrics.density
        }
        return density
    }
}
