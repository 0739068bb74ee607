/*
 * Shows one customer's details. It reads the customer and consultant ids, a list item and a screen
 * type from the intent. From that type, the user's role and the project flags it sets the labels
 * and visibility of the two bottom buttons, then reloads the customer from CustomerModel on every
 * resume. Each successful load passes through the info observer into onGetCustomerInfo, which
 * refills the shared follow list, builds or notifies a four-page fragment pager with tabs, masks
 * the phone when required, inflates the abandon menu once and redraws the header and tags. The
 * bottom buttons act on their label text to add a follow, edit, recycle or allocate, and the
 * abandon menu sends a chosen reason back through the model.
 */
package com.talsanix.cfhk.customercenter.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ATTATION_CUSTOMER
import com.talsanix.cfhk.base.COMMON_CUSTOMER
import com.talsanix.cfhk.base.CUI_BAN
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.DAY_FOLLOW
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.OverDue_FOLLOW
import com.talsanix.cfhk.base.TEAM_MANAGER_VIEW_MOBILE
import com.talsanix.cfhk.base.THREE_DAY_FOLLOW
import com.talsanix.cfhk.base.view.CFListDialog
import com.talsanix.cfhk.customercenter.fragment.CustomerBaseInfoFragment
import com.talsanix.cfhk.customercenter.fragment.FollowRecordFragment
import com.talsanix.cfhk.customercenter.fragment.ReferralRecordFragment
import com.talsanix.cfhk.customercenter.fragment.TradingInfoFragment
import com.talsanix.cfhk.customercenter.listener.OnGetCustomerListener
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.ActivityCustomerInfoBinding
import com.talsanix.cfhk.entity.AssisCustomer
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.Dictionary
import com.talsanix.cfhk.entity.FollowVO
import com.talsanix.cfhk.entity.ReqRecycleCustomer
import com.talsanix.cfhk.entity.RespCustomerInfo
import com.talsanix.cfhk.event.FollowListEvent
import com.talsanix.cfhk.extension.replaceMiddleToX
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.FileUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.cfhk.util.putTextIntoClip
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity
import com.google.android.material.tabs.TabLayoutMediator

import org.greenrobot.eventbus.EventBus

/**
 * 客户详情
 */
class CustomerInfoActivity : BaseToolBarBindingActivity<ActivityCustomerInfoBinding>(),
    OnGetCustomerListener, AdapterView.OnItemClickListener, View.OnClickListener {

    companion object {
        /**
         * Intent extra key; a true value hides the add-follow button in initView.
         */
        const val ARG_BOOL_DISPLAY_ONLY = "ARG_BOOL_DISPLAY_ONLY"
    }

    var assistantList: ArrayList<AssisCustomer>? = null

    /**
     * Server record from the latest load; it drives the displayed name, phone, status, head icon
     * and menu, while customerItem drives the button rules.
     */
    private var baseVo: CustomerBaseVO? = null //当前联系人信息

    /**
     * List entry passed in by the caller; its isMain, recovery, overdue and consultantId values
     * decide the buttons in initView and the phone unmasking, and it is the item sent to the
     * allocate screen.
     */
    private var customerItem: CustomerItem? = null
    var personInfo: CustomerBaseVO? = null
    private var curposition: Int = 0
    /**
     * Read from the intent on first use, falling back to false when the extra or the intent is
     * absent.
     */
    private val argDisplayOnly by lazy {
        intent?.getBooleanExtra(ARG_BOOL_DISPLAY_ONLY, false) ?: false
    }
    /**
     * Both ids are sent as strings to each reload; toString turns a null id into the text "null".
     */
    private var customerId: String? = ""
    private var consultantId: String? = ""
    private val vm: CustomerModel by viewModels()
    var dialog: CFListDialog? = null
    /**
     * One adapter serves every abandon dialog, so its selectPosition carries over and a reopened
     * dialog shows the last chosen reason.
     */
    var adapter: CauseListAdapter = CauseListAdapter()
    private var customerFragment: CustomerBaseInfoFragment? = null
    /**
     * Follow records of the latest load, filled in place rather than replaced, so the pager
     * adapter that holds this same object sees each refresh.
     */
    var list: ArrayList<FollowVO> = ArrayList()
    /**
     * Screen type from the intent, -1 when missing; it selects the button rules, the menu rule and
     * the phone-masking rule, and is passed to the base-info page.
     */
    private var type: Int = -1
    /**
     * Created on the first successful load and kept, so later loads notify the existing pager
     * instead of rebuilding it.
     */
    private var infoAdapter: CustomerInfoAdapter? = null //ViewPager的Adapter
    private var tabMediator: TabLayoutMediator? = null

    private val tag = "CustomerInfoActivity"

    /**
     * Set once the abandon menu is inflated so repeated loads do not inflate it again; cleared in
     * onDestroy.
     */
    private var isInflate: Boolean =
        false

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, att: Boolean)
            : ActivityCustomerInfoBinding {
        // Passes true for attaching to the container regardless of att.
        return ActivityCustomerInfoBinding.inflate(inflater, container, true);
    }

    /**
     * Handles the item titled 放弃客户, matched by its title text. It fills the shared reason adapter
     * with ConfigProvider.abandon and makes this activity the item-click listener so taps move the
     * check mark. On OK it sends the code at adapter.selectPosition; because the adapter lists
     * exactly ConfigProvider.abandon, a selection of 2 sends abandon[2].codeValue.
     */
    override fun onMenuClick(item: MenuItem?) {
        super.onMenuClick(item)
        if ("放弃客户" == item?.title) {
            dialog = CFListDialog(this)
            dialog?.setTitle("请选择放弃原因")
            adapter.replaceListData(ConfigProvider.abandon)
            dialog?.setAdapter(adapter)
            dialog?.showBottomView()
            dialog?.setOnItemClickListener(this)
            dialog?.show()
            dialog?.mOkButtom?.setOnClickListener(View.OnClickListener {
                dialog?.dismiss()
                // The progress dialog shown here is closed by the obAbandon observer.
                showProgressDialog()
                vm.abandonCustomer(
                    customerId.toString(),
                    ConfigProvider.abandon[adapter.selectPosition].codeValue
                )
            })
        }
    }

    /**
     * Labels not set by a branch keep the layout's text, and most branches only hide buttons; type
     * 3 first makes both visible. For team leaders the project flags can each hide one button, so
     * in type 1 a leader barred from both recovering and allocating overdue customers sees
     * neither.
     */
    override fun initView() {
        customerId = getStringExtra("com.cf.customerId")
        consultantId = getStringExtra("com.cf.consultantID")
        customerItem = intent.getParcelableExtra("com.cf.customerinfo")
        type = intent.getIntExtra("com.cf.select.type", -1)
        setToolBarTitle(R.string.customer_info)
        // A later isMain check can hide this button too, and nothing in this method shows it
        // again.
        vb.customerAddFollow.visibility = if (argDisplayOnly) View.GONE else View.VISIBLE;
        when (type) {
            // Type 0 relabels to edit and add-follow only for a main contact; otherwise the layout
            // labels stay.
            0 -> if (customerItem?.isMain == 1) {
                vb.customerInfoLeft.text =
                    ResourceHelper.getString(this, R.string.customerinfo_edit)
                vb.customerInfoRight.text =
                    ResourceHelper.getString(this, R.string.add_follow)
            }

            1 -> {
                //隐藏客户回收 还是显示客户分配
                if (ClientUser.isTeamLeader()) {
                    // Recovery of overdue customers disallowed: recycle is hidden and the right
                    // button becomes allocate; the next check may then hide that button as well.
                    if (ConfigProvider.selectProjectData?.isManagerAllowedRecoveryOverdueCustomer == 0) {
                        vb.customerInfoLeft.visibility = View.GONE
                        vb.customerInfoRight.text =
                            ResourceHelper.getString(this, R.string.customerinfo_alloc)
                    }
                }

                //隐藏客户分配 还是显示客户回收
                if (ClientUser.isTeamLeader()) {
                    if (ConfigProvider.selectProjectData?.isManagerAllowedAllocateOverdueCustomer == 0) {
                        vb.customerInfoRight.visibility = View.GONE
                        vb.customerInfoLeft.text =
                            ResourceHelper.getString(this, R.string.customerinfo_recycle)
                    }
                }
            }

            2 -> {
                vb.customerInfoLeft.visibility = View.GONE
                if (ClientUser.isTeamLeader()) {
                    if (ConfigProvider.selectProjectData?.allowManagersAllocateCustomer == 1) {
                        vb.customerInfoRight.text =
                            ResourceHelper.getString(this, R.string.customerinfo_alloc)
                    }
                }
            }

            // Both labels become recycle and allocate. A sales manager sees both unless the item
            // is already recovered (recovery == 1), which hides recycle. Others start with both
            // visible; a recovered item loses recycle and keeps allocate only when managers may
            // allocate, overdue items follow the two overdue flags for team leaders, and the rest
            // follow the belongs-customer allocation flag and the overdue recovery flag.
            3 -> {
                vb.customerInfoLeft.text = ResourceHelper.getString(this, R.string.customerinfo_recycle)
                vb.customerInfoRight.text = ResourceHelper.getString(this, R.string.customerinfo_alloc)
                if (ClientUser.isSalesManager()) { //销售经理所有都放出来
                    vb.customerInfoLeft.visibility = View.VISIBLE
                    vb.customerInfoRight.visibility = View.VISIBLE
                    if (customerItem?.recovery == 1) {
                        vb.customerInfoLeft.visibility = View.GONE
                    }
                } else {
                    vb.customerInfoLeft.visibility = View.VISIBLE
                    vb.customerInfoRight.visibility = View.VISIBLE
                    if (customerItem?.recovery == 1) {
                        vb.customerInfoLeft.visibility = View.GONE
                        //显示客户分配 还是隐藏
                        if (ConfigProvider.selectProjectData?.allowManagersAllocateCustomer == 1) {
                            vb.customerInfoRight.visibility = View.VISIBLE
                        } else {
                            vb.customerInfoRight.visibility = View.GONE
                        }
                    } else {
                        //超过时
                        if (customerItem?.overdue!! >= 1) {
                            if (ClientUser.isTeamLeader()) {
                                if (ConfigProvider.selectProjectData?.isManagerAllowedRecoveryOverdueCustomer == 0) {
                                    vb.customerInfoLeft.visibility = View.GONE
                                }
                            }
                            if (ClientUser.isTeamLeader()) {
                                if (ConfigProvider.selectProjectData?.isManagerAllowedAllocateOverdueCustomer == 0) {
                                    vb.customerInfoRight.visibility = View.GONE
                                }
                            }
                        } else {
                            if (ClientUser.isTeamLeader()) {
                                if (ConfigProvider.selectProjectData?.allowManagersAllocateBelongsCustomer == 0) {
                                    vb.customerInfoRight.visibility = View.GONE
                                }
                            }
                            if (ClientUser.isTeamLeader()) {
                                if (ConfigProvider.selectProjectData?.isManagerAllowedRecoveryOverdueCustomer == 0) {
                                    vb.customerInfoLeft.visibility = View.GONE
                                }
                            }

                        }
                    }
                }
            }

            // Type 5 sets no labels; it only hides buttons for team leaders according to the
            // project flags.
            5 -> {
                if (ClientUser.isTeamLeader()) {
                    if (ConfigProvider.selectProjectData?.allowManagersAllocateBelongsCustomer == 0) {
                        vb.customerInfoRight.visibility = View.GONE
                    }
                }
                if (ClientUser.isTeamLeader()) {
                    if (ConfigProvider.selectProjectData?.isManagerAllowedRecoveryOverdueCustomer == 0) {
                        vb.customerInfoLeft.visibility = View.GONE
                    }
                }
            }

            DAY_FOLLOW
            , THREE_DAY_FOLLOW
            , OverDue_FOLLOW
            , COMMON_CUSTOMER
            , ATTATION_CUSTOMER
            , CUI_BAN -> {
                // These follow-list types get the same labels as type 0, but without the
                // main-contact condition.
                vb.customerInfoLeft.text =
                    ResourceHelper.getString(this, R.string.customerinfo_edit)
                vb.customerInfoRight.text =
                    ResourceHelper.getString(this, R.string.add_follow)
            }

            else -> {
                // Any other type, including -1 for a missing extra, is relabelled to recycle and
                // allocate only for sales managers and team leaders.
                if (ClientUser.isSalesManager() || ClientUser.isTeamLeader()) {
                    vb.customerInfoLeft.text =
                        ResourceHelper.getString(this, R.string.customerinfo_recycle)
                    vb.customerInfoRight.text =
                        ResourceHelper.getString(this, R.string.customerinfo_alloc)
                }
            }
        }

        // A non-main contact gets no add-follow button, whatever the type or display-only flag.
        if (customerItem?.isMain == 0) {
            vb.customerAddFollow.visibility = View.GONE
        }
        // Both buttons go through onClick, which picks the action from their current label text.
        vb.customerInfoLeft.setOnClickListener(this)
        vb.customerInfoRight.setOnClickListener(this)
        vb.ivCopyPhone.setOnClickListener {
            // Copies the displayed text, so a masked number is copied masked.
            putTextIntoClip(this, vb.tvCustomerPhone.text.toString().trim())
            ToastUtil.showMessage(R.string.copy_success)
        }
        vb.ivMakecall.setOnClickListener {
            // The number comes from the displayed text, so a masked number is dialled as shown.
            // ACTION_DIAL opens the dialer with the number filled in and places no call; without a
            // SIM only a toast is shown.
            val mobileNumber = vb.tvCustomerPhone.text.toString().trim()
            if (FileUtil.hasSimCard(this)) {
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel: $mobileNumber")
                    )
                )
            } else {
                ToastUtil.showMessage("请检查sim卡");
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("onActivityResult")
        if (requestCode == 265) {
            curposition = 2
        }
    }

    /**
     * Every one of the three observers closes the progress dialog first, because each request in
     * this class is preceded by showProgressDialog.
     */
    override fun registerObserver() {
        // Passes ClientUser.baseVO?.status, the status from the most recent successful load, which
        // may be null before the first one.
        vb.customerAddFollow.setOnClickListener {
            startActivity(
                Intent(this, EmptyFragmentActivity::class.java)
                    .putExtra("com.cf.emptyFlag", 2)
                    .putExtra("com.cf.customerId", customerId)
                    .putExtra("com.cf.customer.follow.status", ClientUser.baseVO?.status)
            )
        }
        // A successful reload refills list, sets personInfo, assistantList and ClientUser.baseVO,
        // posts FollowListEvent, then hands the response to onGetCustomerInfo, which clears and
        // refills list from the same response. A failed response only shows its message, and the
        // page keeps its earlier data.
        vm.obCustomerInfo().observe(this) {
            closeProgressDialog()
            if (it?.isOk() == true) {
                list.clear()
                it.data?.followVoList?.let { followVoList -> list.addAll(followVoList) }
                personInfo = it.data?.baseVo
                assistantList = it.data?.assistantList
                ClientUser.baseVO = it.data?.baseVo
                EventBus.getDefault().post(FollowListEvent())
                onGetCustomerInfo(it)
            } else {
                ToastUtil.showMessage(it?.message)
            }
        }

        // A failed abandon only closes the progress dialog; no message is shown and the screen
        // stays open.
        vm.obAbandon().observe(this) {
            closeProgressDialog()
            if (it?.isOk() == true) {
                ToastUtil.showMessage("已放弃")
                finish()
            }
        }

        vm.obRecycleCustomer().observe(this) {
            closeProgressDialog()
            // Success shows a toast and closes the screen; failure shows the server message and
            // the screen stays.
            if (it.isOk()) {
                ToastUtil.showMessage(R.string.action_success)
                finish()
            } else {
                ToastUtil.showMessage(it.message)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The reload runs on every resume, including the first one after creation, so returning
        // from the edit, follow or allocate screens shows fresh data; the customer-info observer
        // closes this dialog.
        showProgressDialog()
        vm.getCustomerInfo(
            AuthUtil.getAuthorization(this),
            customerId.toString(),
            consultantId.toString()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag with the activity lets a new instance inflate the abandon menu again.
        isInflate = false
    }

    /**
     * 1 在此赋值ClientUser数据客户信息
     * 2 初始化ViewPage
     * 3 UI赋值
     */
    override fun onGetCustomerInfo(customerBaseInfo: BaseResp<RespCustomerInfo>) {
        //客户对象(基本信息界面)
        baseVo = customerBaseInfo.data?.baseVo
        ClientUser.respCustomer = customerBaseInfo
        // Text form of the server status; a missing baseVo gives the text "null", which is what
        // the follow-record page then receives.
        val status = baseVo?.status.toString()
        // Cleared and refilled rather than replaced, because the pager adapter holds this same
        // list object.
        list.clear()
        customerBaseInfo.data?.followVoList?.let { list.addAll(it) }
        Log.e("list size is " + list.size)
        // The first load creates and sets the adapter; later loads take the notify branch below.
        if (infoAdapter == null) {
            infoAdapter = CustomerInfoAdapter(
                this, customerId.toString(), consultantId.toString(), type, list, status
            )
            vb.customerInfoVp.adapter = infoAdapter
        } else {
            // Reloads repeat on every resume, so after the first load the adapter is only
            // notified. ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id,
            // so "f111" is the follow-record fragment created for fid1. The refresh is skipped
            // when that page is not currently held.
            infoAdapter!!.notifyDataSetChanged()
            ((supportFragmentManager.findFragmentByTag("f111")) as FollowRecordFragment?)?.refersh()
        }


        // Created and attached once, after the adapter is set; TabLayoutMediator.attach throws if
        // the ViewPager2 has no adapter. Tab positions 0 to 3 follow the adapter's ids 111 to 444:
        // follow record, base info, trading info, referral info.
        if (tabMediator == null) tabMediator = TabLayoutMediator(
            vb.customerInfoTab, vb.customerInfoVp
        ) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.follow_up_record)
                1 -> tab.setText(R.string.customer_base_info)
                2 -> tab.setText(R.string.tradinginfo_record)
                3 -> tab.setText(R.string.referral_info)
                else -> throw RuntimeException("correct position value = [0, 1], current is $position")
            }
        }.also { it.attach() }
        // The full number is shown first; the block below may mask it.
        vb.tvCustomerPhone.text = baseVo?.mobile


        // For a team leader barred from viewing mobiles, types in TEAM_MANAGER_VIEW_MOBILE show
        // the masked number. The ownership check runs afterwards and restores the full number when
        // the logged-in consultant owns the item and it is not recovered (recovery == 0). Swapping
        // the two checks would mask a leader's own customers.
        if (ClientUser.isTeamLeader()) {
            if (ConfigProvider.selectProjectData?.allowManagersViewCustomerMobile == 0) {
                if (TEAM_MANAGER_VIEW_MOBILE.contains(type)) {
                    vb.tvCustomerPhone.text = baseVo?.mobile?.let {
                        replaceMiddleToX(it, baseVo?.mobile.toString())
                    }
                }
                if (AuthUtil.getConsultantId(this) == customerItem?.consultantId) {
                    if (customerItem?.recovery == 0) {
                        vb.tvCustomerPhone.text = baseVo?.mobile
                    }
                }
            }
        }
        Log.d(tag, "onGetCustomerInfo")
        // The menu needs type 0 or any type numerically between DAY_FOLLOW and CUI_BAN inclusive,
        // plus a loaded customer who is not a deal customer and is the main contact.
        if (
            type == 0 ||
            type in DAY_FOLLOW..CUI_BAN
        ) {
            if (baseVo != null && !ClientUser.isDealCustomer(baseVo?.status)) { //非成交客户
                if (baseVo?.isMain == 1) { //主要联系人
                    if (!isInflate) { //放弃菜单只加载一次
                        inflateMenu(R.menu.menu_customerinfo_right)
                    }
                    isInflate = true
                }
            }
        }

        // The steps above tolerate a missing baseVo; everything below dereferences it with !!, so
        // the method stops here after a failure toast.
        if (baseVo == null) {
            ToastUtil.showMessage(R.string.get_customerinfo_failed)
            return
        }
        // The lookup key is "Gender" plus the sex code; any result other than 男, including a
        // failed lookup, shows the woman icon.
        if ("男" == ConfigProvider.getQuickValue("Gender" + baseVo!!.sex)) {
            vb.customerHead.setImageResource(R.drawable.icon_man)
        } else {
            vb.customerHead.setImageResource(R.drawable.icon_woman)
        }

        // 标签
        val tagList = customerBaseInfo.data?.tags
        // The tag row is rebuilt from scratch on each load, so reloads do not stack tags.
        vb.tagview.removeAllViews()
        if (tagList != null && tagList.size > 0) {
            for (tag in tagList) {
                val tagv = TextView(this)
                tagv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so these gaps do not scale with screen density, unlike
                // the 12sp text.
                params.setMargins(10, 6, 0, 0)
                tagv.layoutParams = params
                tagv.text = tag.tagName
                tagv.setBackgroundResource(R.drawable.textview_tag_round)
                vb.tagview.addView(tagv)
            }
        } else {
            //没有标签
            val tagv = TextView(this)
            tagv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(10, 6, 0, 0)
            tagv.layoutParams = params
            tagv.text = "该客户暂无标签"
            vb.tagview.addView(tagv)
        }

        // Intention level and status text are dictionary lookups, keyed by "IntentionLevel" plus
        // the class code and by the status text.
        vb.customerinfoTvClass.text =
            ConfigProvider.getQuickValue("IntentionLevel" + baseVo!!.intentionClass)
        vb.customerinfoTvStatus.text =
            ConfigProvider.getStatusDescValue(baseVo!!.status.toString())
        vb.tvCustomerName.text = baseVo!!.name
        customerFragment?.refresh()
    }

    /**
     * Moves the abandon dialog's check mark. selectPosition is what the OK handler reads, and the
     * full notify redraws both the old and the new row.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        adapter.selectPosition = position
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a single-customer request. The list holds customerId, or is empty when it is null,
     * and the consultant id and name are the logged-in user's from AuthUtil. The local
     * consultantId shadows the field.
     */
    private fun buildReqRecycle(): ReqRecycleCustomer {
        val list: ArrayList<String> = ArrayList()
        customerId?.let { list.add(it) }
        val name = AuthUtil.getName(this)
        val consultantId = AuthUtil.getConsultantId(this)
        return ReqRecycleCustomer(list, consultantId, name)
    }

    /**
     * Chooses the action from the clicked button's current label, not its view id, so the
     * relabelling in initView decides what happens; a label matching none of the four texts does
     * nothing.
     */
    override fun onClick(v: View?) {
        val text = (v as TextView).text
        if (text == "新增跟进") {
            val bundle = Bundle()
            // Opens the same add-follow screen as the add-follow button (emptyFlag 2), but through
            // startActivitySafely.
            bundle.putString("com.cf.customerId", customerId)
            bundle.putInt("com.cf.emptyFlag", 2)
            bundle.putString(
                "com.cf.customer.follow.status",
                ClientUser.baseVO?.status
            )
            startActivitySafely(
                this,
                EmptyFragmentActivity::class,
                bundle,
                false
            )
        } else if (text == "编辑") {
            // emptyFlag 1 with iseditor true opens the editor for this customerId.
            startActivity(
                Intent(this, EmptyFragmentActivity::class.java)
                    .putExtra("com.cf.emptyFlag", 1)
                    .putExtra("com.cf.iseditor", true)
                    .putExtra("com.cf.customerId", customerId)
            )
        } else if (text == "回收") {
            // Recycling asks for confirmation first; the obRecycleCustomer observer later closes
            // the progress dialog and, on success, the screen.
            DialogUtils.showCFAlertDialog(this, "确定回收该客户吗?") { _, _ ->
                showProgressDialog()
                vm.recycleCustomer(buildReqRecycle())
            }
        } else if (text == "分配") {
            val bundle = Bundle()
            // Sends the one list item from the intent, or an empty list when none was given.
            val list: ArrayList<CustomerItem> = ArrayList()
            customerItem?.let { list.add(it) }
            bundle.putParcelableArrayList("com.cf.consultantlist", list)
            startActivitySafely(
                this,
                AllocConsultantActivity::class,
                bundle,
                false
            )
        }
    }

    /**
     * 选择放弃原因的adapter
     */
    inner class CauseListAdapter : EzAdapter<Dictionary>(R.layout.filter_popup_sort_item) {
        /**
         * Shows each reason's codeView, with the check image visible only on selectPosition.
         * Because selectPosition starts at 0, the first reason is pre-checked and is the one sent
         * if OK is pressed without a tap.
         */
        override fun bindLineData(pojo: Dictionary, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.filter_sort_tv).text = pojo.codeView
            val imageView = vh.findView<ImageView>(R.id.filter_sort_cb)
            if (selectPosition == position) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }

        /**
         * Written by onItemClick and read by the OK handler in onMenuClick; it is not reset
         * between dialogs.
         */
        var selectPosition: Int = 0
    }


    /**
     * Holds four fixed pages whose stable ids are 111, 222, 333 and 444 by position. mList and
     * status are captured at construction. Later loads change mList's contents in place, while
     * status keeps its first-load value because the adapter is reused.
     */
    inner class CustomerInfoAdapter(
        activity: FragmentActivity,
        var customerId: String,
        var consultantId: String,
        var type: Int,
        var mList: ArrayList<FollowVO>,
        var status: String,
    ) :
        FragmentStateAdapter(activity) {

        /**
         * These ids also make the fragment tags, such as f111, that the activity looks up to
         * refresh the follow page.
         */
        private val fid1 = 111L
        private val fid2 = 222L
        private val fid3 = 333L
        private val fid4 = 444L

        private fun getIds(): ArrayList<Long> {
            return arrayListOf(fid1, fid2, fid3, fid4)
        }


        override fun getItemId(position: Int): Long {
            // Positions 0 to 3 map to ids 111 to 444; any other position throws from the list
            // index.
            return getIds()[position]
        }


        override fun containsItem(itemId: Long): Boolean {
            // Answers from createdIds, so an id counts as present only after createFragment has
            // run for it.
            return createdIds.contains(itemId)
        }

        private val createdIds = HashSet<Long>()

        override fun createFragment(position: Int): Fragment {
            val itemId = getIds()[position]
            // The id is recorded before the fragment is built; type, consultantId and customerId
            // reach their pages as fixed arguments.
            createdIds.add(itemId) // 将 itemID 第一次创建时 加入集合
            return when (itemId) {
                fid1 ->
                    FollowRecordFragment.newInstance(
                        mList,
                        status,
                    )

                fid2 ->
                    CustomerBaseInfoFragment.newInstance(
                        type = type,
                        consultantId = consultantId
                    )

                fid3 -> TradingInfoFragment.newInstance(customerId)
                fid4 -> ReferralRecordFragment.newInstance(customerId)
                else -> throw Exception()
            }
        }

        override fun getItemCount(): Int {
            // Fixed at four, matching the four ids and the four tab labels.
            return 4
        }
    }

}
