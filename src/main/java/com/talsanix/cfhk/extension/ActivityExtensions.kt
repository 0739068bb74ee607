/*
 * Builds an explicit Intent for a target Activity class, optionally resets the task and attaches
 * extras, then starts it. The top-level twin exposes the same call to Java.
 */
package com.talsanix.cfhk.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlin.reflect.KClass

/**
 * 对android api 的Activity的startActivity方法的转发
 */
fun <T : Activity> Activity.startActivitySafely(
    nextActivityClass: KClass<T>,
    activityData: Bundle? = null,
    clearOtherActivities: Boolean = false
) {
    Intent(this, nextActivityClass.java).also { intent ->
        if (clearOtherActivities)
            // NEW_TASK with CLEAR_TASK makes the started activity the root of a fresh task,
            // dropping activities already there.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activityData?.let(intent::putExtras)
        // This return leaves the whole function from the inline also block, so a finishing
        // activity starts nothing.
        if (isFinishing) return
        startActivity(intent)
    }
}

@JvmName("startActivitySafelyFrom")
fun <T : Activity> startActivitySafely(
    activity: Activity,
    nextActivityClass: KClass<T>,
    activityData: Bundle? = null,
    clearOtherActivities: Boolean = false
) = activity.startActivitySafely(nextActivityClass, activityData, clearOtherActivities)
