/*
 * Tests the sales manager's home statistics pages under Robolectric. setUp logs in as consultant
 * 105 on P1 before each test builds MainActivity. Each test switches a pager or tab and waits for
 * a chart fragment to attach its view and receive data. It then checks where controls sit, taps a
 * button or a pie slice, and reads the extras on the list activity that opens. Fragments are
 * reached through find, which skips any without a view, so a page is used only once it is on
 * screen.
 */
package com.talsanix.cfhk

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.PieChart
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.clientlist.StatisticsClientFromCsActivity
import com.talsanix.cfhk.clientlist.StatisticsClientListActivity
import com.talsanix.cfhk.fragment.ConversionSituationFragment
import com.talsanix.cfhk.fragment.FollowUpRecordChildFragment
import com.talsanix.cfhk.fragment.FollowUpRecordFragment
import com.talsanix.cfhk.fragment.NewClientChildFragment
import com.talsanix.cfhk.fragment.NewClientFragment
import com.talsanix.cfhk.fragment.VisitClientFragment
import com.talsanix.cfhk.fragment.SaleStatisticChildFragment
import com.talsanix.cfhk.fragment.SaleStatisticFragment
import com.talsanix.cfhk.fragment.VisitClientChildFragment
import com.talsanix.cfhk.ranking.AchievementRankingActivity
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.viewmodel.MainModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs S2–S4: client statistics charts, conversion funnel, sale statistics, as the sales manager's home page shows them. */
@RunWith(RobolectricTestRunner::class)
class StatsChartJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Backend.use runs first, then the init-dialog flag, login, project and consultant, all before
     * any activity is built.
     */
    @Before
    fun setUp() {
        Backend.use()
        AuthUtil.setInitDialog(app, "1")
        Backend.login(app, "13800000005")
        AuthUtil.setProjectId(app, "P1")
        AuthUtil.setConsultantId(app, "105")
    }

    /**
     * Returns the first fragment of type T that has a view, so pages that are not created or
     * already destroyed are skipped.
     */
    private inline fun <reified T : Fragment> MainActivity.find(): T? = allFragments(this).filterIsInstance<T>().firstOrNull { it.view != null }

    /** Lays [chart] out 1000 by 2000 px and taps it at ([x], [y]). */
    private fun tap(chart: View, x: Float, y: Float) {
        // Exact measure specs fix the chart at 1000 by 2000 px, so tap coordinates always land at
        // the same place on it.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1000, 2000)
        val t = SystemClock.uptimeMillis()
        // Both events share the down time t, and the up follows 50 ms later at the same point, so
        // the chart treats them as a single tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Taps just right of the top of the pie, inside the first slice. */
    private fun tapFirstSlice(chart: PieChart) = tap(chart, 505f, 700f)

    /**
     * Returns null when the container is empty, holds no pie, or the pie has no entries. A pie
     * with null data counts as zero entries.
     */
    private fun firstPie(container: ViewGroup): PieChart? =
        container.takeIf { it.childCount > 0 }?.findViewById<PieChart>(R.id.iccpPieChart)?.takeIf { (it.data?.entryCount ?: 0) > 0 }

    @Test
    fun newClientChartAndItsSliceOpenTheClientList() {
        // A new client entered as 男 (sex 0, as the app writes it) is named in the gender pie.
        runBlocking { httpService.postAddCustomer(mapOf("name" to "统计男", "mobile" to "13712340000", "projectId" to "P1", "consultantId" to "101", "sex" to "0")) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { main.find<NewClientChildFragment>()?.vb?.nccNewClientChart?.data != null })
        val page = main.find<NewClientChildFragment>()!!
        assertTrue(page.vb.nccNewClientChart.data!!.entryCount > 0)
        assertEquals(emptyList<String>(), blankControls(page.view!!))
        // the pie's heading and the dimension tabs stand above what they name
        assertTrue(page.vb.run { listOf(nccClientSourceTime to nccClientSourceChart, nccStatisticsDimension to nccDimensionChartContainer) }
            .all { (heading, named) -> heading.standsBefore(named) })
        // the day/week/month/custom tabs sit in their card, above the chart they choose
        main.find<NewClientFragment>()!!.vb.run { assertTrue(ncTab.parent === ncTabContainer && ncTabContainer.bottom <= ncFl.top) }
        // The view-statistic button opens the client list with URL type newcustomer.
        page.vb.nccViewStatistic.performClick()
        val list = startedActivity(StatisticsClientListActivity::class.java)!!
        assertEquals("newcustomer", list.getStringExtra("ARG_STRING_URL_TYPE"))

        // The month tab: this month has new clients; its dimension pie comes with the first dimension tab.
        main.find<NewClientFragment>()!!.vb.ncTab.getTabAt(2)!!.select()
        // Tab 2 is the month tab, and the child fragment for it carries a tag ending in ".2".
        // Waiting on the tag avoids reading the day page that is still attached.
        assertTrue(waitUntil(10000) { main.find<NewClientChildFragment>()?.tag?.endsWith(".2") == true })
        val month = main.find<NewClientChildFragment>()!!
        assertTrue(waitUntil(10000) { month.vb.nccStatisticsDimension.tabCount > 0 && month.vb.nccNewClientChart.data != null })
        month.vb.nccStatisticsDimension.getTabAt(0)!!.view.performClick()
        assertTrue(waitUntil(10000) { firstPie(month.vb.nccDimensionChartContainer) != null })
        val pie = firstPie(month.vb.nccDimensionChartContainer)!!
        val labels = pie.data!!.dataSet.entries.map { it.label }
        assertTrue(labels.toString(), labels.any { it.startsWith("男") } && labels.none { it.startsWith(app.getString(R.string.list_options_others)) })
        tapFirstSlice(pie)
        val slice = startedActivity(StatisticsClientListActivity::class.java)!!
        assertEquals(false, slice.getBooleanExtra("ARG_BOOL_NEED_TAB", true))
        // The sum passed to the list must appear in the first slice's label. For example, a sum of
        // 3 requires "3" somewhere in that label.
        assertTrue(pie.data!!.dataSet.entries[0].label.contains(slice.getIntExtra("ARG_INT_SUM_TO", -1).toString()))
        // A later bar tapped, then the team chosen again: pie 1 shows bar 0 again, and so does pie 2.
        assertTrue((0 until 1000 step 20).any { tap(month.vb.nccNewClientChart, it.toFloat(), 1000f); month.barSelectedIndex > 0 })
        // Sending the team selection again through MainModel must reset the chosen bar to 0. The
        // test waits with waitUntil's default budget.
        ViewModelProvider(main)[MainModel::class.java].run { setSelectedTeamOrAdvisor(updateRequestParams()) }
        assertTrue(waitUntil { month.barSelectedIndex == 0 })
    }

    @Test
    fun visitClientChartShowsGroupedBars() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { main.find<NewClientChildFragment>() != null })
        main.find<com.talsanix.cfhk.fragment.ClientStatisticFragment>()!!.vb.clientStatisticVp.currentItem = 1
        assertTrue(waitUntil(10000) { main.find<VisitClientChildFragment>()?.vb?.nccNewClientChart?.data != null })
        val page = main.find<VisitClientChildFragment>()!!
        assertEquals(2, page.vb.nccNewClientChart.data!!.dataSetCount)
        main.find<VisitClientFragment>()!!.vb.run { assertTrue(vcTab.parent === vcTabContainer && vcTabContainer.bottom <= vcFl.top) }

        main.find<VisitClientFragment>()!!.vb.vcTab.getTabAt(2)!!.select()
        assertTrue(waitUntil(10000) { main.find<VisitClientChildFragment>()?.tag?.endsWith(".2") == true })
        val month = main.find<VisitClientChildFragment>()!!
        assertTrue(waitUntil(10000) { month.vb.nccStatisticsDimension.tabCount > 0 && month.vb.nccNewClientChart.data != null })
        month.vb.nccStatisticsDimension.getTabAt(0)!!.view.performClick()
        assertTrue(waitUntil(10000) { firstPie(month.vb.nccDimensionChartContainer) != null })
        val pie = firstPie(month.vb.nccDimensionChartContainer)!!
        tapFirstSlice(pie)
        val slice = startedActivity(StatisticsClientListActivity::class.java)!!
        assertEquals("visit", slice.getStringExtra("ARG_STRING_URL_TYPE"))
        assertTrue(slice.getStringExtra("ARG_STRING_STATISTICS_TYPE")!!.startsWith(app.getString(R.string.visit_client)))
        assertTrue(pie.data!!.dataSet.entries[0].label.contains(slice.getIntExtra("ARG_INT_SUM_TO", -1).toString()))
    }

    @Test
    fun followUpRecordChartAndFollowTypePie() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { main.find<NewClientChildFragment>() != null })
        main.find<com.talsanix.cfhk.fragment.ClientStatisticFragment>()!!.vb.clientStatisticVp.currentItem = 2
        assertTrue(waitUntil(10000) { main.find<FollowUpRecordChildFragment>()?.vb?.furcNewClientChart?.data != null })
        val page = main.find<FollowUpRecordChildFragment>()!!
        assertEquals(emptyList<String>(), blankControls(page.view!!))
        main.find<FollowUpRecordFragment>()!!.vb.run { assertTrue(furTab.parent === furTabContainer && furTabContainer.bottom <= furFl.top) }
        assertTrue(page.vb.run { nccClientSourceTime.standsBefore(furcPieChart) })
        page.vb.furcViewStatistic.performClick()
        val list = startedActivity(StatisticsClientListActivity::class.java)!!
        assertEquals("followlog", list.getStringExtra("ARG_STRING_URL_TYPE"))
        assertEquals("FollowType", list.getStringExtra("ARG_STRING_FOLLOW_MODE_NAME"))
    }

    @Test
    fun conversionFunnelButtonsOpenTheConversionClientList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { main.find<NewClientChildFragment>() != null })
        main.find<com.talsanix.cfhk.fragment.ClientStatisticFragment>()!!.vb.clientStatisticVp.currentItem = 3
        assertTrue(waitUntil(10000) { main.find<ConversionSituationFragment>()?.vb?.csUpdateTimeValue?.text?.isNotEmpty() == true })
        assertEquals(main.getString(R.string.cs_booking), main.find<ConversionSituationFragment>()!!.vb.csFunnelClick1.text.toString())
        main.find<ConversionSituationFragment>()!!.vb.csFunnelClick1.performClick()
        val cs = startedActivity(StatisticsClientFromCsActivity::class.java)!!
        assertEquals(2, cs.getIntExtra("ARG_INT_STATUS", 0))
    }

    @Test
    fun saleStatisticCardsOpenTheRanking() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { main.find<NewClientChildFragment>() != null })
        main.find<com.talsanix.cfhk.fragment.HomePageFragment>()!!.vb.homePageVp.currentItem = 1
        assertTrue(waitUntil(10000) { main.find<SaleStatisticChildFragment>()?.vb?.sscBarChart?.data != null })
        val page = main.find<SaleStatisticChildFragment>()!!
        assertEquals(3, page.vb.sscBarChart.data!!.dataSetCount)
        main.find<SaleStatisticFragment>()!!.vb.run { assertTrue(ssTab.parent === ssTabContainer && ssTabContainer.bottom <= ssFl.top) }
        // each card's title comes before its figures
        assertTrue(page.vb.sscContractContainer.run { isscTitle.standsBefore(isscRanking) })
        page.vb.sscContractContainer.isscRootContainer.performClick()
        val ranking = startedActivity(AchievementRankingActivity::class.java)!!
        assertEquals(3, ranking.getIntExtra("ARG_INT_STATUS", 0))
    }
}
