/*
 * Robolectric tests for the home and statistic tabs of manager roles and for the guide's visitor
 * register, run against the backend replacement. Each test logs a role in through main(), which
 * stores phone, project P1 and consultant id before building MainActivity. Pages are then found by
 * fragment tag, or by type through find(). The member popup's team and advisor picks are read back
 * from page.vm.selectedTeamOrAdvisor. The guide tests type a phone number and check which
 * consultant screen, and which extras, the choose button opens.
 */
package com.talsanix.cfhk

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.entity.NoticePassSuccess
import com.talsanix.cfhk.entity.ReqNotification
import com.talsanix.cfhk.entity.VistorItem
import com.talsanix.cfhk.fragment.CustomerRegisterFragment
import com.talsanix.cfhk.fragment.HomePageFragment
import com.talsanix.cfhk.fragment.ReceptionRecordFragment
import com.talsanix.cfhk.fragment.SaleStatisticChildFragment
import com.talsanix.cfhk.fragment.VisitorRegisterFragment
import com.talsanix.cfhk.guide.vm.ConsultantListActivity
import com.talsanix.cfhk.guide.vm.NoticeActivity
import com.talsanix.cfhk.personcenter.activity.MessageActivity
import com.talsanix.cfhk.ranking.AchievementRankingActivity
import com.talsanix.cfhk.util.AuthUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Jobs S1 (home and statistic tabs, member management) and S7 (visitor register of the guide, role 4). */
@RunWith(RobolectricTestRunner::class)
class HomeAndRegisterJobsTest {
    /**
     * Read on each access, so it always returns the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.use()
        // Storing "1" keeps the first-run privacy dialog from showing on top of MainActivity.
        AuthUtil.setInitDialog(app, "1")
    }

    private fun main(mobile: String, consultantId: String): MainActivity {
        Backend.login(app, mobile)
        AuthUtil.setProjectId(app, "P1")
        AuthUtil.setConsultantId(app, consultantId)
        // The login, project and consultant id are all stored before the activity is built, so its
        // first load uses them.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        allFragments(this).filterIsInstance<T>().firstOrNull { it.view != null && !it.isHidden }

    /**
     * The home tab and the statistic tab both use HomePageFragment, so the tag tells them apart.
     */
    private fun home(main: MainActivity, tag: String) = main.supportFragmentManager.findFragmentByTag(tag) as HomePageFragment?

    /** Opens the member-management popup of [page] and returns its team and advisor lists. */
    private fun memberPopup(page: HomePageFragment): Pair<ListView, ListView> {
        // performIdentifierAction returns true only when the menu handled the item, so the
        // assertion fails if member management is not there.
        assertTrue(page.vb.homePageTb.menu.performIdentifierAction(R.id.action_member_management, 0))
        // The popup is read from the application shadow's latest PopupWindow. Each call to this
        // helper therefore returns the lists of the popup it just opened.
        val popup = shadowOf(app).latestPopupWindow.contentView
        return popup.findViewById<ListView>(R.id.filter_lv_left) to popup.findViewById<ListView>(R.id.filter_lv_right)
    }

    @Test
    fun homeAndStatisticTabsShowTheRolesPagesAndMessagesOpen() {
        val main = main("13800000004", "104")
        assertTrue(waitUntil(10000) { home(main, "HomePageFragment")?.view != null })
        val page = home(main, "HomePageFragment")!!
        // A team leader's home page is the quick-entry page only, with the message button.
        assertEquals(1, page.vb.homePageVp.adapter!!.itemCount)
        assertTrue(page.vb.homePageTb.menu.findItem(R.id.action_message).isVisible)
        assertFalse(page.vb.homePageTb.menu.findItem(R.id.action_member_management).isVisible)
        page.vb.homePageTb.menu.performIdentifierAction(R.id.action_message, 0)
        assertNotNull(startedActivity(MessageActivity::class.java))

        main.vb.mainBnv.selectedItemId = R.id.main_navi_menu_statistic
        assertTrue(waitUntil(10000) { home(main, "StatisticFragment")?.view != null })
        val stats = home(main, "StatisticFragment")!!
        assertEquals(2, stats.vb.homePageVp.adapter!!.itemCount)
        assertEquals(app.getString(R.string.client_statistic), stats.vb.homePageTab.getTabAt(0)!!.text)
        assertTrue(stats.vb.homePageTb.menu.findItem(R.id.action_member_management).isVisible)
    }

    @Test
    fun managersTeamAndAdvisorChoiceIsWhatTheStatisticsPagesAskFor() {
        val main = main("13800000005", "105")
        // Member picking needs the advisor list loaded into vm, so the test waits up to ten
        // seconds for it.
        assertTrue(waitUntil(10000) { home(main, "HomePageFragment")?.vm?.respClientAdvisor?.value != null })
        val page = home(main, "HomePageFragment")!!
        assertEquals(2, page.vb.homePageVp.adapter!!.itemCount)
        val (teams, advisors) = memberPopup(page)
        // The search for a team or advisor starts at index 1, so entry 0 of each list is never
        // chosen.
        val team = (1 until teams.adapter.count).first { page.teamAdapter.getItem(it).teamName == "销售一组" }
        teams.performItemClick(null, team, team.toLong())
        val advisor = (1 until advisors.adapter.count).first { page.advisorAdapter.getItem(it).consultantName == "李思" }
        advisors.performItemClick(null, advisor, advisor.toLong())
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.filter_ok).performClick()
        val chosen = page.vm.selectedTeamOrAdvisor.value!!
        // Picking a team and then an advisor stores a consultant-type choice with the advisor's id
        // "102" and both names.
        assertEquals(listOf("consultant", "102", "销售一组", "李思"), listOf(chosen.type, chosen.id, chosen.teamName, chosen.userName))

        // The sale statistics page asks for the chosen advisor and ranks within them.
        page.vb.homePageVp.currentItem = 1
        assertTrue(waitUntil(10000) { main.find<SaleStatisticChildFragment>()?.vb?.sscBarChart?.data != null })
        main.find<SaleStatisticChildFragment>()!!.vb.sscContractContainer.isscRootContainer.performClick()
        val ranking = startedActivity(AchievementRankingActivity::class.java)!!
        // The ranking screen receives the advisor's id and ranked type 4. Its target string ends
        // with /team/advisor.
        assertEquals("102", ranking.getStringExtra("ARG_STRING_ID"))
        assertEquals(4, ranking.getIntExtra("ARG_INT_RANKED_TYPE", 0))
        assertTrue(ranking.getStringExtra("ARG_STRING_TARGET")!!.endsWith("/销售一组/李思"))
    }

    @Test
    fun anAdvisorChosenUnderAllTeamsKeepsTheirTeamAndATeamAloneFiltersByTeam() {
        val main = main("13800000005", "105")
        assertTrue(waitUntil(10000) { home(main, "HomePageFragment")?.vm?.respClientAdvisor?.value != null })
        val page = home(main, "HomePageFragment")!!
        val advisors = memberPopup(page).second
        val advisor = (1 until advisors.adapter.count).first { page.advisorAdapter.getItem(it).consultantName == "王磊" }
        advisors.performItemClick(null, advisor, advisor.toLong())
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.filter_ok).performClick()
        // An advisor picked without a team still gets the advisor's own team name in the stored
        // choice.
        assertEquals("销售二组", page.vm.selectedTeamOrAdvisor.value!!.teamName)

        val teams = memberPopup(page).first
        val team = (1 until teams.adapter.count).first { page.teamAdapter.getItem(it).teamName == "销售二组" }
        teams.performItemClick(null, team, team.toLong())
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.filter_ok).performClick()
        val chosen = page.vm.selectedTeamOrAdvisor.value!!
        // Picking only a team stores a team-type choice with the team's id.
        assertEquals(listOf("team", "TM2"), listOf(chosen.type, chosen.id))

        memberPopup(page)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.filter_reset).performClick()
        // Reset goes back to a project-type choice for P1.
        assertEquals(listOf("project", "P1"), page.vm.selectedTeamOrAdvisor.value!!.let { listOf(it.type, it.id) })
    }

    private fun guideRegister(): Pair<MainActivity, CustomerRegisterFragment> {
        // Consultant 107 is the guide role. Their MainActivity shows CustomerRegisterFragment.
        val main = main("13800000007", "107")
        assertTrue(waitUntil(10000) { main.find<CustomerRegisterFragment>() != null })
        return main to main.find<CustomerRegisterFragment>()!!
    }

    @Test
    fun guideLooksUpAPhoneAndNotifiesItsConsultant() {
        val (_, register) = guideRegister()
        register.vb.crPhoneNumber.setText("13900000004")
        // Entering a known phone number fills the customer name from the backend.
        assertTrue(waitUntil(10000) { register.vb.crCustomerName.text.toString() == "周四" })
        assertEquals(emptyList<String>(), blankControls(register.view!!))
        // the form scrolls, its fields have hints and labels
        val fields = listOf(register.vb.crPhoneNumber, register.vb.crCustomerName, register.vb.crNote)
        // Walks up the parents of each field until it finds the scroll view sv. A field outside it
        // fails the check.
        assertTrue(fields.all { f -> !f.hint.isNullOrBlank() && generateSequence(f.parent) { it.parent }.any { it === register.vb.sv } })
        assertTrue(listOf(register.vb.crPhoneNumberPrompt, register.vb.crCustomerNamePrompt, register.vb.crNotePrompt).none { it.text.isBlank() })
        assertTrue(register.vb.crGenderMale.isChecked)
        // A customer who already has a consultant shows the notify label and that consultant's
        // name.
        assertEquals("通知顾问", register.vb.crChooseCounselor.text.toString())
        assertEquals("李思", register.vb.coulName.text.toString())
        register.vb.crChooseCounselor.performClick()
        assertTrue(waitUntil(10000) { shadowOf(app).peekNextStartedActivity() != null })
        val notice = startedActivity(NoticeActivity::class.java)!!
        // NoticeActivity receives a Serializable NoticePassSuccess that carries the consultant's
        // name.
        val passed = notice.getSerializableExtra("com.cf.noticepassdata") as NoticePassSuccess
        assertEquals("李思", passed.consuname)
        // With guideRadioLeft chosen, the same button opens ConsultantListActivity and passes a
        // ReqNotification with the typed phone.
        register.vb.guideRadioLeft.performClick()
        register.vb.crChooseCounselor.performClick()
        assertEquals("13900000004", startedActivity(ConsultantListActivity::class.java)!!.getParcelableExtra<ReqNotification>("req")!!.mobile)
        // 重置 hides the consultant found before
        register.vb.crReset.performClick()
        assertFalse(register.vb.coulName.isShown || register.vb.guideRadioLeft.isShown)
    }

    @Test
    fun aVisitorWithoutConsultantGoesToTheConsultantList() {
        val (main, register) = guideRegister()
        // Before any lookup, the button reads 选择顾问 rather than the notify label.
        assertEquals("选择顾问", register.vb.crChooseCounselor.text.toString())
        val visitor = main.find<VisitorRegisterFragment>()!!.vb
        // The drawer is opened first, and lookup and choosing still work while it is open.
        visitor.visitorRegisterTb.tapNavigationIcon(visitor.visitorRegisterDl)
        assertTrue(waitUntil { visitor.visitorRegisterDl.isDrawerOpen(visitor.visitorRegisterNv) })
        register.vb.crPhoneNumber.setText("13900000011")
        assertTrue(waitUntil(10000) { register.vb.crCustomerName.text.toString() == "马九" })
        assertEquals("选择顾问", register.vb.crChooseCounselor.text.toString())
        register.vb.crChooseCounselor.performClick()
        val list = startedActivity(ConsultantListActivity::class.java)!!
        // A known customer without a consultant is passed with isunknown set to false and their
        // phone in the notice extra.
        assertFalse(list.getBooleanExtra("com.cf.notice.isunknown", true))
        assertEquals("13900000011", list.getParcelableExtra<ReqNotification>("com.cf.notice.unknown")!!.mobile)
        register.vb.crPhoneNumber.setText("13712345678")
        // A phone number the backend does not know clears the name. The list is then opened with
        // no customer extra.
        assertTrue(waitUntil(10000) { register.vb.crCustomerName.text.isEmpty() })
        register.vb.crChooseCounselor.performClick()
        assertNull(startedActivity(ConsultantListActivity::class.java)!!.getParcelableExtra<VistorItem>("com.cf.dialog.customer"))
    }

    @Test
    fun receptionRecordsOfAPickedDayFilteredByStatus() {
        val (main, _) = guideRegister()
        main.find<VisitorRegisterFragment>()!!.vb.visitorRegisterVp2.currentItem = 1
        assertTrue(waitUntil(10000) { main.find<ReceptionRecordFragment>() != null })
        val records = main.find<ReceptionRecordFragment>()!!
        val rows = records.vb.rrContent
        assertTrue(waitUntil(10000) { rows.adapter!!.itemCount >= 2 })
        // The status filter must sit above the list.
        assertTrue(records.vb.rrStatus.bottom <= rows.top)

        // Fifty days ago one visitor was received.
        records.vb.rrDate.performClick()
        // Calendar.MONTH is zero-based, as updateDate expects, so the values pass through
        // unchanged.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -50) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // On that day exactly one visitor record is expected.
        assertTrue(waitUntil(10000) { rows.adapter!!.itemCount == 1 })
        records.vb.rrStatus.setSelection(1)
        // Status position 1 hides that record and position 2 shows it again, so the filter works
        // on the picked day's list.
        assertTrue(waitUntil(3000) { rows.adapter!!.itemCount == 0 })
        records.vb.rrStatus.setSelection(2)
        assertTrue(waitUntil(3000) { rows.adapter!!.itemCount == 1 })
    }
}
