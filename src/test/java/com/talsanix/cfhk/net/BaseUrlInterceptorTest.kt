/*
 * Both Robolectric tests call the shared httpService inside runBlocking: after Backend.login the
 * project list must come back ok and non-empty; with the authorization set to "expired", the
 * stored login must be gone and LoginActivity must be the next activity started.
 */
package com.talsanix.cfhk.net

import com.talsanix.cfhk.Backend
import com.talsanix.cfhk.activity.LoginActivity
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.util.AuthUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The one HttpService: the stored login goes with every request; an expired one leads back to LoginActivity (J14). */
@RunWith(RobolectricTestRunner::class)
class BaseUrlInterceptorTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun storedAuthorizationReachesTheBackend() {
        Backend.login(app, "13800000001")
        val projects = runBlocking { httpService.reqProjects("", "13800000001") }
        assertTrue(projects.isOk())
        assertFalse(projects.data.isNullOrEmpty())
    }

    @Test
    fun expiredTokenClearsTheLoginAndOpensLoginActivity() {
        Backend.use()
        AuthUtil.setAuthorization(app, "expired")
        runBlocking { httpService.getSignState("", "101") }
        assertFalse(AuthUtil.isLoggedOn(app))
        // Robolectric records activity starts instead of launching them; nextStartedActivity takes
        // the oldest unread one, and its component may be null, hence the safe call.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
