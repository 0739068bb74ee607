/*
 * Shows one tab of a paged customer or consultant list for a statistics screen, filtered by the
 * date range, type, id, follow mode and fuzzy text passed in its arguments. reqListData reads the
 * host activity's shared view type and asks the view model for either the customer list or the
 * consultant list. Whichever LiveData gets a new reply hands it to bindListData, which replaces or
 * appends adapter rows and moves currentPageNo forward. Scrolling to the end calls reqListData
 * again for the next page, while EventBus events from the host reload from page 1. Tapping a row
 * opens a display-only customer detail screen unless a role check blocks that row.
 */
package com.talsanix.cfhk.clientlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsanix.cfhk.customercenter.activity.CustomerInfoActivity
import com.talsanix.cfhk.databinding.FragmentStatisticsClientListChildBinding
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.RespCustomerListData
import com.talsanix.cfhk.entity.RespCustomerListDataChild
import com.talsanix.cfhk.event.StatisticsClientListActivityEvent
import com.talsanix.cfhk.event.StatisticsClientListActivityEventRefreshList
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.getSuccessFullData
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.RoleUtils
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StatisticsClientListChildFragment : BaseViewBindingFragment<FragmentStatisticsClientListChildBinding>() {

    companion object {

        private const val ARG_INT_TAB_INDEX = "ARG_INT_TAB_INDEX"

        private const val ARG_STRING_STATISTICS_START_DATE = "ARG_STRING_STATISTICS_START_DATE"
        private const val ARG_STRING_STATISTICS_END_DATE = "ARG_STRING_STATISTICS_END_DATE"

        private const val ARG_STRING_URL_TYPE = "ARG_STRING_URL_TYPE"
        private const val ARG_STRING_ID_TYPE = "ARG_STRING_ID_TYPE"
        private const val ARG_STRING_ID = "ARG_STRING_ID"
        private const val ARG_LONG_FOLLOW_MODE_CODE = "ARG_LONG_FOLLOW_MODE_CODE"
        private const val ARG_STRING_FOLLOW_MODE_NAME = "ARG_STRING_FOLLOW_MODE_NAME"
        private const val ARG_STRING_FUZZY = "ARG_STRING_FUZZY"

        /**
         * Packs every filter into the arguments Bundle so the values survive fragment recreation,
         * and the lazy arg properties below read them back. followModeName may be null, and then
         * the reader falls back to "sourceChannel".
         */
        fun newInstance(
            tabIndex: Int,
            startDate: String,
            endDate: String,
            urlType: String,
            idType: String,
            id: String,
            followModeCode: Long,
            followModeName: String?,
            fuzzy: String
        ): StatisticsClientListChildFragment {
            return StatisticsClientListChildFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INT_TAB_INDEX, tabIndex)
                    putString(ARG_STRING_STATISTICS_START_DATE, startDate)
                    putString(ARG_STRING_STATISTICS_END_DATE, endDate)
                    putString(ARG_STRING_URL_TYPE, urlType)
                    putString(ARG_STRING_ID_TYPE, idType)
                    putString(ARG_STRING_ID, id)
                    putLong(ARG_LONG_FOLLOW_MODE_CODE, followModeCode)
                    putString(ARG_STRING_FOLLOW_MODE_NAME, followModeName)
                    putString(ARG_STRING_FUZZY, fuzzy)
                }
            }
        }
    }

    /**
     * Each getter falls back when arguments are absent. The tab index becomes -1, which matches no
     * refresh event unless one carries -1, and text filters become empty strings.
     */
    private val argTabIndex by lazy { arguments?.getInt(ARG_INT_TAB_INDEX, -1) ?: -1 }
    private val argStatisticsStartDate by lazy {
        arguments?.getString(
            ARG_STRING_STATISTICS_START_DATE
        ) ?: ""
    }
    private val argStatisticsEndDate by lazy {
        arguments?.getString(
            ARG_STRING_STATISTICS_END_DATE
        ) ?: ""
    }

    private val argUrlType by lazy { arguments?.getString(ARG_STRING_URL_TYPE) ?: "" }
    private val argIdType by lazy { arguments?.getString(ARG_STRING_ID_TYPE) ?: "" }
    private val argId by lazy { arguments?.getString(ARG_STRING_ID) ?: "" }
    /**
     * Long.MIN_VALUE marks a missing code. It is sent as the string "-9223372036854775808",
     * because both requests and the adapter take the code through toString().
     */
    private val argFollowModeCode by lazy { arguments?.getLong(ARG_LONG_FOLLOW_MODE_CODE, Long.MIN_VALUE) ?: Long.MIN_VALUE }
    private val argFollowModeName by lazy { arguments?.getString(ARG_STRING_FOLLOW_MODE_NAME) ?: "sourceChannel" }
    private val argFuzzy by lazy { arguments?.getString(ARG_STRING_FUZZY) ?: "" }

    /**
     * Next page to request. It is reset to 1 when a full reload starts and is incremented only
     * after a successful page that reports more pages.
     */
    private var currentPageNo = 1
    private val vm: StatisticsClientListModel by viewModels()

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStatisticsClientListChildBinding {
        return FragmentStatisticsClientListChildBinding.inflate(inflater, container, false)
    }

    /**
     * Created on first use in onViewCreated with the same filter values the requests use. It
     * starts empty, and rows come only from bindListData.
     */
    private val recyclerViewAdapter by lazy {
        val dataList = arrayListOf<RespCustomerListDataChild>()
        StatisticsClientListChildAdapter(
            dataList,
            argUrlType,
            argIdType,
            argId,
            vm,
            argFollowModeCode.toString(),
            argFollowModeName,
            argFuzzy,
            argStatisticsStartDate,
            argStatisticsEndDate
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The role check runs first, so a blocked row shows only the tips dialog and never starts
        // the detail screen.
        recyclerViewAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as RespCustomerListDataChild
            if (RoleUtils.willShowForbiddenDialog(data)) {
                DialogUtils.showCFTipsAlertDialog(
                    requireContext(),
                    "您无法查看不属于你的客户信息"
                )
                return@setOnItemClickListener
            }
            // isMain and overdueCause are fixed at -1 and 0 rather than read from the row.
            switchToCustomerInfoActivity(
                CustomerItem(
                    customerId = data.customerId,
                    consultantId = data.consultantId,
                    mobile = data.mobile,
                    sex = data.sex,
                    intentionClass = data.intentionClass,
                    overdue = data.overdue,
                    recovery = data.recovery,
                    isMain = -1,
                    overdueCause = 0
                )
            )
        }
        // With this off, load-more does not fire when the first page doesn't fill the screen. The
        // end view can also be clicked to trigger another load.
        recyclerViewAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        recyclerViewAdapter.loadMoreModule.enableLoadMoreEndClick = true
        recyclerViewAdapter.loadMoreModule.setOnLoadMoreListener {
            // Passing false keeps currentPageNo, so the request is for the page after the last one
            // bound.
            reqListData(false)
        }
        vb.sclcRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recyclerViewAdapter
        }
        // Both lists feed the same adapter and paging state; which one is filled depends on the
        // view type used for the request. Replies the view model already held are not bound again.
        val cachedCustomerList = vm.respCustomerList_2.value
        val cachedConsultantList = vm.respConsultantList.value
        vm.respCustomerList_2.observe(viewLifecycleOwner) {
            // Comparing by reference skips only the exact reply object held before this view was
            // created, so a fresh reply with the same content is still bound.
            if (it === cachedCustomerList) return@observe
            val respCustomerList = getSuccessFullData(it)
            if (respCustomerList != null && isOk(respCustomerList)) {
                bindListData(respCustomerList)
            }
        }
        vm.respConsultantList.observe(viewLifecycleOwner) {
            if (it === cachedConsultantList) return@observe
            val respConsultantList = getSuccessFullData(it)
            if (respConsultantList != null && isOk(respConsultantList)) {
                bindListData(respConsultantList)
            }
        }

        // The first load of this view always starts from page 1.
        reqListData(true)
    }

    private fun reqListData(switchViewType: Boolean) {
        // Guards against requests from events or load-more that arrive while the host is gone or
        // closing. In that case nothing is requested and the paging state stays unchanged.
        if (activity == null || activity!!.isFinishing) {
            Log.e("DEBUG", "reqListData() : activity is null or isFinishing, return...")
            return
        }

        // Read on every request rather than cached, so a type switch in the host followed by an
        // event reloads with the new type. The host must be StatisticsClientListActivity, or the
        // cast throws.
        val viewType = (requireActivity() as StatisticsClientListActivity).childSharedListViewType.get()
        Log.e("DEBUG", "reqListData() : listViewType=$viewType")
        val authorization = AuthUtil.getAuthorization(requireContext())
        val followModeCode = argFollowModeCode.toString()

        // Example: after two pages currentPageNo is 3. A reload resets it to 1, and the page-1
        // reply then replaces the rows instead of appending them.
        if (switchViewType) {
            currentPageNo = 1
        }
        // A view type other than 0 or 1 sends no request, leaving the list and page number as they
        // were.
        when(viewType) {
            // customer list
            0 -> {
                vm.reqCustomerList(
                    authorization,
                    argUrlType,
                    argIdType,
                    argStatisticsStartDate,
                    argStatisticsEndDate,
                    argId,
                    currentPageNo,
                    followModeCode,
                    argFollowModeName,
                    argFuzzy,
                )
            }
            // consultant list
            1 -> {
                vm.reqConsultantList(
                    authorization,
                    argUrlType,
                    argIdType,
                    argStatisticsStartDate,
                    argStatisticsEndDate,
                    argId,
                    currentPageNo,
                    followModeCode,
                    argFollowModeName,
                    argFuzzy,
                )
            }
        }

    }

    /**
     * Callers check isOk first, so here the else branch covers a reply whose data or list is null.
     * It marks the load-more as failed rather than clearing the rows already shown.
     */
    private fun bindListData(respData: BaseResp<RespCustomerListData>) {

        when {
            isOk(respData)
                    && respData.data?.list != null -> {

                // The reply's pageNum, not currentPageNo, decides whether to replace or append.
                // Example: a reply with pageNum 2 and hasNextPage true appends its rows and moves
                // currentPageNo from 2 to 3.
                if (respData.data.pageNum == 1) {
                    recyclerViewAdapter.setList(respData.data.list)
                } else {
                    recyclerViewAdapter.addData(respData.data.list)
                }
                if (respData.data.hasNextPage) {
                    currentPageNo++
                    recyclerViewAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    // With no next page, paging stops and currentPageNo stays at the last page
                    // fetched until a reload resets it.
                    recyclerViewAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            else -> {
                Log.e("DEBUG", "loadMoreModule.loadMoreFail()...")
                recyclerViewAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun switchToCustomerInfoActivity(customerItem: CustomerItem) {
        // Both the separate id fields and the whole CustomerItem are passed. The display-only flag
        // is set and the select type is fixed at 3.
        val bundle = Bundle().apply {
            putString("com.cf.customerId", customerItem.customerId)
            putString("com.cf.consultantID", customerItem.consultantId)
            putParcelable("com.cf.customerinfo", customerItem)
            putInt("com.cf.select.type", 3)
            putString("com.cf.mobile", customerItem.mobile)
            putBoolean("ARG_BOOL_DISPLAY_ONLY", true)
        }
        startActivitySafely(CustomerInfoActivity::class, bundle)
    }

    /**
     * Any StatisticsClientListActivityEvent reloads this tab from page 1, whatever its tab index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StatisticsClientListActivityEvent) {
        Log.e("DEBUG", "onMessageEvent().StatisticsClientListActivityEvent")
        reqListData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StatisticsClientListActivityEventRefreshList) {
        Log.e(
            "DEBUG",
            "onMessageEvent().StatisticsClientListActivityEventRefreshList : event.tabIndex=${event.tabIndex}"
        )
        // Only the fragment for the matching tab reloads from page 1. The other event reloads every
        // registered child from page 1.
        if (event.tabIndex == argTabIndex) {
            reqListData(true)
        }
    }
    /**
     * The fragment is registered only between onStart and onStop, and these subscriptions are not
     * sticky. Events posted while it is stopped are therefore never delivered, and a stopped tab
     * does not reload until a later event arrives.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
