/*
 * Starts an Activity from a Fragment like the Activity version, but needs an attached host and can
 * finish it afterwards.
 */
package com.talsanix.cfhk.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * 对android api 的Activity的startActivity方法的转发
 */
fun <T : Activity> Fragment.startActivitySafely(
    nextActivityClass: KClass<T>,
    activityData: Bundle? = null,
    clearOtherActivities: Boolean = false,
    finish: Boolean = false
) {
    // A detached fragment has no activity, so the call silently does nothing.
    val activity = activity ?: return
    Intent(activity, nextActivityClass.java).also { intent ->
        if (clearOtherActivities)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activityData?.let(intent::putExtras)
        if (activity.isFinishing) return
        startActivity(intent)
        // The host finishes only after startActivity ran, never on the early return.
        if (finish) activity.finish()
    }
}
