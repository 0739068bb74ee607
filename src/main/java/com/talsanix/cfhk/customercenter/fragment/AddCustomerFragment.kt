package com.talsanix.cfhk.customercenter.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.widget.TagContainerLayout
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.AssisCustomer
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.FilterCustomer
import com.talsanix.cfhk.entity.PersonInfo
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.entity.UnReceiveItem
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.ChooseUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.fasterxml.jackson.databind.JsonNode
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView

/**
 * Form for a customer in one of three modes: edit when isEdit is true, reception when isJieDai is
 * true, otherwise add when isEdit is false.
 */
class AddCustomerFragment :
    BaseViewBindingFragment<FragmentAddCustomerBinding>(),
    OnDialogClickCallBack,
    View.OnClickListener,
    RecognizerDialogListener,
    InitListener,
    DatePickerDialog.OnDateSetListener {

    companion object {
        /**
         * The keys here must match the ones read by the lazy argument properties. receive may be
         * null.
         */
        fun newInstance(
            isEdit: Boolean,
            customerId: String?,
            followType: Int,
            mode: String,
            isJieDai: Boolean,
            receive: UnReceiveItem?
        ): AddCustomerFragment {
            val bundle = Bundle()
            bundle.putBoolean("isEdit", isEdit)
            bundle.putString("customerId", customerId)
            bundle.putInt("followType", followType)
            bundle.putString("mode", mode)
            bundle.putBoolean("isJieDai", isJieDai)
            bundle.putParcelable("receive", receive)
            val fragment = AddCustomerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var followEt: EditText? = null
    private var tvDate: TextView? = null
    private var tagView: TagContainerLayout? = null
    private var recordEt: EditText? = null
    private var mainMobile: EditText? = null
    private var content: String? = null
    private var nextFollowDate: String? = null
    private var etName: EditText? = null
    private var etMobile2: EditText? = null
    private var etMobile3: EditText? = null
    private var requiredNum: Int = 0
    private var inputMobile = 0 // 是否输入手机号
    val map = mutableMapOf<String, Any>()
    val paramMap = mutableMapOf<String, String?>()
    val paramCheckMap = mutableMapOf<String, String>()
    private val checkMap = mutableMapOf<String, JsonNode>()
    private var customerBaseVo: CustomerBaseVO? = null
    private var customerTags = arrayListOf<Tag>()
    var list = mutableListOf<MultiItemEntity>()
    private val vm: CustomerModel by viewModels()

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddCustomerBinding {
        return FragmentAddCustomerBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the customer is fetched again each time the fragment comes back
        // to the front.
        if (isEdit == true) {
            vb.customerAddSave.text = "保存修改" // 修改保存
            val authorization = AuthUtil.getAuthorization(requireContext())
            val consultantId = AuthUtil.getConsultantId(requireContext())
            showProgressDialog()
            vm.getCustomerInfo(authorization, customerId.toString(), consultantId)
        }
    }

    fun getParaValue(key: String): String {
        val value = paramMap[key]
        // Null and empty both come back as "".
        return if (value.isNullOrEmpty()) "" else value
    }

    /**
     * Marks each field whose required flag is 1 by putting an empty value under its customizeCode
     * in paramCheckMap. Entries are only added, never removed.
     */
    fun setRequired() {
        // Every entry of list is cast to PersonInfo, so list must hold nothing else. Jackson's get
        // returns null for a missing field, so an item without customizeCode or required throws
        // here.
        list.forEach {
            (it as PersonInfo).list.forEach { item ->
                val customizeCode = item.get("customizeCode").asText()
                val required = item.get("required").asInt()
                if (required == 1) paramCheckMap[customizeCode] = ""
            }
        }
    }

    inner class StatusAdapter : EzAdapter<String>(R.layout.item_quick_select) {
        override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
            val tvStatus = vh.findView<TextView>(R.id.follow_tv_item)
            tvStatus.text = pojo
        }
    }

    private val selectAdapter = StatusAdapter()
    var sex: String = ""
    var mediaCode: String = ""
    var mFollowType: String = "1"
    private var isInitTag: Boolean = false // 是否初始化了标签对
    private var isAdd: Boolean = false // 是否是新增

    // 外部传入参数
    private val customerId: String? by lazy { arguments?.getString("customerId") }
    /**
     * getBoolean returns false for a missing key, so the value is null only when the fragment has
     * no arguments.
     */
    private val isEdit: Boolean? by lazy { arguments?.getBoolean("isEdit") }
    private val followType: Int? by lazy { arguments?.getInt("followType") }
    private val mode: String? by lazy { arguments?.getString("mode") }
    private val isJieDai: Boolean? by lazy { arguments?.getBoolean("isJieDai") }
    private val mReceive: UnReceiveItem? by lazy { arguments?.getParcelable("receive") }

    var arrarMap = ArrayMap<String, String>()
    var otherMobiles: ArrayList<String> = arrayListOf()

    private var isDealCustomer: Boolean = false // 是否成交客户
    private var isFirst: Boolean = false // 没有第二个小组不显示开关
    private var canEditSuperMedia: Boolean = true // 一级媒体是否可以编辑
    private var canEditSubMedia: Boolean = true // 二级媒体是否可以编辑
    private var isInitedSubMedia: Boolean = false // 二级媒体是否已经初始化

    private var defaultProvinceName = "湖南省"
    private var defaultCityName = "长沙市"
    private var defaultDistrict = "芙蓉区"
    var mWheelType = CityConfig.WheelType.PRO_CITY_DIS
    var mCityPickerView = CityPickerView()

    private var isFromJieDai: Boolean = false // 是否是接待跳转
    var receive: UnReceiveItem? = null // 传入的接待对象

    var filterCustomer = FilterCustomer()
    private var jiedaiCustomerStatus: String = "" // 接待跳转状态
    private var assisList: ArrayList<AssisCustomer> = arrayListOf() // 协助列表
    private lateinit var mAdapter: AddCustomerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectAdapter.replaceListData(resources.getStringArray(R.array.follow_arr).toList())
        mAdapter = AddCustomerAdapter(this, list)
        vb.customerAddSave.isEnabled = false
        registerOb()
        mCityPickerView.init(requireContext())

        isFromJieDai = isJieDai == true
        if (isFromJieDai) {
            mFollowType = "1"
            paramCheckMap["content"] = ""
            // Runs before the section lists are read from ConfigProvider below.
            ConfigProvider.initDataByMode("来访", false, false)
            vb.customerAddSave.text = "保存"
            receive = mReceive
            if (receive != null) {
                if (!receive?.name.isNullOrEmpty()) {
                    paramMap["name"] = receive!!.name
                }
                // These ids ride along in map when the customer is saved.
                receive?.receiveHistoryId?.let { map["receiveHistoryId"] = it }
                receive?.registerId?.let { map["registerId"] = it }
                // With a registerId the sections come from receiveCustomer. On this branch list
                // stays empty and no adapter is attached.
                if (!receive?.registerId.isNullOrEmpty()) {
                    showProgressDialog()
                    receive?.registerId?.let { registerId ->
                        receive?.projectId?.let { projectId ->
                            vm.receiveCustomer(registerId, projectId)
                        }
                    }
                } else { // 本地接待
                    // Local reception has no register record, so status "1" is passed on with the
                    // save.
                    jiedaiCustomerStatus = "1"
                    val topList = PersonInfo(ConfigProvider.topList, 1)
                    val midList = PersonInfo(ConfigProvider.middleList, 2)
                    val extList = PersonInfo(ConfigProvider.extraList, 2)
                    list.clear()
                    // Sections show in the order added: top, extra, then middle.
                    list.add(topList)
                    list.add(extList)
                    list.add(midList)
                    // setRequired reads list, so it has to run after the three sections are added.
                    setRequired()
                    paramMap["name"] = receive?.name.toString()
                    vb.addCustomerRv.adapter = mAdapter
                }
            }
        }
        arrarMap["projectId"] = AuthUtil.getProjectId(requireContext())
        arrarMap["consultantId"] = AuthUtil.getConsultantId(requireContext())
        activity?.let { vb.addCustomerRv.addLayoutManager(it, 1) }
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // Throws when the fragment is not attached to an activity, since the drawable lookup then
        // yields null.
        divider.setDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.customer_list_divide) }!!)
        // A null isEdit, which only happens without arguments, gives neither add nor edit mode.
        // Reception takes priority over add.
        if (isEdit == false && !isFromJieDai) {
            isAdd = true
        }
        // 初始化填写视图
        if (isAdd) {
            map["channelType"] = followType.toString()
            val topList = PersonInfo(ConfigProvider.topList, 1)
            val midList = PersonInfo(ConfigProvider.middleList, 2)
            val extList = PersonInfo(ConfigProvider.extraList, 2)
            list.clear()
            list.add(topList)
            list.add(extList)
            list.add(midList)
            setRequired()

            paramCheckMap["FollowType"] = followType.toString()
            // Only mode "来访" gives "1". Any other value, including null, gives "2". mFollowType
            // must be set before it is used as a lookup key below.
            mFollowType = if ("来访" == mode) {
                "1"
            } else {
                "2"
            }
            paramMap["FollowType"] = ConfigProvider.findValueMult(mFollowType, "FollowType", followType.toString())

            vb.addCustomerRv.adapter = mAdapter
        }
        vb.addCustomerRv.addItemDecoration(divider)
        // View types 1 and 2 are the PersonInfo types built above. With a pool size of zero, a
        // holder of these types is never taken from the pool, so each row binds to a fresh view
        // rather than one left over from another row.
        vb.addCustomerRv.recycledViewPool.setMaxRecycledViews(2, 0)
        vb.addCustomerRv.recycledViewPool.setMaxRecycledViews(1, 0)

        vb.customerAddSave.setOnClickListener {
            XXPermissions.with(activity).permission(Permission.CAMERA).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant stops the save as well.
                    if (!all) {
                        toast("语音授权失败")
                        return
                    }
                    // 保存
                    ChooseUtil.closeBottom()
                    ChooseUtil.closeProgress()
                    ChooseUtil.hideInput(activity, paramMap["Mobile"])
                    vb.addCustomerRv.scrollToPosition(0)

                    // Entries added here stay in paramCheckMap for later taps. Type "2" adds no
                    // extra required field.
                    when {
                        mFollowType == "1" -> {
                            paramCheckMap["Finder"] = "" // 来访置业顾问必填
                        }
                        mFollowType.isEmpty() -> {
                            paramCheckMap["Finder"] = ""
                            paramMap["recordContent"] = ""
                        }
                    }

                    val errorType: Int? = checkInput()
                    // A null result also fails this test, so only an explicit 0 lets the save go
                    // on.
                    if (0 != errorType) {
                        return
                    }

                    if (vb.llSource.isVisible) {
                        val selectIs = vb.llSubSource.isVisible
                        if (selectIs && paramMap["subLaiList"].isNullOrEmpty() && canEditSubMedia) {
                            bubble("请选择二级来源", vb.customerAddSave)
                            return
                        }
                        if (!selectIs && paramMap["laiList"].isNullOrEmpty() && canEditSuperMedia) {
                            bubble("请选择媒体来源", vb.customerAddSave)
                            return
                        }
                    }

                    // map holds the same list and paramMap objects, not copies, so the paramMap
                    // writes below are still seen through map.
                    map["list"] = list
                    map["paramMap"] = paramMap
                    map["sex"] = sex
                    map["mobile2"] = vb.mobile2.text.toString()
                    map["mobile3"] = vb.mobile3.text.toString()
                    paramMap["Mobile2"] = vb.mobile2.text.toString()
                    paramMap["Mobile3"] = vb.mobile3.text.toString()

                    map["businessType"] = "2"
                    map["consultantId"] = AuthUtil.getConsultantId(requireContext())
                    showProgressDialog()
                    paramMap["mediaCode"] = mediaCode
                    map["projectId"] = AuthUtil.getProjectId(requireContext())
                    // For an existing customer with newRecord set, only a follow record is added
                    // and the customer fields are not updated.
                    if (filterCustomer.newRecord && !isAdd) {
                        showProgressDialog()
                        vm.addRecord(paramMap, customerId.toString(), customerBaseVo, assisList, otherMobiles, jiedaiCustomerStatus)
                    } else {
                        if (isAdd) {
                            // A new customer is saved without any subLaiList entry in map.
                            map.remove("subLaiList")
                        }
                        if (!isAdd) vm.updateCustomer(this@AddCustomerFragment, false)
                        else vm.addCustomer(this@AddCustomerFragment, jiedaiCustomerStatus)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Every denial opens the permission settings page, even one that could still
                    // be asked again.
                    XXPermissions.startPermissionActivity(activity, permissions)
                }
            })
        }
    }

    private var mmobile2 = "" // 二手机
    private var mmobile3 = "" // 三手机
    private val followListener = FollowListener()
}
