package com.talsanix.cfhk

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.highlight.Highlight
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.clientlist.StatisticsClientFromCsActivity
import com.talsanix.cfhk.clientlist.StatisticsClientListActivity
import com.talsanix.cfhk.fragment.ConversionSituationFragment
import com.talsanix.cfhk.fragment.NewClientChildFragment
import com.talsanix.cfhk.fragment.SaleStatisticChildFragment
import com.talsanix.cfhk.fragment.VisitClientChildFragment
import com.talsanix.cfhk.ranking.AchievementRankingActivity
import com.talsanix.cfhk.util.AuthUtil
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

    @Before
    fun setUp() {
        Backend.use()
        AuthUtil.setInitDialog(app, "1")
        Backend.login(app, "13800000005")
        AuthUtil.setProjectId(app, "P1")
        AuthUtil.setConsultantId(app, "C105")
    }

    private fun allFragments(a: FragmentActivity): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return a.supportFragmentManager.fragments.flatMap { walk(it) }
    }

    private inline fun <reified T : Fragment> MainActivity.find(): T? = allFragments(this).filterIsInstance<T>().firstOrNull { it.view != null }

    private fun startedActivity(cls: Class<*>) =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().lastOrNull { it.component?.className == cls.name }

    @Test
    fun newClientChartAndItsSliceOpenTheClientList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { main.find<NewClientChildFragment>()?.vb?.nccNewClientChart?.data != null })
        val page = main.find<NewClientChildFragment>()!!
        assertTrue(page.vb.nccNewClientChart.data!!.entryCount > 0)
        page.vb.nccViewStatistic.performClick()
        val list = startedActivity(StatisticsClientListActivity::class.java)!!
        assertEquals("newcustomer", list.getStringExtra("ARG_STRING_URL_TYPE"))
    }

    @Test
    fun visitClientChartShowsGroupedBars() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { main.find<NewClientChildFragment>() != null })
        main.find<com.talsanix.cfhk.fragment.ClientStatisticFragment>()!!.vb.clientStatisticVp.currentItem = 1
        assertTrue(waitUntil(10000) { main.find<VisitClientChildFragment>()?.vb?.nccNewClientChart?.data != null })
        assertEquals(2, main.find<VisitClientChildFragment>()!!.vb.nccNewClientChart.data!!.dataSetCount)
    }

    @Test
    fun conversionFunnelButtonsOpenTheConversionClientList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { main.find<NewClientChildFragment>() != null })
        main.find<com.talsanix.cfhk.fragment.ClientStatisticFragment>()!!.vb.clientStatisticVp.currentItem = 3
        assertTrue(waitUntil(10000) { main.find<ConversionSituationFragment>()?.vb?.csUpdateTimeValue?.text?.isNotEmpty() == true })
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
        page.vb.sscContractContainer.isscRootContainer.performClick()
        val ranking = startedActivity(AchievementRankingActivity::class.java)!!
        assertEquals(3, ranking.getIntExtra("ARG_INT_STATUS", 0))
    }
}
