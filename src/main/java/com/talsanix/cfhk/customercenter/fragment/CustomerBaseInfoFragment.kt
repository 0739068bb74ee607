/*
 * Shows a customer's details read-only in a RecyclerView: an optional header lists the related
 * assistant customers, followed by one base-info card and two field-list cards. Data comes live
 * from the host CustomerInfoActivity (personInfo, assistantList) and from ClientUser.getBaseVO(),
 * so every rebind shows their current values. onResume picks the visit or non-visit mode in
 * ConfigProvider, records it in followType, and rebuilds the three card entries. A FollowListEvent
 * rebuilds only the header. Each field row is rendered by CustomerInfoItemAdapter, which maps the
 * row's customizeCode to one VO field and looks coded values up with the current followType.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.NULL_ARRAY
import com.talsanix.cfhk.base.TEAM_MANAGER_VIEW_MOBILE
import com.talsanix.cfhk.base.view.SimpleListView
import com.talsanix.cfhk.customercenter.activity.CustomerInfoActivity
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.AssisCustomer
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.PersonInfo
import com.talsanix.cfhk.event.FollowListEvent
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.extension.nullToEmptr
import com.talsanix.cfhk.extension.replaceMiddleToX
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.getGender
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.fasterxml.jackson.databind.JsonNode
import com.lljjcoder.style.citypickerview.CityPickerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The host activity must be a CustomerInfoActivity, because getCustomer, onResume and
 * onMessageEvent cast activity with a plain as, which throws a ClassCastException for any other
 * host.
 */
class CustomerBaseInfoFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>() {
    /**
     * Read once, on first use, from the "type" argument set by newInstance. It is null only when
     * the fragment has no arguments, and getInt gives 0 when the key is missing. It is used only
     * to test membership in TEAM_MANAGER_VIEW_MOBILE when the mobile number is masked.
     */
    private val argType by lazy {
        arguments?.getInt("type")
    }
    /**
     * The consultant id passed to newInstance. The base-info card compares it with
     * AuthUtil.getConsultantId to decide whether a masked mobile number is shown in full again.
     */
    private val argConId by lazy {
        arguments?.getString("consultantId")
    }

    private lateinit var customerAdapter: CustomerInfoAdapter
    /**
     * Initialised in onViewCreated before any adapter binds. find turns a stored area value into
     * the display text used for the mail, home and work addresses.
     */
    private var cityView = CityPickerView()
    /**
     * Stays empty until onResume sets it to "1" (visit) or "2" (non-visit). It is then passed as
     * the first argument of every findValueMult lookup in CustomerInfoItemAdapter, so rows bound
     * before onResume look values up with an empty mode.
     */
    private var followType = ""

    /**
     * The adapter is built on this list. onResume clears and refills it in place rather than
     * assigning a new list, then calls notifyDataSetChanged. After onResume it always holds
     * exactly three entries, in the order proto, middle, extra.
     */
    var list: MutableList<MultiItemEntity> = ArrayList()

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddCustomerBinding {
        return FragmentAddCustomerBinding.inflate(inflater, container, false)
    }

    /**
     * Sets up the view only once per view creation. The save button is hidden because this screen
     * only displays data. The card entries are not added here; onResume adds them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("onViewCreated")
        vb.customerAddSave.visibility = View.GONE
        cityView.init(requireContext())
        customerAdapter = CustomerInfoAdapter(this, list)
        vb.addCustomerRv.adapter = customerAdapter
        this@CustomerBaseInfoFragment.activity?.apply {
            vb.addCustomerRv.addLayoutManager(this, 1)
        }
        var divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        // Both !! and getDrawable fail fast: a detached fragment or a missing drawable throws here
        // instead of leaving the list without a divider.
        divider.setDrawable(this@CustomerBaseInfoFragment.activity?.let { ContextCompat.getDrawable(it, R.drawable.divide_gray_ten) }!!)
        vb.addCustomerRv.addItemDecoration(divider)
    }

    /**
     * Runs on every return to the screen, so header and cards are rebuilt from scratch each time.
     * Order matters: old headers go first, then the header is rebuilt, then the mode is chosen,
     * then the cards are rebuilt from the mode's lists, and only then is the adapter notified.
     */
    override fun onResume() {
        Log.d(javaClass.simpleName, "onResume")
        super.onResume()

        if (vb.addCustomerRv != null) {
            // Without this, every resume would add one more copy of the assistant header above the
            // cards.
            customerAdapter.removeAllHeaderView()
        }
        val assistantList = (this@CustomerBaseInfoFragment.activity as CustomerInfoActivity).assistantList
        // A fresh header view is inflated each time. It is attached only when there is at least
        // one assistant, so an empty or null assistantList leaves the list with no header at all.
        val headerView = layoutInflater.inflate(R.layout.head_customer_base_info, null)

        if (assistantList != null && assistantList.size > 0) {
            val head_rv = headerView.findViewById<RecyclerView>(R.id.head_assis_rv)
            val tv_type = headerView.findViewById<TextView>(R.id.tv_assistype)
            // The title depends on the logged-in base VO, not on the displayed customer. isMain
            // equal to 1 picks the first label; any other value, including a null VO, picks the
            // second.
            if (ClientUser.getBaseVO()?.isMain == 1) {
                tv_type.text = "联名客户"
            } else {
                tv_type.text = "主客户"
            }
            // The adapter is given the host's own assistantList, so changes the activity makes to
            // that list show up on the next rebind.
            val assisAdapter = AssisListAdapter(R.layout.item_head_customer_base_assis, assistantList)
            assisAdapter.replaceData(assistantList)
            head_rv.adapter = assisAdapter
            head_rv.addLayoutManager(requireContext(), 1)
            customerAdapter.addHeaderView(headerView)
        }

        //判断是否来访
        var customerBaseVO = getCustomer()
        // Only the exact string "0" selects the non-visit mode. Any other status, and a null
        // customer, select the visit mode. For example, status "3" gives followType "1".
        if (customerBaseVO?.status == "0") {
            ConfigProvider.initDataByMode("非来访", false, true)
            followType = "2"
        } else {
            ConfigProvider.initDataByMode("来访", false, true)
            followType = "1"
        }

        // The getters run only after initDataByMode, so the lists follow the mode just chosen. The
        // 1 and 2 passed here line up with the item types registered in CustomerInfoAdapter: 1 is
        // the base-info layout and 2 is the extra-field layout.
        val middleInfo = PersonInfo(ConfigProvider.getMiddleList(), 2)
        val protoInfo = PersonInfo(ConfigProvider.getProtoList(), 1)
        val extraInfo = PersonInfo(ConfigProvider.getExtraList(), 2)
        // Clearing first keeps the list at three entries however often onResume runs. The position
        // arithmetic in CustomerInfoAdapter relies on that.
        list.clear()
        list.add(protoInfo)
        list.add(middleInfo)
        list.add(extraInfo)
        customerAdapter.notifyDataSetChanged()
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, when the fragment is
     * registered. It repeats the header rebuild from onResume but leaves the mode, followType and
     * the three cards untouched, so only the assistant header and a rebind change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowListEvent) {
        Log.d("onMessageEvent FollowListEvent")
        if (vb.addCustomerRv != null) {
            customerAdapter.removeAllHeaderView()
        }
        val assistantList = (this@CustomerBaseInfoFragment.activity as CustomerInfoActivity).assistantList
        val headerView = layoutInflater.inflate(R.layout.head_customer_base_info, null)

        if (assistantList != null && assistantList.size > 0) {
            val head_rv = headerView.findViewById<RecyclerView>(R.id.head_assis_rv)
            val tv_type = headerView.findViewById<TextView>(R.id.tv_assistype)
            if (ClientUser.getBaseVO()?.isMain == 1) {
                tv_type.text = "联名客户"
            } else {
                tv_type.text = "主客户"
            }
            val assisAdapter = AssisListAdapter(R.layout.item_head_customer_base_assis, assistantList)
            assisAdapter.replaceData(assistantList)
            head_rv.adapter = assisAdapter
            head_rv.addLayoutManager(requireContext(), 1)
            customerAdapter.addHeaderView(headerView)
        }
        customerAdapter.notifyDataSetChanged()
    }

    /**
     * Only logs visibility changes; nothing in this fragment depends on them.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(javaClass.simpleName, "setUserVisibleHint" + isVisibleToUser)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop. EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay in matching lifecycle
        // callbacks.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Type 1 binds the customer's name, mobiles, card number, remark and the top field list. Type
     * 2 binds one PersonInfo field list under a title chosen by its position.
     */
    inner class CustomerInfoAdapter(private val f: Fragment, data: MutableList<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

        init {
            addItemType(1, R.layout.item_show_customer_base_info)
            addItemType(2, R.layout.item_show_customer_extra)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            when (helper.itemViewType) {
                1 -> {
                    // Name and mobile come from the host's personInfo, while the card number and
                    // remark further down come from ClientUser.getBaseVO().
                    helper.setText(R.id.customer_add_name, getCustomer()?.name)
                    helper.setText(R.id.customer_add_mobile, getCustomer()?.mobile)
                    //显示客户其他电话
                    if (getCustomer()?.otherMobiles != null && getCustomer()?.otherMobiles?.isNotEmpty() == true) {
                        helper.getView<View>(R.id.rl_othermobiles).visibility = View.VISIBLE
                        // Only one or two extra numbers are filled in. For any other count the row
                        // is made visible but the number views are left as they are.
                        when (getCustomer()?.otherMobiles?.size) {
                            1 -> {
                                helper.getView<View>(R.id.tv_mobile2).visibility = View.VISIBLE
                                helper.getView<View>(R.id.customer_add_mobile2).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.customer_add_mobile2).text = getCustomer()?.otherMobiles?.get(0)
                            }
                            2 -> {
                                helper.getView<View>(R.id.tv_mobile2).visibility = View.VISIBLE
                                helper.getView<View>(R.id.customer_add_mobile2).visibility = View.VISIBLE
                                helper.getView<View>(R.id.tv_mobile3).visibility = View.VISIBLE
                                helper.getView<View>(R.id.customer_add_mobile3).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.customer_add_mobile2).text = getCustomer()?.otherMobiles?.get(0)
                                helper.getView<TextView>(R.id.customer_add_mobile3).text = getCustomer()?.otherMobiles?.get(1)
                            }
                        }
                    }
                    // Masking applies only to team leaders, and only when the selected project
                    // sets allowManagersViewCustomerMobile to 0. A null project skips both steps.
                    if (ClientUser.isTeamLeader()) {
                        if (ConfigProvider.getSelectProjectData() != null && ConfigProvider.getSelectProjectData()!!.allowManagersViewCustomerMobile == 0) {
                            // The number is masked when the type passed to newInstance is in
                            // TEAM_MANAGER_VIEW_MOBILE. The next check runs after this one, so it
                            // can undo the masking.
                            if (argType in TEAM_MANAGER_VIEW_MOBILE) {
                                helper.setText(R.id.customer_add_mobile, getCustomer()?.mobile?.replaceMiddleToX(getCustomer()?.mobile.toString()))
                            }
                            // If the viewer is the consultant passed to newInstance and the
                            // customer's recovery is 0, the full mobile is written back over any
                            // mask. For example, a leader viewing their own customer with recovery
                            // 0 sees the whole number even when argType is in
                            // TEAM_MANAGER_VIEW_MOBILE.
                            if (AuthUtil.getConsultantId(context) == argConId) {
                                if (getCustomer() != null) {
                                    if (getCustomer()!!.recovery == 0) {
                                        helper.setText(R.id.customer_add_mobile, getCustomer()?.mobile)
                                    }
                                }
                            }
                        }
                    }
                    helper.setText(R.id.customer_add_cardNum, ClientUser.getBaseVO()?.certificateNo)
                    helper.setText(R.id.customer_add_remark, ClientUser.getBaseVO()?.remark)
                    val likeAdapter = CustomerInfoItemAdapter()
                    // The top list is shown without its FollowType row; see filterTop.
                    likeAdapter.replaceListData(filterTop())
                    helper.getView<SimpleListView>(R.id.customer_add_extra_lv).adapter = likeAdapter
                }
                2 -> {
                    val tv = helper.getView<TextView>(R.id.show_customer_title)
                    val pos = helper.layoutPosition

                    // A header takes adapter position 0 and shifts every card down by one. With a
                    // header, the cards sit at positions 1, 2 and 3, so the middle card is at 2
                    // and the extra card at 3, and the data index is position minus 1. For
                    // example, the extra card at position 3 reads getItem(2). Without a header,
                    // the positions equal the list indexes.
                    val data: PersonInfo = if (hasHeaderLayout()) {
                        when (pos) {
                            2 -> {
                                tv.text = "个人资料"
                            }
                            3 -> {
                                tv.text = "意向信息"
                            }
                            else -> {
                            }
                        }
                        // The cast holds because onResume only ever adds PersonInfo entries to the
                        // list.
                        getItem(helper.layoutPosition - 1) as PersonInfo
                    } else {
                        when (pos) {
                            1 -> {
                                tv.text = "个人资料"
                            }
                            2 -> {
                                tv.text = "意向信息"
                            }
                            else -> {
                            }
                        }
                        getItem(helper.layoutPosition) as PersonInfo
                    }
                    val customerInfoItemAdapter = CustomerInfoItemAdapter()
                    // The rows are copied into a new ArrayList before they are handed to the row
                    // adapter.
                    val listArr = ArrayList<JsonNode>()
                    listArr.addAll(data.list)
                    customerInfoItemAdapter.replaceListData(listArr)
                    helper.getView<SimpleListView>(R.id.customer_add_extra_lv).divider = null
                    helper.getView<SimpleListView>(R.id.customer_add_extra_lv).adapter = customerInfoItemAdapter
                }
                else -> {
                }
            }
        }
    }

    /**
     * Binds one related customer of the header list. The identity type is always looked up with
     * mode "1", whatever followType holds.
     */
    inner class AssisListAdapter(layoutResId: Int, data: MutableList<AssisCustomer>) :
        BaseQuickAdapter<AssisCustomer, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, bean: AssisCustomer) {
            holder.setText(R.id.head_show_name, bean.name)
            holder.setText(R.id.head_show_sex, getGender(bean.sex))
            holder.setText(R.id.head_show_mobile, bean.mobile)
            holder.setText(R.id.head_show_idtype, ConfigProvider.findValueMult("1", "IdentityType", bean.certificateType.toString()))
            holder.setText(R.id.head_show_idnum, bean.certificateNo)
            val tv_mobile1 = holder.getView<TextView>(R.id.head_tv_mobile1)
            val show_mobile1 = holder.getView<TextView>(R.id.head_show_mobile1)
            val tv_mobile2 = holder.getView<TextView>(R.id.head_tv_mobile2)
            val show_mobile2 = holder.getView<TextView>(R.id.head_show_mobile2)
            // Only one or two other numbers are shown; the number views are hidden first so that a
            // recycled holder shows none of its last values.
            tv_mobile1.visibility = View.GONE
            show_mobile1?.visibility = View.GONE
            tv_mobile2.visibility = View.GONE
            show_mobile2?.visibility = View.GONE
            // Any count other than 1 or 2, including zero, leaves all four number views hidden by
            // the resets above.
            when (bean.otherMobiles.size) {//客户其他电话
                1 -> {
                    show_mobile1?.text = bean.otherMobiles[0]
                    tv_mobile1.visibility = View.VISIBLE
                    show_mobile1?.visibility = View.VISIBLE
                }
                2 -> {
                    show_mobile1?.text = bean.otherMobiles[0]
                    show_mobile2?.text = bean.otherMobiles[1]
                    tv_mobile1.visibility = View.VISIBLE
                    show_mobile1?.visibility = View.VISIBLE
                    tv_mobile2.visibility = View.VISIBLE
                    show_mobile2?.visibility = View.VISIBLE
                }
            }

            var address = ""
            // The street is appended straight after the area text, with no separator. When the
            // street is empty, only the area text from cityView.find is shown.
            address = if (TextUtils.isEmpty(bean.mailStreet)) {
                cityView.find(bean.mailAddress)
            } else {
                cityView.find(bean.mailAddress) + bean.mailStreet
            }
            holder.setText(R.id.head_show_mailadd, address)
        }
    }

    /**
     * Each JsonNode row must contain customizeName, customizeCode and customizeInputType.
     * Jackson's get returns null for a missing field, so the asText or asInt call that follows
     * would then throw. Every value is read from ClientUser.getBaseVO() at bind time.
     */
    inner class CustomerInfoItemAdapter : EzAdapter<JsonNode>(R.layout.item_show_customer_info_listview_item) {
        override fun bindLineData(pojo: JsonNode, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.customer_tv_name).text = pojo.get("customizeName").asText()
            val tv = vh.findView<TextView>(R.id.customer_et_value)
            tv.isClickable = false

            // Some codes are compared exactly (for example "PurchaseCount") and others ignore case
            // (the street and extend codes). A row's code has to match that spelling for its value
            // to appear.
            val cusCode = pojo.get("customizeCode").asText()
            val inputType = pojo.get("customizeInputType").asInt()
            val customerBaseVO = ClientUser.getBaseVO()

            // These checks are independent ifs, not else-if, so a later match overwrites an
            // earlier one. "IdentityType" ends with certificateType, "IntentionExtend1" goes
            // through findValueMult unless inputType is 0, and "HomeAddress" ends with the city
            // plus street form.
            if ("PurchaseCount" == cusCode) {
                tv.text = customerBaseVO?.purchaseCount
            }
            if (cusCode.equals("homeStreet", ignoreCase = true)) {
                tv.text = customerBaseVO?.homeStreet
            }
            if (cusCode.equals("mailStreet", ignoreCase = true)) {
                tv.text = customerBaseVO?.mailStreet
            }
            if (cusCode.equals("workStreet", ignoreCase = true)) {
                tv.text = customerBaseVO?.workStreet
            }
            if (cusCode.equals("InformationExtend1", ignoreCase = true)) {
                // An inputType of 0 shows the stored value as it is, and any other inputType maps
                // it through findValueMult. A null VO or a null field yields the text "null" here,
                // because Kotlin's toString on a null receiver returns that string.
                tv.text = if (inputType == 0) {
                    customerBaseVO?.informationExtend1.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.informationExtend1.toString())
                }
            }
            if (cusCode.equals("InformationExtend2", ignoreCase = true)) {
                tv.text = if (inputType == 0) {
                    customerBaseVO?.informationExtend2.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.informationExtend2.toString())
                }
            }
            if (cusCode.equals("InformationExtend3", ignoreCase = true)) {
                tv.text = if (inputType == 0) {
                    customerBaseVO?.informationExtend3.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.informationExtend3.toString())
                }
            }
            if (cusCode.equals("InformationExtend4", ignoreCase = true)) {
                tv.text = if (inputType == 0) {
                    customerBaseVO?.informationExtend4.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.informationExtend4.toString())
                }
            }
            if (cusCode.equals("InformationExtend5", ignoreCase = true)) {
                tv.text = if (inputType == 0) {
                    customerBaseVO?.informationExtend5.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.informationExtend5.toString())
                }
            }
            if (cusCode.equals("IntentionExtend1", ignoreCase = true)) {
                tv.text = if (inputType == 0) {
                    customerBaseVO?.intentionExtend1.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionExtend1.toString())
                }
            }
            if (cusCode.equals("IntentionExtend2", ignoreCase = true)) {
                tv.text = if (inputType == 0) {
                    customerBaseVO?.intentionExtend2.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionExtend2.toString())
                }
            }
            if (cusCode.equals("IntentionExtend3", ignoreCase = true)) {
                tv.text = if (inputType == 0) {
                    customerBaseVO?.intentionExtend3.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionExtend3.toString())
                }
            }
            if (cusCode.equals("IntentionExtend4", ignoreCase = true)) {
                tv.text = if (inputType == 0) {
                    customerBaseVO?.intentionExtend4.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionExtend4.toString())
                }
            }
            if (cusCode.equals("IntentionExtend5", ignoreCase = true)) {
                tv.text = if (inputType == 0) {
                    customerBaseVO?.intentionExtend5.toString()
                } else {
                    ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionExtend5.toString())
                }
            }
            // From here on, every listed code is always mapped through findValueMult with the mode
            // chosen in onResume. The VO field that is read does not always share the code's name;
            // for example, IntentionLevel reads intentionClass and SubMedia reads chanceSubclass.
            if ("IntentionLevel" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionClass.toString())
            }
            if ("Age" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.ageLevel.toString())
            }
            if ("SubMedia" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.chanceSubclass.toString())
            }
            if ("Gender" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.sex.toString())
            }
            if ("CognitiveMedia" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.perceptiveMedia.toString())
            }
            if ("IntentionBusinessType" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionType.toString())
            }
            if ("IntentionHouseType" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionPattern.toString())
            }
            if ("IntentionHouseFloor" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionFloor.toString())
            }
            if ("Occupation" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.careerIdentity.toString())
            }
            if ("IntentionUnitPrice" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionUnitPrice.toString())
            }
            if ("HomeAddress" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.homeAddress.toString())
            }
            if ("FamilyStatus" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.familyStatus.toString())
            }
            if ("EducationStatus" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.educationStatus.toString())
            }
            if ("AttentionContent" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.attentionContent.toString())
            }
            if ("WorkLocation" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.workLocation.toString())
            }
            if ("Income" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.income.toString())
            }
            if ("IntentionStages" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionStage.toString())
            }
            if ("HomeLocation" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.homeLocation.toString())
            }
            if ("IntentionAmount" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionAmount.toString())
            }
            if ("IntentionTotalPrice" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionTotalPrice.toString())
            }
            if ("IdentityType" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.careerIdentity.toString())
            }
            if ("IntentionExtend1" == cusCode && inputType != 0) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionExtend1.toString())
            }
            if ("HouseUsage" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.houseUsage.toString())
            }
            if ("MaritalStatus" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.maritalStatus.toString())
            }
            if ("PayMethod" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.payMethod.toString())
            }
            if ("IdentityType" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.certificateType.toString())
            }
            if ("IntentionArea" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.intentionArea.toString())
            }
            if ("CompanyType" == cusCode) {
                tv.text = ConfigProvider.findValueMult(followType, cusCode, customerBaseVO?.companyType.toString())
            }

            if (cusCode.equals("WorkAddress", ignoreCase = true)) {
                // A null VO or a null street becomes an empty string. The area text and the street
                // are joined with two spaces.
                val street = customerBaseVO?.workStreet?.nullToEmptr() ?: ""
                val address = cityView.find(customerBaseVO?.workArea)
                tv.text = "$address  $street"
            }
            if (cusCode.equals("HomeAddress", ignoreCase = true)) {
                val street = customerBaseVO?.homeStreet?.nullToEmptr() ?: ""
                val address = cityView.find(customerBaseVO?.homeAddress)
                tv.text = "$address  $street"
            }
            if (cusCode.equals("MailAddress", ignoreCase = true)) {
                val street = customerBaseVO?.mailStreet?.nullToEmptr() ?: ""
                // The street is joined with a single space. The text is cleared when the result is
                // empty or equals one of the entries of NULL_ARRAY.
                val address = cityView.find(customerBaseVO?.mailAddress) + " " + street
                tv.text = address
                if (TextUtils.isEmpty(address) || address in NULL_ARRAY) {
                    tv.text = ""
                }
            }
        }
    }

    //过滤掉跟进类型字段
    fun filterTop(): java.util.ArrayList<JsonNode> {
        // Returns a new list and leaves ConfigProvider's top list unchanged. The order is kept,
        // and only nodes whose customizeCode is exactly "FollowType" are dropped. A node without
        // customizeCode would throw at asText.
        val extra = ArrayList<JsonNode>()
        for (node in ConfigProvider.getTopList()) {
            if (node.get("customizeCode").asText() != "FollowType") {
                extra.add(node)
            }
        }
        return extra
    }

    /**
     * Rebinding re-reads getCustomer and ClientUser.getBaseVO(), so this call alone shows their
     * latest values. It does not rebuild the header or the card list.
     */
    fun refersh() {
        customerAdapter.notifyDataSetChanged()
    }

    /**
     * Reads personInfo from the host on every call, so each bind sees the activity's current
     * customer. It throws if the host is not a CustomerInfoActivity.
     */
    fun getCustomer(): CustomerBaseVO? {
        return (this@CustomerBaseInfoFragment.activity as CustomerInfoActivity).personInfo
    }

    fun refresh() {}

    companion object {
        /**
         * The arguments stored here are read lazily into argType and argConId the first time a
         * bind needs them.
         */
        fun newInstance(type: Int, consultantId: String): CustomerBaseInfoFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putSerializable("consultantId", consultantId)
            val fragment = CustomerBaseInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
