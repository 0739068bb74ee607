package com.talsanix.cfhk

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.fasterxml.jackson.databind.ObjectMapper
import com.talsanix.cfhk.util.AuthUtil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The backend replacement the app talks to: the one at -Dcfhk.baseUrl, else one started in this JVM. */
object Backend {
    var server: BackendServer? = null
    private var testApp: Any? = null

    fun use(): String {
        // each test has a new Application: it starts from the seed data, and lifecycle 2.4's JVM-wide
        // view-model factory, which keeps the first Application, is dropped
        val app = RuntimeEnvironment.getApplication()
        val newTest = app !== testApp
        if (newTest) {
            testApp = app
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
        // a test in another graphics mode runs in another sandbox, with its own server
        if (server == null && System.getProperty("cfhk.testBackend") == null) System.getProperty("cfhk.baseUrl")?.let { return it }
        val started = server ?: BackendServer.start(0).also { server = it; System.setProperty("cfhk.testBackend", "1") }
        if (newTest) started.reset()
        System.setProperty("cfhk.baseUrl", started.baseUrl())
        return started.baseUrl()
    }

    /** Logs [mobile] in as the app does (code, then login) and stores the login where the app keeps it. */
    fun login(context: Context, mobile: String): String {
        val base = use()
        val client = OkHttpClient()
        client.newCall(Request.Builder().url(base + "login/securityCode/$mobile").build()).execute().close()
        val body = """{"mobile":"$mobile","securityCode":"${server!!.lastCode(mobile)}","deviceId":"test"}"""
        val json = client.newCall(Request.Builder().url(base + "login/android")
            .post(RequestBody.create(MediaType.get("application/json"), body)).build()).execute().body()!!.string()
        val authorization = ObjectMapper().readTree(json)["data"]["authorization"].asText()
        AuthUtil.setAuthorization(context, authorization)
        AuthUtil.setPhoneNumber(context, mobile)
        AuthUtil.setInitDialog(context, "1")
        return authorization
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

/** Every fragment of [activity], nested ones included. */
fun allFragments(activity: FragmentActivity): List<Fragment> {
    fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
    return activity.supportFragmentManager.fragments.flatMap { walk(it) }
}

/** Taps the toolbar's navigation icon (there is none to tap without an icon) and lets [drawer] slide: the host draws no frames, so the slide is stepped here. */
fun Toolbar.tapNavigationIcon(drawer: DrawerLayout) {
    children.filterIsInstance<ImageButton>().first { it.drawable != null && it.drawable === navigationIcon }.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    drawer.computeScroll()
}

/** The ids of the shown views under [root] that the user taps but that have no width or height, or show no word (text or hint) and no image; check boxes of list rows need no word. */
fun blankControls(root: View): List<String> = (if (root is ViewGroup) root.children.flatMap { blankControls(it) }.toList() else emptyList()) +
    listOfNotNull(root.takeIf { it.isShown && it.hasOnClickListeners() && (it.width == 0 || it.height == 0 || it !is ViewGroup && it !is CompoundButton &&
        ((it as? TextView)?.run { text.isBlank() && hint.isNullOrBlank() } ?: ((it as? ImageView)?.drawable == null))) }
        ?.let { if (it.id == View.NO_ID) it.toString() else it.resources.getResourceEntryName(it.id) })

/** Whether [this] stands before [other] among their parent's children (a heading before what it names). */
fun View.standsBefore(other: View): Boolean = (parent as ViewGroup).run { indexOfChild(this@standsBefore) in 0 until indexOfChild(other) }

/** The last activity of class [cls] the app started since this was last asked (the started ones are taken). */
fun startedActivity(cls: Class<*>): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    .toList().lastOrNull { it.component?.className == cls.name }

/** Taps the positive button of the latest alert dialog, which must not be white on the dialog's white, and lets the main looper run. */
fun confirmLatestAlert() {
    (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        .apply { check(currentTextColor != Color.WHITE) { "white $text" } }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lays [this] out 1080 px wide and 4000 px tall, so its rows are bound. */
fun RecyclerView.laidOut(): RecyclerView = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/** The item view of row [position], laid out as [laidOut] lays out the list. */
fun RecyclerView.row(position: Int): View = laidOut().findViewHolderForAdapterPosition(position)!!.itemView
