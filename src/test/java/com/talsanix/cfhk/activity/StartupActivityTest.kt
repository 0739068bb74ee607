/*
 * Checks which screen the launcher opens once its splash delay has passed. It builds
 * StartupActivity, advances the main looper by one second and reads the activity it started next.
 * The result is the login screen when no authorization is stored and the main screen once AuthUtil
 * holds a token. A launcher taken through pause, stop and destroy before that second is up starts
 * nothing.
 */
package com.talsanix.cfhk.activity

import org.robolectric.RuntimeEnvironment
import com.talsanix.cfhk.Backend
import com.talsanix.cfhk.util.AuthUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J1: the launcher opens LoginActivity without a stored login, MainActivity with one. */
@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {
    private fun screenAfterSplash(): String? {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Advancing the main looper by one second runs the launcher's delayed navigation. Without
        // this step, nextStartedActivity would still be null.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return shadowOf(startup).nextStartedActivity?.component?.className
    }

    @Test
    fun opensLoginWithoutAuthorization() {
        assertEquals(LoginActivity::class.java.name, screenAfterSplash())
        // leaving during the splash opens nothing
        val left = Robolectric.buildActivity(StartupActivity::class.java).setup().pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The torn-down launcher still has its delay run out, so a null here means the pending
        // navigation was dropped and not merely late.
        assertEquals(null, shadowOf(left.get()).nextStartedActivity)
    }

    @Test
    fun opensMainWithStoredAuthorization() {
        AuthUtil.setAuthorization(RuntimeEnvironment.getApplication(), "token")
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
    }
}
