/*
 * Exercises the customer counts, lists, search and detail screens, with setUp() preparing the
 * backend and init flag before each test. main() logs in a mobile, builds MainActivity and waits
 * until the consultant id, bottom menu and dictionary are loaded, so the screens opened afterwards
 * find their configuration. Calling it again switches role within one test: 101 and 102 act as
 * consultants, 105 for allocation and recycling. searchScreen() stores its fragment in
 * searchFragment, which search() reads, so a search needs a search screen opened first. Helpers
 * also query the backend directly to confirm what a tap changed.
 */
package com.talsanix.cfhk.customercenter

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.graphics.Color
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.util.ArrayMap
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talsanix.cfhk.Backend
import com.talsanix.cfhk.allFragments
import com.talsanix.cfhk.startedActivity
import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.customercenter.activity.CustomerInfoActivity
import com.talsanix.cfhk.customercenter.activity.CustomerListActivity
import com.talsanix.cfhk.customercenter.activity.CustomerTradingInfoActivity
import com.talsanix.cfhk.customercenter.activity.SearchCustomerActivity
import com.talsanix.cfhk.customercenter.adapter.CustomerListAdapter
import com.talsanix.cfhk.customercenter.fragment.ClientFragment
import com.talsanix.cfhk.customercenter.fragment.CustomerBaseInfoFragment
import com.talsanix.cfhk.customercenter.fragment.CustomerListFragment
import com.talsanix.cfhk.customercenter.fragment.FollowRecordFragment
import com.talsanix.cfhk.customercenter.fragment.ReferralRecordFragment
import com.talsanix.cfhk.customercenter.fragment.SearchCustomerFragment
import com.talsanix.cfhk.customercenter.fragment.TradingInfoFragment
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.RespProjectsData
import com.talsanix.cfhk.entity.ReqRecycleCustomer
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.blankControls
import com.talsanix.cfhk.confirmLatestAlert
import com.talsanix.cfhk.laidOut
import com.talsanix.cfhk.row
import com.talsanix.cfhk.waitUntil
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Jobs C1–C4: customer counts, lists, search and detail. */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so each starts from Backend.use() with the init dialog flag
        // stored as "1".
        Backend.use()
        AuthUtil.setInitDialog(app, "1")
    }

    /** Lays the screen out as a device would, so pagers create their pages. */
    private fun FragmentActivity.laidOut() = window.decorView.let {
        // A 1080 by 1920 px pass, like a phone screen; the detail test calls it inside each wait
        // so pager pages get created as data arrives.
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    /** Logs in and lets MainActivity load the project, role, dictionary and parameters, as the app does. */
    private fun main(mobile: String, consultantId: String): MainActivity {
        Backend.login(app, mobile)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The failure message lists the three awaited values, so a timeout shows which one never
        // arrived; the limit is 10000 here.
        assertTrue("${AuthUtil.getConsultantId(app)} ${main.vb.mainBnv.menu.size()} ${ConfigProvider.dictoryConfig}", waitUntil(10000) {
            AuthUtil.getConsultantId(app) == consultantId && main.vb.mainBnv.menu.size() > 0 && ConfigProvider.dictoryConfig != null
        })
        return main
    }




    /** The popup laid out at the size it shows at (the filter panels are half the screen tall). */
    private fun PopupWindow.laidOut(): View = contentView.rootView.also {
        // Width is the display width and height the popup's own height, so the content is measured
        // as it shows and a panel that overflows must scroll rather than grow.
        it.measure(View.MeasureSpec.makeMeasureSpec(app.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, it.measuredWidth, it.measuredHeight)
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.customers() = (adapter as BaseQuickAdapter<CustomerItem, *>).data


    /**
     * type picks the list: in these tests 2 opens the public pool, 1 the overdue list and 110 the
     * group-allocated list. count is passed as com.cf.customer.count, 0 by default.
     */
    private fun list(type: Int, count: Int = 0): CustomerListActivity = Robolectric.buildActivity(CustomerListActivity::class.java,
        Intent(app, CustomerListActivity::class.java).putExtra("com.cf.customerType", type).putExtra("com.cf.customer.count", count)).setup().get()

    private fun CustomerListActivity.rv() = fragment!!.vb.customerListRv

    /**
     * Queries as consultant 105 in project P1 and returns the first match; the !! and [0] fail the
     * test when nothing matches.
     */
    private fun byMobile(mobile: String) = runBlocking {
        httpService.queryMobileInProject(ArrayMap<String, String>().apply { put("mobile", mobile); put("projectId", "P1"); put("consultantId", "105") }).data!![0]
    }

    /**
     * True only when the base info read as 105 has recovery equal to 1.
     */
    private fun recovered(customerId: String) = runBlocking {
        httpService.getCustomerBaseInfo(AuthUtil.getAuthorization(app), customerId, "105").data!!.baseVo.recovery == 1
    }

    /** Adds a customer of [owner] through the backend and returns its id. */
    private fun addCustomer(name: String, owner: String = "103"): String = runBlocking {
        // The last eight digits of System.nanoTime() are zero-padded after 137; for example, a
        // remainder of 4521 gives 13700004521.
        val mobile = "137" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        httpService.postAddCustomer(mapOf("name" to name, "mobile" to mobile, "projectId" to "P1", "consultantId" to owner))
        // The id comes from looking the new mobile up, since the add call's response is not read.
        byMobile(mobile).customer!!.customerId
    }

    // C1
    @Test
    fun clientCountsOpenTheListOfTheTappedType() {
        val main = main("13800000005", "105")
        main.vb.mainBnv.selectedItemId = R.id.main_navi_menu_client
        assertTrue(waitUntil { allFragments(main).any { it is ClientFragment && it.isResumed } })
        val rv = allFragments(main).filterIsInstance<ClientFragment>().first().vb.clientMainRv
        // The client tab shows seven count rows, whose labels are compared in order.
        assertTrue(waitUntil { rv.adapter?.itemCount == 7 })
        val labels = (0 until 7).map { (rv.row(it).findViewById<TextView>(R.id.item_label)).text.toString() }
        assertEquals(listOf("全部客户", "跟进中客户", "逾期客户", "公共客户", "我的客户", "渠道待分配客户", "集团分配客户"), labels)
        // The last row, the group-allocated customers, counts one customer, and tapping it opens
        // list type 110.
        assertEquals("1", rv.row(6).findViewById<TextView>(R.id.item_count).text.toString())
        rv.row(6).performClick()
        assertEquals(110, startedActivity(CustomerListActivity::class.java)!!.getIntExtra("com.cf.customerType", -1))
        // The count shown on the public-pool row is passed to the list as com.cf.customer.count.
        // The opened list must hold exactly that many customers, all with recovery 1, and the
        // count in its title, such as 公共客户(2) for a count of 2.
        val shown = rv.row(3).findViewById<TextView>(R.id.item_count).text.toString().toInt()
        rv.row(3).performClick()
        val open = startedActivity(CustomerListActivity::class.java)!!
        assertEquals(2, open.getIntExtra("com.cf.customerType", -1))
        assertEquals(shown, open.getIntExtra("com.cf.customer.count", -1))
        val pool = Robolectric.buildActivity(CustomerListActivity::class.java, open).setup().get()
        assertTrue(waitUntil { pool.rv().customers().isNotEmpty() })
        assertEquals(shown, pool.rv().customers().size)
        assertTrue(pool.rv().customers().all { it.recovery == 1 })
        assertEquals("公共客户($shown)", pool.findViewById<TextView>(R.id.title_name).text.toString())
    }

    // C2
    @Test
    fun myCustomersListFollowFromTheRowMenuAndOpenARow() {
        val main = main("13800000001", "101")
        main.vb.mainBnv.selectedItemId = R.id.main_navi_menu_customer
        assertTrue(waitUntil { allFragments(main).any { it is CustomerListFragment && it.isResumed } })
        val f = allFragments(main).filterIsInstance<CustomerListFragment>().first()
        val rv = f.vb.customerListRv
        assertTrue(waitUntil { rv.customers().any { it.customerId == "K1002" } })
        // The bottom bar stays hidden outside selection mode, and consultant 101's list shows only
        // customers of 101.
        assertEquals(View.GONE, f.vb.llBottomParent.visibility)
        assertEquals(emptyList<String>(), blankControls(f.view!!))
        assertTrue(rv.customers().all { it.consultantId == "101" })
        val at = rv.customers().indexOfFirst { it.customerId == "K1002" }
        rv.row(at).findViewById<View>(R.id.customer_iv_more).performClick()
        // The row menu is held in a private field of CustomerListAdapter, read by reflection to
        // reach its PopupWindow.
        val popup = CustomerListAdapter::class.java.getDeclaredField("listPopupWindow").apply { isAccessible = true }
        assertTrue(waitUntil { (popup.get(rv.adapter) as PopupWindow?)?.isShowing == true })
        val menu = (popup.get(rv.adapter) as PopupWindow).contentView.findViewById<ListView>(R.id.follow_tv_item)
        // Item 0 follows the customer; the backend's attention flag for 101 and K1002 must then
        // turn true.
        assertEquals("关注TA", menu.adapter.getItem(0))
        menu.performItemClick(null, 0, 0)
        assertTrue(waitUntil { runBlocking { httpService.getAttention("101", "K1002").data } == true })
        rv.row(at).findViewById<View>(R.id.customer_iv_more).performClick()
        assertTrue(waitUntil { (popup.get(rv.adapter) as PopupWindow).isShowing })
        // Item 4 imports the customer into another project. P2 is chosen in the project dialog,
        // and the customer's mobile must then be found in P2.
        assertEquals("导入客户", menu.adapter.getItem(4))
        menu.performItemClick(null, 4, 0)
        val projects = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list)
        projects.performItemClick(null, (0 until projects.count).first { (projects.adapter.getItem(it) as RespProjectsData).projectId == "P2" }, 0)
        assertTrue(waitUntil { runBlocking { httpService.queryMobileInProject(ArrayMap<String, String>().apply { put("mobile", "13900000002"); put("projectId", "P2") }).data } != null })

        // Tapping the row itself opens the detail for K1002 with select type 0.
        rv.row(at).performClick()
        val open = startedActivity(CustomerInfoActivity::class.java)!!
        assertEquals("K1002", open.getStringExtra("com.cf.customerId"))
        assertEquals(0, open.getIntExtra("com.cf.select.type", -1))
        // The filter grid's popup must offer exactly 全部, 主客户 and 联名客户, in that order.
        f.vb.filterGrid.performClick()
        val grid = shadowOf(app).latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.gl_main)
        assertEquals(listOf("全部", "主客户", "联名客户"), grid.children.map { (it as TextView).text.toString() }.toList())
    }

    @Test
    fun poolCustomersAreToldApartByPhoneAndAutoAllocatedFromListAndSearch() {
        main("13800000001", "101")
        searchScreen(0)
        search("13900000007")
        // As consultant 101, searching a pool number must bring a tip saying it is a
        // channel-reported customer.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_top_tip).text.contains("渠道报备客户"))

        main("13800000005", "105")
        val a = list(6)
        val rv = a.rv()
        assertTrue(waitUntil { rv.customers().any { it.customerId == "K1007" } })
        // The toolbar's right icon enters selection mode, whose action reads 自动分配.
        a.findViewById<View>(R.id.toolbar_iv_right).performClick()
        assertEquals("自动分配", a.findViewById<TextView>(R.id.tv_select_gc).text.toString())
        rv.row(rv.customers().indexOfFirst { it.customerId == "K1007" }).findViewById<CheckBox>(R.id.customer_cb).performClick()
        a.findViewById<View>(R.id.tv_select_gc).performClick()
        confirmLatestAlert()
        // After confirming, K1007 must leave the list and the backend must show it with a
        // consultant.
        assertTrue(waitUntil { rv.customers().none { it.customerId == "K1007" } })
        assertTrue(byMobile("13900000007").consultant?.consultantId.isNullOrEmpty().not())

        // The same auto-allocation is done from a search on type 110, where K1008 is the only
        // match.
        val s = searchScreen(110)
        search("13900000008")
        val found = searchFragment.vb.searchListRv
        assertEquals(listOf("K1008"), found.customers().map { it.customerId })
        s.findViewById<View>(R.id.toolbar_iv_right).performClick()
        found.row(0).findViewById<CheckBox>(R.id.customer_cb).performClick()
        s.findViewById<View>(R.id.tv_select_gc).performClick()
        confirmLatestAlert()
        assertTrue(waitUntil { byMobile("13900000008").consultant?.consultantId.isNullOrEmpty().not() })
    }

    @Test
    fun advisorFilterShowsOnlyThatAdvisorsCustomersAndLoadMoreAppends() {
        main("13800000005", "105")
        // Eleven new customers guarantee more than one page, since the first page holds 10.
        repeat(11) { addCustomer("分页$it") }
        val a = list(3)
        val rv = a.rv()
        assertTrue(waitUntil { rv.customers().size == 10 })
        (rv.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading()
        assertTrue(waitUntil { rv.customers().size > 10 })
        assertEquals(rv.customers().size, rv.customers().map { it.customerId }.toSet().size)

        fun pick(list: CustomerListActivity, consultantId: String) {
            // the popup needs the team list, which loads with the screen; until then it opens with no advisors
            assertTrue(waitUntil {
                // Each try opens the filter popup. When its advisor list is still empty the popup
                // is dismissed and the condition is false, so the next check opens it afresh.
                list.fragment!!.vb.filterAll.performClick()
                val open = shadowOf(app).latestPopupWindow
                open.contentView.findViewById<ListView>(R.id.filter_lv_right).adapter.count > 0 || run { open.dismiss(); false }
            })
            val popup = shadowOf(app).latestPopupWindow.contentView
            val advisors = popup.findViewById<ListView>(R.id.filter_lv_right)
            // Picks the first advisor row whose text contains the consultant id; first{} fails if
            // none does.
            val at = (0 until advisors.adapter.count).first { advisors.adapter.getItem(it).toString().contains(consultantId) }
            advisors.performItemClick(null, at, 0)
            // the chosen row shows its check mark
            val mark = advisors.adapter.getView(at, null, advisors).findViewById<ImageView>(R.id.filter_sort_cb)
            // getView builds the row anew from the adapter, so the check mark reflects the
            // selection the click stored.
            assertTrue(mark.visibility == View.VISIBLE && mark.drawable != null)
            popup.findViewById<View>(R.id.filter_ok).performClick()
        }
        pick(a, "103")
        assertTrue(waitUntil { rv.customers().isNotEmpty() && rv.customers().all { it.consultantId == "103" } })

        // The pool's 原置业顾问 filter keeps that consultant's former customers; the overdue list asks for its first sub-tab.
        runBlocking { httpService.recycleCustomer(ReqRecycleCustomer(listOf(addCustomer("回收池")))) }
        // After recycling a fresh customer into it, the pool must list two customers; filtering it
        // by 102 must then leave only K1006.
        val pool = list(2)
        assertTrue(waitUntil { pool.rv().customers().size == 2 })
        pick(pool, "102")
        assertTrue(waitUntil { pool.rv().customers().map { it.customerId } == listOf("K1006") })
        // the pool's filter adds the recycle reasons; the panel (half the screen) scrolls, so 确定/重置 stay reachable
        pool.fragment!!.vb.filterGrid.performClick()
        // The pool's filter panel, laid out at its shown height, must report no blank control.
        assertEquals(emptyList<String>(), blankControls(shadowOf(app).latestPopupWindow.laidOut()))
        shadowOf(app).latestPopupWindow.dismiss()
        val overdue = list(1)
        assertTrue(waitUntil { overdue.rv().customers().isNotEmpty() })
        assertEquals(listOf("K1003"), overdue.rv().customers().map { it.customerId })
        // its sub-tabs sit in their own bar, which only the overdue lists show
        assertEquals(emptyList<String>(), blankControls(overdue.window.decorView))
        overdue.fragment!!.vb.tvOvertimeTwo.performClick()
        // The second sub-tab must be empty. The unselected first tab's text is checked at a
        // contrast of at least 4.5 against white, the usual minimum for normal-size text.
        assertTrue(overdue.rv().customers().isEmpty())
        // the unselected sub-tabs stay readable on the white bar
        assertTrue(ColorUtils.calculateContrast(overdue.fragment!!.vb.tvOvertimeFirst.currentTextColor, Color.WHITE) >= 4.5)
    }

    // C3
    @Test
    fun phoneSearchOfOwnCustomerOpensItsDetail() {
        main("13800000001", "101")
        val search = searchScreen(0)
        // A type-0 search hides the select-all control.
        assertTrue(!search.findViewById<View>(R.id.tv_select_all).isShown)
        search("13900000001")
        val dialog = ShadowDialog.getLatestDialog()
        val tip = dialog.findViewById<TextView>(R.id.tv_top_tip)
        assertEquals("该客户已是您的客户", tip.text.toString())
        assertEquals(0, (tip.parent as ViewGroup).indexOfChild(tip)) // the tip heads the details it speaks of
        // Confirming the own-customer dialog opens that customer's detail, K1001.
        dialog.findViewById<View>(R.id.dialog_ok).performClick()
        val open = startedActivity(CustomerInfoActivity::class.java)!!
        assertEquals("K1001", open.getStringExtra("com.cf.customerId"))
        assertNotNull(search)
    }

    /**
     * Set by searchScreen() and read by search(), so calling search() before any searchScreen()
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var searchFragment: SearchCustomerFragment

    private fun searchScreen(type: Int): SearchCustomerActivity {
        val a = Robolectric.buildActivity(SearchCustomerActivity::class.java,
            Intent(app, SearchCustomerActivity::class.java).putExtra("com.cf.customerType", type)).setup().get()
        // The search fragment is looked up by its tag, SearchCustomerFragment.
        searchFragment = a.supportFragmentManager.findFragmentByTag("SearchCustomerFragment") as SearchCustomerFragment
        return a
    }

    /**
     * mode is the spinner position; these tests use 0 for phone, 2 for follow content and 3 for
     * remarks.
     */
    private fun search(text: String, mode: Int = 0) {
        val field = searchFragment.vb.customerSearchEt
        field.spinner.setSelection(mode)
        // Idling the main looper applies the spinner change before the text is typed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        field.setText(text)
        // as the keyboard does: its action key sends the field's declared action (a multi-line field has no action key)
        val ime = EditorInfo()
        val connection = field.mEditText.onCreateInputConnection(ime)!!
        // The field must not set IME_FLAG_NO_ENTER_ACTION, or a keyboard would show no action key
        // to search with.
        assertEquals(0, ime.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        // Sends only the action part of imeOptions, as the keyboard's action key would.
        connection.performEditorAction(ime.imeOptions and EditorInfo.IME_MASK_ACTION)
        // The condition never holds, so this waits out the full 1500 for the search result before
        // returning.
        waitUntil(1500) { false }
    }

    @Test
    fun phoneCheckTellsOthersAndRecycledCustomersAndOffersAddForUnknownNumbers() {
        main("13800000001", "101")
        searchScreen(0)
        search("13900000004")
        // A number owned by another consultant shows a tip naming that owner.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_top_tip).text.toString().contains("李思"))
        search("13900000006")
        val ok = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)
        // A recycled number shows a dialog whose first row beside the OK button mentions 回收 and
        // that has no tv_top_tip.
        assertTrue(((ok.parent as ViewGroup).getChildAt(0) as TextView).text.contains("回收"))
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_top_tip) == null)
        search("13712345678")
        val add = searchFragment.view!!.rootView.findViewById<TextView>(R.id.bu_add_customer)
        // An unknown number shows the add-customer button, labelled with the new_client string.
        assertEquals(View.VISIBLE, add.visibility)
        assertEquals(add.context.getString(R.string.new_client), add.text.toString())
    }

    @Test
    fun contentAndRemarkSearchesListTheirMatches() {
        main("13800000001", "101")
        searchScreen(0)
        val rv = searchFragment.vb.searchListRv
        search("样板间", 2)
        // A content search (mode 2) for 样板间 must list only K1001, and the remark search (mode 3)
        // for 预算 only K1002.
        assertEquals(listOf("K1001"), rv.customers().map { it.customerId })
        assertEquals(emptyList<String>(), blankControls(rv.rootView))
        search("预算", 3)
        assertEquals(listOf("K1002"), rv.customers().map { it.customerId })
    }

    // C4
    @Test
    fun customerDetailShowsHeaderFollowsTradingAndTransfers() {
        main("13800000002", "102")
        // The passed CustomerItem seeds the screen, but the name, phone and class checked next are
        // awaited from what the screen loads.
        val item = CustomerItem(customerId = "K1004", consultantId = "102", mobile = "13900000004", isMain = 1, recovery = 0,
            intentionClass = 1, overdue = 0, overdueCause = 0, sex = 1)
        val a = Robolectric.buildActivity(CustomerInfoActivity::class.java, Intent(app, CustomerInfoActivity::class.java)
            .putExtra("com.cf.customerId", "K1004").putExtra("com.cf.consultantID", "102")
            .putExtra("com.cf.customerinfo", item).putExtra("com.cf.select.type", 0)).setup().get()
        assertTrue(waitUntil { a.vb.tvCustomerName.text.toString() == "周四" })
        assertEquals("13900000004", a.vb.tvCustomerPhone.text.toString())
        assertEquals("A级", a.vb.customerinfoTvClass.text.toString())
        assertEquals(emptyList<String>(), blankControls(a.window.decorView))
        // Exactly one follow record is expected; its key and purchase fields must show text.
        assertTrue(waitUntil { a.laidOut(); allFragments(a).filterIsInstance<FollowRecordFragment>().any { it.vb.followRecordRv.adapter?.itemCount == 1 } })
        val record = allFragments(a).filterIsInstance<FollowRecordFragment>().first { it.vb.followRecordRv.adapter?.itemCount == 1 }.vb.followRecordRv.row(0)
        assertTrue(listOf(R.id.tv_key, R.id.tv_buy).all { record.findViewById<TextView>(it).run { isShown && text.isNotBlank() } })
        // Passing false switches the pager page at once, without a smooth scroll.
        a.vb.customerInfoVp.setCurrentItem(1, false)
        // Waits until the base info page has bound its rows and the other-mobiles row is hidden.
        assertTrue(waitUntil { a.laidOut(); allFragments(a).filterIsInstance<CustomerBaseInfoFragment>().any { it.vb.addCustomerRv.findViewById<View>(R.id.rl_othermobiles)?.visibility == View.GONE } })
        // base info: fields labelled, the other numbers inside the row the code shows, each heading and label above what it names
        val rows = allFragments(a).filterIsInstance<CustomerBaseInfoFragment>().first().vb.addCustomerRv.laidOut().children.toList()
        // The card holding the other-mobiles row must label its mobile and hold the second mobile
        // field inside that row.
        val card = rows.first { it.findViewById<View>(R.id.rl_othermobiles) != null }
        assertTrue(card.findViewById<TextView>(R.id.tv_mobile).text.isNotBlank() && card.findViewById<ViewGroup>(R.id.rl_othermobiles).findViewById<View>(R.id.customer_add_mobile2) != null)
        // Exactly two rows carry a section title; in each, the title sits above its field list and
        // the first field's label above its value.
        for (row in rows.filter { it.findViewById<TextView>(R.id.show_customer_title).text.isNotBlank() }.also { assertEquals(2, it.size) }) {
            val fields = row.findViewById<ListView>(R.id.customer_add_extra_lv)
            assertTrue(row.findViewById<View>(R.id.show_customer_title).top < fields.top)
            fields.getChildAt(0).let { assertTrue(it.findViewById<View>(R.id.customer_tv_name).top < it.findViewById<View>(R.id.customer_et_value).top) }
        }
        a.vb.customerInfoVp.setCurrentItem(2, false)
        assertTrue(waitUntil { a.laidOut(); allFragments(a).filterIsInstance<TradingInfoFragment>().any { (it.vb.tradingRecordRv.adapter?.itemCount ?: 0) > 0 } })
        val deals = allFragments(a).filterIsInstance<TradingInfoFragment>().first { (it.vb.tradingRecordRv.adapter?.itemCount ?: 0) > 0 }.vb.tradingRecordRv.row(0)
        assertTrue(deals.findViewById<View>(R.id.tv_tradinfo).top < deals.findViewById<View>(R.id.rv_tradinfo).top)
        // Tapping the first deal opens the trading info screen, which is built from the started
        // intent.
        deals.findViewById<ListView>(R.id.rv_tradinfo).run { performItemClick(getChildAt(0), 0, 0) }
        val trade = Robolectric.buildActivity(CustomerTradingInfoActivity::class.java, startedActivity(CustomerTradingInfoActivity::class.java)!!).setup().get()
        trade.laidOut()
        // no payments: the pay table's headings stay hidden with it; room rows labelled; the adviser's dial icon shows
        assertFalse(trade.vb.tvOvertimeFirst.isShown)
        // With no payments, the pay table's first heading must stay hidden, while the room row is
        // labelled.
        assertTrue(trade.vb.tvRoomNum.text.isNotBlank())
        assertEquals(emptyList<String>(), blankControls(trade.window.decorView))
        a.vb.customerInfoVp.setCurrentItem(3, false)
        // The referral page must load at least one transfer record.
        assertTrue(waitUntil { a.laidOut(); allFragments(a).filterIsInstance<ReferralRecordFragment>().any { (it.vb.referralRecordRv.adapter?.itemCount ?: 0) > 0 } })

        // The right button opens the follow screen with flag 2, and the add-follow button passes
        // follow status "3".
        a.vb.customerInfoRight.performClick()
        val follow = startedActivity(EmptyFragmentActivity::class.java)!!
        assertEquals(2, follow.getIntExtra("com.cf.emptyFlag", -1))
        a.vb.customerAddFollow.performClick()
        assertEquals("3", startedActivity(EmptyFragmentActivity::class.java)!!.getStringExtra("com.cf.customer.follow.status"))
    }

    @Test
    fun detailRecyclesForManagersAndAbandonsFromTheMenu() {
        main("13800000005", "105")
        // One customer is made for 103 and one for 101, each with its own name for the header
        // wait.
        val recycled = addCustomer("回收")
        val abandoned = addCustomer("放弃", "101")
        // Every detail is built with a CustomerItem naming consultant 101; the consultant extra
        // and select type differ per case.
        fun open(id: String, consultant: String, type: Int) = Robolectric.buildActivity(CustomerInfoActivity::class.java, Intent(app, CustomerInfoActivity::class.java)
            .putExtra("com.cf.customerId", id).putExtra("com.cf.consultantID", consultant).putExtra("com.cf.select.type", type)
            .putExtra("com.cf.customerinfo", CustomerItem(customerId = id, consultantId = "101", isMain = 1, recovery = 0,
                intentionClass = 0, overdue = 0, overdueCause = 0, sex = 1))).setup().get()
        val a = open(recycled, "105", 3)
        assertTrue(waitUntil { a.vb.tvCustomerName.text.toString() == "回收" })
        // Opened by manager 105 with select type 3, the left button reads 回收, and confirming it
        // recycles the customer.
        assertEquals("回收", a.vb.customerInfoLeft.text.toString())
        a.vb.customerInfoLeft.performClick()
        confirmLatestAlert()
        assertTrue(waitUntil { a.isFinishing })
        assertTrue(recovered(recycled))

        // Switches to 101, the owner, to give up a customer from the toolbar menu.
        main("13800000001", "101")
        val b = open(abandoned, "101", 0)
        assertTrue(waitUntil { b.vb.tvCustomerName.text.toString() == "放弃" })
        val menu = b.findViewById<androidx.appcompat.widget.Toolbar>(R.id.common_activity_toolbar).menu
        // The menu item is found by its title, 放弃客户, and first{} fails when the menu lacks it.
        val abandon = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == "放弃客户" }
        b.onMenuClick(abandon)
        // The menu click leaves the screen's dialog set; the !! fails when none was shown.
        // Confirming it must finish the screen and mark the customer recovered.
        val dialog = b.dialog!!
        dialog.mOkButtom!!.performClick()
        assertTrue(waitUntil { b.isFinishing })
        assertTrue(recovered(abandoned))
    }
}
