package com.talsanix.cfhk

import android.os.Looper
import com.talsanix.cfhk.activity.StartupActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the app in its host: launches the launcher activity with the real App class against the backend
 * replacement (the one at -Dcfhk.baseUrl, else one started here) and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    @Test
    fun start() {
        Backend.use()
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next = shadowOf(startup).nextStartedActivity
        println("Screen reached: ${next?.component?.className}")
        shadowOf(Looper.getMainLooper()).idle()
    }
}
