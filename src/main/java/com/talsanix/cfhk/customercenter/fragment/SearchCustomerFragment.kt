/*
 * Searches customers and shows the results in a checkable list, with a popup menu on each row and
 * actions on the checked rows in a bar at the bottom. The `type` argument decides which request
 * getData sends, how convert draws a row and whether checkboxes appear. For type 0, a spinner
 * picks the search mode, and a child TagFragment supplies tags. Requests go through CustomerModel,
 * and the observers set up in onViewCreated and registerOb refill `list`, clear the selection
 * `map` and redraw. The more-icon on a row stores selectPosition and asks for the follow state;
 * the reply opens the popup, whose choices go to onItemClick.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.hutool.core.util.PhoneUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.HttpResp
import com.talsanix.cfhk.base.OverDue_FOLLOW
import com.talsanix.cfhk.base.TEAM_MANAGER_VIEW_MOBILE
import com.talsanix.cfhk.base.MAINFRAGMENTARR_TIP
import com.talsanix.cfhk.base.view.PopupMenuListView
import com.talsanix.cfhk.customercenter.activity.AllocConsultantActivity
import com.talsanix.cfhk.customercenter.activity.CustomerInfoActivity
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentSearchCustomerBinding
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.CustomerMobile
import com.talsanix.cfhk.entity.MobileItem
import com.talsanix.cfhk.entity.ReqChannelQuery
import com.talsanix.cfhk.entity.ReqGroupSetMember
import com.talsanix.cfhk.entity.ReqRecycleCustomer
import com.talsanix.cfhk.entity.ReqSetNewMember
import com.talsanix.cfhk.entity.ReqTasks
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.extension.replaceMiddleToX
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateStyle
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.cfhk.util.dip2px
import com.talsanix.cfhk.util.hideSoftKeyboard
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * onViewCreated assigns customerAdapter, bu and list, so any method that reads them must run after
 * the view exists.
 */
class SearchCustomerFragment : BaseViewBindingFragment<FragmentSearchCustomerBinding>() {
    /**
     * Built over `list` in onViewCreated; every observer writes into `list` and then calls
     * notifyDataSetChanged on this adapter.
     */
    private lateinit var customerAdapter: SearchListAdapter
    /**
     * Null before onViewCreated and after onDestroy, so every use goes through a safe call and
     * does nothing in those windows.
     */
    private var list: MutableList<CustomerItem>? = null
    /**
     * Created on the first showPopupWindow and reused after that.
     */
    private var listPopupWindow: PopupWindow? = null
    /**
     * Holds the context that the popup is built with; set in onViewCreated.
     */
    private var weakRef: WeakReference<Context>? = null
    /**
     * The popup's menu list, assigned in initPopupWindow; its click listener is replaced on every
     * showPopupWindow.
     */
    private lateinit var lv: PopupMenuListView
    /**
     * Menu adapter for the popup, fed from `array`; the spinner adapter in onViewCreated is a
     * separate local with the same name.
     */
    lateinit var adapter: MenuAdapter
    /**
     * Index last chosen in the search-mode spinner; getData reads it for type 0, and the edit-text
     * click handler reads it to reopen the tag panel at index 1.
     */
    private var mPosition = 0
    /**
     * Filled from AuthUtil in onViewCreated; calls pass projectId.toString(), so a null value is
     * sent as the text "null".
     */
    private var projectId: String? = null
    /**
     * Current consultant id, sent as the second search argument for types 1, 2, 3 and 5.
     */
    private var identityId: String? = null
    /**
     * Scoped to this fragment through the viewModels delegate, so it lives as long as the fragment
     * does.
     */
    private val vm: CustomerModel by viewModels()
    /**
     * Read once from the arguments set by newInstance; it is -1 when no arguments or no "type" key
     * exist, and -1 matches no branch in getData, so searching then sends nothing.
     */
    private val type: Int by lazy {
        arguments?.getInt("type", -1) ?: -1
    }
    /**
     * The button in the list's empty view; observers make it visible when a search returns
     * nothing, and spinner changes hide it again.
     */
    private lateinit var bu: Button
    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchCustomerBinding {
        return FragmentSearchCustomerBinding.inflate(inflater, container, false)
    }

    /**
     * Empties and drops `list`, so later observer callbacks that use `list?` leave it untouched.
     */
    override fun onDestroy() {
        super.onDestroy()
        list?.run {
            clear()
        }
        list = null
    }

    /**
     * Puts the tag name into the search box and asks for page 1 of up to 100 customers with that
     * tagId; obCustomerListSearchByTag then hides the tag panel and shows the results.
     */
    fun onTagDialogClick(tag:Tag) {
        Log.e(tag.toString())
        vb.customerSearchEt.setText(tag.tagName)
        vb.customerSearchEt.clearFocus()
        showProgressDialog()
        vm.getCustomerBySearchByTag(
            AuthUtil.getConsultantId(requireContext()),
            "", tag.tagId, 1, 100, projectId.toString(),
            type
        )
    }

    /**
     * Runs on a Timer thread 10 ms later. It shows the keyboard only when the InputMethodManager
     * reports it is not active, and it prints any exception instead of throwing it.
     */
    fun showIMM(v: View) {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                try {
                    val imm =
                        v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.run {
                        if (!isActive) {
                            showSoftInputFromInputMethod(v.applicationWindowToken, 0)
                            toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 10)
    }

    /**
     * `map` only ever holds checked positions with the value true; unchecking removes the key.
     * Each call redraws the whole list, so select-all over n rows redraws n times.
     */
    private fun setPosition(position: Int, isChecked: Boolean) {
        if (isChecked) {
            map[position] = true
        } else {
            map.remove(position)
        }
        customerAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Drops every checked position and redraws, whatever `enable` is.
     */
    private fun clearSelect(enable: Boolean) {
        map.clear()
        customerAdapter.notifyDataSetChanged()
    }

    /**
     * The bar's "tv_select_gc" label is also the switch that bottomListener reads, so for types 6
     * and 110 the label is set to "自动分配" to send the auto-assign request instead of recycling.
     */
    fun setBottomViewVisiable(enable: Boolean) {
        if (enable) {
            vb.llBottomParent.visibility = View.VISIBLE
        } else {
            vb.llBottomParent.visibility = View.GONE
        }
        if (type == 6 || type == 110) {
            vb.tvSelectGc.text = "自动分配"
        }
    }

    /**
     * Collects the customerId of each checked row and skips rows whose id is null. With 3 checked
     * rows and one null id, the list has 2 ids, and the confirm dialog reports 2.
     */
    private fun buildReqRecycle(): ReqRecycleCustomer {
        val recycleCustomer = ArrayList<String>()
        getCheckData()?.forEach {
            // return@forEach skips only this row; the loop goes on with the next one.
            val customerId = it.customerId ?: return@forEach
            recycleCustomer.add(customerId)
        }
        return ReqRecycleCustomer(recycleCustomer, AuthUtil.getConsultantId(requireContext()), AuthUtil.getName(requireContext()))
    }

    /**
     * Like buildReqRecycle, but it collects registerId values, skips nulls and adds the project
     * and the current consultant as manager.
     */
    private fun buildReqNewMember(): ReqSetNewMember {
        val registerIds = ArrayList<String>()
        val reqSetNewMember = ReqSetNewMember()
        getCheckData()?.forEach {
            val registerId = it.registerId ?: return@forEach
            registerIds.add(registerId)
        }
        reqSetNewMember.projectId = AuthUtil.getProjectId(requireContext())
        reqSetNewMember.managerId = AuthUtil.getConsultantId(requireContext())
        reqSetNewMember.registerIds = registerIds

        return reqSetNewMember
    }

    /**
     * Walks adapter indexes 0 until data size and keeps those whose map value is true, so the
     * result is in list order whatever order rows were checked in. With map keys {4, 1} and 6
     * rows, it returns row 1 then row 4. Keys at or beyond the data size are ignored, and an empty
     * list gives an empty result.
     */
    private fun getCheckData(): ArrayList<CustomerItem> {
        val checkedItems = ArrayList<CustomerItem>()
        val childCount = customerAdapter.data.size
        if (childCount > 0) {
            for (i in 0 until childCount) {
                if (map.containsKey(i)) {
                    val isCb = map[i]
                    if (isCb == true) {
                        checkedItems.add(customerAdapter.data[i])
                    }
                }
            }
        }
        return checkedItems
    }

    /**
     * Builds the popup once: inflates customer_list_popup, binds MenuAdapter to `array` and sets
     * the dialog background.
     */
    private fun initPopupWindow() {
        listPopupWindow = PopupWindow(weakRef?.get())
        val view = View.inflate(requireContext(), R.layout.customer_list_popup, null)
        listPopupWindow!!.contentView = view
        lv = view.findViewById(R.id.follow_tv_item)
        adapter = MenuAdapter()
        adapter.replaceListData(array, true)
        lv.adapter = adapter

        listPopupWindow!!.setBackgroundDrawable(
            ResourceHelper.getDrawable(
                requireContext(),
                R.drawable.dialog_backgroud
            )
        )
    }

    /**
     * Index 0 of `array` shows the follow state: a followed customer gets "取消关注" and any other
     * gets "关注TA". The popup click handler later compares this label to choose the follow or
     * unfollow call.
     */
    private fun notifyData(enable: Boolean) {
        if (enable) array[0] = "取消关注"
        else array[0] = "关注TA"

        adapter.replaceListData(array, true)
    }

    /**
     * `enable` is the follow state that obGetAttention delivers. The method returns early if the
     * popup is already showing, so a second reply does not reposition it.
     */
    fun showPopupWindow(enable: Boolean) {
        if (listPopupWindow == null) {
            initPopupWindow()
        }
        if (listPopupWindow!!.isShowing) {
            return
        }
        notifyData(enable)
        // Added to the computed y when the menu opens above the row, so it overlaps the anchor by
        // 20 dp.
        val verticalOffset = dip2px(requireContext(), 20F)
        listPopupWindow!!.apply {
            isOutsideTouchable = true
            setBackgroundDrawable(BitmapDrawable())
        }
        val llToDismiss =
            listPopupWindow!!.contentView.findViewById<View>(R.id.follow_tv_item)
        // getViewByPosition finds only a bound row, so the menu opens only if the tapped row is
        // still on screen when the attention result arrives. The cast below needs a non-null
        // anchor that sits inside the RecyclerView.
        val anchor: View? =
            customerAdapter.getViewByPosition(selectPosition, R.id.customer_iv_more) ?: return
        // The list's parent layout; its measured height decides how far above the anchor the popup
        // is placed.
        val popupLayout = llToDismiss.parent as LinearLayout
        var layoutManager =
            (anchor?.parent?.parent as RecyclerView).layoutManager as LinearLayoutManager?
        val maxPosition = layoutManager!!.findLastVisibleItemPosition()
        // Placement rule: if at most 5 rows are on screen, or the tapped row is at least 4 rows
        // above the last visible one, the menu drops down below the icon; otherwise it opens
        // above. With the last visible row at 9, row 7 (distance 2) opens above, and row 3
        // (distance 6) drops down.
        if (maxPosition >= 5) {
            if (maxPosition - selectPosition >= 4) {
                llToDismiss.setBackgroundResource(R.drawable.tc_bg)
                listPopupWindow!!.showAsDropDown(anchor)
            } else {
                val location = IntArray(2)
                listPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
                llToDismiss.setBackgroundResource(R.drawable.popop)
                anchor!!.getLocationOnScreen(location)
                // Measuring with an unspecified width and a height of at most the screen height
                // fills popupLayout.measuredHeight before the popup has been shown. Example:
                // anchor y 1500, measured height 400 and a 60 px offset put the popup at y 1160.
                listPopupWindow!!.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.heightPixels, View.MeasureSpec.AT_MOST))
                listPopupWindow!!.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    location[0],
                    location[1] - popupLayout.measuredHeight + verticalOffset
                )
            }
        } else {
            llToDismiss.setBackgroundResource(R.drawable.tc_bg)
            listPopupWindow!!.showAsDropDown(anchor)
        }

        // Reads selectPosition and array[0] at click time. For index 0, the label "关注TA" passes
        // isDelete true, which makes onItemClick send false to postAttention; the label "取消关注"
        // sends true.
        lv.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                Log.d("position is $position")
                listPopupWindow!!.dismiss()
                if (position == 0) onItemClick(position, customerAdapter.data[selectPosition], "关注TA" == array[0])
                else onItemClick(position, customerAdapter.data[selectPosition], false)
            }
    }

    /**
     * One listener for the four bottom-bar views, chosen by view id.
     */
    private val bottomListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tv_select_all -> {
                // Marks positions 0 until itemCount; getCheckData reads only indexes below the
                // data size, so any extra positions are never used.
                val count = customerAdapter.itemCount
                if (count > 0) {
                    for (i in 0 until count) {
                        setPosition(i, true)
                    }
                }
                customerAdapter.notifyDataSetChanged()
            }
            R.id.tv_select_no -> {
                val count = customerAdapter.itemCount
                if (count > 0) {
                    for (i in 0 until count) {
                        setPosition(i, false)
                    }
                }
                customerAdapter.notifyDataSetChanged()
            }
            // Hands the checked items and `type` to AllocConsultantActivity; with nothing checked
            // it only shows a toast.
            R.id.tv_select_refer -> {
                if (getCheckData()?.isNotEmpty() == true) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("com.cf.consultantlist", getCheckData())
                    bundle.putInt("com.cf.select.type", type)
                    startActivitySafely(AllocConsultantActivity::class, bundle, false)
                } else {
                    ToastUtil.showMessage("请先选择客户")
                }
            }
            // The button text picks the action, either "回收" for recycling or "自动分配" for
            // auto-assigning; any other text does nothing.
            R.id.tv_select_gc -> {
                if (getCheckData()?.isNotEmpty() == true) {
                    val tv = v as TextView
                    if ("回收" == tv.text) {
                        val reqEntry = buildReqRecycle()
                        // The dialog shows the number of non-null ids, and the request runs only
                        // after the user confirms. obRecycleCustomer then reruns getData.
                        DialogUtils.showCFAlertDialog(
                            requireContext(),
                            "确定回收${reqEntry.customerIdList?.size}个客户吗?",
                            { dialogInterface, lineNumber ->
                                showProgressDialog()
                                vm.recycleCustomer(reqEntry)
                            }
                        )
                    } else if ("自动分配" == tv.text) {
                        // Unlike buildReqRecycle, this map keeps one entry per checked row, null
                        // ids included. The result arrives through obSetGroupMemberNew.
                        if (getCheckData()?.isNotEmpty() == true && type == 110) {
                            // Type 110 sends customer ids, as the list screen does.
                            val req = ReqGroupSetMember(AuthUtil.getConsultantId(requireContext()), projectId = AuthUtil.getProjectId(requireContext()),
                                customerIds = getCheckData().map { it.customerId })
                            DialogUtils.showCFAlertDialog(requireContext(), "确定自动分配${req.customerIds?.size}个客户吗?",
                                { _, _ -> showProgressDialog(); vm.setGroupMemberNew(req) })
                        } else if (getCheckData()?.isNotEmpty() == true) {
                            // Types other than 110 send registerIds through setMemberNew;
                            // obSetMemberNew refreshes the list afterwards.
                            val reqSetNewMember = buildReqNewMember()
                            DialogUtils.showCFAlertDialog(
                                requireContext(),
                                "确定自动分配${reqSetNewMember.registerIds?.size}个客户吗?",
                                { dialogInterface, lineNumber ->
                                    showProgressDialog()
                                    vm.setMemberNew(
                                        reqSetNewMember
                                    )
                                }
                            )
                        } else {
                            ToastUtil.showMessage("请先选择客户")
                        }
                    }
                } else {
                    ToastUtil.showMessage("请先选择客户")
                }
            }
        }
    }

    /**
     * The position is the menu index and matches the order of `array`: 0 toggles follow, 1 adds a
     * follow-up, 2 edits the profile and 3 sets a to-do. Cases 1 to 3 each open
     * EmptyFragmentActivity with a different "com.cf.emptyFlag" value, and any other index does
     * nothing.
     */
    fun onItemClick(position: Int, customer: CustomerItem, isDelete: Boolean) {
        when (position) {
            0 -> {
                // A row without a customerId sends no follow request.
                customer.customerId?.let {
                    vm.postAttention(
                        AuthUtil.getConsultantId(requireContext()), it,
                        !isDelete
                    )
                }
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("com.cf.customerId", customer.customerId)
                bundle.putInt("com.cf.emptyFlag", 2)
                bundle.putString("com.cf.customer.follow.status", customer.status)
                startActivitySafely(EmptyFragmentActivity::class, bundle, false)
            }
            2 -> {
                // Built as a raw Intent rather than through startActivitySafely, with the editor
                // flag set.
                startActivity(
                    Intent(
                        context,
                        EmptyFragmentActivity::class.java
                    ).putExtra("com.cf.emptyFlag", 1).putExtra("com.cf.iseditor", true)
                        .putExtra(
                            "com.cf.customerId",
                            customer.customerId
                        )
                )
            }
            3 -> {
                val bundle = Bundle()
                val tasks = ReqTasks()
                // toString on a null name, id or mobile stores the text "null" in the task.
                tasks.customerId = customer.customerId.toString()
                tasks.name = customer.name.toString()
                tasks.mobile = customer.mobile.toString()
                tasks.projectId = AuthUtil.getProjectId(requireContext())
                tasks.consultantId = AuthUtil.getConsultantId(requireContext())
                bundle.putInt("com.cf.emptyFlag", 4)
                bundle.putSerializable("com.cf.newTasks", tasks)
                startActivitySafely(EmptyFragmentActivity::class, bundle, false)
            }
            else -> {
            }
        }
    }

    /**
     * Menu labels, indexed the same way in onItemClick and MenuAdapter; only index 0 changes,
     * through notifyData.
     */
    val array = arrayListOf("关注TA", "添加跟进", "编辑资料", "设置待办")
    /**
     * Row whose more-icon was tapped last, or -1 before any tap; the popup reads it when it is
     * placed and when a menu item is clicked.
     */
    var selectPosition = -1
    /**
     * Setup order matters: `list` must exist before the adapter, and bu before registerOb, whose
     * observers use it. projectId and identityId are filled before any search can run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // Spinner choices for the search mode, read by the spinner listener below.
        val adapter = ArrayAdapter.createFromResource(requireContext(), R.array.spinner_options, R.layout.item_search_spinner)
        list = ArrayList()
        weakRef = WeakReference(requireContext())
        customerAdapter = SearchListAdapter(R.layout.item_customer, list!!)
        // Only checkbox taps reach the child listener, which records the box's new checked state
        // for that position.
        customerAdapter.addChildClickViewIds(R.id.customer_cb)
        customerAdapter.setOnItemChildClickListener { adapter, view, position ->
            setPosition(position, (view as CheckBox).isChecked)
        }
        // Visitors get no bulk-action bar when the view is created.
        if (ClientUser.isVistor()) {
            vb.llBottomParent.visibility = View.GONE
        }
        // Reports the result of follow or unfollow as a toast.
        vm.obAttention().observe(viewLifecycleOwner) {
            if (it.isOk()) ToastUtil.showMessage(R.string.action_success) else ToastUtil.showMessage(it.message)
        }
        // A status of STATUS_OK or 0 counts as success, and the data is the follow flag that
        // decides the popup's first label.
        vm.obGetAttention().observe(viewLifecycleOwner) {
            if (it.status == HttpResp.STATUS_OK || it.status == 0) {
                showPopupWindow(it.data)
            } else {
                ToastUtil.showMessage(it.message)
            }
        }

        vb.customerSearchEt.requestFocus()

        vb.tvSelectAll.setOnClickListener(bottomListener)
        vb.tvSelectNo.setOnClickListener(bottomListener)
        vb.tvSelectRefer.setOnClickListener(bottomListener)
        vb.tvSelectGc.setOnClickListener(bottomListener)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        vb.searchListRv.run {
            setAdapter(customerAdapter)
            addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(activity?.let {
                        ContextCompat.getDrawable(it, R.drawable.customer_list_divide)
                    }!!)
                })
        }

        // Types 6 and 110 ignore row taps because those rows are for selection. For team leaders
        // on TEAM_MANAGER_VIEW_MOBILE types with showCustomer 0, a row opens only if it belongs to
        // the current consultant and recovery is 0; an own customer with recovery 1 is still
        // blocked.
        customerAdapter.setOnItemClickListener { adapter, view1, position ->
            if (type == 6 || type == 110) {
            } else {
                val item = list?.get(position)
                if (ClientUser.isTeamLeader()) {
                    val notCrossCustomer =
                        AuthUtil.getConsultantId(requireContext()) == item?.consultantId
                    if (type in TEAM_MANAGER_VIEW_MOBILE) {
                        if (ConfigProvider.selectProjectData.showCustomer == 0) {
                            if (!notCrossCustomer || !(item?.recovery == 0)) {
                                DialogUtils.showCFTipsAlertDialog(
                                    requireContext(),
                                    "您无法查看不属于你的客户信息"
                                )
                                return@setOnItemClickListener
                            }
                        }
                    }
                }
                // Passes the full row as a parcel with the current type, so CustomerInfoActivity
                // can draw without a new search.
                val bundle = Bundle()
                bundle.putString("com.cf.customerId", item?.customerId)
                bundle.putString("com.cf.consultantID", item?.consultantId)
                bundle.putParcelable("com.cf.customerinfo", item)
                bundle.putInt("com.cf.select.type", type)
                startActivitySafely(CustomerInfoActivity::class, bundle, false)
            }
        }
        vb.searchListRv.layoutManager = layoutManager
        vb.searchListRv.adapter = customerAdapter
        vb.customerSearchEt.spinner.adapter = adapter

        // Empty view for the list; its button opens the follow dialog. Searches that return
        // nothing make it visible.
        val view1 = View.inflate(
            requireContext(),
            R.layout.cf_global_empty_view, null
        );
        bu = view1.findViewById<Button>(R.id.bu_add_customer)
        customerAdapter.setEmptyView(view1);
        bu.setOnClickListener {
            val activity = requireActivity()
            DialogUtils.showFollowDialog(activity, false)
        }
        registerOb()
        projectId = AuthUtil.getProjectId(requireContext())
        identityId = AuthUtil.getConsultantId(requireContext())
        // In tag mode the text box cannot take focus, so a tap only reopens the tag panel and
        // hides the results.
        vb.customerSearchEt.mEditText.setOnClickListener {
            //如果选择了标签搜索
            if (mPosition == 1) {
                vb.tagFragment.visibility = View.VISIBLE
                setEditTextUnAble(false)
                childFragmentManager.beginTransaction().show(tagFragment).commit()
                vb.searchListRv.visibility = View.GONE
            }
        }
        // Searches only on the search action with non-empty text; returning true consumes every
        // editor action, search or not.
        vb.customerSearchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(vb.customerSearchEt.getSearchContent()))
                    getData()
            }
            return@setOnEditorActionListener true
        }
        // Index 1 switches to tag mode: the text box cannot take focus, the tag panel is shown and
        // the list is hidden. Indexes 0, 2 and 3 show the list, set a matching hint and clear the
        // text and results. Every choice hides the add-customer button.
        vb.customerSearchEt.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long,
            ) {
                mPosition = position
                when (position) {
                    0 -> {
                        bu.visibility = View.GONE
                        childFragmentManager.beginTransaction().hide(tagFragment).commit()
                        vb.tagFragment.visibility = View.GONE
                        vb.searchListRv.visibility = View.VISIBLE
                        setEditTextUnAble(true)
                        vb.customerSearchEt.setHintText(R.string.search_by_phone)
                        clearData()
                    }
                    1 -> {
                        bu.visibility = View.GONE
                        vb.customerSearchEt.mEditText.hint = ""
                        vb.customerSearchEt.setHintText(R.string.search_by_tag)
                        vb.tagFragment.visibility = View.VISIBLE
                        setEditTextUnAble(false)
                        childFragmentManager.beginTransaction().show(tagFragment).commit()
                        vb.searchListRv.visibility = View.GONE
                    }
                    2 -> {
                        bu.visibility = View.GONE
                        vb.tagFragment.visibility = View.GONE
                        childFragmentManager.beginTransaction().hide(tagFragment).commit()
                        vb.searchListRv.visibility = View.VISIBLE
                        setEditTextUnAble(true)
                        vb.customerSearchEt.setHintText(R.string.search_content)
                        clearData()
                    }
                    3 -> {
                        bu.visibility = View.GONE
                        childFragmentManager.beginTransaction().hide(tagFragment).commit()
                        vb.tagFragment.visibility = View.GONE
                        vb.searchListRv.visibility = View.VISIBLE
                        setEditTextUnAble(true)
                        vb.customerSearchEt.setHintText(R.string.search_remark)
                        clearData()
                    }
                    else -> {

                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Only type 0 shows the mode spinner and adds TagFragment; the isAdded check stops a
        // second add when the view is created again.
        if (type == 0) {
            vb.customerSearchEt.spinner.visibility = View.VISIBLE
            if (!tagFragment.isAdded) childFragmentManager.beginTransaction().add(R.id.tagFragment, tagFragment).commit()
        } else {
            vb.tagFragment.visibility = View.GONE
        }
    }

    /**
     * Clears the search text and the results and puts focus back in the box.
     */
    private fun clearData() {
        vb.customerSearchEt.setText("")
        vb.customerSearchEt.requestEtFocus()
        list?.run {
            clear()
        }
        customerAdapter.notifyDataSetChanged()
    }

    /**
     * Turns focus-on-touch and focus on or off together; tag mode passes false so typing is not
     * possible.
     */
    fun setEditTextUnAble(enable: Boolean) {
        vb.customerSearchEt.mEditText.isFocusableInTouchMode = enable
        vb.customerSearchEt.mEditText.isFocusable = enable
    }

    /**
     * Builds the search from `type` and, for type 0, from mPosition. List searches ask for page 1
     * with up to 100 results, and the results arrive through the observers in registerOb. Tag mode
     * has no branch here because onTagDialogClick sends tag searches.
     */
    private fun getData() {
        when (type) {
            // These types send identityId as the second argument and an empty first argument, the
            // reverse of type 0.
            1, 2, 3, 5 -> {
                showProgressDialog()
                vm.getCustomerBySearch(
                    "", identityId.toString(), "",
                    1, 100, projectId.toString(),
                    type, vb.customerSearchEt.getSearchContent()
                )
            }
            0 -> {
                showProgressDialog()
                when (mPosition) {
                    0 -> {
                        // Text that hutool's PhoneUtil.isMobile accepts goes to queryMobile, whose
                        // observer shows ownership dialogs; other text, such as a name, is sent as
                        // the last argument of a list search.
                        val isPhone = PhoneUtil.isMobile(vb.customerSearchEt.getSearchContent())
                        if (isPhone) {
                            val params = ArrayMap<String, String>()
                            params["mobile"] = vb.customerSearchEt.getSearchContent()
                            params["projectId"] = AuthUtil.getProjectId(requireContext())
                            params["consultantId"] = AuthUtil.getConsultantId(requireContext())
                            vm.queryMobile(params)
                        } else {
                            vm.getCustomerBySearch(
                                AuthUtil.getConsultantId(requireContext()), "", "",
                                1, 100, projectId.toString(),
                                type, vb.customerSearchEt.getSearchContent()
                            )
                        }
                    }
                    // Content mode puts the text in the third argument and leaves the last one
                    // empty.
                    2 -> {
                        vm.getCustomerBySearch(
                            AuthUtil.getConsultantId(requireContext()), "",
                            vb.customerSearchEt.getSearchContent(),
                            1, 100, projectId.toString(),
                            type, ""
                        )
                    }
                    // Remark search has its own request and its own observer,
                    // obCustomerListSearchByRemark.
                    3 -> {
                        vm.getCustomerBySearchByRemark(
                            AuthUtil.getConsultantId(requireContext()), "",
                            vb.customerSearchEt.getSearchContent(),
                            1, 100, projectId.toString(),
                            type
                        )
                    }
                }
            }
            // Channel customers: the same text is sent as both name and mobile, page 1. The
            // request's type field is set only for 110, so type 6 leaves it at its default.
            6, 110 -> {
                showProgressDialog()
                val bean = ReqChannelQuery()
                bean.name = vb.customerSearchEt.getSearchContent()
                bean.mobile = vb.customerSearchEt.getSearchContent()
                bean.projectId = AuthUtil.getProjectId(requireContext())
                bean.tenantId = AuthUtil.getTenantId(requireContext())
                bean.consultantId = AuthUtil.getConsultantId(requireContext())
                bean.pageNum = 1
                if (type == 110) {
                    bean.type = 110
                }
                vm.queryChannelCustomer(bean)
            }
        }
    }

    /**
     * Finds a TagFragment already in the container, as after recreation, or makes a new one; it is
     * added only in onViewCreated for type 0.
     */
    private val tagFragment by lazy {
        childFragmentManager.findFragmentById(R.id.tagFragment) as? TagFragment ?: TagFragment()
    }

    // 手机号查询结果: 已回收、本人客户、他人客户、渠道报备客户分别弹出提示
    private fun registerOb() {
        // Reads only the first result, and the first matching case wins through return@Observer:
        // recycled customer, the current consultant's own customer, another consultant's customer
        // whose status is not "-1", then a sourceChannel 4 customer whose status is "-1". Null
        // data shows the add button; data that matches no case shows nothing.
        vm.obQueryMobile().observe(viewLifecycleOwner, Observer {
            closeProgressDialog()
            hideSoftKeyboard(requireActivity())
            if (it.isOk()) {
                if (it.data == null) {
                    bu.visibility = View.VISIBLE
                    return@Observer
                }
                // recovery == 1 shows the recycled-customer dialog, which has only a close button.
                val isRecycle = it.data?.get(0)?.customer?.recovery == 1
                if (isRecycle) {
                    val dialogView = View.inflate(
                        requireContext(),
                        R.layout.dialog_customer_recory, null
                    )
                    val confirm = dialogView.findViewById<TextView>(R.id.dialog_ok)
                    val dialog = DialogUtils.showCustomDialog(
                        requireContext(),
                        dialogView
                    ) as AlertDialog
                    confirm.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                    return@Observer
                }
                // Owned when the result's consultant id equals the current consultant id.
                val isSelfCustomer =
                    it.data?.get(0)?.consultant?.consultantId == AuthUtil.getConsultantId(
                        requireContext()
                    )
                if (isSelfCustomer) {
                    val dialogView2 = View.inflate(
                        requireContext(),
                        R.layout.dialog_customer_query, null
                    )
                    val ok2 = dialogView2.findViewById<TextView>(R.id.dialog_ok)
                    ok2.text = "点击查看"
                    val tvTopTip = dialogView2.findViewById<TextView>(R.id.tv_top_tip)
                    tvTopTip.text = "该客户已是您的客户"
                    dialogView2.findViewById<ImageView>(R.id.iv_call).visibility = View.GONE
                    val tvStatus = dialogView2.findViewById<TextView>(R.id.tv_status)
                    // Maps the status code to its label through ConfigProvider; a null status
                    // leaves the text empty.
                    tvStatus.text =
                        it.data?.get(
                            0
                        )?.customer?.status?.let { status -> ConfigProvider.getStatusDescValue(status) }
                    val name = dialogView2.findViewById<TextView>(R.id.tv_name)
                    name.text = it.data?.get(0)?.customer?.name
                    val phone = dialogView2.findViewById<TextView>(R.id.tv_phone)
                    phone.text = it.data?.get(0)?.customer?.mobile
                    val creat = dialogView2.findViewById<TextView>(R.id.tv_createtime)
                    val createTime =
                        it.data?.get(0)?.customer?.createTime
                    // An empty or null createTime shows the fallback text "未获取到时间" instead.
                    creat.text = "新增日期:${
                        if (!TextUtils.isEmpty(createTime)) createTime else "未获取到时间"
                    }"
                    val last = dialogView2.findViewById<TextView>(R.id.tv_lasttime)
                    last.text =
                        "最后一次跟进:${it.data?.get(0)?.customer?.lastFollowTime}"
                    val dialog2 = DialogUtils.showCustomDialog(
                        requireContext(),
                        dialogView2
                    ) as AlertDialog
                    val mobileItem =
                        it.data
                    // The `as` cast throws if the first result has no customer, so this branch
                    // needs one.
                    val mCustomer: CustomerMobile =
                        mobileItem?.get(0)?.customer as CustomerMobile
                    // This reduced item is built from the phone query rather than from a list row.
                    // Select type 0 goes with it to CustomerInfoActivity.
                    val customer = CustomerItem(
                        mobile = mCustomer.mobile,
                        customerId = mCustomer.customerId,
                        consultantId = AuthUtil.getConsultantId(
                            requireContext()
                        ),
                        isMain = mCustomer.isMain,
                        recovery = mCustomer.recovery,
                        intentionClass = 0, overdue = 0, overdueCause = 0, sex = 0,
                    )
                    // Opens the customer's details with the current consultant as owner and the
                    // reduced item built above, then closes the dialog.
                    ok2.setOnClickListener { _ ->
                        val bundle = Bundle()
                        val customerId =
                            it.data?.get(0)?.customer?.customerId
                        bundle.putString(
                            "com.cf.customerId",
                            customerId
                        )
                        bundle.putString("com.cf.consultantID", AuthUtil.getConsultantId(requireContext()))
                        bundle.putParcelable("com.cf.customerinfo", customer)
                        bundle.putInt("com.cf.select.type", 0)
                        startActivitySafely(CustomerInfoActivity::class, bundle, false)
                        dialog2.dismiss()
                    }
                    // Outside taps do not close it; only the button does.
                    dialog2.setCanceledOnTouchOutside(false)
                    dialog2.show()
                    return@Observer
                }
                // A null or empty consultant id counts as unassigned and skips to the channel
                // check.
                val isAssignment =
                    it.data?.get(0)?.consultant?.consultantId?.isNotEmpty()
                if (isAssignment == true) {
                    // A status of "-1" skips this dialog and falls through to the sourceChannel
                    // check.
                    val notGonghai =
                        it.data?.get(0)?.customer?.status != "-1"
                    if (notGonghai) {
                        val dialogView = View.inflate(
                            requireContext(),
                            R.layout.dialog_customer_query, null
                        )
                        val ok = dialogView.findViewById<TextView>(R.id.dialog_ok)
                        val tvStatus = dialogView.findViewById<TextView>(R.id.tv_status)
                        tvStatus.text = it.data?.get(
                            0
                        )?.customer?.let { c -> ConfigProvider.getStatusDescValue(c.status) }
                        val top = dialogView.findViewById<TextView>(R.id.tv_top_tip)
                        // The other consultant's name is wrapped in a big tag and rendered through
                        // Html.fromHtml, so it shows larger than the rest of the line.
                        val tip =
                            "该客户是<big>${(it.data as ArrayList<MobileItem>)[0]?.consultant?.name}</big>的客户,可通知接待"
                        top.text = Html.fromHtml(tip)
                        val name = dialogView.findViewById<TextView>(R.id.tv_name)
                        name.text = it.data?.get(0)?.customer?.name
                        val phone = dialogView.findViewById<TextView>(R.id.tv_phone)
                        phone.text = it.data?.get(0)?.customer?.mobile
                        val creat = dialogView.findViewById<TextView>(R.id.tv_createtime)
                        val createTime =
                            it.data?.get(0)?.customer?.createTime
                        creat.text = "新增日期:${
                            if (!TextUtils.isEmpty(createTime)) createTime else "未获取到时间"
                        }"
                        val last = dialogView.findViewById<TextView>(R.id.tv_lasttime)
                        last.text =
                            "最后一次跟进:${it.data?.get(0)?.customer?.lastFollowTime}"
                        val dialog = DialogUtils.showCustomDialog(
                            requireContext(),
                            dialogView
                        ) as AlertDialog
                        ok.text = "确定"
                        ok.setOnClickListener { dialog.dismiss() }
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        return@Observer
                    }
                }
                // Only sourceChannel 4 with status "-1" shows this tip; other combinations end
                // without a dialog.
                val isRecommend =
                    it.data?.get(0)?.customer?.sourceChannel == 4
                if (isRecommend) {
                    val isGonghai =
                        it.data?.get(0)?.customer?.status == "-1"
                    if (isGonghai) {
                        DialogUtils.showTipsDialog(
                            requireContext(),
                            "该客户是渠道报备客户，请通过导台分配或联系销售经理"
                        ) { dialogInterface, lineNumber -> }
                        return@Observer
                    }
                }
            } else {
                ToastUtil.showMessage(it.message)
            }
        })
        // Reruns the current search whether the request worked or not, so the list matches the
        // server; getData shows its own progress dialog.
        vm.obRecycleCustomer().observe(viewLifecycleOwner) {
            closeProgressDialog()
            getData()
            if (it.isOk()) {
                ToastUtil.showMessage(R.string.action_success)
            } else {
                ToastUtil.showMessage(it.message)
            }
        }
        vm.obSetMemberNew().observe(viewLifecycleOwner) {
            closeProgressDialog()
            getData()
            if (it.isOk()) {
                ToastUtil.showMessage(R.string.action_success)
            } else {
                ToastUtil.showMessage(it.message)
            }
        }
        vm.obSetGroupMemberNew().observe(viewLifecycleOwner) {
            closeProgressDialog()
            getData()
            if (it.isOk()) {
                ToastUtil.showMessage(R.string.action_success)
            } else {
                ToastUtil.showMessage(it.message)
            }
        }
        // On success the rows are replaced and the selection map is emptied, since its keys are
        // positions in the old rows. Only an empty list, not a null one, shows the add button. On
        // failure the old rows stay.
        vm.obCustomerListSearch().observe(viewLifecycleOwner) {
            hideSoftKeyboard(requireActivity())
            closeProgressDialog()
            if (it.isOk()) {
                list?.run {
                    clear()
                }
                map.clear()
                it.data?.list?.forEach {
                    this.list?.let { f ->
                        f.add(it.customer)
                    }
                }
                if (it.data?.list != null && it.data?.list?.isEmpty() == true) {
                    bu.visibility = View.VISIBLE
                }
                customerAdapter.notifyDataSetChanged()
            }
        }
        // Same handling as the plain list search, for results of remark search.
        vm.obCustomerListSearchByRemark().observe(viewLifecycleOwner) {
            hideSoftKeyboard(requireActivity())
            closeProgressDialog()
            if (it.isOk()) {
                list?.run {
                    clear()
                }
                map.clear()
                it.data?.list?.forEach {
                    this.list?.let { f ->
                        f.add(it.customer)
                    }
                }
                if (it.data?.list != null && it.data?.list?.isEmpty() == true) {
                    bu.visibility = View.VISIBLE
                }
                customerAdapter.notifyDataSetChanged()
            }
        }
        // The tag panel is hidden before the status is checked, so it closes even when the request
        // fails; the list is shown again only on success.
        vm.obCustomerListSearchByTag().observe(viewLifecycleOwner) {
            hideSoftKeyboard(requireActivity())
            closeProgressDialog()
            childFragmentManager.beginTransaction().hide(tagFragment).commit()
            if (it.isOk()) {
                list?.run {
                    clear()
                }
                map.clear()
                it.data?.list?.forEach {
                    this.list?.let { f ->
                        f.add(it.customer)
                    }
                }
                if (it.data?.list != null && it.data?.list?.isEmpty() == true) {
                    bu.visibility = View.VISIBLE
                }
                vb.tagFragment.visibility = View.GONE
                vb.searchListRv.visibility = View.VISIBLE
                customerAdapter.notifyDataSetChanged()
            }
        }
        // Channel results are already CustomerItem, so they are added directly rather than
        // unwrapped from each entry's customer.
        vm.obQueryChannelQuery().observe(viewLifecycleOwner) {
            hideSoftKeyboard(requireActivity())
            closeProgressDialog()
            if (it.isOk()) {
                map.clear()
                list?.run {
                    clear()
                    if (it.data?.list != null && !it.data?.list.isNullOrEmpty()) {
                        it.data?.list?.let {
                            addAll(it)
                        }
                    }
                }
                if (it.data?.list != null && it.data?.list?.isEmpty() == true) {
                    bu.visibility = View.VISIBLE
                }
                customerAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The only shown way to set `type`; it is stored under "type" and read lazily by the `type`
     * property.
     */
    companion object {
        fun newInstance(type: Int): SearchCustomerFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = SearchCustomerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Checked rows keyed by adapter position with the value true. Because keys are positions, not
     * customer ids, every observer that replaces the rows clears it.
     */
    var map: MutableMap<Int, Boolean> = LinkedHashMap<Int, Boolean>()
    /**
     * Inner class, so rows read the fragment's map, type, vm and selectPosition directly.
     */
    inner class SearchListAdapter(layoutResId: Int, data: MutableList<CustomerItem>) :
        BaseQuickAdapter<CustomerItem, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        // Runs on every bind and sets every changing view again, because row views are reused for
        // other positions.
        override fun convert(helper: BaseViewHolder, itemWrapper: CustomerItem) {
            // Captured at bind time; the more-icon listener below stores this value in
            // selectPosition.
            val position = helper.layoutPosition
            val cb: CheckBox = helper.getView(R.id.customer_cb)

            // contains on a Map checks the key, so a box is checked exactly when its position is
            // in `map`.
            cb.isChecked = map.contains(position)
            cb.visibility = View.GONE
            if (TextUtils.isEmpty(itemWrapper.name)) {
                helper.setText(R.id.customer_tv_name, "无姓名")
            } else {
                helper.setText(R.id.customer_tv_name, itemWrapper.name)
            }
            helper.setText(R.id.customer_tv_mobile, itemWrapper.mobile)
            // Parses lastFollowTime with DateStyle.YYYY_MM_DD_HH_MM_SS and shows it again with
            // DateStyle.YYYY_MM_DD.
            helper.setText(
                R.id.customer_tv_time,
                DateUtil.getDate(
                    DateUtil.StringToDate(
                        itemWrapper.lastFollowTime,
                        DateStyle.YYYY_MM_DD_HH_MM_SS
                    ),
                    DateStyle.YYYY_MM_DD
                )
            )
            // Checkboxes appear only for types 6 and 110, the same types that allow bulk
            // auto-assign.
            cb.visibility =
                if (type == 6 || type == 110) View.VISIBLE else View.GONE
            val tvYuqi: TextView = helper.getView(R.id.customer_tv_type)
            val tvYuqiCause: TextView = helper.getView(R.id.tv_item_cause)
            val imgSex: ImageView = helper.getView(R.id.person_iv_avatar)
            // The gender label comes from the key "Gender" plus sex; only the value "男" gives the
            // man icon, and any other value, null included, gives the woman icon.
            if ("男" == ConfigProvider.getQuickValue("Gender" + itemWrapper.sex)) {
                imgSex.setImageResource(R.drawable.icon_man)
            } else {
                imgSex.setImageResource(R.drawable.icon_woman)
            }
            val tvClass: TextView = helper.getView(R.id.customer_tv_class)
            val tvStatus: TextView = helper.getView(R.id.customer_tv_status)
            tvClass.text =
                ConfigProvider.getQuickValue("IntentionLevel" + itemWrapper.intentionClass)
            tvStatus.text = ConfigProvider.getStatusDescValue(
                itemWrapper.status
            )
            // The order matters: with allowManagersViewCustomerMobile 0 the mobile is first masked
            // with replaceMiddleToX, then written in full again when the row is the leader's own
            // and recovery is 0.
            if (ClientUser.isTeamLeader()) {
                //表示代表团队管理员
                val notCrossCustomer =
                    AuthUtil.getConsultantId(context) == itemWrapper.consultantId
                if (type in TEAM_MANAGER_VIEW_MOBILE) {
                    if (ConfigProvider.selectProjectData.allowManagersViewCustomerMobile == 0) {
                        helper.setText(
                            R.id.customer_tv_mobile,
                            itemWrapper.mobile?.let {
                                replaceMiddleToX(it, itemWrapper.mobile.toString())
                            }
                        )
                    }
                    if (notCrossCustomer && itemWrapper.recovery == 0) {
                        helper.setText(R.id.customer_tv_mobile, itemWrapper.mobile)
                    }
                }
            }
            val iv_more: ImageView = helper.getView(R.id.customer_iv_more)
            // Per-type tag and reason lines. The reason text is looked up with the key "C20" plus
            // overdueCause (overdue) or "C28" plus recoveryCause (recycled), and overdue reasons
            // add overdueDayNumDesc.
            when (type) {
                0 -> {
                    // Any overdue value of 1 or more shows the reason; otherwise the line stays
                    // INVISIBLE, which keeps its space in the row.
                    if (itemWrapper.overdue >= 1) {
                        tvYuqiCause.visibility = View.VISIBLE
                        tvYuqiCause.text =
                            "逾期原因:" + ConfigProvider.getQuickValue("C20" + itemWrapper.overdueCause) + itemWrapper.overdueDayNumDesc
                    } else {
                        tvYuqiCause.visibility = View.INVISIBLE
                    }
                }
                3 -> {
                    // Type 3 shows "公共" with the recycle reason for recycled rows. For overdue
                    // rows it shows "我的" when the row belongs to the current consultant, otherwise
                    // "逾期".
                    if (itemWrapper.recovery == 1) {
                        tvYuqi.text = "公共"
                        tvYuqi.visibility = View.VISIBLE
                        tvYuqi.setTextColor(
                            ResourceHelper.getColor(
                                AppApplicationContext.appContext,
                                R.color.tv_gongong
                            )
                        )
                        tvYuqiCause.visibility = View.VISIBLE
                        tvYuqiCause.text =
                            "回收原因:" + ConfigProvider.getQuickValue("C28" + itemWrapper.recoveryCause)
                    } else {
                        if (itemWrapper.overdue >= 1) {
                            tvYuqiCause.visibility = View.VISIBLE
                            tvYuqi.setTextColor(
                                ResourceHelper.getColor(
                                    AppApplicationContext.appContext,
                                    R.color.tv_yuqi
                                )
                            )
                            tvYuqiCause.text =
                                "逾期原因:" + ConfigProvider.getQuickValue("C20" + itemWrapper.overdueCause) + itemWrapper.overdueDayNumDesc
                            tvYuqi.text =
                                if (itemWrapper.consultantId == AuthUtil.getConsultantId(
                                        requireActivity()
                                    )
                                ) "我的" else "逾期"
                            tvYuqi.visibility = View.VISIBLE
                        } else {
                            tvYuqiCause.visibility = View.INVISIBLE
                            tvYuqi.visibility = View.INVISIBLE
                        }
                    }
                }
                1 -> {
                    tvYuqi.text = "逾期"
                    tvYuqiCause.visibility = View.VISIBLE
                    tvYuqi.setTextColor(
                        ResourceHelper.getColor(
                            AppApplicationContext.appContext,
                            R.color.tv_yuqi
                        )
                    )
                    tvYuqiCause.text =
                        "逾期原因:" + ConfigProvider.getQuickValue("C20" + itemWrapper.overdueCause) + itemWrapper.overdueDayNumDesc
                }
                2 -> {
                    tvYuqi.text = "公共"
                    tvYuqi.visibility = View.VISIBLE
                    tvYuqi.setTextColor(
                        ResourceHelper.getColor(
                            AppApplicationContext.appContext,
                            R.color.tv_gongong
                        )
                    )
                    tvYuqiCause.visibility = View.VISIBLE
                    tvYuqiCause.text =
                        "回收原因:" + ConfigProvider.getQuickValue("C28" + itemWrapper.recoveryCause)
                }
                5 -> {
                    tvYuqi.visibility = View.INVISIBLE
                    tvYuqiCause.visibility = View.INVISIBLE
                }
                // Types 110 and 6 reuse the class and reason lines for reporter name and time and
                // remove their backgrounds and padding.
                110 -> {
                    tvYuqi.visibility = View.GONE
                    tvClass.text =
                        "分配人: " + itemWrapper.reporterName
                    tvYuqiCause.visibility = View.VISIBLE
                    tvYuqiCause.text =
                        "分配时间: " + itemWrapper.reportTime
                    tvClass.setPadding(0, 0, 0, 0)
                    tvClass.background = null
                    tvStatus.background = null
                }
                6 -> {
                    tvYuqi.visibility = View.GONE
                    tvClass.text =
                        "报备人: " + itemWrapper.reporterName + "(" + itemWrapper.reportSourceName + ")"
                    tvYuqiCause.visibility = View.VISIBLE
                    tvYuqiCause.text =
                        "报备时间: " + itemWrapper.reportTime
                    tvClass.setPadding(0, 0, 0, 0)
                    tvClass.background = null
                    tvStatus.background = null
                }
                // Shows the overdue reason but keeps the tag line hidden.
                OverDue_FOLLOW -> {
                    tvYuqi.visibility = View.GONE
                    tvYuqiCause.visibility = View.VISIBLE
                    tvYuqi.setTextColor(
                        ResourceHelper.getColor(
                            AppApplicationContext.appContext,
                            R.color.tv_yuqi
                        )
                    )
                    tvYuqiCause.text =
                        "逾期原因:" + ConfigProvider.getQuickValue("C20" + itemWrapper.overdueCause) + itemWrapper.overdueDayNumDesc
                }
            }
            // The more-icon shows only for types in MAINFRAGMENTARR_TIP; the joint-customer check
            // below can hide it again.
            if (MAINFRAGMENTARR_TIP.contains(type)) {
                iv_more.visibility = View.VISIBLE
            } else {
                iv_more.visibility = View.GONE
            }
            // On type 0, a row with isMain 0 gets the green "联名" tag and no menu, which overrides
            // the settings above.
            if (itemWrapper.isMain == 0 && type == 0) {
                tvYuqi.text = "联名"
                tvYuqi.visibility = View.VISIBLE
                tvYuqi.setTextColor(
                    ResourceHelper.getColor(
                        AppApplicationContext.appContext,
                        R.color.green
                    )
                )
                iv_more.visibility = View.GONE
            }
            // Set again on every bind so it captures this row. It stores the position and then
            // asks for the follow state using the row's consultant and customer ids, where null
            // ids become the text "null"; obGetAttention opens the popup with the answer.
            iv_more.setOnClickListener(View.OnClickListener {
                selectPosition = position
                vm.getAttention(
                    itemWrapper.consultantId.toString(),
                    itemWrapper.customerId.toString()
                )
            })
        }
    }

    /**
     * Draws the popup rows; the icon depends on the position, and row 0's icon also depends on its
     * follow label.
     */
    inner class MenuAdapter :
        EzAdapter<String>(R.layout.item_mycustomer_list_menu) {
        override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
            val tv = vh.findView<TextView>(R.id.follow_tv_item)
            tv.text = pojo
            val iv = vh.findView<ImageView>(R.id.iv_list_dialog)
            when (position) {
                0 -> {
                    if ("取消关注" == pojo) iv.setImageResource(R.drawable.guanzhu_sel) else iv.setImageResource(
                        R.drawable.guanzhu_selector
                    )
                }
                1 -> {
                    iv.setImageResource(R.drawable.genjin_selector)
                }
                2 -> {
                    iv.setImageResource(R.drawable.bianji_selector)
                }
                3 -> {
                    iv.setImageResource(R.drawable.shezhi_selector)
                }
            }
        }
    }
}
