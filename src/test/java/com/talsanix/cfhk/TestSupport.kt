package com.talsanix.cfhk

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf

/** The backend replacement the app talks to: the one at -Dcfhk.baseUrl, else one started in this JVM. */
object Backend {
    var server: BackendServer? = null

    fun use(): String {
        System.getProperty("cfhk.baseUrl")?.let { return it }
        val started = server ?: BackendServer.start(0).also { server = it }
        System.setProperty("cfhk.baseUrl", started.baseUrl())
        return started.baseUrl()
    }
}

/** Runs the main looper until [done] holds (network calls finish on other threads), at most [millis]. */
fun waitUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
