/*
 * Entry screen that applies the app theme and status bar colour, then shows a startup layout. One
 * second later it opens MainActivity if AuthUtil.isLoggedOn reports a login, or LoginActivity if
 * not, and finishes itself. The delayed launch runs on a main-thread Handler, which onDestroy
 * clears.
 */
package com.talsanix.cfhk.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.talsanix.cfhk.R
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.gyf.immersionbar.ImmersionBar
import java.util.concurrent.TimeUnit

class StartupActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // as the entry of the application, need change theme to main
        setTheme(R.style.Theme_Cfhk)

        ImmersionBar.with(this).statusBarColor(R.color.toolbar).let {
            it.init()
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
        Log.e("onCreate()...", true)

        val activityToBeOpen = if (AuthUtil.isLoggedOn(this)) {
            MainActivity::class
        } else {
            LoginActivity::class
        }
        handler.postDelayed({
            startActivitySafely(activityToBeOpen)
            finish()
        }, TimeUnit.SECONDS.toMillis(1))
    }

    override fun onDestroy() {
        Log.e("onDestroy()...", true)
        // Drops the pending launch, so leaving within the one-second delay does not open the next
        // screen from a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
