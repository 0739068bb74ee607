/*
 * Robolectric tests that drive the app's screens, from the login and privacy prompt through the
 * main tabs, person centre, quick entries, receptions, to-dos and the date picker. Every test
 * begins in setUp, which points the app at the backend replacement and marks the first-run prompt
 * as done. Most tests then call login, which writes the phone, project P1 and a consultant id
 * before any activity is built. After that a test clicks views and checks toasts, started intents,
 * adapter data or layout bounds. The ShadowInetAddresses class at the end is applied only to the
 * avatar-upload test.
 */
package com.talsanix.cfhk

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.net.InetAddresses
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talsanix.cfhk.activity.LoginActivity
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.activity.SelectDateActivity
import com.talsanix.cfhk.activity.StartupActivity
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.base.view.PrivacyPolicyDialog
import com.talsanix.cfhk.customercenter.fragment.AddCustomerFragment
import com.talsanix.cfhk.base.view.SettingView
import com.talsanix.cfhk.entity.NewMessage
import com.talsanix.cfhk.entity.QuickEntry
import com.talsanix.cfhk.entity.ReqNoticeUnknown
import com.talsanix.cfhk.entity.UnReceiveItem
import com.talsanix.cfhk.entity.WaitingWork
import com.talsanix.cfhk.fragment.DatePickerFragment
import com.talsanix.cfhk.fragment.HomePageFragment
import com.talsanix.cfhk.fragment.HomeQuickEntryFragment
import com.talsanix.cfhk.fragment.PersonFragment
import com.talsanix.cfhk.fragment.VisitorRegisterFragment
import com.talsanix.cfhk.personcenter.activity.AboutActivity
import com.talsanix.cfhk.personcenter.activity.AboutUsActivity
import com.talsanix.cfhk.personcenter.activity.LogoutActivity
import com.talsanix.cfhk.personcenter.activity.MessageActivity
import com.talsanix.cfhk.personcenter.activity.MessageContentActivity
import com.talsanix.cfhk.personcenter.viewmodel.MessageModel
import com.talsanix.cfhk.quickentry.fragment.DailyApplicationFragment
import com.talsanix.cfhk.salemanager.activity.WaitingWorkActivity
import com.talsanix.cfhk.salemanager.activity.WebActivity
import com.talsanix.cfhk.salemanager.activity.fragment.FollowFragment
import com.talsanix.cfhk.util.AuthUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Jobs J2–J13 (J1 and J14 have their own tests): login, main screen, person centre, quick entries, to-dos, receptions. */
@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    /**
     * Read on each access, so it always returns the application of the current test's Robolectric
     * environment.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Must run before any activity is built, so that every request from the activity goes to
        // the backend selected here.
        Backend.use()
        // The privacy test sets this to an empty string to make LoginActivity show the consent
        // dialog, and expects "1" after agreeing. Storing "1" here keeps that dialog out of every
        // other test.
        AuthUtil.setInitDialog(app, "1")
    }

    /** Logs [mobile] in; the ids are those MainActivity stores for the first project. */
    private fun login(mobile: String = "13800000001", consultantId: String = "101") {
        // All three values must be stored before MainActivity is built. The default consultant id
        // "101" is the one the reception test later sends to the backend.
        Backend.login(app, mobile)
        AuthUtil.setProjectId(app, "P1")
        AuthUtil.setConsultantId(app, consultantId)
    }

    /**
     * generateSequence stops at the first null, so this returns every queued start in order. It
     * also empties the queue, which means later startedActivity checks see only activities started
     * after this call.
     */
    private fun startedActivities() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun RecyclerView.clickRow(position: Int) {
        // A RecyclerView creates view holders only during layout. Measuring and laying it out at
        // 1080×1920 makes the rows on that screen exist. Asking for a row beyond that area returns
        // null, and the !! then fails the test.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Finds a child view by id inside the row at the given adapter position.
     */
    private fun RecyclerView.rowView(position: Int, id: Int): View = row(position).findViewById(id)


    @Test
    fun privacyDialogLinksOpenTheWebPageAndAgreeingStoresConsent() {
        // An empty value makes LoginActivity show the privacy dialog on setup, which is what the
        // cast on the next line depends on.
        AuthUtil.setInitDialog(app, "")
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        // The expected labels run left button first, then right button.
        assertEquals(listOf("不同意", "同意"), listOf(R.id.dialog_lbtn, R.id.dialog_rbtn).map { dialog.findViewById<TextView>(it).text.toString() })
        val content = dialog.findViewById<TextView>(R.id.dialog_content04)
        // the consent stands in a box of its own, not straight on the dimmed login screen
        assertTrue(generateSequence(content as View) { it.parent as? View }.any { (it.background as? ColorDrawable)?.alpha ?: 0 > 0 })
        // The consent text is a Spanned that carries several ClickableSpans.
        val text = content.text as Spanned
        // The link is chosen by where its span starts in the text, offset 14. Calling onClick
        // directly runs the same handler a tap on that span would run.
        text.getSpans(0, text.length, ClickableSpan::class.java).first { text.getSpanStart(it) == 14 }.onClick(content)
        val web = startedActivity(WebActivity::class.java)!!
        assertEquals("隐私政策", web.getStringExtra(WebActivity.ARG_STRING_TITLE))
        // The right button is the one labelled agree in the check above. The test expects it to
        // store "1" through AuthUtil and to close the dialog.
        dialog.findViewById<View>(R.id.dialog_rbtn).performClick()
        assertEquals("1", AuthUtil.isInited(app))
        assertFalse(dialog.isShowing)
    }

    /**
     * The steps follow the order of the checks: phone format, then code format, then the agreement
     * box, then a successful login.
     */
    @Test
    fun loginRefusesMalformedInputThenLogsInAndOpensMainClearingTheTask() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), blankControls(login.window.decorView))
        assertTrue(listOf(login.vb.loginPhoneNumber, login.vb.loginSecurityCode).none { it.hint.isNullOrBlank() })
        // A ten-digit number is refused with the phone-format toast, and no code is requested. The
        // eleven-digit number two lines below passes.
        login.vb.loginPhoneNumber.setText("1380000000")
        login.vb.loginGetSecurityCode.performClick()
        assertEquals(login.getString(R.string.phone_number_format_require), ShadowToast.getTextOfLatestToast())
        login.vb.loginPhoneNumber.setText("13800000003")
        login.vb.loginGetSecurityCode.performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == login.getString(R.string.get_security_code_ok) })
        // A five-character code is refused before any request is made. The accepted code is read
        // from the backend's record of the last code it sent to this phone.
        login.vb.loginSecurityCode.setText("12345")
        login.vb.loginLogin.performClick()
        assertEquals(login.getString(R.string.security_code_format_require), ShadowToast.getTextOfLatestToast())
        login.vb.loginSecurityCode.setText(Backend.server!!.lastCode("13800000003"))
        // With the agreement box unchecked, a valid phone and code are still refused with the
        // agree toast.
        login.vb.loginAgreeCheck.isChecked = false
        login.vb.loginLogin.performClick()
        assertEquals(login.getString(R.string.please_agree_ua_and_pp), ShadowToast.getTextOfLatestToast())
        login.vb.loginAgreeCheck.isChecked = true
        login.vb.loginLogin.performClick()
        assertTrue(waitUntil { login.isFinishing })
        val main = startedActivity(MainActivity::class.java)!!
        // The intent that opens MainActivity must carry FLAG_ACTIVITY_CLEAR_TASK, so that going
        // back does not return to the login screen.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(AuthUtil.isLoggedOn(app))
        assertEquals("13800000003", AuthUtil.getPhoneNumber(app))
    }

    /**
     * NATIVE graphics mode draws real pixels, which the icon comparison below needs.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mainLoadsTheUserAndBuildsTheTabsOfTheRole() {
        // Consultant 104 is the role whose menu the test expects to grow to five tabs.
        login("13800000004", "104")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { main.vb.mainBnv.menu.size() == 5 })
        // the tabs sit below the page; every tab shows its word, and no two tabs' icons look alike
        assertTrue(main.vb.mainBnv.top >= main.vb.mainFl.bottom)
        val tabs = (main.vb.mainBnv.getChildAt(0) as ViewGroup).children.toList()
        assertTrue(tabs.all { tab -> listOf(R.id.navigation_bar_item_small_label_view, R.id.navigation_bar_item_large_label_view).any { tab.findViewById<View>(it).isShown } })
        // newDrawable gives each tab icon its own instance, so setBounds on it leaves the drawable
        // shown in the tab unchanged. Each icon is drawn into its own 48×48 bitmap.
        val icons = tabs.map { tab -> Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).also { bmp ->
            tab.findViewById<ImageView>(R.id.navigation_bar_item_icon_view).drawable.constantState!!.newDrawable().apply { setBounds(0, 0, 48, 48) }.draw(Canvas(bmp)) } }
        // Each icon is compared pixel for pixel with every icon before it. Five tabs make ten
        // comparisons, and all of them must differ.
        assertTrue(icons.indices.all { i -> (0 until i).none { icons[it].sameAs(icons[i]) } })
        assertEquals(2, ClientUser.identity)
        assertNotNull(main.vb.mainBnv.menu.findItem(R.id.main_navi_menu_client))
        assertEquals("104", AuthUtil.getConsultantId(app))
        assertTrue(waitUntil { ClientUser.signedState == "0" })

        // A second login on the same application switches to consultant 107. For that user the
        // test expects the visitor-register page and no bottom bar.
        login("13800000007", "107")
        val guide = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { allFragments(guide).any { it is VisitorRegisterFragment } })
        assertEquals(View.GONE, guide.vb.mainBnv.visibility)
    }

    @Test
    fun updateCheckOpensTheDownloadPageForANewerVersion() {
        // Sets the installed versionName that the app reads through the package manager. The test
        // then expects the update dialog to appear.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2.4"
        // The flag is static on App, so it is cleared before MainActivity starts. The wait below
        // then watches the update check set it again.
        App.isCheckedUpdate = false
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { App.isCheckedUpdate })
        // Runs the main looper's pending work so the alert exists before it is confirmed.
        shadowOf(Looper.getMainLooper()).idle()
        confirmLatestAlert()
        // Takes the last ACTION_VIEW intent out of all queued starts, so other starts in the queue
        // do not matter.
        val view = startedActivities().last { it.action == Intent.ACTION_VIEW }
        assertEquals("https://download.example/app.apk", view.dataString)
        assertTrue(waitUntil { main.vb.mainBnv.menu.findItem(R.id.main_navi_menu_person) != null })
        main.vb.mainBnv.selectedItemId = R.id.main_navi_menu_person
        assertTrue(waitUntil { allFragments(main).any { it is PersonFragment && it.view != null } })
        val person = allFragments(main).first { it is PersonFragment } as PersonFragment
        assertEquals(emptyList<String>(), blankControls(person.view!!))
        assertNotNull(person.vb.personIvAvatar.drawable)
        // Lists the settings rows whose label is blank; an empty list is the expected result.
        assertEquals(emptyList<SettingView>(), person.vb.run { listOf(personSvAbout, personSvAboutUs, personSvMessage, personSvUpdate) }.filter { it.labelView!!.text.isBlank() })
    }

    @Test
    fun switchingTheProjectStoresItAndRestartsFromStartup() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the HomePageFragment whose project spinner has two entries. Until the projects
        // arrive, the adapter count reads as 0 and this returns null.
        fun drawer() = allFragments(main).filterIsInstance<HomePageFragment>()
            .firstOrNull { (it.vb.homePagePs.psProjects.adapter?.count ?: 0) == 2 }
        assertTrue(waitUntil { drawer() != null })
        drawer()!!.vb.homePageTb.tapNavigationIcon(drawer()!!.vb.homePageDl)
        assertTrue(waitUntil { drawer()!!.vb.homePageDl.isDrawerOpen(drawer()!!.vb.homePageNv) })
        // Clicks position 1, the second project. The test expects its index to be stored and
        // StartupActivity to start.
        drawer()!!.vb.homePagePs.psProjects.performItemClick(null, 1, 1)
        assertEquals(1, AuthUtil.getProjectSelectedIndex(app))
        assertNotNull(startedActivity(StartupActivity::class.java))
        // A fresh MainActivity after the switch loads the second project. Its consultant id is
        // expected to become "201".
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(waitUntil { AuthUtil.getConsultantId(app) == "201" })
    }

    @Test
    fun messagesListTheirTypesAndOpenOneTypesPages() {
        login()
        val list = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val rv = list.vb.messageMainRv
        // The test expects the message list to have at least three type rows before it opens one.
        assertTrue(waitUntil { rv.adapter!!.itemCount >= 3 })
        val title = rv.rowView(0, R.id.tv_top)
        assertTrue(title.standsBefore((title.parent as View).findViewById(R.id.tv_content)))
        rv.clickRow(0)
        val open = startedActivity(MessageContentActivity::class.java)!!
        // Row 0 opens MessageContentActivity with message type 1 under the key com.cf.msgType.
        assertEquals(1, open.getIntExtra("com.cf.msgType", -1))
        val controller = Robolectric.buildActivity(MessageContentActivity::class.java, open).setup()
        val content = controller.get()
        // Reads the adapter's backing list, so the same list reference shows rows added later.
        @Suppress("UNCHECKED_CAST") fun rowsOf(a: MessageContentActivity) = (a.vb.messagecontentMainRv.adapter as BaseQuickAdapter<NewMessage, *>).data
        val rows = rowsOf(content)
        assertTrue(waitUntil { rows.isNotEmpty() })
        assertTrue(rows.all { it.type == 1 })
        assertEquals(rows[0].content, (content.vb.messagecontentMainRv.rowView(0, R.id.tv_content) as TextView).text.toString())
        // turned, the screen shows its first page once
        val shown = rows.toList()
        // recreate builds a new activity, as a configuration change would. Its rows must reach the
        // earlier count and must not grow within one second after that. This shows the first page
        // was loaded only once, not once per instance.
        val again = rowsOf(controller.recreate().get())
        assertTrue(waitUntil { again.size >= shown.size })
        assertFalse(waitUntil(1000) { again.size > shown.size })
        assertEquals(shown.map { it.content }, again.map { it.content })
    }

    @Test
    @Config(shadows = [ShadowInetAddresses::class])
    fun settingsUploadTheAvatarThroughOssThenLogOutToLogin() {
        login()
        val settings = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), blankControls(settings.window.decorView))
        val vm = ViewModelProvider(settings).get(MessageModel::class.java)
        // The upload needs the OSS token loaded into MessageModel. The test waits for it before
        // the avatar button is clicked.
        assertTrue(waitUntil { vm.obToken().value != null })
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        settings.vb.ibPic.performClick()
        // The first entry of the chooser list must start an ACTION_GET_CONTENT picker for a
        // result.
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list).performItemClick(null, 0, 0)
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals("android.intent.action.GET_CONTENT", pick.intent.action)
        // The picked image is a three-byte file in the cache directory. It goes back to the
        // activity as a RESULT_OK result whose data is its file Uri.
        val image = File(app.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(settings).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The wait allows ten seconds because the upload and the profile update both happen before
        // headIcon changes.
        assertTrue(waitUntil(10000) { ClientUser.headIcon == "https://oss-bucket.example/avatar.jpg" })

        settings.vb.personSvLogout.performClick()
        // Logging out needs the confirmation alert. After that the test expects LoginActivity to
        // start and the logged-on flag to be cleared.
        confirmLatestAlert()
        assertTrue(waitUntil { startedActivity(LoginActivity::class.java) != null })
        assertFalse(AuthUtil.isLoggedOn(app))
    }

    @Test
    fun aboutPagesOpenTheirLinksInTheWebPage() {
        val aboutUs = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), blankControls(aboutUs.window.decorView))
        aboutUs.vb.tvPolicy.performClick()
        val policy = startedActivity(WebActivity::class.java)!!
        val web = Robolectric.buildActivity(WebActivity::class.java, policy).setup().get()
        // The WebView shadow records the last URL passed to loadUrl, so the policy link can be
        // checked without any network.
        assertEquals("https://docs.example/digital-manager/policy.html", shadowOf(web.vb.webview).lastLoadedUrl)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.vb.tvUserAgree.performClick()
        assertEquals("用户协议", startedActivity(WebActivity::class.java)!!.getStringExtra(WebActivity.ARG_STRING_TITLE))
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun quickEntriesShowCountBadgesAndOpenTheDailyApplications() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The grid is read only after HomeQuickEntryFragment is resumed and its main count has
        // arrived.
        assertTrue(waitUntil { allFragments(main).any { it is HomeQuickEntryFragment && it.isResumed } })
        val quick = allFragments(main).first { it is HomeQuickEntryFragment } as HomeQuickEntryFragment
        assertTrue(waitUntil { ClientUser.respMainCount != null })
        val grid = quick.vb.miantabRv
        // the entries stand four to a row, under their 日常应用 heading
        assertTrue(grid.numColumns == 4 && quick.vb.tvMy.bottom <= grid.top)
        // The entries are found by name, not by position, so a change in their order does not
        // break the test.
        val pending = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as QuickEntry).name == "来访待处理" }
        val badge = grid.adapter.getView(pending, null, grid).findViewById<TextView>(R.id.tv_right_top)
        // Other tests may have handled every pending reception: a zero count hides the badge.
        val count = ClientUser.respMainCount!!.data!!.distributeCount
        // The expected badge follows the count the backend returned. A positive count must show as
        // text; zero must hide the badge.
        if (count > 0) assertEquals(count.toString(), badge.text.toString()) else assertEquals(View.GONE, badge.visibility)
        // the sign-in word stands beside its icon, inside the cell
        val signIn = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as QuickEntry).name == "签到" }
        // A GridView keeps child views only for visible positions. Subtracting
        // firstVisiblePosition turns the adapter position into the child index.
        val word = { grid.getChildAt(signIn - grid.firstVisiblePosition).findViewById<TextView>(R.id.tv_right_top) }
        assertTrue(waitUntil { word().text.isNotBlank() })
        val icon = (word().parent as View).findViewById<View>(R.id.house_type_img)
        // The word must start at or after the icon's right edge and end within the width of the
        // icon's parent.
        assertTrue(word().left >= icon.right && word().right <= (icon.parent as View).width)

        quick.vb.tvMy.performClick()
        val daily = startedActivity(EmptyFragmentActivity::class.java)!!
        // Tapping the heading opens EmptyFragmentActivity with emptyFlag 0, which hosts
        // DailyApplicationFragment.
        assertEquals(0, daily.getIntExtra("com.cf.emptyFlag", -1))
        val host = Robolectric.buildActivity(EmptyFragmentActivity::class.java, daily).setup().get()
        val fragment = host.supportFragmentManager.fragments.first { it is DailyApplicationFragment } as DailyApplicationFragment
        assertEquals(2, fragment.vb.menuQuickRv.adapter!!.itemCount)
        val heading = fragment.vb.menuQuickRv.rowView(0, R.id.quick_tv)
        val entries = (heading.parent as View).findViewById<GridView>(R.id.quick_entry_gv)
        assertTrue(heading.standsBefore(entries))
        assertEquals(4, entries.numColumns)
    }

    @Test
    fun pendingReceptionsListAndRefuseOne() {
        login()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The reception screens read ConfigProvider's customize and dictionary data. The test
        // waits up to ten seconds for both to be filled.
        assertTrue(waitUntil(10000) { ConfigProvider.customizeJsonNode != null && ConfigProvider.dictoryConfig != null })
        // Sends an unknown-visitor notice for consultant 101 in project P1. This gives the list a
        // named visitor who has no register record.
        runBlocking { httpService.notificationUnKnown(ReqNoticeUnknown("101", "何十一", "P1")) }
        val host = Robolectric.buildActivity(EmptyFragmentActivity::class.java,
            Intent(app, EmptyFragmentActivity::class.java).putExtra("com.cf.emptyFlag", 5)).setup().get()
        val follow = host.supportFragmentManager.fragments.first() as FollowFragment
        val rv = follow.vb.unReceiveMainRv
        @Suppress("UNCHECKED_CAST") val rows = (rv.adapter as BaseQuickAdapter<UnReceiveItem, *>).data
        // The refusal targets a row without a registerId, so the test waits until at least one
        // such row is listed.
        assertTrue(waitUntil { rows.any { it.registerId.isNullOrEmpty() } })
        val count = rows.size
        // After the refusal is confirmed, the list is expected to shrink by exactly one row.
        rv.rowView(rows.indexOfFirst { it.registerId.isNullOrEmpty() }, R.id.unreceive_reject).performClick()
        confirmLatestAlert()
        assertTrue(waitUntil { rows.size == count - 1 })

        // Receiving a visitor opens EmptyFragmentActivity with emptyFlag 1 and com.cf.jiedai set
        // to true.
        rv.rowView(0, R.id.unreceive_jiedai).performClick()
        val receive = startedActivity(EmptyFragmentActivity::class.java)!!
        assertEquals(1, receive.getIntExtra("com.cf.emptyFlag", -1))
        assertTrue(receive.getBooleanExtra("com.cf.jiedai", false))
        // a named visitor without register record, received without retyping the name
        rv.rowView(rows.indexOfFirst { it.name == "何十一" }, R.id.unreceive_jiedai).performClick()
        val host2 = Robolectric.buildActivity(EmptyFragmentActivity::class.java, startedActivity(EmptyFragmentActivity::class.java)).setup().get()
        val form = (host2.supportFragmentManager.fragments.first { it is AddCustomerFragment } as AddCustomerFragment).vb
        // Lays the view out at 20000 px tall. This makes every form row exist, so findViewById
        // reaches fields far below the first screen.
        fun <T : View> T.tall() = apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 20000) }
        assertEquals("何十一", form.addCustomerRv.tall().findViewById<EditText>(R.id.customer_add_name).text.toString())
        // Requesting focus before setText lets any focus-driven handling on the field see the
        // typed number.
        form.addCustomerRv.findViewById<EditText>(R.id.customer_add_mobile).apply { requestFocus(); setText("13712340011") }
        form.addCustomerRv.findViewById<EditText>(R.id.follow_add_content).setText("首次到访")
        val extra = form.addCustomerRv.findViewById<ListView>(R.id.customer_add_extra_lv).tall()
        (0 until extra.childCount).map { extra.getChildAt(it) }.forEach { row ->
            row.findViewById<RadioGroup>(R.id.rl_gender).takeIf { it.visibility == View.VISIBLE }?.check(R.id.crGenderFemale)
            row.findViewById<RadioGroup>(R.id.rl_level).takeIf { it.visibility == View.VISIBLE }?.let { (it.getChildAt(0) as RadioButton).isChecked = true }
        }
        form.customerAddSave.performClick()
        assertTrue(waitUntil { host2.isFinishing })
        // Queries the backend directly by phone and project. The first match must carry the name
        // that came from the notice.
        assertEquals("何十一", runBlocking { httpService.queryMobileInProject(ArrayMap<String, String>().apply { put("mobile", "13712340011"); put("projectId", "P1") }) }.data!![0].customer!!.name)
    }

    @Test
    fun todaysTasksCompleteAndDelete() {
        login()
        val todo = Robolectric.buildActivity(WaitingWorkActivity::class.java).setup().get()
        val rv = todo.vb.waitingworkMainRv
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as BaseQuickAdapter<WaitingWork, *>
        // The list is checked only after the first to-dos arrive from the backend.
        assertTrue(waitUntil { adapter.data.isNotEmpty() })
        assertEquals(emptyList<String>(), blankControls(todo.window.decorView))
        // a tapped row opens its panel: worded actions with their images
        rv.clickRow(0)
        // Advances the main looper clock by one second before the panel is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(rv.rowView(0, R.id.item_wanchen).isShown)
        assertEquals(emptyList<String>(), blankControls(rv))
        assertTrue(listOf(R.id.item_type_img, R.id.item_type_edit, R.id.item_type_delete).all { (rv.rowView(0, it) as ImageView).drawable != null })
        val count = adapter.data.size
        rv.rowView(0, R.id.item_wanchen).performClick()
        confirmLatestAlert()
        // Completing the row changes the first item's status to 1 in place.
        assertTrue(waitUntil { adapter.data[0].status == 1 })
        rv.rowView(0, R.id.item_delete).performClick()
        confirmLatestAlert()
        // Deleting the first row, after confirmation, removes it from the adapter data.
        assertTrue(waitUntil { adapter.data.size == count - 1 })
    }

    @Test
    fun selectDateReturnsTheChosenRange() {
        val controller = Robolectric.buildActivity(SelectDateActivity::class.java).setup()
        val a = controller.get()
        assertEquals(emptyList<String>(), blankControls(a.window.decorView))
        // With no dates chosen, Done does not finish the activity.
        a.vb.sdCvDone.performClick()
        assertFalse(a.isFinishing)
        a.vb.sdContainerStart.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (a.supportFragmentManager.fragments.first { it is DatePickerFragment } as DatePickerFragment).onDateSet(null, 2024, 0, 5)
        a.vb.sdContainerEnd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (a.supportFragmentManager.fragments.last { it is DatePickerFragment } as DatePickerFragment).onDateSet(null, 2024, 1, 29)
        a.vb.sdCvDone.performClick()
        val result = shadowOf(a).resultIntent
        assertEquals("2024-01-05", result.getStringExtra(SelectDateActivity.RESULT_DATA_STRING_START_DATE))
        assertEquals("2024-02-29", result.getStringExtra(SelectDateActivity.RESULT_DATA_STRING_END_DATE))
    }
}

/**
 * The host's InetAddresses.isNumericAddress takes any name for a numeric address, so the OSS SDK would
 * treat the backend's host as an IP and send no Host header; this one tells addresses from names.
 */
@Implements(InetAddresses::class)
class ShadowInetAddresses {
    companion object {
        @JvmStatic
        @Implementation
        fun isNumericAddress(address: String): Boolean = address.matches(Regex("[0-9.]+|.*:.*"))
    }
}
