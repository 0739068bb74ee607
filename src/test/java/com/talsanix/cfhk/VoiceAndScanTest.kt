/*
 * Two Robolectric tests go through the app's main screen, logged in and bound to project P1 by
 * main(), which waits until MainActivity has loaded the customize parameters. The first opens a
 * customer's follow-up form, taps the record button, types words into the dialog's field and
 * checks they land in the follow-up content. The second encodes a report as a QR image, points a
 * system property at it, and runs the scanner activity started by the register's scan button. It
 * then hands the scanner's result back to MainActivity and checks that the visitor's name and
 * phone fill the register.
 */
package com.talsanix.cfhk

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.cfhk.plugin.zxing.zxing.ZxingCaptureActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.customercenter.fragment.FollowCustomerFragment
import com.talsanix.cfhk.fragment.CustomerRegisterFragment
import com.talsanix.cfhk.util.AuthUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Voice input of a follow-up (C5) and the guide's QR scan of a report (S7), through the speech and scanner stand-ins. */
@RunWith(RobolectricTestRunner::class)
class VoiceAndScanTest {
    /**
     * A getter, so each access returns the current test's Application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Order matters: the server is reset first, then login, then the project and consultant are
     * stored before MainActivity reads them. customizeJsonNode is cleared so the 10 s wait sees a
     * fresh load rather than a previous test's value.
     */
    private fun main(mobile: String, consultantId: String): MainActivity {
        Backend.use()
        AuthUtil.setInitDialog(app, "1")
        Backend.login(app, mobile)
        AuthUtil.setProjectSelectedIndex(app, 0)
        AuthUtil.setProjectId(app, "P1")
        AuthUtil.setConsultantId(app, consultantId)
        ConfigProvider.customizeJsonNode = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { ConfigProvider.customizeJsonNode != null })
        return main
    }

    @Test
    fun spokenWordsFillTheFollowUpContent() {
        main("13800000001", "101")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = Robolectric.buildActivity(EmptyFragmentActivity::class.java, Intent(app, EmptyFragmentActivity::class.java)
            .putExtra("com.cf.emptyFlag", 2).putExtra("com.cf.customerId", "K1001").putExtra("com.cf.customer.follow.status", "0")).setup().get()
        val rv = (host.supportFragmentManager.fragments.first { it is FollowCustomerFragment } as FollowCustomerFragment).vb.customerFollowRv
        // Lays the form out 20000 px tall so all its rows, the record button among them, are bound
        // and found by findViewById.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        rv.findViewById<View>(R.id.iv_record).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first EditText under the dialog's decor view receives the words.
        findEditText(dialog.window!!.decorView)!!.setText("下周带父母来看房")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("下周带父母来看房", rv.findViewById<EditText>(R.id.follow_add_content).text.toString())
    }

    @Test
    fun scannedReportCodeBringsTheVisitorIntoTheRegister() {
        val main = main("13800000007", "107")
        // Searches nested fragments for the register that has a view and is not hidden.
        fun register() = allFragments(main)
            .firstOrNull { it is CustomerRegisterFragment && it.view != null && !it.isHidden } as CustomerRegisterFragment?
        assertTrue(waitUntil(10000) { register() != null })
        val register = register()!!
        val bits = QRCodeWriter().encode("""{"mobile":"13900000007","projectId":"P1","registerId":"R3001"}""", BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // A set bit becomes a black pixel (0) and any other bit a white one.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        // The scanner activity is built while this property names the image; finally clears it
        // even when an assertion fails.
        System.setProperty("cfhk.qrImage", file.path)
        try {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            register.vb.ivQrScan.performClick()
            assertTrue(waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null })
            val request = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(ZxingCaptureActivity::class.java.name, request.component!!.className)
            val scanner = Robolectric.buildActivity(ZxingCaptureActivity::class.java, request).setup().get()
            // Passes the scanner's result code and intent back to MainActivity as its activity
            // result.
            shadowOf(main).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        } finally {
            System.clearProperty("cfhk.qrImage")
        }
        // The name arrives only after a network reply, hence the wait; the phone is checked once
        // the name is there.
        assertTrue(waitUntil(10000) { register.vb.crCustomerName.text.toString() == "王七" })
        assertEquals("13900000007", register.vb.crPhoneNumber.text.toString())
    }

    /**
     * Depth-first search that returns the first EditText found, or null.
     */
    private fun findEditText(v: View): EditText? = when (v) {
        is EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEditText(v.getChildAt(it)) }
        else -> null
    }
}
