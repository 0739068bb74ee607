/*
 * Shows a pageable customer list whose requests, filters and bottom actions change with an integer
 * type. The type comes from the fragment arguments, or is forced to 0 inside MainActivity.
 * onViewCreated wires the observers first, then derives type, reads account ids, builds the list
 * adapter and sets up the filter bars. onResume clears the shared list and reloads page one,
 * through diapatchGetData for MAINFRAGMENTARR types and through getCustomerByPage otherwise. Each
 * reply comes back through a CustomerModel LiveData observer that fills the list the adapter
 * renders and advances index, which load-more reuses. The popups write their choices into fields
 * such as baseFilterSort, defaultConsultantId, multFilter and channelType through
 * PopupClickListener, which then refetches from page one.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ATTATION_CUSTOMER
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.COMMON_CUSTOMER
import com.talsanix.cfhk.base.CUI_BAN
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.DAY_FOLLOW
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.HttpResp
import com.talsanix.cfhk.base.MAINFRAGMENTARR
import com.talsanix.cfhk.base.OverDue_FOLLOW
import com.talsanix.cfhk.base.TEAM_MANAGER_VIEW_MOBILE
import com.talsanix.cfhk.base.THREE_DAY_FOLLOW
import com.talsanix.cfhk.base.view.CFListDialog
import com.talsanix.cfhk.base.view.FilterPopupWindow
import com.talsanix.cfhk.base.view.SimpleGridView
import com.talsanix.cfhk.customercenter.activity.AllocConsultantActivity
import com.talsanix.cfhk.customercenter.activity.CustomerInfoActivity
import com.talsanix.cfhk.customercenter.activity.CustomerListActivity
import com.talsanix.cfhk.customercenter.activity.SearchCustomerActivity
import com.talsanix.cfhk.customercenter.adapter.CustomerListAdapter
import com.talsanix.cfhk.customercenter.adapter.FilterAdvisorAdapter
import com.talsanix.cfhk.customercenter.adapter.FilterSortAdapter
import com.talsanix.cfhk.customercenter.adapter.FilterTeamAdapter
import com.talsanix.cfhk.customercenter.listener.OnCustomerMoreClickListener
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentCustomerListBinding
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ClientAdvisor
import com.talsanix.cfhk.entity.Customer
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.FilterCustomer
import com.talsanix.cfhk.entity.FilterSort
import com.talsanix.cfhk.entity.FreeAgent
import com.talsanix.cfhk.entity.MultFilter
import com.talsanix.cfhk.entity.PopupType
import com.talsanix.cfhk.entity.ReqDayFollow
import com.talsanix.cfhk.entity.ReqGroupSetMember
import com.talsanix.cfhk.entity.ReqRecycleCustomer
import com.talsanix.cfhk.entity.ReqSetNewMember
import com.talsanix.cfhk.entity.ReqTasks
import com.talsanix.cfhk.entity.RespProjectsData
import com.talsanix.cfhk.entity.TeamMemberVo
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as its own listener for the adapter's row menu (OnCustomerMoreClickListener), the two
 * common-customer tabs (View.OnClickListener) and the report-date picker (OnDateSetListener);
 * several inner adapters read its fields directly.
 */
class CustomerListFragment :
    BaseViewBindingFragment<FragmentCustomerListBinding>(),
    OnCustomerMoreClickListener,
    AdapterView.OnItemClickListener,
    View.OnClickListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Every network call goes through this view model, and every reply comes back through the
     * LiveData observers registered in registerObserver.
     */
    private val vm: CustomerModel by viewModels()
    private lateinit var glevel: SimpleGridView
    private lateinit var gvRecey: SimpleGridView
    private var statusAdapter: StatusAdapter? = null
    private var levelAdapter: StatusAdapter? = null
    private var causeAdapter: CauseAdapter? = null
    /**
     * Page number sent with the next request. getCustomerList and resetFilterGetData set it to 1,
     * and each list observer adds one after a reply, so after the first page arrives it is 2.
     */
    private var index = 1
    /**
     * Index into sortList of the confirmed sort. onOkClick sets it from the checked row, and each
     * new sort popup preselects it.
     */
    private var sortPotision = 0
    /**
     * Index into teamList of the confirmed team. getCustomerByPage reads teamList at this index
     * for teamId, and the advisor popup uses it to pick which member list to show.
     */
    private var teamPosition = 0
    /**
     * Index of the confirmed advisor in the advisor list; it is handed back to the adapter as
     * checkPosition each time the advisor popup opens.
     */
    private var advistPosition = 0
    /**
     * Also takes the number of rows loaded before a pause, so that a resumed reload fetches them
     * all in one page.
     */
    private var pageSize = 10 //分页大小
    private val sortList: ArrayList<FilterSort> = arrayListOf()
    private val teamList: ArrayList<ClientAdvisor> = arrayListOf()
    private lateinit var popupClickListener: PopupClickListener
    /**
     * Default sort, matching the first sortList entry; onResetClick for SORT restores this same
     * sortType.
     */
    private var baseFilterSort: FilterSort = FilterSort("", "last_follow_time desc")
    /**
     * Consultant used as the query owner. Empty means getCustomerByPage queries by
     * selfConsultantId in the third slot; otherwise this id goes in the first slot and the third
     * is left empty.
     */
    private var defaultConsultantId = ""
    /**
     * Overdue stage code sent with the request: "01" for type 1 and, from the bottom tabs, "02",
     * "03" or "04" along with types 7, 8 and 9.
     */
    private var overTime = ""
    /**
     * Holds the customer, status and level choices of the multi-filter popup. customer is "", "0"
     * or "1" by chip position, and getCustomerByPage swaps "0" and "1" before sending.
     */
    private var multFilter = MultFilter("", "", "")
    private var advisorAdapter: FilterAdvisorAdapter? = null
    private var teamAdapter: FilterTeamAdapter? = null
    private var customerAdapter: CustomerListAdapter? = null
    private lateinit var tenantId: String
    private lateinit var gstate: SimpleGridView
    /**
     * The same list object is given to CustomerListAdapter in registerOb, so observers change the
     * rows by clearing and adding to it and then notifying the adapter.
     */
    private var list: MutableList<CustomerItem>? = null
    /**
     * Built only by initReqDay on the DAY_FOLLOW and THREE_DAY_FOLLOW paths; getDayList reads it,
     * so it must not be called for other types before initReqDay runs.
     */
    private lateinit var reqDay: ReqDayFollow
    private lateinit var dialog: CFListDialog
    /**
     * Project picker for the import action, built on first use in onItemClick case 11 and reused
     * afterwards.
     */
    private var listDialog: CFListDialog? = null
    /**
     * -1 when no argument is passed and 0 inside MainActivity; the overdue tabs may later rewrite
     * it to 1, 7, 8 or 9, and every branch in the fragment reads the current value.
     */
    private var type = -1 //根据不同角色 区分空数据的情况
    /**
     * Signed-in consultant id from AuthUtil, used as the default owner of every list request and
     * of the recycle and allocation requests.
     */
    private var selfConsultantId = ""
    /**
     * Set only when the cause adapter exists (type 2) and sent as a request field; reset to empty
     * by the FILTER reset.
     */
    private var receyReason: String = "" // 回收理由筛选 再跟进列表时只有
    /**
     * Set by onPause and cleared by notifyUI once the saved scroll position is restored;
     * getCustomerList also reads it to choose a larger page.
     */
    private var isFromPause = false // 标志是否从暂停恢复
    /**
     * First visible row saved in onPause. notifyUI scrolls back to it only when it is non-zero, so
     * a list left at the top is not scrolled.
     */
    private var targetPosition = 0 // 目标位置 （底部与顶部需要使用同一个变量进行操作）
    /**
     * Row count saved in onPause. Zero forces the page size back to 10 on the next reload;
     * otherwise it becomes the page size.
     */
    private var totalSize = 0 // rv 中列表大小
    /**
     * One adapter is kept for the fragment's life, so the broker list keeps its rows between
     * popups; initFreeList only resets its check position and data.
     */
    private var freeListAdapter = FreeListAdapter()
    /**
     * Broker row tapped in the FREE popup. onOkClick copies its code into channelType and its name
     * onto the filterAll label.
     */
    private var freeAgent: FreeAgent? = null
    /**
     * Sent as a request field only for the typeList types; set from freeAgent.code on OK and
     * emptied on reset.
     */
    private var channelType = "" // 直销经纪升单时
    /**
     * yyyy-MM-dd string built by onDateSet and sent only for the typeList types.
     */
    private var reportDate = "" // 升单排名 报备日期
    /**
     * Confirmed broker row index, restored into freeListAdapter.checkPosition each time the FREE
     * popup opens.
     */
    private var freePosition = 0
    /**
     * Types for which filterAll opens the broker list, filterSort opens a date picker, list rows
     * ignore taps, and requests carry channelType and reportDate.
     */
    var typeList: List<Int> = listOf(6, 110) // 只升单排名所需数据 与其他的请求不同

    /**
     * Inflated without attaching; BaseViewBindingFragment exposes the result as vb.
     */
    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerListBinding {
        return FragmentCustomerListBinding.inflate(inflater, container, false)
    }

    /**
     * Set by initSp from AuthUtil before any request is built; reading it before onViewCreated
     * would throw.
     */
    lateinit var projectId: String

    lateinit var auth: String

    private var sortAdapter: FilterSortAdapter? = null

    /**
     * Each popup-opening click creates a new FilterPopupWindow and stores it here, so this holds
     * only the most recent popup.
     */
    private var popupFilter: FilterPopupWindow? = null

    fun getListDialog(): CFListDialog? {
        return listDialog
    }

    fun setListDialog(listDialog: CFListDialog?) {
        this.listDialog = listDialog
    }

    fun getMultFilter(): MultFilter {
        return multFilter
    }

    fun setMultFilter(multFilter: MultFilter) {
        this.multFilter = multFilter
    }

    fun getPopupFilter(): FilterPopupWindow? {
        return popupFilter
    }

    fun setPopupFilter(popupFilter: FilterPopupWindow?) {
        this.popupFilter = popupFilter
    }

    fun getSortAdapter(): FilterSortAdapter? {
        return sortAdapter
    }

    fun setSortAdapter(sortAdapter: FilterSortAdapter?) {
        this.sortAdapter = sortAdapter
    }

    /**
     * Clears paging, broker and scroll state and releases the list adapter, so these fields start
     * from their defaults if the instance is reused.
     */
    override fun onDestroy() {
        super.onDestroy()
        list?.clear()
        index = 1
        customerAdapter?.release()
        channelType = ""
        reportDate = ""
        freeAgent = null
        sortPotision = 0
        teamPosition = 0
        advistPosition = 0
        pageSize = 10
        targetPosition = 0
        isFromPause = false
    }

    /**
     * The order matters: type must be set by initViewByRules before initSp and registerOb read it,
     * and popupClickListener must exist before any filter popup opens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered first, because observers are tied to viewLifecycleOwner and the requests
        // started in initSp already need them.
        registerObserver()
        if (ClientUser.isVistor()) {
            vb.clientResToolBar.commonActivityToolBar.visibility = View.VISIBLE
            vb.clientResToolBar.commonActivityToolBar.findViewById<TextView>(R.id.title_name).text = "我的客户"
        } else {
            vb.clientResToolBar.commonActivityToolBar.visibility = View.GONE
        }
        // Decides type and the menu; everything after this reads type.
        initViewByRules() //apply rules
        initSp()
        // Creates the adapter and the shared list; the empty view set below for CUI_BAN needs this
        // adapter to exist.
        registerOb()
        // Also creates sortAdapter, which the sort popup binds to sortList.
        initSortList()
        popupClickListener = PopupClickListener()
        initFilterTvClick()
        initVistorTvClick()
        initMultFilter()
        initSearchTv()
        if (type == 2) {
            vb.filterAll.setText("原置业顾问")
        }
        if (type == 0) {
            vb.filterAll.visibility = View.GONE
        }
        // CUI_BAN never requests a list (getCustomerByPage returns at once), so the empty view is
        // shown straight away.
        if (type == CUI_BAN) {
            customerAdapter?.setEmptyView(R.layout.cf_global_empty_view)
        }
    }

    fun isFromPause(): Boolean {
        return isFromPause
    }

    fun setFromPause(fromPause: Boolean) {
        isFromPause = fromPause
    }

    /**
     * Called from onResume and after recycle or allocation replies. It decides the page size,
     * returns to page one and routes the request by type.
     */
    private fun getCustomerList() {
        // Example: after two pages of 10 rows, index is 3 and totalSize is 20, so page one is
        // asked for with size 20.
        if (index != 1 && isFromPause) { // 从暂停恢复时一次取回已加载的条数
            pageSize = totalSize
        }
        // With nothing loaded before the pause, the default page size of 10 is used again.
        if (totalSize == 0) pageSize = 10
        index = 1
        // MAINFRAGMENTARR types use dedicated endpoints with no filters, so the filter bar and
        // toolbar are hidden.
        if (MAINFRAGMENTARR.contains(type)) {
            vb.customerLlFilter.visibility = View.GONE //非一般客户不需要筛选项了
            vb.clientResToolBar.commonActivityToolBar.visibility = View.GONE //头部不需要了
            diapatchGetData(
                type
            )
        } else {
            getCustomerByPage() //一般获取客户列表
        }
    }

    /**
     * Chooses the endpoint for the MAINFRAGMENTARR types. COMMON_CUSTOMER also shows its two-tab
     * header and starts on the reassigned tab, and ATTATION_CUSTOMER loads one unpaged list.
     */
    private fun diapatchGetData(type: Int) {
        when (type) {
            DAY_FOLLOW -> {
                initReqDay()
                getDayList()
            }
            THREE_DAY_FOLLOW -> {
                initReqDay()
                // Same request as DAY_FOLLOW except that day is set to 3 after initReqDay has
                // built it.
                reqDay.day = 3
                getDayList()
            }
            OverDue_FOLLOW -> getOverDueList()
            COMMON_CUSTOMER -> { // 重分配客户和新推荐客户，相关的筛选项都去掉
                vb.includeMainfgCommonCustomer.rootCommon.visibility = View.VISIBLE
                vb.includeMainfgCommonCustomer.filterTuijian.setOnClickListener(this)
                vb.includeMainfgCommonCustomer.filterDaifenpei.setOnClickListener(this)
                getCommonList()
            }
            // This endpoint takes only the consultant id; its observer turns load-more off.
            ATTATION_CUSTOMER -> vm.attentionList(
                AuthUtil.getConsultantId(
                    requireContext()
                )
            ) //关注客户
        }
    }

    /**
     * Builds a fresh request each time with the current page, project, own consultant id and
     * today's time from DateUtil.
     */
    private fun initReqDay() {
        reqDay = ReqDayFollow()
        reqDay.consultantId = selfConsultantId.toString()
        reqDay.projectId = projectId
        reqDay.pageNo = index
        val currentTime = DateUtil.currentTime()
        reqDay.date = currentTime
    }

    private fun getOverDueList() {
        vm.overdueList(
            selfConsultantId.toString(), index, pageSize
        )
    }

    private fun getCommonList() {
        vm.commonWaiting(selfConsultantId.toString(), index, pageSize)
    }

    private fun getNewList() {
        vm.newWaiting(selfConsultantId.toString(), index, pageSize)
    }

    /**
     * Copies the current page into the saved request, so load-more reuses the same date and day
     * values with the next page.
     */
    private fun getDayList() {
        reqDay.pageNo = index
        vm.dayList(reqDay)
    }

    /**
     * 权限规则写于此处
     */
    private fun initViewByRules() {
        // Inside MainActivity the list is the signed-in user's own customers (type 0), so the
        // advisor filter is hidden.
        if (activity is MainActivity) {
            type = 0
            vb.filterAll.visibility = View.GONE
            // 只有客户中心 才可能允许扩客
            if (ConfigProvider.isSelectProjectInited() && ConfigProvider.getSelectProjectData().allowConsultantRegisterCustomer == 1) { // 根据配置 判断是否报备扩客
                vb.clientResToolBar.commonActivityToolBar.inflateMenu(R.menu.menu_customer_add)
                // Sets the shared App flag so onResume does not inflate the same menu a second
                // time.
                App.setAdded(true)
                vb.clientResToolBar.commonActivityToolBar.setOnMenuItemClickListener { item ->
                    DialogUtils.showFollowDialog(requireContext(), false)
                    true
                }
            }
        } else {
            // Other hosts pass the type under "com.cf.customerType"; if there are no arguments it
            // stays -1.
            val arguments = arguments
            type = arguments?.getInt("com.cf.customerType", -1) ?: -1
        } //设置传递过来的type
        // Type 1 starts with the overdue tab row visible; initSp pairs it with overTime "01".
        if (type == 1) {
            vb.customerLlOvertime.visibility = View.VISIBLE
        }
        // CUI_BAN reuses the overdue tab row with other labels and no filter bar; its tab clicks
        // only recolor the labels.
        if (type == CUI_BAN) {
            vb.customerLlOvertime.visibility = View.VISIBLE
            vb.tvOvertimeFirst.text = "逾期未认购"
            vb.tvOvertimeTwo.text = "逾期未签约"
            vb.tvOvertimeThree.text = "逾期未交款"
            vb.tvOvertimeFour.text = "逾期未放贷"
            vb.customerLlFilter.visibility = View.GONE
        }
        // For these types the recycle button becomes the auto-allocate button, and bottomListener
        // tells them apart by this label text.
        if (type == 6 || type == 110) {
            vb.tvSelectGc.setText("自动分配")
        }

        if (type == 5) {
            vb.tvSelectGc.visibility = View.GONE
        }
    }

    /**
     * Retries the add-customer menu when the flag is not yet set, then always reloads from page
     * one.
     */
    override fun onResume() {
        super.onResume()
        // Checks the App flag first, so a menu already inflated by initViewByRules is not added
        // twice.
        if (!App.isAdded() && ConfigProvider.isSelectProjectInited() && ConfigProvider.getSelectProjectData().allowConsultantRegisterCustomer == 1) {
            App.setAdded(true)
            vb.clientResToolBar.commonActivityToolBar.inflateMenu(R.menu.menu_customer_add)
            vb.clientResToolBar.commonActivityToolBar.setOnMenuItemClickListener { item ->
                DialogUtils.showFollowDialog(requireContext(), false)
                true
            }
        }
        // Cleared before the request so rows from before the pause are not shown beside the fresh
        // first page.
        list?.clear()
        getCustomerList()
    }

    /**
     * Saves the scroll anchor and loaded count that getCustomerList and notifyUI use to restore
     * the list on return.
     */
    override fun onPause() {
        super.onPause()
        targetPosition = (vb.customerListRv.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()//记录第一个可见位置
        // Records how many rows are loaded, or 0 for an empty list; the !! fails if list is null.
        totalSize = if (list?.isEmpty() == true) 0 else list?.size!! // 已加载的列表大小
        isFromPause = true
    }


    /**
     * Passes the current type on to the search screen under the same key used for fragment
     * arguments.
     */
    private fun initSearchTv() {
        vb.filterSearch.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("com.cf.customerType", type)
            startActivitySafely(SearchCustomerActivity::class, bundle, false)
        }
    }

    /**
     * Builds a new multi-filter popup on each tap. The status, level and cause adapters are kept
     * in fields, so their check flags survive between openings, and the popup's OK and reset go to
     * popupClickListener.
     */
    private fun initMultFilter() {
        vb.filterGrid.setOnClickListener {
            popupFilter = FilterPopupWindow(requireContext())
            var inflate = layoutInflater.inflate(R.layout.filter_popup_mult, null)
            popupFilter?.setView(inflate, PopupType.FILTER)
            popupFilter?.showAsDropDown(vb.filterAll)
            popupFilter?.onResetClickListener = popupClickListener
            popupFilter?.onOkClickListener = popupClickListener
            gstate = inflate.findViewById(R.id.gv_status)
            glevel = inflate.findViewById(R.id.gv_level)
            val gl = inflate.findViewById<ViewGroup>(R.id.gl_main)
            val view = inflate.findViewById<TextView>(R.id.tv_recey)
            gvRecey = inflate.findViewById(R.id.gv_filter)
            //handle check
            if (multFilter.customer == "") {
                // Highlights the customer chip that matches multFilter.customer: "" is child 0,
                // "0" is child 1, any other value is child 2.
                gl.getChildAt(0).background =
                    ResourceHelper.getDrawable(requireContext(), R.drawable.global_textview_red_bg)
                (gl.getChildAt(0) as TextView).setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else if (multFilter.customer == "0") {
                gl.getChildAt(1).background = ResourceHelper.getDrawable(
                    requireContext(),
                    R.drawable.global_textview_red_bg
                )
                (gl.getChildAt(1) as TextView).setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                gl.getChildAt(2).background =
                    ResourceHelper.getDrawable(requireContext(), R.drawable.global_textview_red_bg)
                (gl.getChildAt(2) as TextView).setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }
            //init status
            if (statusAdapter == null) {
                // Filled from ConfigProvider only the first time; later openings reuse the same
                // items and their isCheck flags.
                statusAdapter = StatusAdapter()
                statusAdapter?.replaceListData(ConfigProvider.getCustomerStatusList())
            }
            if (levelAdapter == null) {
                levelAdapter = StatusAdapter()
                levelAdapter?.replaceListData(ConfigProvider.getCustomerLevelList())
            }
            gstate.setAdapter(statusAdapter)
            glevel.setAdapter(levelAdapter)
            // Picking a status unchecks all items and checks one; nothing is saved until OK reads
            // the flags through getGridViewCheckPosition.
            gstate.setOnItemClickListener { parent, view, position, id ->
                statusAdapter?.let {
                    for (customer in it.listData) {
                        customer.isCheck = false
                    }
                }
                statusAdapter?.getItem(position)?.isCheck = true
                setBackGround(gstate, position)
            }
            glevel.setOnItemClickListener { parent, view, position, id ->
                levelAdapter?.let {
                    for (level in it.listData) {
                        level.isCheck = false
                    }
                }
                levelAdapter?.getItem(position)?.isCheck = true
                setBackGround(glevel, position)
            }
            //再跟进筛选条件
            if (type == 2) {
                // The recycle-reason grid is shown only for type 2; causeAdapter stays null for
                // other types, and onOkClick checks for that.
                view.visibility = View.VISIBLE
                gvRecey.visibility = View.VISIBLE
                // The reason list starts with an "全部" item whose value is "", followed by the
                // c00028 dictionary entries if the config has them.
                if (causeAdapter == null) {
                    causeAdapter = CauseAdapter()
                    val caseList = arrayListOf<FilterCustomer>()
                    caseList.add(FilterCustomer("全部", ""))
                    val dictoryConfig = ConfigProvider.getDictoryConfig()
                    if (dictoryConfig != null) {
                        val data = dictoryConfig.data
                        if (data != null) {
                            val c00028 = data.c00028
                            if (c00028 != null) for (dictionary in c00028) caseList.add(
                                FilterCustomer(
                                    dictionary.codeView,
                                    dictionary.codeValue
                                )
                            )
                        }
                    }
                    causeAdapter?.replaceListData(caseList)
                }
                gvRecey.setAdapter(causeAdapter)
                gvRecey.setOnItemClickListener { parent, view, position, id ->
                    causeAdapter?.let {
                        for (customer in it.listData) {
                            customer.isCheck = false
                        }
                    }
                    causeAdapter?.getItem(position)?.isCheck = true
                    setBackGround(gvRecey, position)
                }
            }
            // Sets the tap handlers for the customer chips; only R.id.gl_main is handled.
            clickFilter(gl, R.id.gl_main)
        }
    }

    /**
     * Paints every child of the grid as normal and then the child at position as selected. It
     * works on child views, not adapter items.
     */
    private fun setBackGround(gv: GridView, position: Int) {
        gv.children.forEach {
            it.background = ResourceHelper.getDrawable(requireContext(), R.drawable.filter_top_normal)
            val followTvItem = it.findViewById<TextView>(R.id.follow_tv_item)
            followTvItem.setTextColor(
                ResourceHelper.getColor(
                    requireContext(),
                    R.color.tag_black
                )
            )
        }
        gv.getChildAt(position).background =
            ResourceHelper.getDrawable(requireContext(), R.drawable.global_textview_red_bg)
        (gv.getChildAt(position)
            .findViewById<TextView>(R.id.follow_tv_item)).setTextColor(
            ResourceHelper.getColor(
                requireContext(),
                R.color.white
            )
        )
    }

    /**
     * Returns the index of the last item whose isCheck is set. It returns 0 when nothing is
     * checked or the adapter is null, so a fresh filter falls back to the first item.
     */
    fun getGridViewCheckPosition(adapter: EzAdapter<FilterCustomer>?): Int {
        var ch: FilterCustomer
        var result = 0
        adapter?.listData?.let { list ->
            for (customer in list) {
                if (customer.isCheck) {
                    ch = customer
                    result = list.indexOf(ch)
                }
            }
        }
        return result
    }

    /**
     * Each tap repaints the sibling chips and highlights the tapped one. For gl_main the value is
     * child index minus one, so child 0 gives "" and children 1 and 2 give "0" and "1".
     */
    private fun clickFilter(vG: ViewGroup, id: Int) {
        vG.children.forEach { child ->
            child.setOnClickListener {
                // Example: tapping the third chip (index 2) gives "1"; getCustomerByPage then
                // sends it as status "0".
                val value = (vG.indexOfChild(it) - 1).toString()
                val p = it.parent as ViewGroup
                p.children.forEach { view ->
                    view.background =
                        ResourceHelper.getDrawable(requireContext(), R.drawable.filter_top_normal)
                    (view as TextView).setTextColor(
                        ResourceHelper.getColor(
                            requireContext(),
                            R.color.tag_black
                        )
                    )
                }
                it.background =
                    ResourceHelper.getDrawable(requireContext(), R.drawable.global_textview_red_bg)
                (it as TextView).setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                when (id) {
                    R.id.gl_main -> multFilter.customer = if (vG.indexOfChild(it) == 0) "" else value
                }
            }
        }
    }

    /**
     * Opens the broker list for the typeList types. A tap only marks a row and stores freeAgent;
     * channelType changes when OK reaches onOkClick.
     */
    private fun initFreeList() {
        popupFilter = FilterPopupWindow(requireContext())
        val panel = layoutInflater.inflate(R.layout.filter_popup_sort, null)
        popupFilter?.setView(panel, PopupType.FREE)
        popupFilter?.showAsDropDown(vb.filterAll)
        popupFilter?.onOkClickListener = popupClickListener
        popupFilter?.onResetClickListener = popupClickListener
        val rv = panel.findViewById<ListView>(R.id.filter_lv)
        // Shows the last confirmed row rather than a tapped row that was never confirmed.
        freeListAdapter.checkPosition = freePosition
        freeListAdapter.replaceListData(freeList)
        rv!!.adapter = freeListAdapter
        rv.setOnItemClickListener { parent, view, position, id ->
            freeAgent = freeListAdapter.getItem(position)
            freeList.forEach {//更新check
                it.isCheck = false
            }
            freeList[position].isCheck = true
            freeListAdapter.checkPosition = position
            freeListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Filled once by the free-agent observer, with an "全部" row placed first and pre-checked.
     */
    private var freeList = arrayListOf<FreeAgent>()

    /**
     * For typeList types filterAll opens the broker list; otherwise it opens a two-column team and
     * advisor picker fed by teamList.
     */
    private fun initVistorTvClick() {
        vb.filterAll.setOnClickListener {
            if (typeList.contains(type)) {  // 各种自由经纪人筛选
                initFreeList()
            } else {
                popupFilter = FilterPopupWindow(requireContext())
                val panel = layoutInflater.inflate(R.layout.filter_popup_advistor, null)
                popupFilter?.setView(panel, PopupType.VISTORY)
                popupFilter?.showAsDropDown(vb.filterAll)
                popupFilter?.onOkClickListener = popupClickListener
                popupFilter?.onResetClickListener = popupClickListener
                val rightLv = panel.findViewById<ListView>(R.id.filter_lv_right)
                val leftLv = panel.findViewById<ListView>(R.id.filter_lv_left)
                // The adapters are created once and kept, so the check flags on their items
                // survive between popups.
                if (advisorAdapter == null) {
                    advisorAdapter = FilterAdvisorAdapter()
                }
                if (teamAdapter == null) {
                    teamAdapter = FilterTeamAdapter()
                }
                teamAdapter?.checkPosition = teamPosition
                advisorAdapter?.checkPosition = advistPosition
                rightLv!!.adapter = advisorAdapter
                leftLv!!.adapter = teamAdapter
                teamAdapter?.replaceListData(ArrayList(teamList))
                // teamList[0] is the "全部" team built in registerObserver whose members already
                // begin with an "全部" row. Other teams get that placeholder added in front of their
                // own members, so row 0 always means no specific advisor.
                advisorAdapter?.replaceListData(
                    if (teamList.isEmpty()) arrayListOf<TeamMemberVo>()
                    else if (teamPosition == 0) teamList[0].teamMemberVos as ArrayList<TeamMemberVo> // 是否是全部
                    else {
                        // Example: a team with members A and B gives the rows [全部, A, B];
                        // confirming row 0 sets defaultConsultantId to "".
                        val defaultConsultantIds = initDefaultVistoerList()
                        defaultConsultantIds.addAll(ArrayList(teamList[teamPosition].teamMemberVos))
                        defaultConsultantIds
                    }
                )
                // Moves the check mark and flags the advisor; onOkClick reads the flag to pick
                // defaultConsultantId.
                rightLv.setOnItemClickListener { parent, view, position, id ->
                    advisorAdapter?.checkPosition = position
                    advisorAdapter?.notifyDataSetChanged()
                    advisorAdapter?.listData?.forEach {//更新check
                        it.isCheck = false
                    }
                    advisorAdapter?.getItem(position)?.isCheck = true
                }
                // Reloads the advisor column for the team tapped. The advisor check position is
                // not reset, so the old row index stays marked in the new list.
                leftLv.setOnItemClickListener { parent, view, position, id -> //判断选则的 position 0 则显示团队所有成员 ，否则按照position 显示成员（特定）
                    teamAdapter?.checkPosition = position
                    teamAdapter?.notifyDataSetChanged()

                    teamAdapter?.listData?.forEach {//更新check
                        it.isCheck = false
                    }
                    teamAdapter?.getItem(position)?.isCheck = true
                    Log.d("position $position")
                    if (position == 0) {
                        advisorAdapter?.replaceListData(teamList[0].teamMemberVos as ArrayList<TeamMemberVo>)
                    } else {
                        val defaultConsultantIds = initDefaultVistoerList()
                        defaultConsultantIds.addAll(ArrayList(teamList[position].teamMemberVos))
                        advisorAdapter?.replaceListData(defaultConsultantIds)
                    }
                }
            }
        }
    }

    /**
     * Restarts paging at page one with the current filters; every popup OK and reset ends here.
     */
    private fun resetFilterGetData() {
        index = 1
        getCustomerByPage()
    }

    /**
     * DatePicker months run from 0, so one is added. Month and day are padded to two digits, and
     * then page one is reloaded with the new reportDate.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        var m = month + 1
        var d = dayOfMonth.toString()
        // Example: a picker month of 2 and day 5 gives the suffix -03-05 after the year.
        var sMonth = if (m < 10) "0$m" else if (m == 10) "10" else m.toString()
        var date = if (dayOfMonth < 10) "0$d" else d
        reportDate = "$year-$sMonth-$date"
        index = 1
        getCustomerByPage()
    }

    /**
     * For typeList types filterSort opens a date picker on today; otherwise it opens the sort
     * list, whose checked row is saved only by onOkClick.
     */
    private fun initFilterTvClick() {
        vb.filterSort.setOnClickListener {
            if (typeList.contains(type)) { // 特有筛选条件
                val calendar = Calendar.getInstance()
                DatePickerDialog(
                    requireContext(),
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            } else {
                popupFilter = FilterPopupWindow(requireContext())
                val panel = layoutInflater.inflate(R.layout.filter_popup_sort, null)
                popupFilter?.setView(panel, PopupType.SORT)
                popupFilter?.showAsDropDown(vb.filterAll)
                popupFilter?.onResetClickListener = popupClickListener
                popupFilter?.onOkClickListener = popupClickListener
                val rv = panel.findViewById<ListView>(R.id.filter_lv)
                // Preselects the confirmed sort; a tap below moves only the pending check until
                // OK.
                sortAdapter?.checkPosition = sortPotision
                rv?.adapter = sortAdapter
                sortAdapter?.replaceListData(sortList)
                rv!!.setOnItemClickListener { _, _, position, _ ->
                    sortAdapter?.checkPosition = position
                    sortList.forEach {//更新check
                        it.isCheck = false
                    }
                    sortList[position]?.isCheck = true
                    sortAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns a new list holding only the "全部" placeholder, whose consultantId is "", for callers
     * to add team members to.
     */
    fun initDefaultVistoerList(): ArrayList<TeamMemberVo> {
        val vosTemp = ArrayList<TeamMemberVo>()
        vosTemp.add(TeamMemberVo("", "全部", 0, ""))
        return vosTemp
    }

    /**
     * Six sorts in a fixed order; index 0 matches the default baseFilterSort, and the SORT reset
     * relies on that.
     */
    private fun initSortList() {
        sortList.add(
            FilterSort(
                "最新跟进",
                "last_follow_time desc", true
            )
        )
        sortList.add(FilterSort("最早跟进", "last_follow_time asc"))
        sortList.add(FilterSort("最新来访", "last_visit_time desc"))
        sortList.add(FilterSort("最早来访", "last_visit_time asc"))
        sortList.add(FilterSort("最新创建", "create_time desc"))
        sortList.add(FilterSort("最早创建", "create_time asc"))
        sortAdapter = FilterSortAdapter()
    }


    /**
     * Reads the signed-in ids, sets the type defaults, binds the bottom bar buttons, and starts
     * the broker and team lookups whose results land in freeList and teamList.
     */
    private fun initSp() {
        projectId = AuthUtil.getProjectId(requireContext())
        selfConsultantId = AuthUtil.getConsultantId(requireContext())
        tenantId = AuthUtil.getTenantId(requireContext())
        auth = AuthUtil.getAuthorization(requireContext())
        // Types 0, 6 and 110 query by the user's own id in the first slot. Type 1 starts at
        // overdue stage "01".
        when (type) {
            0 -> defaultConsultantId = selfConsultantId
            1 -> overTime = "01"
            6,
            110 -> {
                defaultConsultantId = selfConsultantId
            }
        }
        vb.tvSelectAll.setOnClickListener(bottomListener)
        vb.tvSelectNo.setOnClickListener(bottomListener)
        vb.tvSelectRefer.setOnClickListener(bottomListener)
        vb.tvSelectGc.setOnClickListener(bottomListener)
        vb.tvOvertimeFirst.setOnClickListener(bottomListener)
        vb.tvOvertimeTwo.setOnClickListener(bottomListener)
        vb.tvOvertimeThree.setOnClickListener(bottomListener)
        vb.tvOvertimeFour.setOnClickListener(bottomListener)
        // 升单排名所需筛选条件
        if (typeList.contains(type)) {
            // Relabels the two filter buttons for the typeList types and hides the multi-filter;
            // type 110 also hides the broker filter.
            vb.filterAll.setText("经纪人身份")
            vb.filterGrid.visibility = View.GONE
            vb.filterSort.setText("报备日期")
            if (type == 110) {
                vb.filterAll.visibility = View.GONE
                vb.filterSort.setText("分配日期")
            }
            // Fills freeList, which the broker popup shows.
            vm.freeAgentList(AuthUtil.getTenantId(requireContext()))
        }
        // Only team leaders and sales managers load the team list; for others teamList stays
        // empty, so the advisor popup shows no rows and teamId is sent empty.
        if (ClientUser.isTeamLeader() || ClientUser.isSalesManager()) {
            vm.getClientVistor(projectId, selfConsultantId)
        }
    }

    /**
     * Collects the ids of the selected customers, skipping null ones, so the count in the confirm
     * dialog can be smaller than the selection.
     */
    private fun buildReqRecycle(): ReqRecycleCustomer {
        var idlist = arrayListOf<String>()
        customerAdapter?.checkData?.forEach {
            val customerId = it.customerId
            if (customerId != null) idlist.add(customerId)
        }
        return ReqRecycleCustomer(
            idlist,
            selfConsultantId.toString(),
            AuthUtil.getName(requireContext())
        )
    }

    /**
     * Used for type 6; sends register ids of the selected rows, where type 110 sends customer ids
     * through buildGroupReqNewMember.
     */
    private fun buildReqNewMember(): ReqSetNewMember {
        val ids = arrayListOf<String>()
        val req = ReqSetNewMember()
        customerAdapter?.checkData?.forEach {
            it.registerId?.let { it1 -> ids.add(it1) }
        }
        req.projectId = AuthUtil.getProjectId(requireContext())
        req.managerId = selfConsultantId
        req.registerIds = ids
        return req
    }

    private fun buildGroupReqNewMember(): ReqGroupSetMember {
        val ids = arrayListOf<String>()
        val req = ReqGroupSetMember()
        customerAdapter?.checkData?.forEach {
            it.customerId?.let { it1 -> ids.add(it1) }
        }
        req.projectId = AuthUtil.getProjectId(requireContext())
        req.managerId = selfConsultantId
        req.customerIds = ids
        return req
    }

    /**
     * Sends the general list request with all filters. CUI_BAN returns at once, and the owner
     * field and the broker fields depend on defaultConsultantId and type.
     */
    private fun getCustomerByPage() {
        if (type == CUI_BAN) {
            return
        }
        val sortType = baseFilterSort.sortType
        // teamId is sent only for TEAM_MANAGER_VIEW_MOBILE types once the team list has arrived;
        // otherwise it is "".
        var teamId = if (TEAM_MANAGER_VIEW_MOBILE.contains(type) && teamList.size > 0) {
            teamList[this.teamPosition].teamId
        } else {
            ""
        }
        var status = multFilter.customer
        val customerStatus = multFilter.status
        val customerLevel = multFilter.level
        // The chip values "0" and "1" are swapped here, so the second chip sends "1" and the third
        // sends "0".
        if ("0" == status) status = "1"
        else if ("1" == status) status = "0"
        if (TextUtils.isEmpty(defaultConsultantId)) { // 未指定顾问时按自身 id 查询
            vm.getCustomerByPage(
                "",
                auth,
                selfConsultantId,
                index,
                projectId,
                tenantId,
                type,
                sortType.toString(),
                status,
                customerStatus,
                customerLevel,
                overTime,
                "", "", receyReason, teamId, pageSize
            )
        } else {
            // Only the typeList types send channelType and reportDate; every other type sends
            // empty strings in those slots.
            if (typeList.contains(type)) {
                vm.getCustomerByPage(
                    defaultConsultantId,
                    auth,
                    "",
                    index,
                    projectId,
                    tenantId,
                    type,
                    sortType.toString(),
                    status,
                    customerStatus,
                    customerLevel,
                    overTime,
                    channelType,
                    reportDate, receyReason, teamId, pageSize
                )
            } else
                vm.getCustomerByPage(
                    defaultConsultantId, auth, "", index, projectId, tenantId, type,
                    sortType.toString(), status, customerStatus, customerLevel, overTime, "", "", receyReason, teamId, pageSize
                )
        }
    }

    /**
     * One handler serves all bottom bar buttons and the overdue tabs, branching on the view id.
     */
    private val bottomListener = View.OnClickListener { view ->
        when (view.id) {
            // Marks every row the adapter reports as selected, then redraws once; tv_select_no
            // below does the opposite.
            R.id.tv_select_all -> { //全选
                val itemCount = customerAdapter!!.itemCount
                if (itemCount > 0) {
                    for (i in 0 until itemCount) {
                        customerAdapter?.setPosition(i, true)
                    }
                }
                customerAdapter?.notifyDataSetChanged()
            }
            R.id.tv_select_no -> { //不全选
                val itemCount = customerAdapter!!.itemCount //当前显示item条数
                if (itemCount > 0) {
                    for (i in 0 until itemCount) {
                        customerAdapter?.setPosition(i, false)
                    }
                }
                customerAdapter?.notifyDataSetChanged()
            }
            // The same button recycles or auto-allocates depending on its label, which
            // initViewByRules sets for types 6 and 110.
            R.id.tv_select_gc -> { //收回

                if (customerAdapter?.checkData == null || customerAdapter?.checkData!!.size == 0) {
                    ToastUtil.showMessage("请先选择客户")
                } else {
                    val tv_select_gc = view as TextView
                    // Asks for confirmation with the count of ids actually collected; the progress
                    // dialog is closed by the obRecycleCustomer observer.
                    if ("回收" == tv_select_gc.text) {
                        val req = buildReqRecycle()
                        val count = req.customerIdList?.size
                        DialogUtils.showCFAlertDialog(
                            requireContext(),
                            "确定回收" + count + "个客户吗?",
                            DialogInterface.OnClickListener { dialog, which ->
                                showProgressDialog()
                                vm.recycleCustomer(req)
                            })
                    } else if ("自动分配" == (view as TextView).text) {
                        if (customerAdapter?.checkData == null || customerAdapter?.checkData!!.size == 0) {

                            ToastUtil.showMessage("请先选择客户")
                            return@OnClickListener
                        }
                        // Type 6 sends register ids through setMemberNew, and type 110 sends
                        // customer ids through setGroupMemberNew; other types showing this label
                        // do nothing.
                        if (type == 6) { //自由经纪人升单排名 自动分配
                            val req = buildReqNewMember()
                            DialogUtils.showCFAlertDialog(
                                requireContext(),
                                "确定自动分配" + req.registerIds?.size + "个客户吗?",
                                DialogInterface.OnClickListener { dialog, which ->
                                    showProgressDialog()
                                    vm.setMemberNew(req)
                                })
                        } else if (type == 110) { // 自由经纪人升单客户 自动分配
                            val req = buildGroupReqNewMember()
                            DialogUtils.showCFAlertDialog(
                                requireContext(),
                                "确定自动分配" + req.customerIds?.size + "个客户吗?",
                                DialogInterface.OnClickListener { dialog, which ->
                                    showProgressDialog()
                                    vm.setGroupMemberNew(req)
                                })
                        }
                    }
                }
            }
            // Passes the selected rows and the type to AllocConsultantActivity; the list reloads
            // on the next onResume.
            R.id.tv_select_refer -> { //分配顾问
                if (customerAdapter?.checkData == null || customerAdapter?.checkData!!.size == 0) {
                    ToastUtil.showMessage("请先选择客户")
                } else {
                    val bundle = Bundle()
                    // Hands over the adapter's selection list under this key.
                    bundle.putParcelableArrayList("com.cf.consultantlist", customerAdapter?.checkData)
                    bundle.putInt("com.cf.select.type", type)
                    startActivitySafely(AllocConsultantActivity::class, bundle, false)
                }
            }
            // Every overdue tab first greys its sibling labels and highlights itself, so for
            // CUI_BAN the tap changes only colors.
            R.id.tv_overtime_first -> {
                val children = (view.parent as ViewGroup).children
                children.forEach {
                    (it as TextView).setTextColor(
                        ResourceHelper.getColor(
                            requireContext(),
                            R.color.tag_normal
                        )
                    )
                }
                vb.tvOvertimeFirst.setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.toolbar
                    )
                )
                if (type == CUI_BAN) return@OnClickListener
                // Switching tabs rewrites type itself, so later checks on type, including
                // load-more, see the new stage value.
                type = 1
                overTime = "01"
                resetFilterGetData()
            }
            R.id.tv_overtime_two -> {
                val children = (view.parent as ViewGroup).children
                children.forEach {
                    (it as TextView).setTextColor(
                        ResourceHelper.getColor(
                            requireContext(),
                            R.color.tag_normal
                        )
                    )
                }
                vb.tvOvertimeTwo.setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.toolbar
                    )
                )
                // CUI_BAN stops after the recolor, like the first tab.
                if (type == CUI_BAN) return@OnClickListener
                // While type is 1 this tab empties the list and shows the empty view instead of
                // querying; tabs three and four do the same.
                if (type == 1) {
                    list?.clear()
                    customerAdapter?.notifyDataSetChanged()
                    customerAdapter?.setEmptyView(R.layout.cf_global_empty_view)
                    return@OnClickListener
                }
                type = 7
                overTime = "02"
                resetFilterGetData()
            }
            R.id.tv_overtime_three -> {
                val children = (view.parent as ViewGroup).children
                children.forEach {
                    (it as TextView).setTextColor(
                        ResourceHelper.getColor(
                            requireContext(),
                            R.color.tag_normal
                        )
                    )
                }
                vb.tvOvertimeThree.setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.toolbar
                    )
                )
                if (type == CUI_BAN) return@OnClickListener
                if (type == 1) {
                    list?.clear()
                    customerAdapter?.notifyDataSetChanged()
                    customerAdapter?.setEmptyView(R.layout.cf_global_empty_view)
                    return@OnClickListener
                }
                type = 8
                overTime = "03"
                resetFilterGetData()
            }
            R.id.tv_overtime_four -> {
                val children = (view.parent as ViewGroup).children
                children.forEach {
                    (it as TextView).setTextColor(
                        ResourceHelper.getColor(
                            requireContext(),
                            R.color.tag_normal
                        )
                    )
                }
                vb.tvOvertimeFour.setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.toolbar
                    )
                )
                if (type == CUI_BAN) return@OnClickListener
                if (type == 1) {
                    list?.clear()
                    customerAdapter?.notifyDataSetChanged()
                    customerAdapter?.setEmptyView(R.layout.cf_global_empty_view)
                    return@OnClickListener
                }
                type = 9
                overTime = "04"
                resetFilterGetData()
            }
        }
    }

    /**
     * Creates the shared list and its adapter, and sets up row taps, checkbox taps, load-more
     * dispatch, dividers and popup dismissal on scroll.
     */
    private fun registerOb() {
        list = arrayListOf()
        // The current type is given to the adapter when it is built; later type changes from the
        // overdue tabs do not reach it here.
        customerAdapter = CustomerListAdapter(R.layout.item_customer, list, this, type)
        // Rows open the customer detail screen unless one of the guards below stops the tap.
        customerAdapter?.setOnItemClickListener { adapter, view, position ->
            if (typeList.contains(type)) { // 特有筛选条件 不响应点击事件
                return@setOnItemClickListener
            }
            if (list?.isEmpty() == true) return@setOnItemClickListener
            // While the bottom selection bar is shown, taps are used for selecting, not
            // navigating.
            if (vb.llBottomParent.visibility == View.VISIBLE) return@setOnItemClickListener //当底部筛选展开的时候点击事件不可用
            val item = list?.get(position) as CustomerItem

            // For team leaders on TEAM_MANAGER_VIEW_MOBILE types with showCustomer at 0, only a
            // customer owned by this consultant and with recovery 0 opens; any other shows a tip
            // and stops.
            if (ClientUser.isTeamLeader()) {
                val equals = AuthUtil.getConsultantId(requireContext()) == item.consultantId //当前客户池
                if (TEAM_MANAGER_VIEW_MOBILE.contains(type) && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().showCustomer == 0) {
                    if (equals && item.recovery == 0) Log.e("not show dialog")
                    else {
                        DialogUtils.showCFTipsAlertDialog(requireContext(), "您无法查看不属于你的客户信息")
                        return@setOnItemClickListener
                    }
                }
            }
            val bundle = Bundle()
            bundle.putString("com.cf.customerId", item.customerId)
            bundle.putString("com.cf.consultantID", item.consultantId)
            bundle.putParcelable("com.cf.customerinfo", item)
            bundle.putInt("com.cf.select.type", type)
            bundle.putString("com.cf.mobile", item.mobile)
            startActivitySafely(CustomerInfoActivity::class, bundle, false)
        }
        // Checkbox taps update the adapter's selection for that row, which checkData and the
        // bottom actions read.
        customerAdapter?.addChildClickViewIds(R.id.customer_cb)
        customerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            customerAdapter?.setPosition(position, (view as CheckBox).isChecked)
        }
        var linear = LinearLayoutManager(requireContext())
        linear.orientation = RecyclerView.VERTICAL
        // Asks for the next page through the same endpoint as the current type; index already
        // points at that page because each reply advanced it.
        customerAdapter?.loadMoreModule?.setOnLoadMoreListener {
            Log.e("onLoadMore$index", false)
            when (type) {
                DAY_FOLLOW,
                THREE_DAY_FOLLOW -> getDayList()
                OverDue_FOLLOW -> getOverDueList() //逾期未填 特殊筛选
                COMMON_CUSTOMER -> {
                    // The active common-customer tab is recognised by its text color, which
                    // onClick sets to the toolbar color.
                    if (vb.includeMainfgCommonCustomer.filterDaifenpei.currentTextColor == ResourceHelper.getColor(
                            requireContext(),
                            R.color.toolbar
                        )
                    ) {
                        getCommonList()
                    } else {
                        getNewList()
                    }
                }
                else -> getCustomerByPage() //一般客户走这里
            }
        }
        // The divider drawable must resolve; the !! below throws if the fragment has no activity.
        val itemDecoration =
            DividerItemDecoration(activity as Context, RecyclerView.VERTICAL)
        val drawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.customer_list_divide) }
        itemDecoration.setDrawable(drawable!!)
        with(vb.customerListRv) {
            layoutManager = linear
            adapter = customerAdapter
            addItemDecoration(itemDecoration)
        }
        // Any scroll dismisses the row popup, so it does not stay behind a moved row.
        vb.customerListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) { //滑动时dismiss 弹窗
                super.onScrolled(recyclerView, dx, dy)
                customerAdapter?.dismissPopup()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }


    /**
     * Every CustomerModel result is handled here, tied to the view lifecycle; list observers clear
     * and refill the shared list and advance index.
     */
    fun registerObserver() {
        // Builds teamList with an "全部" team first whose members are a "全部" row plus every member
        // of every team, followed by the real teams; the advisor popup depends on this layout.
        vm.obRespClientVistor().observe(viewLifecycleOwner, Observer {
            if (it.isOk() && it.data as java.util.ArrayList<*>? != null) {
                val clientAdvisor = it.data as java.util.ArrayList<ClientAdvisor>
                val list = arrayListOf<TeamMemberVo>()
                list.add(TeamMemberVo("", "全部", 0, ""))
                for (vi in clientAdvisor) {
                    list.addAll(vi.teamMemberVos)
                }
                val adv = ClientAdvisor(0, "", list, "全部", false)
                teamList.clear()
                teamList.add(adv)
                teamList.addAll(clientAdvisor)
            }
        })
        // A successful follow toggle reloads the list only for ATTATION_CUSTOMER, because that
        // list has no paging to refresh it.
        vm.obAttention().observe(viewLifecycleOwner, Observer {
            if (it.isOk()) {
                if (type == ATTATION_CUSTOMER) { // 关注列表需手动刷新
                    vm.attentionList(AuthUtil.getConsultantId(requireContext()))
                }
                ToastUtil.showMessage(R.string.action_success)
            } else
                ToastUtil.showMessage(it.message)
        })
        // Adds a pre-checked "全部" row before the brokers, only when the server returns at least
        // one. freeList is not cleared first.
        vm.obFreeAgentList().observe(viewLifecycleOwner, Observer {
            if (it.isOk() && it.data as java.util.ArrayList<*>? != null)
                if ((it.data as java.util.ArrayList<*>).isNotEmpty()) {
                    freeList.add(FreeAgent("全部", "", true))
                    freeList.addAll(it.data as ArrayList<FreeAgent>)
                }
        })
        // A status of either HttpResp.STATUS_OK or 0 counts as success and opens the row popup
        // with the returned data.
        vm.obGetAttention().observe(viewLifecycleOwner, Observer {
            if (it.status == HttpResp.STATUS_OK || it.status == 0)
                customerAdapter?.showPopupWindow(it.data)
            else
                ToastUtil.showMessage(it.message)
        })
        vm.obImport().observe(viewLifecycleOwner, Observer {
            if (it.isOk())
                ToastUtil.showMessage(R.string.action_success)
            else
                ToastUtil.showMessage(it.message)
        })
        // Closes the progress dialog started in bottomListener; the list is reset and reloaded
        // only when the host is CustomerListActivity.
        vm.obRecycleCustomer().observe(viewLifecycleOwner, Observer {//调用父类方法关闭loading
            closeProgressDialog()
            if (it.isOk()) {
                if (activity is CustomerListActivity) {
                    (activity as CustomerListActivity).resetView()
                    getCustomerList() //刷新客户列表
                }
                ToastUtil.showMessage(R.string.action_success)
            } else {
                ToastUtil.showMessage(it.message)
            }
        })
        // Unlike recycle, the host reset and reload happen whether or not the call succeeded.
        vm.obSetMemberNew().observe(viewLifecycleOwner, Observer {//调用父类方法关闭loading
            closeProgressDialog()
            if (activity is CustomerListActivity) {
                (activity as CustomerListActivity).resetView()
                getCustomerList() //刷新客户列表
            }
            if (it.isOk()) {
                ToastUtil.showMessage(R.string.action_success)
            } else {
                ToastUtil.showMessage(it.message)
            }
        })
        vm.obSetGroupMemberNew().observe(viewLifecycleOwner, Observer {//调用父类方法关闭loading
            closeProgressDialog()
            if (activity is CustomerListActivity) {
                (activity as CustomerListActivity).resetView()
                getCustomerList() //刷新客户列表
            }
            if (it.isOk()) {
                ToastUtil.showMessage(R.string.action_success)
            } else {
                ToastUtil.showMessage(it.message)
            }
        })
        // Advances index even when the call failed, so the next load-more asks for the page after
        // the one that failed.
        vm.obCustomerList().observe(viewLifecycleOwner, Observer {
            closeProgressDialog()//调用父类方法关闭loading
            if (it.isOk()) {
                notifyUI(it)
            }
            // Ends the load-more spinner on every reply, whatever the result.
            customerAdapter?.loadMoreModule?.loadMoreComplete()//结束本次加载更多
            index++
        })
        vm.obOverdueList().observe(viewLifecycleOwner, Observer {
            closeProgressDialog()//调用父类方法关闭loading
            if (it.isOk()) {
                notifyUI(it)
            }
            customerAdapter?.loadMoreModule?.loadMoreComplete()//结束本次加载更多
            index++
        })
        vm.obDayList().observe(viewLifecycleOwner, Observer {
            closeProgressDialog()//调用父类方法关闭loading
            if (it.isOk()) {
                notifyUI(it)
            }
            customerAdapter?.loadMoreModule?.loadMoreComplete()//结束本次加载更多
            index++
        })
        // Besides the rows, shows the reassigned count on its tab in CustomerListActivity; a total
        // below 1 shows 0.
        vm.obCommonWaiting().observe(viewLifecycleOwner, Observer {
            closeProgressDialog()//调用父类方法关闭loading
            if (it.isOk()) {
                notifyUI(it)
            }
            val totalTemp = it.data?.total

            if (activity is CustomerListActivity) {
                totalTemp?.let { it1 ->
                    if (it1.toInt() < 1) vb.includeMainfgCommonCustomer.filterDaifenpei.text =
                        "重分配客户(0)"
                    else {
                        vb.includeMainfgCommonCustomer.filterDaifenpei.text =
                            "重分配客户(" + it1.toInt() + ")"
                    }
                }
            }
            customerAdapter?.loadMoreModule?.loadMoreComplete()//结束本次加载更多
            index++
        })
        vm.obNewWaiting().observe(viewLifecycleOwner, Observer {
            closeProgressDialog()//调用父类方法关闭loading
            if (it.isOk()) {
                notifyUI(it)
            }
            val totalTemp = it.data?.total
            if (activity is CustomerListActivity) {
                totalTemp?.let { it1 ->
                    if (it1.toInt() < 1) vb.includeMainfgCommonCustomer.filterTuijian.text =
                        "新推荐客户(0)"
                    else {
                        vb.includeMainfgCommonCustomer.filterTuijian.text =
                            "新推荐客户(" + it1.toInt() + ")"
                    }
                }
            }
            customerAdapter?.loadMoreModule?.loadMoreComplete()//结束本次加载更多
            index++
        })
        // The attention list is not paged: page one clears it, the host toolbar gets the row
        // count, and load-more is turned off.
        vm.obAttentionList().observe(viewLifecycleOwner, Observer {
            closeProgressDialog()//调用父类方法关闭loading
            if (it.isOk()) {
                if (index == 1)
                    list?.clear()
                if (activity is CustomerListActivity && it.data != null) {
                    (activity as CustomerListActivity).setToolBarByHttp(it.data?.size!!) //关注客户
                }
                it.data?.let { data -> list?.addAll(data) }
                customerAdapter?.notifyDataSetChanged()
                if (list?.isEmpty() == true) {
                    customerAdapter?.setEmptyView(R.layout.cf_global_empty_view)
                }
            }
            customerAdapter?.loadMoreModule?.isEnableLoadMore = false //关注列表不做加载更多
        })
    }

    /**
     * Merges one page into the shared list: page one replaces the rows, later pages append. It
     * then updates the title counts, the empty view, load-more and the restored scroll position.
     */
    private fun notifyUI(it: BaseResp<Customer>) {
        if (index == 1) { // 第一页时先清空
            list?.clear()
        }
        // The !! throws if a successful reply carries no list.
        list?.addAll(it.data?.list!!)
        val totalTemp = it.data?.total
        if (activity is CustomerListActivity && totalTemp != null) {
            (activity as CustomerListActivity).setToolBarByHttp(totalTemp.toInt())
        }
        // In MainActivity the title shows the total in brackets only when it is above 0.
        if (activity is MainActivity) {
            if (totalTemp != null && totalTemp.toInt() > 0) {
                vb.clientResToolBar.commonActivityToolBar.findViewById<TextView>(R.id.title_name).text =
                    "我的客户(" + totalTemp.toInt() + ")"
            } else {
                vb.clientResToolBar.commonActivityToolBar.findViewById<TextView>(R.id.title_name).text =
                    "我的客户"
            }
        }
        customerAdapter?.notifyDataSetChanged()
        if (list?.isEmpty() == true)
            customerAdapter?.setEmptyView(R.layout.cf_global_empty_view)
        // Load-more stays on until the server reports the last page.
        customerAdapter?.loadMoreModule?.isEnableLoadMore = !it.data?.isLastPage!!
        // Restores the position saved in onPause once, after the combined reload, and then clears
        // isFromPause.
        if (targetPosition != 0 && isFromPause) {
            Log.d("lastPosition sm to " + targetPosition + "----" + (list?.getOrNull(targetPosition)?.mobile ?: ""))
            vb.customerListRv.scrollToPosition(targetPosition) // 设置上一个 item 位置
            isFromPause = false
        }


    }

    /**
     * Runs the action picked in a row menu: 0 toggles follow, 1 to 3 open screens in
     * EmptyFragmentActivity with emptyFlag 2, 1 or 4, and 11 opens the project picker for import.
     */
    override fun onItemClick(position: Int, customer: CustomerItem, isDelete: Boolean) {
        when (position) {
            // isDelete is inverted, so a row already marked for deletion sends false.
            0 -> {
                customer.customerId?.let { vm.postAttention(selfConsultantId.toString(), it, !isDelete) }
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("com.cf.customerId", customer.customerId)
                bundle.putInt("com.cf.emptyFlag", 2)
                bundle.putString("com.cf.customer.follow.status", customer.status)
                startActivitySafely(EmptyFragmentActivity::class, bundle, false)
            }
            2 -> {
                startActivity(
                    Intent(
                        context,
                        EmptyFragmentActivity::class.java
                    ).putExtra("com.cf.emptyFlag", 1)
                        .putExtra("com.cf.iseditor", true).putExtra("com.cf.customerId", customer.customerId)
                )
            }
            3 -> {
                val bundle: Bundle = Bundle()
                val tasks = ReqTasks()
                tasks.customerId = customer.customerId.toString()
                tasks.name = customer.name.toString()
                tasks.mobile = customer.mobile.toString()
                tasks.projectId = projectId
                tasks.consultantId = selfConsultantId.toString()
                bundle.putInt("com.cf.emptyFlag", 4)
                bundle.putSerializable("com.cf.newTasks", tasks)
                startActivitySafely(EmptyFragmentActivity::class, bundle, false)
            }
            // The project list is read when the dialog is first built; later openings show that
            // same list.
            11 -> {
                if (listDialog == null) {
                    listDialog = CFListDialog(requireContext())
                    val projectListAdapter = ProjectListAdapter()
                    projectListAdapter.replaceListData(ConfigProvider.getProjectList())
                    listDialog?.setAdapter(projectListAdapter)
                    listDialog?.setOnItemClickListener(projectListAdapter)
                }
                listDialog?.show()
            }
        }
    }

    /**
     * Adapter-view item clicks close the dialog field.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog.dismiss()
    }

    /**
     * Lists the projects in the import dialog; choosing one imports the customer at the adapter's
     * selectPosition into that project.
     */
    inner class ProjectListAdapter :
        EzAdapter<RespProjectsData>(R.layout.filter_popup_sort_item),
        AdapterView.OnItemClickListener {

        override fun bindLineData(pojo: RespProjectsData, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.filter_sort_tv).text = pojo.projectName
        }

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            listDialog?.dismiss()
            Log.d("position is $position, item  is ${getItem(position)} ")
            // The customer is chosen by the adapter's selectPosition, which the row menu is
            // expected to have set.
            var data = customerAdapter?.getItem(customerAdapter?.selectPosition!!)
            vm.postImport(getItem(position).projectId, data?.customerId!!)
        }
    }

    override fun onGetAttation(consultantId: String, customerId: String) {
        vm.getAttention(consultantId, customerId)
    }

    /**
     * Switches between the recommended and reassigned tabs, colors the chosen one so load-more can
     * tell which is active, and reloads it from page one.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.filter_tuijian -> {
                index = 1
                vb.includeMainfgCommonCustomer.filterTuijian.setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.toolbar
                    )
                )
                vb.includeMainfgCommonCustomer.filterDaifenpei.setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                getNewList()
            }
            R.id.filter_daifenpei -> {
                index = 1
                vb.includeMainfgCommonCustomer.filterDaifenpei.setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.toolbar
                    )
                )
                vb.includeMainfgCommonCustomer.filterTuijian.setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                getCommonList()
            }
        }
    }

    /**
     * Draws the recycle-reason chips, highlighting the item at checkPostion. Taps recolor views
     * directly, and onOkClick brings checkPostion in line with the checked item.
     */
    inner class CauseAdapter : EzAdapter<FilterCustomer>(R.layout.item_recey_cause_cause) {

        /**
         * Saved selection used at bind time; 0 highlights the first item ("全部").
         */
        var checkPostion = 0

        override fun bindLineData(pojo: FilterCustomer, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.follow_tv_item).text = pojo.codeView
            val itemRl = vh.findView<View>(R.id.item_rl)
            itemRl.tag = pojo.codeValue
            if (checkPostion == position) {
                itemRl.background = ResourceHelper.getDrawable(requireContext(), R.drawable.global_textview_red_bg)
                (itemRl.findViewById<TextView>(R.id.follow_tv_item)).setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                itemRl.background = ResourceHelper.getDrawable(requireContext(), R.drawable.filter_top_normal)
                (itemRl.findViewById<TextView>(R.id.follow_tv_item)).setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.tag_black
                    )
                )
            }

        }
    }

    /**
     * Same drawing rule as CauseAdapter, on a different item layout, and used for both the status
     * grid and the level grid.
     */
    inner class StatusAdapter : EzAdapter<FilterCustomer>(R.layout.item_recey_cause) {

        var checkPostion = 0

        override fun bindLineData(pojo: FilterCustomer, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.follow_tv_item).text = pojo.codeView
            val itemRl = vh.findView<View>(R.id.item_rl)
            itemRl.tag = pojo.codeValue
            if (checkPostion == position) {
                itemRl.background = ResourceHelper.getDrawable(requireContext(), R.drawable.global_textview_red_bg)
                (itemRl.findViewById<TextView>(R.id.follow_tv_item)).setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                itemRl.background = ResourceHelper.getDrawable(requireContext(), R.drawable.filter_top_normal)
                (itemRl.findViewById<TextView>(R.id.follow_tv_item)).setTextColor(
                    ResourceHelper.getColor(
                        requireContext(),
                        R.color.tag_black
                    )
                )
            }
        }
    }

    /**
     * Shows the broker rows with a check image only on checkPosition; the row keeps its space when
     * unchecked because INVISIBLE is used.
     */
    inner class FreeListAdapter : EzAdapter<FreeAgent>(R.layout.filter_popup_sort_item) {

        var checkPosition = 0

        override fun bindLineData(pojo: FreeAgent, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.filter_sort_tv).text = pojo.name
            val checkbox = vh.findView<ImageView>(R.id.filter_sort_cb)
            if (position == checkPosition) {
                checkbox.visibility = View.VISIBLE
            } else {
                checkbox.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shared OK and reset handler for all popups. Each branch updates the fields for its
     * PopupType, and both methods then reload page one.
     */
    inner class PopupClickListener : FilterPopupWindow.OnResetClickListener,
        FilterPopupWindow.OnOkClickListener {

        /**
         * Resets only the filter of the popup that was reset and leaves the other filters as they
         * are.
         */
        override fun onResetClick(clickType: PopupType) {
            when (clickType) {
                // Moves the check back to the first sort and restores the default last_follow_time
                // desc order.
                PopupType.SORT -> {
                    sortList.forEach {//默认选中第一个
                        it.isCheck = false
                    }
                    sortList[0]?.isCheck = true
                    sortPotision = 0
                    baseFilterSort = FilterSort("", "last_follow_time desc")
                }
                // Clearing defaultConsultantId returns the query to the user's own id; the
                // adapters pick up the zeroed positions the next time the popup opens.
                PopupType.VISTORY -> {
                    defaultConsultantId = ""
                    teamPosition = 0
                    advistPosition = 0
                }
                // Empties multFilter and moves every grid back to its first item, both by isCheck
                // and by checkPostion, so the next popup shows the reset state.
                PopupType.FILTER -> {
                    setMultFilter(MultFilter("", "", ""))
                    if (type == 2) {
                        causeAdapter?.checkPostion = 0
                        receyReason = ""
                    }
                    statusAdapter?.checkPostion = 0
                    levelAdapter?.checkPostion = 0
                    statusAdapter?.let {
                        for (customer in it.listData) {
                            customer.isCheck = false
                        }
                    }
                    statusAdapter?.getItem(0)?.isCheck = true
                    levelAdapter?.let {
                        for (level in it.listData) {
                            level.isCheck = false
                        }
                    }
                    levelAdapter?.getItem(0)?.isCheck = true
                    causeAdapter?.let {
                        for (cause in it.listData) {
                            cause.isCheck = false
                        }
                    }
                    causeAdapter?.getItem(0)?.isCheck = true
                }
                // Restores the broker label and check marks, and clears freeAgent.
                PopupType.FREE -> {
                    vb.filterAll.setText("经纪人身份")
                    channelType = ""
                    freeAgent = null
                    freePosition = 0
                    freeList.forEach {
                        it.isCheck = false
                    }
                    freeList.firstOrNull()?.isCheck = true
                }
                else -> {
                }
            }
            resetFilterGetData()
        }

        /**
         * Saves the pending choice of the popup; for each list the last checked item wins, and
         * unchecked lists fall back to index 0.
         */
        override fun onOkClick(clickType: PopupType) {
            when (clickType) {
                // If no sort row is checked, the previous sortPotision is kept.
                PopupType.SORT -> {
                    sortList.forEach {
                        if (it.isCheck) {
                            sortPotision = sortList.indexOf(it)
                        }
                    }
                    baseFilterSort = sortList[sortPotision]
                }
                // Reads the checked advisor and team and takes the consultant id at that advisor
                // row; a missing row or the "全部" row gives "".
                PopupType.VISTORY -> {
                    var advIndex = 0
                    var teamIndex = 0
                    if (advisorAdapter != null && advisorAdapter?.listData != null) {
                        advisorAdapter?.listData?.forEach {
                            if (it.isCheck)
                                advIndex = advisorAdapter?.listData?.indexOf(it)!!
                        }
                    }
                    if (teamAdapter != null && teamAdapter?.listData != null) {
                        teamAdapter?.listData?.forEach {
                            if (it.isCheck)
                                teamIndex = teamAdapter?.listData?.indexOf(it)!!
                        }
                    }
                    advistPosition = advIndex
                    teamPosition = teamIndex
                    // Example: rows [全部, A, B] with B checked give advIndex 2 and B's
                    // consultantId.
                    defaultConsultantId = advisorAdapter?.listData?.getOrNull(advIndex)?.consultantId ?: ""
                }
                // Copies each grid's checked value into multFilter; the customer chip was written
                // earlier by clickFilter.
                PopupType.FILTER -> {
                    val index = getGridViewCheckPosition(statusAdapter)
                    val index2 = getGridViewCheckPosition(levelAdapter)
                    val index3 = getGridViewCheckPosition(causeAdapter)
                    statusAdapter?.checkPostion = index
                    multFilter.status = statusAdapter?.getItem(index)?.codeValue.toString()
                    levelAdapter?.checkPostion = index2
                    multFilter.level = levelAdapter?.getItem(index2)?.codeValue.toString()
                    causeAdapter?.checkPostion = index3
                    // The reason is updated only when the cause grid exists (type 2).
                    if (causeAdapter != null) receyReason = causeAdapter?.getItem(index3)?.codeValue.toString()
                }
                // Finds the first checked broker; the label and channelType change only when a row
                // was tapped in this or an earlier popup.
                PopupType.FREE -> {
                    for (index in 0 until freeList.size) {
                        if (freeList[index].isCheck) {
                            freePosition = index
                            break
                        }
                    }
                    if (freeAgent != null) {
                        channelType = freeAgent?.code.toString()
                        vb.filterAll.setText(freeAgent?.name.toString())
                    }
                }
                else -> {
                }
            }
            resetFilterGetData()
        }
    }

    /**
     * Called from outside to show or hide the bottom selection bar. For types 2, 1 and 5 it first
     * sets button visibility from project permissions for team leaders; a flag value other than 0
     * or 1 leaves the button as it was.
     */
    fun setBottomViewVisiable(enable: Boolean) {
        when (type) {
            2 -> { //待分配顾问的客户
                vb.llBottomParent.findViewById<TextView>(R.id.tv_select_gc).visibility = View.GONE
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().allowManagersAllocateCustomer == 0) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_refer).visibility = View.GONE
                }
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().allowManagersAllocateCustomer == 1) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_refer).visibility = View.VISIBLE
                }
            }
            1 -> { //逾期客户
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().isManagerAllowedAllocateOverdueCustomer == 0) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_refer).visibility = View.GONE
                }
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().isManagerAllowedRecoveryOverdueCustomer == 0) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_gc).visibility = View.GONE
                }
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().isManagerAllowedAllocateOverdueCustomer == 1) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_refer).visibility = View.VISIBLE
                }
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().isManagerAllowedRecoveryOverdueCustomer == 1) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_gc).visibility = View.VISIBLE
                }
            }
            5 -> { //客户释放
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().allowManagersAllocateBelongsCustomer == 0) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_refer).visibility = View.GONE
                }
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().allowManagersAllocateBelongsCustomer == 1) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_refer).visibility = View.VISIBLE
                }
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().isManagerAllowedRecoveryOverdueCustomer == 0) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_gc).visibility = View.GONE
                }
                if (ClientUser.isTeamLeader() && ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData().isManagerAllowedRecoveryOverdueCustomer == 1) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_gc).visibility = View.VISIBLE
                }
                // For type 5, sales managers always see the recycle button, whatever the settings
                // above set.
                if (ClientUser.isSalesManager()) {
                    vb.llBottomParent.findViewById<TextView>(R.id.tv_select_gc).visibility = View.VISIBLE
                }
            }
        }
        // enable toggles the bar, and the adapter's selection mode follows the bar; false always
        // hides it and leaves selection mode.
        if (enable) { //切换显示全选
            if (vb.llBottomParent.visibility == View.VISIBLE) {
                vb.llBottomParent.visibility = View.GONE
                customerAdapter?.clearSelect(false)
            } else {
                vb.llBottomParent.visibility = View.VISIBLE
                customerAdapter?.clearSelect(true)
            }
        } else {
            vb.llBottomParent.visibility = View.GONE
            customerAdapter?.clearSelect(false)
        }
    }
}
