/*
 * Drives the customer editing screens end to end: each test builds an activity with Robolectric,
 * taps its views, then reads the result back through httpService. start() logs in and waits until
 * MainActivity has loaded its configuration and the consultant id. newCustomer() creates customers
 * straight through the backend so the seeded ones stay untouched, and info() fetches base info to
 * confirm what a screen saved. The tests cover follow-up records, adding and editing customers,
 * mobile ownership tips, the tag pool, joint customers, reallocation with a cause and to-do tasks.
 */
package com.talsanix.cfhk.customercenter

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.util.ArrayMap
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talsanix.cfhk.Backend
import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.customercenter.activity.AddJointCustomerActivity
import com.talsanix.cfhk.customercenter.activity.AddTagsActivity
import com.talsanix.cfhk.customercenter.activity.AllocConsultantActivity
import com.talsanix.cfhk.customercenter.activity.CustomerInfoActivity
import com.talsanix.cfhk.customercenter.activity.RedistributionCauseActivity
import com.talsanix.cfhk.customercenter.fragment.AddCustomerFragment
import com.talsanix.cfhk.customercenter.fragment.AddTasksFragment
import com.talsanix.cfhk.customercenter.fragment.FollowCustomerFragment
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.ReqTasks
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.entity.WaitingWork
import com.talsanix.cfhk.salemanager.activity.WaitingWorkActivity
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.blankControls
import com.talsanix.cfhk.confirmLatestAlert
import com.talsanix.cfhk.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

/** Jobs C5–C10: follow-up, add customer, tags, joint customer, reallocation, to-do. */
@RunWith(RobolectricTestRunner::class)
class CustomerEditJobsTest {
    /**
     * Read anew on each access, so every test uses the application Robolectric created for it.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Logs in and lets MainActivity load the project, customize parameters and dictionary, as the app does. */
    private fun start(mobile: String = "13800000001", consultantId: String = "101"): MainActivity {
        Backend.use()
        AuthUtil.setInitDialog(app, "1")
        Backend.login(app, mobile)
        AuthUtil.setProjectSelectedIndex(app, 0)
        // Nulling these first means the wait below passes only after MainActivity has loaded them
        // again, not on values left by an earlier test.
        ConfigProvider.customizeJsonNode = null
        ConfigProvider.dictoryConfig = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The consultant id check also proves the login for this mobile took effect; a later
        // start() with another mobile switches it, as the reallocation test does with 13800000005
        // and 105.
        assertTrue(waitUntil { ConfigProvider.customizeJsonNode != null && ConfigProvider.dictoryConfig != null
                && AuthUtil.getConsultantId(app) == consultantId })
        return main
    }

    /**
     * Builds an eleven-digit mobile: nextInt(89999999) gives 0 to 89999998, so 137 is followed by
     * 10000000 to 99999998, always eight digits. Repeats between tests are possible but unlikely.
     */
    private fun newMobile() = "137" + (10000000 + Random.nextInt(89999999))

    /**
     * Looks the mobile up in project P1 and takes the first match's customer id, or null when no
     * data, no match or no customer comes back.
     */
    private fun customerIdOf(mobile: String) = runBlocking {
        httpService.queryMobileInProject(ArrayMap<String, String>().apply { put("mobile", mobile); put("projectId", "P1") })
    }.data?.firstOrNull()?.customer?.customerId

    /** A customer of 101 made through the backend, so the seed stays as other tests expect it. */
    private fun newCustomer(name: String, mobile: String = newMobile(), owner: String = "101"): String {
        // The add call's response is not read; the id comes from looking the mobile up afterwards,
        // and the !! fails the test at once if no customer was stored.
        runBlocking { httpService.postAddCustomer(mapOf("name" to name, "mobile" to mobile, "projectId" to "P1", "consultantId" to owner, "channelType" to "2")) }
        return customerIdOf(mobile)!!
    }

    /**
     * Reads base info as consultant 101 by default, using the stored authorization; the !! fails
     * the test when the response carries no data.
     */
    private fun info(customerId: String, consultantId: String = "101") =
        runBlocking { httpService.getCustomerBaseInfo(AuthUtil.getAuthorization(app), customerId, consultantId) }.data!!

    /**
     * Measures and lays the view out at 1080 by 20000 px, tall enough that a RecyclerView or
     * GridView creates and binds its rows. Without it, findViewHolderForAdapterPosition and
     * getChildAt return null for rows never laid out.
     */
    private fun View.layoutTall() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /**
     * The com.cf.emptyFlag extra picks the fragment the host shows; in these tests 1 gives
     * AddCustomerFragment, 2 FollowCustomerFragment and 4 AddTasksFragment. build adds further
     * extras to the same intent.
     */
    private fun emptyFragmentHost(flag: Int, build: Intent.() -> Unit = {}) = Robolectric.buildActivity(EmptyFragmentActivity::class.java,
        Intent(app, EmptyFragmentActivity::class.java).putExtra("com.cf.emptyFlag", flag).apply(build)).setup()


    @Test
    fun followUpIsStoredAndShowsInTheCustomersRecords() {
        start()
        val id = newCustomer("跟进甲")
        val host = emptyFragmentHost(2) { putExtra("com.cf.customerId", id); putExtra("com.cf.customer.follow.status", "0") }.get()
        val f = host.supportFragmentManager.fragments.first { it is FollowCustomerFragment } as FollowCustomerFragment
        val rv = f.vb.customerFollowRv
        rv.layoutTall()
        // Submitting before any option is chosen must only toast that the follow mode is missing,
        // leaving the screen open.
        rv.findViewById<View>(R.id.follow_add_submit).performClick()
        assertEquals("跟进方式不能为空", ShadowToast.getTextOfLatestToast())
        // Taps option 1 in each of the first four rows' grids; the record read back at the end
        // then carries follow mode 2.
        for (row in 0..3) {
            val gv = rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<GridView>(R.id.follow_add_gv)
            gv.layoutTall()
            // performItemClick is given the real child view; getChildAt(1) exists only because the
            // grid was laid out just before.
            gv.performItemClick(gv.getChildAt(1), 1, 1)
        }
        // laid out anew, each row's heading stands above its grid, and a grid still holds all its options once a tap restyled them
        for (row in 0..3) rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.follow_add_gv).requestLayout()
        // After the taps restyle the options, the grids are re-measured in this pass. Each heading
        // is then checked to sit above its grid, and each grid to hold one child per adapter item
        // with the last child inside its height.
        rv.layoutTall()
        for (row in 0..3) {
            val item = rv.findViewHolderForAdapterPosition(row)!!.itemView
            val gv = item.findViewById<GridView>(R.id.follow_add_gv)
            assertTrue(item.findViewById<View>(R.id.follow_tv).top < gv.top)
            assertTrue(gv.childCount == gv.adapter.count && gv.getChildAt(gv.childCount - 1).bottom <= gv.height)
        }
        // The content field must offer a hint, since it is the only field typed into.
        assertFalse(rv.findViewById<EditText>(R.id.follow_add_content).hint.isNullOrBlank())
        rv.findViewById<EditText>(R.id.follow_add_content).setText("约周末看样板间")
        rv.findViewById<View>(R.id.follow_add_submit).performClick()
        // The host finishing is the sign the save went through; the record is then found in the
        // backend by its exact content, and first{} fails if it is absent.
        assertTrue(waitUntil { host.isFinishing })
        val record = info(id).followVoList.first { it.content == "约周末看样板间" }
        assertEquals(2, record.followMode)
    }

    /** Opens the add-customer screen the way the list's add button does: follow-mode dialog, then "来电". */
    private fun openAddCustomer(main: MainActivity): Triple<EmptyFragmentActivity, AddCustomerFragment, View> {
        // The second argument false is what the list's add button passes here; the dialog's
        // ListView is looked up by id R.id.list.
        DialogUtils.showFollowDialog(main, false)
        val types = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list)
        assertTrue(waitUntil { types.width > 0 }) // the titled choice is not 0 px wide
        // Position 1 of the follow type list is the choice that starts the add-customer screen,
        // and the started intent is then used to build that screen.
        types.performItemClick(null, 1, 1)
        val host = Robolectric.buildActivity(EmptyFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val f = host.supportFragmentManager.fragments.first { it is AddCustomerFragment } as AddCustomerFragment
        f.vb.addCustomerRv.layoutTall()
        // Position 0 of the form's RecyclerView is the base card with name, mobile and the
        // extra-field list; it is returned with the host and fragment.
        return Triple(host, f, f.vb.addCustomerRv.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    @Test
    fun customerAddedFromTheFollowDialogIsRegistered() {
        val (host, f, base) = openAddCustomer(start())
        // blankControls must report nothing for the whole window before any field is filled in.
        assertEquals(emptyList<String>(), blankControls(host.window.decorView))
        val mobile = newMobile()
        base.findViewById<EditText>(R.id.customer_add_name).apply { requestFocus(); setText("新客乙") }
        base.findViewById<EditText>(R.id.customer_add_mobile).apply { requestFocus(); setText(mobile) }
        // The condition never holds, so this waits out its full 1000 before the form is read,
        // giving work started by typing the mobile time to finish.
        waitUntil(1000) { false }
        val rows = base.findViewById<ListView>(R.id.customer_add_extra_lv).apply { layoutTall() }
        // The second-mobile row stays GONE on a plain add; the loop below checks that the other
        // optional parts are not shown.
        assertEquals(View.GONE, base.findViewById<View>(R.id.rl_mobile2).visibility)
        // a plain add hides the extra numbers, the joint entry and the reception-only follow-up; its fields are labelled
        for (id in listOf(R.id.customer_add_mobile2, R.id.customer_add_mobile3, R.id.iv_align_customer, R.id.follow_add_content, R.id.gv_select))
            assertFalse(base.findViewById<View>(id).isShown)
        for ((label, field) in listOf(R.id.tv_name to R.id.customer_add_name, R.id.tv_mobile to R.id.customer_add_mobile, R.id.tv_remark to R.id.customer_add_remark))
            assertTrue(base.findViewById<TextView>(label).text.isNotBlank() && !base.findViewById<EditText>(field).hint.isNullOrBlank())
        // For each extra-field row, a visible gender or level group marks a choice row, whose
        // free-text value must stay hidden. The female gender and the first level option are
        // chosen where those groups show.
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            val gender = row.findViewById<RadioGroup>(R.id.rl_gender)
            if (gender.visibility == View.VISIBLE || row.findViewById<View>(R.id.rl_level).visibility == View.VISIBLE)
                assertFalse(row.findViewById<View>(R.id.customer_et_value).isShown)
            if (gender.visibility == View.VISIBLE) gender.check(R.id.crGenderFemale)
            val level = row.findViewById<RadioGroup>(R.id.rl_level)
            if (level.visibility == View.VISIBLE) (level.getChildAt(0) as RadioButton).isChecked = true
        }
        // 职业 is chosen from its options, as the screen handles option fields.
        f.vb.addCustomerRv.layoutTall()
        val intention = f.vb.addCustomerRv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ListView>(R.id.customer_add_extra_lv).apply { layoutTall() }
        (0 until intention.childCount).map { intention.getChildAt(it) }.first { it.findViewById<TextView>(R.id.customer_tv_name).text == "职业" }
            .findViewById<EditText>(R.id.customer_et_value).performClick()
        // Choosing position 1 in the 职业 option dialog is what the backend later reports as
        // careerIdentity "2".
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list).performItemClick(null, 1, 1)
        // The save button must be enabled and read 保存 once the required fields are filled.
        assertTrue(f.vb.customerAddSave.isEnabled)
        assertEquals("保存", f.vb.customerAddSave.text.toString())
        f.vb.customerAddSave.performClick()
        assertTrue(waitUntil { host.isFinishing })
        val id = customerIdOf(mobile)!!
        assertEquals("新客乙", info(id).baseVo.name)
        assertEquals("2", info(id).baseVo.careerIdentity)
        // Opens the detail screen straight from an intent with a CustomerItem, as the list would.
        // The name is awaited because the header fills in after loading.
        val shown = Robolectric.buildActivity(CustomerInfoActivity::class.java, Intent(app, CustomerInfoActivity::class.java)
            .putExtra("com.cf.customerId", id).putExtra("com.cf.consultantID", "101").putExtra("com.cf.select.type", 0)
            .putExtra("com.cf.customerinfo", CustomerItem(customerId = id, consultantId = "101", intentionClass = 1, recovery = 0, overdue = 0, overdueCause = 0, sex = 1))).setup().get()
        assertTrue(waitUntil { shown.vb.tvCustomerName.text.toString() == "新客乙" })
        // The head icon must be the woman's icon, matching the female gender chosen in the form.
        assertEquals(R.drawable.icon_woman, shadowOf(shown.vb.customerHead.drawable).createdFromResId)
    }

    @Test
    fun customerEditedFromItsDetailIsSaved() {
        start()
        val id = newCustomer("改前")
        // With com.cf.iseditor set, flag 1 opens the add-customer fragment on an existing
        // customer, whose rows arrive asynchronously; hence the wait for adapter items.
        val controller = emptyFragmentHost(1) { putExtra("com.cf.iseditor", true); putExtra("com.cf.customerId", id) }
        val host = controller.get()
        val f = host.supportFragmentManager.fragments.first { it is AddCustomerFragment } as AddCustomerFragment
        assertTrue(waitUntil { (f.vb.addCustomerRv.adapter?.itemCount ?: 0) > 0 })
        f.vb.addCustomerRv.layoutTall()
        val base = f.vb.addCustomerRv.findViewHolderForAdapterPosition(0)!!.itemView
        // The name field must show the stored name before it is changed.
        assertEquals("改前", base.findViewById<EditText>(R.id.customer_add_name).text.toString())
        base.findViewById<EditText>(R.id.customer_add_name).apply { requestFocus(); setText("改后") }
        // coming back to the screen (as from the tag picker) reloads the customer but keeps the edit
        controller.pause().resume()
        // Waits until the latest dialog has closed after the resume before laying out and saving,
        // so the save tap reaches the form.
        assertTrue(waitUntil { !ShadowDialog.getLatestDialog().isShowing })
        f.vb.addCustomerRv.layoutTall()
        f.vb.customerAddSave.performClick()
        assertTrue(waitUntil { host.isFinishing })
        // The saved name must be the one typed before the pause, not the name reloaded on resume.
        assertEquals("改后", info(id).baseVo.name)
    }

    @Test
    fun mobileCheckTellsWhoseCustomerTheNumberIsAndClearsIt() {
        val main = start()
        val own = newMobile()
        // One number is given to consultant 101, the logged-in user, and the other to consultant
        // 102, so each gets its own tip.
        newCustomer("己方", own)
        val others = newMobile()
        newCustomer("他方", others, "102")
        val (_, _, base) = openAddCustomer(main)
        val field = base.findViewById<EditText>(R.id.customer_add_mobile).apply { requestFocus() }
        // Types a number, waits for the dialog showing that very number, reads its tip and
        // confirms. Confirming must clear the mobile field, and the tip text is returned for
        // comparison.
        fun tip(mobile: String): String {
            field.setText(mobile)
            // Matching tv_phone to the typed number keeps the wait from accepting the dialog left
            // open by the previous call.
            assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.tv_phone)?.text == mobile } == true })
            val dialog = ShadowDialog.getLatestDialog()
            val text = dialog.findViewById<TextView>(R.id.tv_top_tip).text.toString()
            dialog.findViewById<View>(R.id.dialog_ok).performClick()
            assertEquals("", field.text.toString())
            return text
        }
        assertEquals("该客户已是您的客户", tip(own))
        // For a number owned by consultant 102 the tip names that owner and offers to notify
        // reception.
        assertEquals("该客户是李思的客户,可通知接待", tip(others))
    }

    @Test
    fun tagsAreAddedToThePoolAndAUsedOneIsDeletedAfterConfirming() {
        start()
        // The customer's tag list starts empty; the tag pool loads asynchronously, hence the wait
        // on tagview.
        val a = Robolectric.buildActivity(AddTagsActivity::class.java, Intent(app, AddTagsActivity::class.java)
            .putParcelableArrayListExtra("com.cf.taglist", arrayListOf<Tag>())).setup().get()
        assertTrue(waitUntil { a.vb.tagview.mTags.isNotEmpty() })
        assertEquals(emptyList<String>(), blankControls(a.window.decorView))
        assertTrue(a.vb.tvCustomerTag.text.isNotBlank() && a.vb.tvMyTag.text.isNotBlank() && !a.vb.etTag.hint.isNullOrBlank())
        // A random suffix from 0 to 99999 keeps the new tag apart from tags left by earlier runs.
        val name = "标" + Random.nextInt(100000)
        a.vb.etTag.setText(name)
        a.vb.buSaveTag.performClick()
        // The saved tag must appear in personTagview; it is then taken from tagview, and first{}
        // fails if tagview lacks it.
        assertTrue(waitUntil { a.vb.personTagview.mTags.any { it.tagName == name } })
        val tag = a.vb.tagview.mTags.first { it.tagName == name }
        val customer = newCustomer("标签丙")
        // Attaching the tag to a customer makes the deletion below one of a tag in use.
        runBlocking { httpService.addTagToCustomer(customer, tag.tagId, "101") }

        // Switches to manage mode; the tag's index in mTags is used as its child index in tagview
        // to reach that tag's delete icon.
        a.vb.tvManagerTag.performClick()
        val position = a.vb.tagview.mTags.indexOf(tag)
        a.vb.tagview.getChildAt(position).findViewById<View>(R.id.delete).performClick()
        assertTrue(waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // Deleting a tag in use waits for the confirmation alert; after confirming, the tag leaves
        // the pool and the customer's tag list must be empty.
        confirmLatestAlert()
        assertTrue(waitUntil { a.vb.tagview.mTags.none { it.tagName == name } })
        assertTrue(info(customer).tags.isEmpty())

        a.onNavigationOnClick()
        // Leaving by the navigation button sets result code 18, and the result intent carries the
        // tag list under com.cf.taglist.
        assertEquals(18, shadowOf(a).resultCode)
        // the deleted tag no longer goes back to the customer
        assertTrue(shadowOf(a).resultIntent.getParcelableArrayListExtra<Tag>("com.cf.taglist")!!.none { it.tagName == name })
    }

    @Test
    fun jointCustomerIsAddedUnderTheMainCustomer() {
        start()
        val mainId = newCustomer("主客丁")
        val a = Robolectric.buildActivity(AddJointCustomerActivity::class.java, Intent(app, AddJointCustomerActivity::class.java)
            .putExtra("com.cf.customerId", mainId)).setup().get()
        // On a new joint customer the independence button and the second mobile row stay hidden;
        // the edit further down expects the independence button shown.
        assertEquals(View.GONE, a.vb.buIndependence.visibility)
        assertEquals(View.GONE, a.vb.llMobile2.visibility)
        // the backup numbers and their remove icons show only once the add icon reveals them
        assertFalse(a.vb.byCustomerMobile.isShown || a.vb.ivAddPhone2.isShown || a.vb.qtCustomerMobile.isShown || a.vb.ivAddPhone3.isShown)
        assertTrue(listOf(a.vb.tvSex, a.vb.tvName, a.vb.tvMobile, a.vb.tvAddress, a.vb.tvCardnum).all { it.text.isNotBlank() })
        assertTrue(listOf(a.vb.customerAddName, a.vb.customerMobile, a.vb.customerAddress, a.vb.customerCardnum).none { it.hint.isNullOrBlank() })
        // blankControls must report nothing for the window as first shown.
        assertEquals(emptyList<String>(), blankControls(a.window.decorView))
        // The first add icon reveals only the backup number and its own icon; the third number
        // stays hidden.
        a.vb.ivAddPhone.performClick()
        assertTrue(a.vb.byCustomerMobile.isShown && a.vb.ivAddPhone2.isShown && !a.vb.qtCustomerMobile.isShown)
        // a number typed into a row that is then removed is not saved
        a.vb.byCustomerMobile.setText(newMobile())
        // This icon removes the row just typed into, so the saved otherMobiles must be empty.
        a.vb.ivAddPhone2.performClick()
        a.vb.crGender.check(R.id.crGenderFemale)
        a.vb.customerAddName.setText("联名戊")
        // Tapping the address field opens a region dialog; the item at position 10 is chosen,
        // giving the district text checked next.
        a.vb.customerAddress.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 10, 10)
        assertEquals("北京市北京市朝阳区", a.vb.customerAddress.text.toString())
        val mobile = newMobile()
        // A seven-digit number is refused with a toast, and the screen stays open for the valid
        // number typed next.
        a.vb.customerMobile.setText("1234567")
        a.vb.buAssistant.performClick()
        assertEquals("请输入有效手机号码", ShadowToast.getTextOfLatestToast())
        a.vb.customerMobile.setText(mobile)
        a.vb.buAssistant.performClick()
        assertTrue(waitUntil { a.isFinishing })
        // single() fails unless exactly one joint customer exists under the main customer; the
        // chosen address is stored as the space-separated codes asserted below.
        val joint = info(mainId).assistantList.single()
        assertEquals("联名戊", joint.name)
        assertEquals(mobile, joint.mobile)
        assertEquals(emptyList<String>(), joint.otherMobiles)
        assertEquals("110000 110100 110105", joint.mailAddress)
        // Reopening with com.cf.assisitem passes the saved joint in for editing; its gender must
        // be restored and the independence button shown.
        val again = Robolectric.buildActivity(AddJointCustomerActivity::class.java, Intent(app, AddJointCustomerActivity::class.java)
            .putExtra("com.cf.customerId", mainId).putExtra("com.cf.assisitem", joint)).setup().get()
        assertTrue(again.vb.crGenderFemale.isChecked)
        assertEquals(View.VISIBLE, again.vb.buIndependence.visibility)
        assertEquals(emptyList<String>(), blankControls(again.window.decorView))
        // the edit, posted as the add is, saves
        again.vb.customerAddName.setText("联名戊改")
        again.vb.buAssistant.performClick()
        assertTrue(waitUntil { again.isFinishing })
        assertEquals("联名戊改", info(mainId).assistantList.single().name)
    }

    @Test
    fun managerReallocatesACustomerWithACause() {
        // The customer is made while logged in as 101, and the test then switches to 105, whose
        // allocation list includes consultant 102.
        val id = run { start(); newCustomer("分配己") }
        start("13800000005", "105")
        val item = CustomerItem(customerId = id, consultantId = "101", intentionClass = 1, recovery = 0, overdue = 0, overdueCause = 0, sex = 1)
        val alloc = Robolectric.buildActivity(AllocConsultantActivity::class.java, Intent(app, AllocConsultantActivity::class.java)
            .putParcelableArrayListExtra("com.cf.consultantlist", arrayListOf(item))).setup().get()
        val rv = alloc.vb.coulsantRv
        @Suppress("UNCHECKED_CAST") val consultants = (rv.adapter as BaseQuickAdapter<com.talsanix.cfhk.entity.ConsultantItem, *>).data
        // Waits until the consultant list has loaded with 102 in it before checking the screen.
        assertTrue(waitUntil { consultants.any { it.consultantId == "102" } })
        assertEquals(emptyList<String>(), blankControls(alloc.window.decorView))
        assertFalse(alloc.vb.customerSearchEt.hint.isNullOrBlank())
        // by team: each team's name stands above its consultants
        alloc.vb.tvQiehuan.performClick()
        rv.layoutTall()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.let { assertTrue(it.findViewById<View>(R.id.item_title).top < it.findViewById<View>(R.id.item_sgview).top) }
        alloc.vb.tvQiehuan.performClick()
        rv.layoutTall()
        val row = consultants.indexOfFirst { it.consultantId == "102" }
        rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RadioButton>(R.id.consul_rb).performClick()
        // Saving does not reassign by itself; it starts the cause screen for a result, and that
        // intent is used to build the cause screen.
        alloc.vb.dismanagerSave.performClick()
        val next = shadowOf(alloc).nextStartedActivityForResult

        val cause = Robolectric.buildActivity(RedistributionCauseActivity::class.java, next.intent).setup().get()
        assertEquals(emptyList<String>(), blankControls(cause.window.decorView))
        assertFalse(cause.vb.feedBackContent.hint.isNullOrBlank())
        cause.vb.dismanagerSubmit.performClick()
        // Submitting without a cause only toasts; the cause dialog's position 1 is chosen next.
        assertEquals("请选择重分配原因", ShadowToast.getTextOfLatestToast())
        cause.vb.feedBackCause.performClick()
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list).performItemClick(null, 1, 1)
        cause.vb.feedBackContent.setText("客户希望换顾问")
        cause.vb.dismanagerSubmit.performClick()
        assertTrue(waitUntil { cause.isFinishing })
        // Result 17 from the cause screen, fed back to the allocation screen, makes that screen
        // finish too.
        assertEquals(17, shadowOf(cause).resultCode)
        shadowOf(alloc).receiveResult(next.intent, 17, null)
        assertTrue(alloc.isFinishing)

        val flow = runBlocking { httpService.getCustomerReferRecord(id) }.data!!
        // The customer's referral record must name the new consultant and hold the chosen cause.
        assertTrue(flow.any { it.content.contains("重分配给李思") && it.content.contains("客户要求更换顾问") })
    }

    @Test
    fun toDoSetForACustomerShowsInTodaysWork() {
        start()
        val id = newCustomer("待办庚")
        // The mobile is empty; the form gets the customer from its id and name.
        val tasks = ReqTasks(consultantId = "101", customerId = id, mobile = "", name = "待办庚", projectId = "P1")
        // turned, the form keeps its customer
        val host = emptyFragmentHost(4) { putExtra("com.cf.newTasks", tasks) }.recreate().get()
        val f = host.supportFragmentManager.fragments.first { it is AddTasksFragment } as AddTasksFragment
        assertTrue(f.vb.tvCustomerName.text.endsWith("待办庚"))
        // The window is laid out so the tops and bottoms compared next hold real positions.
        host.window.decorView.layoutTall()
        assertEquals(emptyList<String>(), blankControls(host.window.decorView))
        // the customer's name heads the form; the time's label stands above its date; 提交 comes last
        with(f.vb) { assertTrue(llTop.bottom <= llInputAudio.root.top && llInputAudio.rrStatus.top < llInputAudio.rrDate.top && llInputAudio.root.bottom <= submit.top) }
        // Submitting with no content keeps the form open; only after the content is typed does the
        // host finish.
        f.vb.submit.performClick()
        assertFalse(host.isFinishing)
        f.vb.llInputAudio.followAddContent.setText("周五回访意向")
        f.vb.submit.performClick()
        assertTrue(waitUntil { host.isFinishing })

        // The to-do list loads asynchronously, so the wait looks for the task by customer id and
        // remark.
        val todo = Robolectric.buildActivity(WaitingWorkActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST") val rows = (todo.vb.waitingworkMainRv.adapter as BaseQuickAdapter<WaitingWork, *>).data
        assertTrue(waitUntil { rows.any { it.customerId == id && it.taskRemark == "周五回访意向" } })
    }
}
