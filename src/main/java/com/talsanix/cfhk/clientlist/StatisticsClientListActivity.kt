/*
 * Shows the client list behind one statistic. The header and request parameters come from intent
 * extras, and the body is either one paged list or a tabbed pager, chosen by ARG_BOOL_NEED_TAB.
 * onCreate fills the header. Only when both the start and end dates are present does it build the
 * body and wire up search and cancel; otherwise it just logs. Any change to the search keyword
 * (fuzzyKeywords) rebuilds the body through refreshContentView. In no-tab mode
 * reqChildListDataAndBind pages the view model's customer list into noTabListAdapter. In tab mode
 * the parameters go to StatisticClientListAdapter, and this activity communicates with the pages
 * only by posting EventBus events and through childSharedListViewType.
 */
package com.talsanix.cfhk.clientlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talsanix.cfhk.R
import com.talsanix.cfhk.customercenter.activity.CustomerInfoActivity
import com.talsanix.cfhk.databinding.ActivityStatisticsClientListBinding
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.RespCustomerListData
import com.talsanix.cfhk.entity.StatisticsClientListTabData
import com.talsanix.cfhk.event.StatisticsClientListActivityEvent
import com.talsanix.cfhk.event.StatisticsClientListActivityEventRefreshList
import com.talsanix.cfhk.event.StatisticsClientListActivityToDetailEvent
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.EzCallback
import com.talsanix.cfhk.net.handle
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.RoleUtils
import com.talsanix.cfhk.util.hideSoftKeyboard
import com.talsanix.miniarch.viewbinding.BaseViewBindingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicInteger

class StatisticsClientListActivity : BaseViewBindingActivity<ActivityStatisticsClientListBinding>() {

    /**
     * Keys for the extras that the lazy fields below read from the launching Intent.
     */
    companion object {
        const val ARG_STRING_URL_TYPE = "ARG_STRING_URL_TYPE"
        const val ARG_STRING_ID_TYPE = "ARG_STRING_ID_TYPE"
        const val ARG_STRING_ID = "ARG_STRING_ID"
        const val ARG_STRING_STATISTICS_START_DATE = "ARG_STRING_STATISTICS_START_DATE"
        const val ARG_STRING_STATISTICS_END_DATE = "ARG_STRING_STATISTICS_END_DATE"
        const val ARG_STRING_STATISTICS_TYPE = "ARG_STRING_STATISTICS_TYPE"
        const val ARG_STRING_STATISTICS_TARGET = "ARG_STRING_STATISTICS_TARGET"
        const val ARG_INT_SUM_TO = "ARG_INT_SUM_TO"
        const val ARG_STRING_SUM_TO_FORMAT = "ARG_STRING_SUM_TO_FORMAT"

        const val ARG_PARCELABLE_LIST_TAB_DATA = "ARG_PARCELABLE_LIST_TAB_DATA"
        const val ARG_BOOL_NEED_TAB = "ARG_BOOL_NEED_TAB"

        const val ARG_STRING_FOLLOW_MODE_CODE = "ARG_STRING_FOLLOW_MODE_CODE"
        const val ARG_STRING_FOLLOW_MODE_NAME = "ARG_STRING_FOLLOW_MODE_NAME"
    }

    /**
     * A missing string extra becomes "", so later checks use isNotEmpty instead of null checks;
     * lazy means each extra is read on first access, not at construction.
     */
    private val argUrlType: String by lazy { intent?.getStringExtra(ARG_STRING_URL_TYPE) ?: "" }
    private val argIdType: String by lazy { intent?.getStringExtra(ARG_STRING_ID_TYPE) ?: "" }
    private val argId: String by lazy { intent?.getStringExtra(ARG_STRING_ID) ?: "" }
    private val argStatisticsStartDate: String by lazy {
        intent?.getStringExtra(ARG_STRING_STATISTICS_START_DATE) ?: ""
    }
    private val argStatisticsEndDate: String by lazy {
        intent?.getStringExtra(ARG_STRING_STATISTICS_END_DATE) ?: ""
    }
    private val argStatisticsType: String by lazy {
        intent?.getStringExtra(ARG_STRING_STATISTICS_TYPE) ?: ""
    }
    private val argStatisticsTarget: String by lazy {
        intent?.getStringExtra(ARG_STRING_STATISTICS_TARGET) ?: ""
    }
    /**
     * A missing sum becomes 0, and a missing unit string falls back to the people string resource;
     * both feed the sum_to_format header.
     */
    private val argIntSumTo: Int by lazy { intent?.getIntExtra(ARG_INT_SUM_TO, 0) ?: 0 }
    private val argStringSumToFormat: String by lazy {
        intent?.getStringExtra(ARG_STRING_SUM_TO_FORMAT) ?: getString(R.string.people)
    }

    /**
     * Null when the extra is absent; in tab mode refreshContentView returns early when this is
     * null or empty.
     */
    private val argParcelableListTabData: ArrayList<StatisticsClientListTabData>? by lazy {
        intent?.getParcelableArrayListExtra(ARG_PARCELABLE_LIST_TAB_DATA)
    }

    /**
     * Defaults to true, so the tabbed layout is used unless the caller passes false.
     */
    private val argBoolNeedTab: Boolean by lazy {
        intent?.getBooleanExtra(ARG_BOOL_NEED_TAB, true) ?: true
    }

    private val argFollowModeCode: String by lazy {
        intent?.getStringExtra(ARG_STRING_FOLLOW_MODE_CODE) ?: ""
    }
    private val argFollowModeName: String by lazy {
        intent?.getStringExtra(ARG_STRING_FOLLOW_MODE_NAME) ?: ""
    }

    /**
     * Current search text; "" means no search, which also makes tab titles show their counts.
     */
    private var fuzzyKeywords = ""

    /**
     * Latest page request, cancelled before a page-1 reload so an older request cannot add rows to
     * the reset list.
     */
    private var reqJob: Job? = null
    /**
     * Starts true, matching childSharedListViewType's initial 0.
     */
    private var isCustomer = true

    private val vm: StatisticsClientListModel by viewModels()

    /**
     * Lazy, so the same adapter and its loaded rows survive every refreshContentView rebuild and
     * are reattached to each newly inflated RecyclerView.
     */
    private val noTabListAdapter: StatisticsClientListChildChildAdapter by lazy {
        StatisticsClientListChildChildAdapter(arrayListOf())
            .also { result ->
                // 默认的添加空布局
                result.setEmptyView(R.layout.cf_global_empty_view)
                // Load-more does not fire when the first page does not fill the screen.
                result.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                // Each load-more fetches noTabListCurrentPageNo, which onSuccess advances only
                // when the server reports another page.
                result.loadMoreModule.setOnLoadMoreListener {
                    reqChildListDataAndBind()
                }
                // A row tap either stops at the forbidden dialog or copies the row into a
                // CustomerItem and opens CustomerInfoActivity in display-only mode.
                result.setOnItemClickListener { adapter, _, position ->
                    val detailItem =
                        (adapter as StatisticsClientListChildChildAdapter).getItem(position)

                    /**
                     * 无权查看该记录时给出提示框，拦截操作
                     */
                    if (RoleUtils.willShowForbiddenDialog(detailItem)) {
                        DialogUtils.showCFTipsAlertDialog(this, "您无法查看不属于你的客户信息")
                        return@setOnItemClickListener
                    }

                    val customerId: String = detailItem.customerId
                    val consultantId: String = detailItem.consultantId
                    val mobile: String = detailItem.mobile
                    val overdue: Int = detailItem.overdue
                    val recovery: Int = detailItem.recovery
                    val sex: Int = detailItem.sex
                    val intentionClass: Int = detailItem.intentionClass

                    // status and overdueCause are fixed here because the row's own values are not
                    // copied.
                    val customerItem = CustomerItem(
                        mobile = mobile,
                        customerId = customerId,
                        consultantId = consultantId,
                        intentionClass = intentionClass,
                        recovery = recovery,
                        overdue = overdue,
                        status = "-1",
                        overdueCause = 0,
                        sex = sex
                    )

                    // Same keys and values as onMessageEvent, so both paths open the detail screen
                    // identically.
                    val targetBundle = Bundle()
                    targetBundle.putString("com.cf.customerId", customerItem.customerId)
                    targetBundle.putString("com.cf.consultantID", customerItem.consultantId)
                    targetBundle.putParcelable("com.cf.customerinfo", customerItem)
                    targetBundle.putInt("com.cf.select.type", 3)
                    targetBundle.putString("com.cf.mobile", customerItem.mobile)
                    targetBundle.putBoolean("ARG_BOOL_DISPLAY_ONLY", true)
                    startActivitySafely(CustomerInfoActivity::class, targetBundle)
                }
            }
    }

    /**
     * 1-based page for the no-tab list, reset to 1 on every rebuild.
     */
    private var noTabListCurrentPageNo = 1

    /**
     * Read outside this class: 0 means customer view, 1 advisor view. The toggle sets it before
     * posting its event, so receivers read the new value.
     */
    val childSharedListViewType = AtomicInteger(0)

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityStatisticsClientListBinding =
        ActivityStatisticsClientListBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Header text: the date range via tilde_format(start, end), and the sum via sum_to_format;
        // for example, 12 with the people string.
        with(vb) {
            sclStatisticalDateValue.isSelected = true
            sclStatisticalDateValue.text =
                getString(R.string.tilde_format, argStatisticsStartDate, argStatisticsEndDate)
            sclStatisticalTypeValue.isSelected = true
            sclStatisticalTypeValue.text = argStatisticsType
            sclStatisticalTargetValue.isSelected = true
            sclStatisticalTargetValue.text = argStatisticsTarget
            sclStatisticalSumToValue.isSelected = true
            sclStatisticalSumToValue.text =
                getString(R.string.sum_to_format, argIntSumTo, argStringSumToFormat)
        }

        when {
            // Without both dates there is no body, no back handling on the toolbar and no search
            // listeners.
            argStatisticsStartDate.isNotEmpty() && argStatisticsEndDate.isNotEmpty() -> {
                refreshContentView()

                vb.sclToolbar.setNavigationOnClickListener { finish() }

                // EditText的搜索功能
                vb.sclPhoneNumberOrName.setOnEditorActionListener { textView, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            // Blank input returns false, leaving the IME action to default
                            // handling. Otherwise the keyword is stored, the cancel button
                            // replaces the middle container and the body is rebuilt filtered.
                            if (!textView.text.isNullOrBlank()) {
                                fuzzyKeywords = textView.text.toString()
                                hideSoftKeyboard(this)
                                vb.sclCancel.visibility = View.VISIBLE
                                vb.sclMiddleContainer.visibility = View.GONE

                                refreshContentView()

                                return@setOnEditorActionListener true
                            }
                        }
                    }
                    return@setOnEditorActionListener false
                }

                // 取消按钮点击事件
                vb.sclCancel.setOnClickListener {
                    // Reverses the search state and rebuilds the unfiltered body.
                    vb.sclPhoneNumberOrName.text = null
                    vb.sclCancel.visibility = View.GONE
                    vb.sclMiddleContainer.visibility = View.VISIBLE
                    fuzzyKeywords = ""

                    refreshContentView()
                }
            }
            else -> {
                Log.e(logMsg = "argStartDate or argEndDate is empty, return!")
            }
        }
    }

    /**
     * Clears and rebuilds the container on each call. No-tab mode inflates a list, attaches the
     * shared adapter, cancels any pending request and reloads from page 1. Tab mode needs
     * non-empty tab data and shows either an empty view or a pager with one tab per entry.
     */
    private fun refreshContentView() {
        if (!argBoolNeedTab) {
            // 将原来容器内的View移除
            if (vb.sclFrameLayoutContainer.childCount > 0) {
                vb.sclFrameLayoutContainer.removeAllViews()
            }

            val noTabLayout = layoutInflater.inflate(
                R.layout.include_statistics_client_list_no_tab,
                vb.sclFrameLayoutContainer,
                false
            )

            noTabLayout.findViewById<RecyclerView>(R.id.recyclerView)?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = noTabListAdapter
            }

            vb.sclFrameLayoutContainer.addView(noTabLayout)

            // 初始化请求数据
            reqJob?.cancel()
            // Must be reset before the request, because reqChildListDataAndBind reads the page
            // field when it sends the request.
            noTabListCurrentPageNo = 1
            reqChildListDataAndBind()
        } else {

            // These returns happen before removeAllViews, so missing or empty tab data leaves the
            // previous content on screen.
            val listTabData = argParcelableListTabData?.let { list ->
                if (list.isEmpty()) {
                    return
                }
                list
            } ?: return

            // 将原来容器内的View移除
            if (vb.sclFrameLayoutContainer.childCount > 0) {
                vb.sclFrameLayoutContainer.removeAllViews()
            }

            // Only the first tab's amount is checked; if it is 0, the empty view shows even when
            // later tabs have entries.
            val layoutData = if (listTabData[0].amount <= 0) {
                layoutInflater.inflate(
                    R.layout.cf_global_empty_view,
                    vb.sclFrameLayoutContainer,
                    false
                )
            } else {
                // 根据Tab页，加载多个视图
                val tabLayout =
                    layoutInflater.inflate(
                        R.layout.include_statistics_client_list,
                        vb.sclFrameLayoutContainer,
                        false
                    )

                // fuzzyKeywords is captured at construction, so a new search needs a new adapter;
                // that is why the whole body is rebuilt.
                val adapter = StatisticClientListAdapter(
                    fragmentActivity = this,
                    startDate = argStatisticsStartDate,
                    endDate = argStatisticsEndDate,
                    urlType = argUrlType,
                    idType = argIdType,
                    id = argId,
                    followModeName = argFollowModeName,
                    fuzzy = fuzzyKeywords,
                    tabData = listTabData
                )

                // Flips isCustomer, swaps the icon and sets the shared flag. Both branches post
                // the same event, so receivers tell the modes apart by reading
                // childSharedListViewType.
                tabLayout.findViewById<ImageView>(R.id.sclViewTeamOrSelf)
                    ?.setOnClickListener { view ->
                        (view as ImageView).also {
                            isCustomer = !isCustomer
                            if (isCustomer) {
                                it.setImageResource(R.drawable.customer)
                                // 默认点击的是客户
                                childSharedListViewType.set(0)
                                EventBus.getDefault()
                                    .post(StatisticsClientListActivityEvent())
                            } else {
                                it.setImageResource(R.drawable.advisor)
                                childSharedListViewType.set(1)
                                EventBus.getDefault()
                                    .post(StatisticsClientListActivityEvent())
                            }
                        }
                    }

                val tabLayoutNative = tabLayout.findViewById<TabLayout>(R.id.sclTabLayout)
                // Posts the selected index so that tab's list refreshes; -1 is TabLayout's invalid
                // position and is skipped.
                tabLayoutNative.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        Log.e("DEBUG", "onTabSelected() : position = ${tab.position}")
                        if (-1 != tab.position) {
                            EventBus.getDefault()
                                .post(StatisticsClientListActivityEventRefreshList(tab.position))
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {

                    }

                })

                val viewPager2 = tabLayout.findViewById<ViewPager2>(R.id.sclViewPager)
                // 禁止ViewPager2滚动
                viewPager2.isUserInputEnabled = false
                // Keeps up to two pages on each side of the current one alive.
                viewPager2.offscreenPageLimit = 2
                viewPager2.adapter = adapter

                // Without a search a tab reads as tab_format(title, amount). During a search only
                // the title is shown, since the amounts come from the unfiltered tab data. The
                // indices check skips positions outside tabData.
                TabLayoutMediator(tabLayoutNative, viewPager2) { tab, position ->
                    if (position in adapter.tabData.indices) {
                        val data = adapter.tabData[position]

                        // 搜索结果下，隐藏每个Tab的统计个数
                        tab.text = if (this.fuzzyKeywords.isEmpty()) {
                            getString(R.string.tab_format, data.title, data.amount)
                        } else {
                            data.title
                        }
                    }
                }.attach()

                tabLayout
            }

            vb.sclFrameLayoutContainer.addView(layoutData)
        }
    }

    /**
     * Sends the request for noTabListCurrentPageNo with the current keyword. A pageNum of 1
     * replaces the rows and any other page appends them. If the data or its list is null, nothing
     * changes, including the load-more state.
     */
    private fun reqChildListDataAndBind() {
        reqJob = lifecycleScope.launch {
            val authorization = AuthUtil.getAuthorization(this@StatisticsClientListActivity)
            vm.reqCustomerListImmediately(
                authorization = authorization,
                urlType = argUrlType,
                idType = argIdType,
                statisticsDate = argStatisticsStartDate,
                statisticsEndDate = argStatisticsEndDate,
                businessId = argId,
                pageNo = noTabListCurrentPageNo,
                followModeCode = argFollowModeCode,
                followModeName = argFollowModeName,
                fuzzy = fuzzyKeywords
            ).let { result ->
                result.handle(object : EzCallback<RespCustomerListData> {

                    override fun onSuccess(message: String?, data: RespCustomerListData?) {
                        data?.let {
                            it.list?.let { list ->
                                if (it.pageNum == 1) {
                                    Log.e(logMsg = "Start page 1...")
                                    noTabListAdapter.setList(list)
                                } else {
                                    noTabListAdapter.addData(list)
                                }
                                // For example, page 1 with hasNextPage makes the page 2, so the
                                // next load-more requests page 2.
                                if (it.hasNextPage) {
                                    noTabListCurrentPageNo += 1
                                    noTabListAdapter.loadMoreModule.loadMoreComplete()
                                } else {
                                    // Passing false keeps the end-of-list footer visible instead
                                    // of hiding it.
                                    noTabListAdapter.loadMoreModule.loadMoreEnd(false)
                                }
                            }
                        }
                    }

                    // Errors and failures leave the page number unchanged, so a retry fetches the
                    // same page again.
                    override fun onError(throwable: Throwable) {
                        noTabListAdapter.loadMoreModule.loadMoreFail()
                    }

                    override fun onFailure(message: String?) {
                        noTabListAdapter.loadMoreModule.loadMoreFail()
                    }
                })
            }
        }
    }

    /**
     * Runs on the main thread and builds the same bundle as a row tap, using the event's
     * detailData as the customer info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StatisticsClientListActivityToDetailEvent) {
        // 跳转客户详情
        Bundle().also { bundle ->
            bundle.putString("com.cf.customerId", event.detailData.customerId)
            bundle.putString("com.cf.consultantID", event.detailData.consultantId)
            bundle.putParcelable("com.cf.customerinfo", event.detailData)
            bundle.putInt("com.cf.select.type", 3)
            bundle.putString("com.cf.mobile", event.detailData.mobile)
            bundle.putBoolean("ARG_BOOL_DISPLAY_ONLY", true)

            startActivitySafely(CustomerInfoActivity::class, bundle)
        }
    }

    /**
     * Registered only between onStart and onStop, so events posted while the activity is stopped
     * are not delivered to it.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        Log.e(logMsg = "onDestroy()...", withTime = true)
        super.onDestroy()
    }
}
