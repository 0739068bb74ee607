/*
 * Robolectric tests drive four statistics screens against the backend replacement, each logged in
 * by setUp as consultant 105 on project P1. Every test builds an activity from an Intent whose
 * extras the intent helper types, then waits on the main looper until the adapter holds rows
 * before it checks order, layout and taps. Rows are read from the BaseQuickAdapter's data rather
 * than from bound views. The statistics client list test adds customers to the server before and
 * during its run, so its counts are taken relative to what it first reads.
 */
package com.talsanix.cfhk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.clientlist.StatisticsClientFromCsActivity
import com.talsanix.cfhk.clientlist.StatisticsClientListActivity
import com.talsanix.cfhk.clientlist.StatisticsClientListChildFragment
import com.talsanix.cfhk.clientlist.StatisticsClientListModel
import com.talsanix.cfhk.entity.MemberSaleInfoList
import com.talsanix.cfhk.entity.RespCustomerListDataChild
import com.talsanix.cfhk.entity.StatisticsClientListTabData
import com.talsanix.cfhk.ranking.AchievementRankingActivity
import com.talsanix.cfhk.setupdimension.SetupDimensionActivity
import com.talsanix.cfhk.setupdimension.SetupTwoLevelDimensionActivity
import com.talsanix.cfhk.util.AuthUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs S3–S6: conversion client list, achievement ranking, statistics client list, dimension setup. */
@RunWith(RobolectricTestRunner::class)
class StatsListJobsTest {
    /**
     * A getter rather than a stored value, so each access returns the Application of the test now
     * running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Starts the server, or resets it to its seed data when this is a new test's Application.
        // login calls use() again and finds the same Application, so no second reset happens.
        Backend.use()
        // The same number logs in and asks for the project list.
        val mobile = "13800000005"
        Backend.login(app, mobile)
        // The home screen selects the project before any statistics screen opens.
        ConfigProvider.selectProjectData = runBlocking { httpService.reqProjects(AuthUtil.getAuthorization(app), mobile) }.data!!.first { it?.projectId == "P1" }!!
        // Project P1 matches the selected project above, and consultant 105 is the one whose saved
        // dimensions the last test reads back.
        AuthUtil.setProjectId(app, "P1")
        AuthUtil.setConsultantId(app, "105")
    }

    /**
     * Int and Boolean values keep their types and any other value goes in as its toString(), e.g.
     * "ARG_INT_STATUS" to 1 puts an Int. An ArrayList is copied with every element cast to
     * StatisticsClientListTabData, so a list of anything else throws ClassCastException.
     */
    private fun intent(cls: Class<*>, vararg extras: Pair<String, Any>) = Intent(app, cls).apply {
        extras.forEach { (k, v) ->
            when (v) {
                is Int -> putExtra(k, v)
                is Boolean -> putExtra(k, v)
                is ArrayList<*> -> putParcelableArrayListExtra(k, ArrayList(v.map { it as StatisticsClientListTabData }))
                else -> putExtra(k, v.toString())
            }
        }
    }

    /**
     * T is not checked here, so a wrong T fails only when an element is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.rows() = (adapter as BaseQuickAdapter<T, *>).data

    /**
     * Sets the text, then sends IME_ACTION_SEARCH as the keyboard's search key would.
     */
    private fun search(field: EditText, text: String) {
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun conversionClientListPagesAndSearches() {
        val a = Robolectric.buildActivity(StatisticsClientFromCsActivity::class.java, intent(StatisticsClientFromCsActivity::class.java,
            "ARG_INT_STATUS" to 1, "ARG_INT_RANKED_TYPE" to 1, "ARG_INT_SCOPE_TYPE" to 5,
            "ARG_STRING_BUSINESS_ID" to "P1", "ARG_STRING_PROJECT_ID" to "P1")).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.sclRecyclerView)
        // Rows reach the adapter before the list lays them out, so the test waits for data first
        // and for child views next.
        assertTrue(waitUntil { list.rows<RespCustomerListDataChild>().isNotEmpty() })
        assertTrue(waitUntil { list.height > 0 && list.childCount > 0 })
        // blankControls looks at width, height and isShown, which are only meaningful once the
        // wait above has seen the list laid out.
        assertEquals(emptyList<String>(), blankControls(a.window.decorView))
        assertNotNull(a.findViewById<Toolbar>(R.id.sclToolbar).navigationIcon)
        assertFalse(a.findViewById<EditText>(R.id.sclPhoneNumberOrName).hint.isNullOrBlank())
        // Searching for a name taken from the first row guarantees that at least one customer
        // matches.
        val name = list.rows<RespCustomerListDataChild>().first().name
        search(a.findViewById(R.id.sclPhoneNumberOrName), name)
        assertTrue(waitUntil { list.rows<RespCustomerListDataChild>().all { it.name.contains(name) } })
        // the search hides the statistics lines, which no longer sum up the list
        assertFalse(a.findViewById<View>(R.id.sclStatisticalSumToValue).isShown)
    }

    @Test
    fun achievementRankingSwitchesBetweenAmountAndCount() {
        // The dates are yyyyMMdd and span a wide range, so every seeded sale falls inside it.
        val a = Robolectric.buildActivity(AchievementRankingActivity::class.java, intent(AchievementRankingActivity::class.java,
            "ARG_STRING_ID" to "P1", "ARG_INT_SCOPE_TYPE" to 5, "ARG_INT_RANKED_TYPE" to 1, "ARG_INT_STATUS" to 3,
            "ARG_STRING_START_DATE" to "20000101", "ARG_STRING_END_DATE" to "20991231")).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.arRecyclerView)
        assertTrue(waitUntil { list.rows<MemberSaleInfoList>().isNotEmpty() })
        // Amounts are compared as BigDecimal, so "10" ranks above "9", which string order would
        // reverse.
        val byAmount = list.rows<MemberSaleInfoList>().map { it.consultant.amount.toBigDecimal() }
        assertEquals(byAmount.sortedDescending(), byAmount)
        val toggle = a.findViewById<TextView>(R.id.arByType)
        // The toggle starts in the by-amount state, and the first list must already be in
        // descending amount order.
        assertEquals(a.getString(R.string.by_amount), toggle.text.toString())
        // the switch on top, the figures in the middle, then the list
        assertEquals(R.id.arTopContainer, (toggle.parent as View).id)
        assertEquals(R.id.arMiddleContainer, (a.findViewById<View>(R.id.arStatisticalDateValue).parent as View).id)
        // The middle container ends no lower than where the list begins.
        assertTrue(a.findViewById<View>(R.id.arMiddleContainer).bottom <= list.top)
        toggle.performClick()
        assertEquals(a.getString(R.string.by_count), toggle.text.toString())
        // The count ranking comes from a new load, so the test waits until the rows are non-empty
        // and in descending count order.
        assertTrue(waitUntil {
            val counts = list.rows<MemberSaleInfoList>().map { it.consultant.count }
            counts.isNotEmpty() && counts == counts.sortedDescending()
        })

        // With a team chosen, only that team's consultants are ranked.
        val team = Robolectric.buildActivity(AchievementRankingActivity::class.java, intent(AchievementRankingActivity::class.java,
            "ARG_STRING_ID" to "TM2", "ARG_INT_SCOPE_TYPE" to 5, "ARG_INT_RANKED_TYPE" to 3, "ARG_INT_STATUS" to 3,
            "ARG_STRING_START_DATE" to "20000101", "ARG_STRING_END_DATE" to "20991231")).setup().get()
        val teamList = team.findViewById<RecyclerView>(R.id.arRecyclerView)
        assertTrue(waitUntil { teamList.rows<MemberSaleInfoList>().isNotEmpty() })
        // Only consultant 103 belongs to team TM2 in the server's data.
        assertEquals(listOf("103"), teamList.rows<MemberSaleInfoList>().map { it.consultant.memberId })
    }

    // The statistics lines stacked under the list leave it no height on the default 470dp screen.
    @Test
    @Config(qualifiers = "h800dp")
    fun statisticsClientListShowsTabsAdvisorsAndSlices() {
        // These dates use dashes, unlike the yyyyMMdd dates of the ranking screen.
        val base = arrayOf<Pair<String, Any>>("ARG_STRING_URL_TYPE" to "newcustomer", "ARG_STRING_ID_TYPE" to "project", "ARG_STRING_ID" to "P1",
            "ARG_STRING_STATISTICS_START_DATE" to "2000-01-01", "ARG_STRING_STATISTICS_END_DATE" to "2099-12-31")
        // Adds two customers for consultant 103, with mobiles 13712340000 and 13712340001.
        repeat(2) { runBlocking { httpService.postAddCustomer(mapOf("name" to "统计$it", "mobile" to "1371234000$it", "projectId" to "P1", "consultantId" to "103")) } }
        val tabs = arrayListOf(StatisticsClientListTabData("全部", -1, 5), StatisticsClientListTabData("其他", 2, 1))
        val a = Robolectric.buildActivity(StatisticsClientListActivity::class.java, intent(StatisticsClientListActivity::class.java, *base,
            "ARG_PARCELABLE_LIST_TAB_DATA" to tabs, "ARG_STRING_FOLLOW_MODE_NAME" to "sourceChannel")).setup().get()
        // The child fragment's root view is the RecyclerView itself. It is read again on every
        // call because the fragment may not yet exist or may be recreated, and it returns null
        // until then.
        fun list() = a.supportFragmentManager.fragments.filterIsInstance<StatisticsClientListChildFragment>().firstOrNull()?.view as RecyclerView?
        assertTrue(waitUntil { list()?.rows<RespCustomerListDataChild>()?.isNotEmpty() == true })
        assertEquals(emptyList<String>(), blankControls(a.window.decorView))
        assertNotNull(a.findViewById<Toolbar>(R.id.sclToolbar).navigationIcon)
        assertFalse(a.findViewById<EditText>(R.id.sclPhoneNumberOrName).hint.isNullOrBlank())
        // going back to the tab reloads its first page rather than appending its next one
        a.findViewById<TabLayout>(R.id.sclTabLayout).run { getTabAt(1)!!.select(); getTabAt(0)!!.select() }
        // The wait must time out: the size stays at 10 for the whole 2 s, meaning the first page
        // was reloaded. An appended page would push the size past 10.
        assertFalse(waitUntil(2000) { list()!!.rows<RespCustomerListDataChild>().size != 10 })
        val customers = list()!!.rows<RespCustomerListDataChild>().toList()
        // With the team view off, every row has item type 0.
        assertTrue(customers.all { it.itemType == 0 })
        a.findViewById<View>(R.id.sclViewTeamOrSelf).performClick()
        // The team toggle replaces the rows with rows of item type 1, each carrying a
        // consultantId.
        assertTrue(waitUntil { list()!!.rows<RespCustomerListDataChild>().let { it.isNotEmpty() && it.all { r -> r.itemType == 1 } } })
        // Unfolding one consultant lists only that consultant's customers (other tests may have added some).
        val pos = list()!!.rows<RespCustomerListDataChild>().indexOfFirst { it.consultantId == "101" }
        val mine = customers.filter { it.consultantId == "101" }.map { it.customerId }
        // mine must be shorter than the full list, so 101 is not the only consultant and the
        // unfolded list proves a real filter.
        assertTrue(pos >= 0 && mine.isNotEmpty() && mine.size < customers.size)
        // Clicking needs a bound view holder, which exists only once the row has been laid out.
        assertTrue(waitUntil { list()!!.findViewHolderForAdapterPosition(pos) != null })
        list()!!.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        // Returns null until the unfolded row's inner list has an adapter. row() lays out the
        // outer list again on each call.
        fun inner(at: Int) = list()!!.row(at).findViewById<RecyclerView>(R.id.sclciRecyclerView).takeIf { it.adapter != null }
        assertTrue(waitUntil { inner(pos)?.rows<RespCustomerListDataChild>()?.isNotEmpty() == true })
        val unfoldedRows = inner(pos)!!.rows<RespCustomerListDataChild>()
        assertTrue(unfoldedRows.all { it.consultantId == "101" } && unfoldedRows.map { it.customerId }.containsAll(mine))
        // Unfolding 101 while 103's next page loads: 103's late reply neither joins 101's list nor moves its pages.
        val mineCount = unfoldedRows.size
        // Of the 27 new customers, indices 0–18 go to 103 and 19–26 go to 101, with mobiles
        // 13712350100 to 13712350126. That gives 101 eight more customers, the +8 checked below.
        repeat(27) { runBlocking { httpService.postAddCustomer(mapOf("name" to "分组$it", "mobile" to "137123501%02d".format(it), "projectId" to "P1", "consultantId" to if (it < 19) "103" else "101")) } }
        val other = list()!!.rows<RespCustomerListDataChild>().indexOfFirst { it.consultantId == "103" }
        list()!!.row(other).performClick()
        // 103's first page holds 10 rows, so a next page exists to ask for.
        assertTrue(waitUntil { inner(other)?.rows<RespCustomerListDataChild>()?.let { it.size == 10 && it.all { r -> r.consultantId == "103" } } == true })
        // The child fragment's view model scope job; its children are that model's running
        // coroutines, used below to see when 103's request has started.
        val requests = ViewModelProvider(a.supportFragmentManager.fragments.first { it is StatisticsClientListChildFragment })[StatisticsClientListModel::class.java].viewModelScope.coroutineContext.job
        (inner(other)!!.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading()
        // once 103's next page is asked for, 101 is unfolded and laid out at once, before 103's reply is handled
        repeat(100) { if (requests.children.none()) shadowOf(Looper.getMainLooper()).runOneTask() }
        // 101 is unfolded while 103's request is still in flight.
        list()!!.row(pos).performClick()
        // Lays the list out again so 101's inner list is bound at once.
        list()!!.laidOut()
        assertTrue(waitUntil { inner(pos)?.rows<RespCustomerListDataChild>()?.let { it.size == 10 && it.all { r -> r.consultantId == "101" } } == true })
        (inner(pos)!!.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading()
        // After its next page, 101 shows its earlier customers plus the eight added, and 103's
        // late reply has added none of its own.
        assertTrue(waitUntil { inner(pos)!!.rows<RespCustomerListDataChild>().size == mineCount + 8 })
        assertTrue(inner(pos)!!.rows<RespCustomerListDataChild>().all { it.consultantId == "101" })

        // Without tabs the screen shows one list filtered by follow mode "1" under the name
        // "Gender"; every row it shows must have sex == 1.
        val slice = Robolectric.buildActivity(StatisticsClientListActivity::class.java, intent(StatisticsClientListActivity::class.java, *base,
            "ARG_BOOL_NEED_TAB" to false, "ARG_STRING_FOLLOW_MODE_CODE" to "1", "ARG_STRING_FOLLOW_MODE_NAME" to "Gender")).setup().get()
        val sliceList = slice.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { sliceList.rows<RespCustomerListDataChild>().isNotEmpty() })
        assertTrue(sliceList.rows<RespCustomerListDataChild>().all { it.sex == 1 })
    }

    @Test
    fun dimensionSetupRemovesAChipAndSaves() {
        // The dimension screen builds its chips from ConfigProvider, so the project's customize
        // parameters are loaded into it before the activity starts.
        val customize = runBlocking { httpService.reqCustomizeParameters(AuthUtil.getAuthorization(app), "P1") }!!
        ConfigProvider.initAllNode(customize["data"])
        val a = Robolectric.buildActivity(SetupDimensionActivity::class.java).setup().get()
        val chips = a.findViewById<FlexboxLayout>(R.id.sdMyDimensionContainer)
        // More than one chip is needed, so one still remains after a removal.
        assertTrue(waitUntil { chips.childCount > 1 })
        assertNotNull(a.findViewById<Toolbar>(R.id.sdToolbar).navigationIcon)
        // the heading names the chips below it
        val heading = a.findViewById<TextView>(R.id.sdMyDimensionTitle)
        assertTrue(heading.text.isNotBlank() && heading.standsBefore(chips))
        val before = chips.childCount
        // The chip is removed at once on tap, with no wait.
        chips.getChildAt(0).performClick()
        assertEquals(before - 1, chips.childCount)
        a.findViewById<View>(R.id.sdSave).performClick()
        // Saving finishes the activity. The saved dimensions are then read back from the server
        // for consultant 105 on project P1.
        assertTrue(waitUntil { a.isFinishing })
        val saved = runBlocking { httpService.reqStatisticsDimension(AuthUtil.getAuthorization(app), "105", "P1") }
        assertEquals(before - 1, saved.data!![0]!!.listMyDimension!!.size)

        // a new two-level row says what to pick in each slot
        val twoLevel = Robolectric.buildActivity(SetupTwoLevelDimensionActivity::class.java).setup().get()
        val toolbar = twoLevel.findViewById<Toolbar>(R.id.stldToolbar)
        assertNotNull(toolbar.navigationIcon)
        // Runs the add menu item as a tap on it would.
        toolbar.menu.performIdentifierAction(R.id.action_stld_add, 0)
        // The list is laid out by hand so the new row is bound and its empty slots can be checked
        // for words.
        assertEquals(emptyList<String>(), blankControls(twoLevel.findViewById<RecyclerView>(R.id.stldList).laidOut()))
    }
}
