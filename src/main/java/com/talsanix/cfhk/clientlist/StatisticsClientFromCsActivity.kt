/*
 * Shows a paged customer list for one statistics figure, with the filter values from the intent
 * shown in a header of four marquee text views. onCreate fills the header and starts the first
 * load through refreshContentView, which cancels any running request, resets the page counter and
 * calls reqChildListDataAndBind. That method asks the view model for one page and either replaces
 * or appends the adapter's data. The adapter's load-more listener calls the same method, so
 * noTabListCurrentPageNo and fuzzyKeywords are the state every request reads, and search or cancel
 * changes fuzzyKeywords and restarts from page 1.
 */
package com.talsanix.cfhk.clientlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsanix.cfhk.R
import com.talsanix.cfhk.customercenter.activity.CustomerInfoActivity
import com.talsanix.cfhk.databinding.ActivityStatisticsClientFromCsBinding
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.RespCustomerListData
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.EzCallback
import com.talsanix.cfhk.net.handle
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.RoleUtils
import com.talsanix.cfhk.util.hideSoftKeyboard
import com.talsanix.miniarch.viewbinding.BaseViewBindingActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 顾问统计模块使用的客户列表
 */
class StatisticsClientFromCsActivity : BaseViewBindingActivity<ActivityStatisticsClientFromCsBinding>() {

    /**
     * Intent extra keys: the INT ones are read with getIntExtra and the STRING ones with
     * getStringExtra.
     */
    companion object {
        const val ARG_INT_STATUS = "ARG_INT_STATUS"
        const val ARG_INT_RANKED_TYPE = "ARG_INT_RANKED_TYPE"
        const val ARG_INT_SCOPE_TYPE = "ARG_INT_SCOPE_TYPE"
        const val ARG_STRING_BUSINESS_ID = "ARG_STRING_BUSINESS_ID"
        const val ARG_STRING_PROJECT_ID = "ARG_STRING_PROJECT_ID"
        const val ARG_STRING_UNTIL_TIME = "ARG_STRING_UNTIL_TIME"
        const val ARG_STRING_STATISTICS_TYPE = "ARG_STRING_STATISTICS_TYPE"
        const val ARG_STRING_STATISTICS_TARGET = "ARG_STRING_STATISTICS_TARGET"
        const val ARG_INT_SUM_TO = "ARG_INT_SUM_TO"
        const val ARG_STRING_SUM_TO_FORMAT = "ARG_STRING_SUM_TO_FORMAT"
    }

    /**
     * These are lazy, so the intent is read on first use in onCreate; a missing extra or null
     * intent gives -1 here and for the next two ints.
     */
    private val argStatus by lazy { intent?.getIntExtra(ARG_INT_STATUS, -1) ?: -1 }

    private val argRankedType by lazy { intent?.getIntExtra(ARG_INT_RANKED_TYPE, -1) ?: -1 }

    private val argScopeType by lazy { intent?.getIntExtra(ARG_INT_SCOPE_TYPE, -1) ?: -1 }

    private val argBusinessId by lazy { intent?.getStringExtra(ARG_STRING_BUSINESS_ID) ?: "" }

    private val argProjectId by lazy { intent?.getStringExtra(ARG_STRING_PROJECT_ID) ?: "" }

    private val argUntilTime by lazy { intent?.getStringExtra(ARG_STRING_UNTIL_TIME) ?: "" }

    private val argStatisticsType by lazy { intent?.getStringExtra(ARG_STRING_STATISTICS_TYPE) ?: "" }

    private val argStatisticsTarget by lazy { intent?.getStringExtra(ARG_STRING_STATISTICS_TARGET) ?: "" }

    /**
     * A missing count gives 0, and a missing unit falls back to the R.string.people resource.
     */
    private val argIntSumTo by lazy { intent?.getIntExtra(ARG_INT_SUM_TO, 0) ?: 0 }

    private val argStringSumToFormat by lazy { intent?.getStringExtra(ARG_STRING_SUM_TO_FORMAT) ?: getString(R.string.people) }

    /**
     * Empty means no search filter; it is sent on every request, load-more pages included, so
     * later pages match the first.
     */
    private var fuzzyKeywords = ""

    /**
     * Holds the latest launched request so refreshContentView can cancel it; each load-more launch
     * overwrites it.
     */
    private var reqJob: Job? = null

    private val vm: StatisticsClientFromCsModel by viewModels()

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityStatisticsClientFromCsBinding =
        ActivityStatisticsClientFromCsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb.sclStatisticalDateValue.isSelected = true // 设置 4 个 text view 的 marquee
        vb.sclStatisticalDateValue.text = getString(R.string.until_time_format, argUntilTime)

        vb.sclStatisticalTypeValue.isSelected = true
        vb.sclStatisticalTypeValue.text = argStatisticsType

        vb.sclStatisticalTargetValue.isSelected = true
        vb.sclStatisticalTargetValue.text = argStatisticsTarget

        vb.sclStatisticalSumToValue.isSelected = true
        // The format gets both the count and the unit, for example 12 and the people label.
        vb.sclStatisticalSumToValue.text = getString(R.string.sum_to_format, argIntSumTo, argStringSumToFormat)

        // First load uses the empty keywords, so the list starts unfiltered.
        refreshContentView()

        vb.sclToolbar.setNavigationOnClickListener { finish() }

        // Only a search action with non-blank text is handled; anything else returns false so the
        // default editor handling runs, and blank input does not clear an active filter.
        vb.sclPhoneNumberOrName.setOnEditorActionListener { tv, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                val keywords = tv.text?.toString()
                if (!keywords.isNullOrBlank()) {
                    // Stored before refreshing because reqChildListDataAndBind reads it when
                    // building the request.
                    fuzzyKeywords = keywords
                    hideSoftKeyboard(this)
                    // 显示 clear，隐藏 icon search
                    vb.sclCancel.visibility = View.VISIBLE // 会造成 view layout change
                    vb.sclMiddleContainer.visibility = View.GONE
                    refreshContentView()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        // Clears the text and filter, restores the search icon, and reloads the unfiltered list
        // from page 1.
        vb.sclCancel.setOnClickListener {
            vb.sclPhoneNumberOrName.text = null
            // 显示 icon search，隐藏 clear
            vb.sclCancel.visibility = View.GONE
            vb.sclMiddleContainer.visibility = View.VISIBLE
            fuzzyKeywords = ""
            refreshContentView()
        }
    }

    /**
     * The same lazy adapter is set each time, so its old rows stay until the page 1 response
     * replaces them.
     */
    private fun refreshContentView() {
        vb.sclRecyclerView.layoutManager = LinearLayoutManager(this@StatisticsClientFromCsActivity)
        vb.sclRecyclerView.adapter = noTabListAdapter

        // Cancel first so an older response cannot land after the counter is reset to 1.
        reqJob?.cancel()
        noTabListCurrentPageNo = 1
        reqChildListDataAndBind()
    }

    private fun reqChildListDataAndBind() {
        // Runs in lifecycleScope, so it is also cancelled when the activity is destroyed; the page
        // number is read when the call is made.
        reqJob = lifecycleScope.launch {
            vm.reqSalesSubtypeImmediately(
                AuthUtil.getAuthorization(this@StatisticsClientFromCsActivity),
                argStatus,
                argRankedType,
                argScopeType,
                argBusinessId,
                argProjectId,
                noTabListCurrentPageNo,
                fuzzy = fuzzyKeywords
            ).handle(object : EzCallback<RespCustomerListData> {
                override fun onSuccess(message: String?, data: RespCustomerListData?) {
                    data?.list?.let {
                        // Replace or append is chosen by the server's pageNum, not the local
                        // counter: page 1 replaces the rows, page 2 or later appends.
                        if (data.pageNum == 1) {
                            Log.e("Start page 1...")
                            noTabListAdapter.setList(it)
                        } else {
                            noTabListAdapter.addData(it)
                        }

                        // The counter only advances when the server reports more pages, so after
                        // page 1 it becomes 2 and the next load-more asks for page 2; a null list
                        // changes nothing.
                        if (data.hasNextPage) {
                            noTabListCurrentPageNo++
                            noTabListAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            noTabListAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                }

                // Failure and error both mark load-more failed without touching the counter, so a
                // retry asks for the same page again.
                override fun onFailure(message: String?) {
                    noTabListAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onError(throwable: Throwable) {
                    noTabListAdapter.loadMoreModule.loadMoreFail()
                }
            })
        }
    }

    internal val noTabListAdapter by lazy {
        StatisticsClientListChildChildAdapter(ArrayList()).apply {
            setEmptyView(R.layout.cf_global_empty_view)
            // Load-more is not triggered on its own when the first page does not fill the list.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener {
                reqChildListDataAndBind()
            }
            setOnItemClickListener { adapter, _, position ->
                val item = (adapter as StatisticsClientListChildChildAdapter).getItem(position)
                // A forbidden item only shows a tips dialog and returns without opening details.
                if (RoleUtils.willShowForbiddenDialog(item)) {
                    DialogUtils.showCFTipsAlertDialog(this@StatisticsClientFromCsActivity, "您无法查看不属于你的客户信息")
                    return@setOnItemClickListener
                }

                // Fields are copied from the clicked item, except status, which is fixed to "-1",
                // and overdueCause, which is fixed to 0.
                val cfCustomerItem: CustomerItem =
                    CustomerItem(
                        customerId = item.customerId,
                        mobile = item.mobile,
                        consultantId = item.consultantId,
                        recovery = item.recovery,
                        overdue = item.overdue,
                        status = "-1",
                        overdueCause = 0,
                        intentionClass = item.intentionClass,
                        sex = item.sex
                    )

                // Keys and values read by CustomerInfoActivity, with select type 3 and the
                // display-only flag set to true.
                val bundle = Bundle().apply {
                    putString("com.cf.customerId", cfCustomerItem.customerId)
                    putString("com.cf.consultantID", cfCustomerItem.consultantId)
                    putParcelable("com.cf.customerinfo", cfCustomerItem)
                    putInt("com.cf.select.type", 3)
                    putString("com.cf.mobile", cfCustomerItem.mobile)
                    putBoolean("ARG_BOOL_DISPLAY_ONLY", true)
                }
                startActivitySafely(CustomerInfoActivity::class, bundle)
            }
        }
    }

    /**
     * Starts at 1, is reset by refreshContentView, and increases only after a successful page that
     * has a next page.
     */
    @Suppress("LocalVariableName")
    internal var noTabListCurrentPageNo = 1


    /**
     * Only logs before delegating; the running request is cancelled with lifecycleScope, not here.
     */
    override fun onDestroy() {
        Log.e("onDestroy()...", true)
        super.onDestroy()
    }

}
