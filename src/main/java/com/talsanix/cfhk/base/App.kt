/*
 * Sets up process-wide state at startup and tracks live activities. onCreate stores the instance
 * in AppApplicationContext.appContext and in the companion INSTANCE, installs the crash handler,
 * registers the app as its own lifecycle callback and then initializes QuickEntryManager. Created
 * activities join mActivitys and increment mFinalCount; destroyed ones leave the list and
 * decrement it, so finishAllActivity can reach every tracked activity. The companion also holds
 * shared flags and a coroutine exception handler.
 */
package com.talsanix.cfhk.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.multidex.MultiDex

import com.talsanix.cfhk.quickentry.QuickEntryManager
import com.talsanix.cfhk.util.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class App : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        lateinit var INSTANCE: App

        var isCheckedUpdate = false//是否检测过更新
        var isAdded = false
        /**
         * The getter and setter share the JVM name "added", which is allowed because their
         * parameter lists differ.
         */
        @JvmName("added") fun isAdded() = isAdded
        @JvmName("added") fun setAdded(added: Boolean) { isAdded = added }

        /**
         * A coroutine context carrying this element has its uncaught exceptions logged and nothing
         * else; they are not rethrown.
         */
        val handleException: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.e("CoroutineExceptionHandler catch $exception")
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so the secondary dex files are loaded before the
        // rest of startup touches other classes.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // appContext is assigned first so that later init steps which read AppApplicationContext
        // find it already set.
        initAppContext()
        INSTANCE = this

        initFromApp()
        initCrashHandler()

        registerActivityLifecycleCallbacks(this)

        QuickEntryManager.init()
    }

    private fun initCrashHandler() {
        CrashHandler.instance.init(this)
    }

    val mActivitys: MutableList<Activity> = ArrayList()

    fun finishAllActivity() {
        if (mActivitys.isNotEmpty()) {
            // The loop works on a copy because finishing an activity can lead to
            // onActivityDestroyed removing it from mActivitys mid-iteration.
            val ativitys = ArrayList(mActivitys)
            for (activity in ativitys) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }
    }

    private fun initAppContext() {
        AppApplicationContext.appContext = this
    }

    /**
     * Net count of created minus destroyed activities; for example, two created and one destroyed
     * gives 1.
     */
    var mFinalCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mActivitys.add(activity)
        mFinalCount++
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        mFinalCount--
        if (mActivitys.contains(activity)) {
            mActivitys.remove(activity)
        }
    }

    private fun initFromApp() {
    }

    fun createClass() {}
}
