/*
 * Runs a customer form for three cases: adding a new customer, editing a stored one, or completing
 * a visitor handed over through the isJieDai arguments. The form is a three-row RecyclerView whose
 * rows list fields configured by ConfigProvider. Values pass through three maps. paramMap holds
 * the display text that rows read back when they rebind. paramCheckMap tracks the keys that must
 * be filled before save is enabled. map collects the request body sent through CustomerModel. Edit
 * mode loads the customer in onResume, and each response rebuilds the rows and sets the adapter.
 * Typing an 11-character phone starts a lookup whose reply may open a dialog, and saving validates
 * input before sending an add, update or receive request.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.TransformationMethod
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import cn.hutool.core.util.IdcardUtil
import cn.hutool.core.util.PhoneUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import com.permissionx.guolindev.PermissionX
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.NULL_ARRAY
import com.talsanix.cfhk.base.THREE_AREA
import com.talsanix.cfhk.base.THREE_AREA_PARENT
import com.talsanix.cfhk.base.view.CFListDialog
import com.talsanix.cfhk.base.view.SimpleGridView
import com.talsanix.cfhk.base.view.SimpleListView
import com.talsanix.cfhk.base.widget.TagContainerLayout
import com.talsanix.cfhk.customercenter.activity.AddJointCustomerActivity
import com.talsanix.cfhk.customercenter.activity.AddTagsActivity
import com.talsanix.cfhk.customercenter.adapter.EzAdapter2
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.AssisCustomer
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.FilterCustomer
import com.talsanix.cfhk.entity.MobileItem
import com.talsanix.cfhk.entity.PersonInfo
import com.talsanix.cfhk.entity.RespCustomerInfo
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.entity.UnReceiveItem
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.extension.nullToEmptr
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AlertManager
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.CFUtil
import com.talsanix.cfhk.util.ChooseUtil
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.DateUtil.getActiveTimelong
import com.talsanix.cfhk.util.DateUtil.getMaxTime
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.cfhk.util.Toasts
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import java.util.Calendar
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.json.JSONTokener

class AddCustomerFragment :
    BaseViewBindingFragment<FragmentAddCustomerBinding>(),
    OnDialogClickCallBack,
    View.OnClickListener,
    RecognizerDialogListener,
    InitListener,
    DatePickerDialog.OnDateSetListener {

    companion object {
        /**
         * Packs the launch options into the arguments bundle. The lazy properties read them back
         * under the same keys, so renaming a key here means renaming it there too. A null receive
         * is stored as null, and then onViewCreated's isJieDai branch only sets the mode defaults
         * and prefills nothing.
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

        /**
         * Shows the reply to a phone lookup started by MultTextWatch, and only the first element
         * of data is inspected. A customer in recovery gets a plain dialog. Otherwise the
         * consultant decides: the signed-in consultant's own customer shows details and a dial
         * icon; another non-empty consultant with status other than "-1" shows details naming that
         * consultant; sourceChannel 4 with status "-1" shows a tip. Any other combination shows
         * nothing. Every confirm path calls clearEt, which empties the phone field last typed
         * into.
         */
        private fun handleMobileResponse(fragment: AddCustomerFragment, resp: BaseResp<ArrayList<MobileItem>>) {
            if (resp.isOk()) {
                // Recovery is tested first, so a recovered record never reaches the consultant
                // checks below, whoever owns it.
                if (resp.data?.get(0)?.customer?.recovery == 1) { // 回收池的数据
                    val dialogView1 = View.inflate(fragment.requireContext(), R.layout.dialog_customer_recory, null)
                    val tv_ok = dialogView1.findViewById<TextView>(R.id.dialog_ok)
                    // The returned dialog is kept so the confirm click can dismiss it; show() is
                    // called only after that listener is attached.
                    var dialog = DialogUtils.showCustomDialog(fragment.requireContext(), dialogView1)

                    tv_ok.setOnClickListener {
                        fragment.clearEt()
                        dialog.dismiss()
                    }

                    dialog.show()
                } else {
                    // A match with the consultant id stored for the signed-in user means the
                    // number already belongs to one of this consultant's customers.
                    if (resp.data?.get(0)?.consultant?.consultantId == AuthUtil.getConsultantId(fragment.requireContext())) {
                        // 说明该客户已是你的客户,
                        // 1.点击确认关闭弹窗 清空并可录入下一个号码
                        // 2.电话 点击拨打电话

                        // show dialog
                        val dialogView1 = View.inflate(fragment.requireContext(), R.layout.dialog_customer_query, null)

                        val tv_ok = dialogView1.findViewById<TextView>(R.id.dialog_ok)

                        val tv_top_tip: TextView = dialogView1.findViewById(R.id.tv_top_tip)
                        tv_top_tip.text = "该客户已是您的客户"

                        val iv_call: ImageView = dialogView1.findViewById(R.id.iv_call)
                        iv_call.visibility = View.VISIBLE

                        // The number is taken from the response when the dialog is built, so the
                        // dial intent uses the stored mobile, not the text in the field.
                        val phone = resp.data?.get(0)?.customer?.mobile
                        iv_call.setOnClickListener {
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel: $phone")).apply { fragment.startActivity(this) }
                        }

                        val tv_status: TextView = dialogView1.findViewById(R.id.tv_status)
                        // Status codes are turned into display text by
                        // ConfigProvider.getStatusDescValue; a null status makes let return null
                        // and the TextView shows nothing.
                        tv_status.text = resp.data?.get(0)?.customer?.status?.let { ConfigProvider.getStatusDescValue(it) }

                        val tv_name: TextView = dialogView1.findViewById(R.id.tv_name)
                        tv_name.text = resp.data?.get(0)?.customer?.name

                        val tv_phone: TextView = dialogView1.findViewById(R.id.tv_phone)
                        tv_phone.text = resp.data?.get(0)?.customer?.mobile

                        val tv_createtime: TextView = dialogView1.findViewById(R.id.tv_createtime)
                        // A null or empty createTime is replaced by a placeholder text, so the
                        // label never ends right after the colon.
                        val createTimeTemp = if (TextUtils.isEmpty(resp.data?.get(0)?.customer?.createTime)) "未获取到时间" else resp.data?.get(0)?.customer?.createTime
                        tv_createtime.text = "新增日期:$createTimeTemp"

                        val tv_lasttime: TextView = dialogView1.findViewById(R.id.tv_lasttime)
                        tv_lasttime.text = "最后一次跟进:${resp.data?.get(0)?.customer?.lastFollowTime}"
                        var dialog = DialogUtils.showCustomDialog(fragment.requireContext(), dialogView1)

                        tv_ok.setOnClickListener {
                            fragment.clearEt()
                            dialog.dismiss()
                        }

                        // Outside touches can't close this dialog, so the user must press confirm,
                        // which also empties the phone field that triggered the lookup.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()

                    } else if (resp.data?.get(0)?.consultant?.consultantId?.isEmpty() == false
                        && resp.data?.get(0)?.customer?.status != "-1") {

                        // 说明 客户非自己的客户， 不能查询详情 但是可以可通知接待，取决于 status != -1
                        // show dialog
                        val dialogView1 = View.inflate(fragment.requireContext(), R.layout.dialog_customer_query, null)
                        // Reached when the number belongs to a different, non-empty consultant and
                        // the status is not "-1". It uses the same layout as above but leaves the
                        // dial icon hidden, so the other consultant's customer can be seen but not
                        // called from here.
                        val tv_ok = dialogView1.findViewById<TextView>(R.id.dialog_ok)

                        val tv_status: TextView = dialogView1.findViewById(R.id.tv_status)
                        // Here let runs on the customer object, so getStatusDescValue receives
                        // it.status directly.
                        tv_status.text = resp.data?.get(0)?.customer?.let { ConfigProvider.getStatusDescValue(it.status) } // 转化状态


                        val tv_top_tip: TextView = dialogView1.findViewById(R.id.tv_top_tip)
                        val str2 = "该客户是<big>${resp.data?.get(0)?.consultant?.name}</big>的客户,可通知接待"
                        // Html.fromHtml renders the <big> tag, so the owning consultant's name
                        // appears larger than the rest of the tip.
                        tv_top_tip.text = Html.fromHtml(str2)

                        val tv_name: TextView = dialogView1.findViewById(R.id.tv_name)
                        tv_name.text = resp.data?.get(0)?.customer?.name

                        val tv_phone: TextView = dialogView1.findViewById(R.id.tv_phone)
                        tv_phone.text = resp.data?.get(0)?.customer?.mobile

                        val tv_createtime: TextView = dialogView1.findViewById(R.id.tv_createtime)
                        val createTimeTemp2 = if (TextUtils.isEmpty(resp.data?.get(0)?.customer?.createTime)) "未获取到时间" else resp.data?.get(0)?.customer?.createTime
                        tv_createtime.text = "新增日期:$createTimeTemp2"

                        val tv_lasttime: TextView = dialogView1.findViewById(R.id.tv_lasttime)
                        tv_lasttime.text = "最后一次跟进:${resp.data?.get(0)?.customer?.lastFollowTime}"
                        var dialog = DialogUtils.showCustomDialog(fragment.requireContext(), dialogView1)

                        tv_ok.setOnClickListener {
                            fragment.clearEt()
                            dialog.dismiss()
                        }

                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()

                    } else if (resp.data?.get(0)?.customer?.sourceChannel == 4 // 渠道报备客户
                        && resp.data?.get(0)?.customer?.status == "-1") {
                        // Only reached after both consultant branches fail; ReportTipClickListener
                        // clears the typed phone field and dismisses the tip.
                        DialogUtils.showTipsDialog(fragment.requireContext(),
                            "该客户是渠道报备客户，请通过导台分配或联系销售经理", ReportTipClickListener(fragment))

                    }
                }
            } else {
                // A failed lookup only toasts the server message; the typed number stays in the
                // field.
                ToastUtil.showMessage(resp.message)
            }
        }

        /**
         * Handles the edit-mode save result. The progress dialog opened by onSaveClick is closed
         * in both outcomes, and success finishes the hosting activity.
         */
        private fun handleUpdateResponse(fragment: AddCustomerFragment, resp: BaseResp<*>) {
            fragment.closeProgressDialog()
            if (resp.isOk()) {
                ToastUtil.showMessage("更新客户成功")
                fragment.activity?.finish()
            } else {
                ToastUtil.showMessage(resp.message)
            }
        }

    }

    /**
     * These lateinit views are assigned only when the type-1 row binds in
     * AddCustomerAdapter.convert. Voice results, the date picker and save all require that row to
     * have been bound first.
     */
    private lateinit var followEt: EditText
    private lateinit var tvDate: TextView
    /**
     * Set when the top row binds; onActivityResult redraws it with the tags returned from
     * AddTagsActivity.
     */
    private var tagView: TagContainerLayout? = null
    private lateinit var recordEt: EditText
    /**
     * Kept alongside etMobile2 and etMobile3 so clearEt can empty whichever phone field
     * inputMobile names.
     */
    private var mainMobile: EditText? = null
    private var content: String? = null
    /**
     * Follow-up date text. The top row sets it to the default shown in tvDate, onDateSet replaces
     * it, and only receiveCustomer sends it.
     */
    private var nextFollowDate: String? = null
    private var etName: EditText? = null
    private var etMobile2: EditText? = null
    private var etMobile3: EditText? = null
    private var requiredNum: Int = 0
    /**
     * Which phone field took input last: 0 main, 1 second, 2 third. MultTextWatch writes it before
     * each lookup, and clearEt reads it when a lookup dialog is confirmed.
     */
    private var inputMobile = 0 // 是否输入手机号
    /**
     * Request body shared by all three save calls, keyed by server field names. Values pile up
     * from loads, picks and text watchers until save, and are never cleared in this class.
     */
    val map = mutableMapOf<String, Any>()
    /**
     * Display values, keyed by customizeCode plus lowercase name, mobile, remark and
     * certificateNo, and by the HomeStreet, WorkStreet and MailStreet keys. Rows read them back
     * through getParaValue whenever they bind.
     */
    val paramMap = mutableMapOf<String, String?>()
    /**
     * Required-field tracker: isHasNullValue returns true while any key here maps to an empty
     * string. setRequired adds keys with empty values, and loads, picks and watchers fill them.
     */
    val paramCheckMap = mutableMapOf<String, String>()
    /**
     * Options ticked in the open multi-select dialog, keyed by option code. LinkedHashMap keeps
     * insertion order, so getSelectValue joins them in the order they were added.
     */
    private var checkMap: MutableMap<String, JsonNode> = LinkedHashMap<String, JsonNode>()
    /**
     * Customer loaded in edit or registered-receive mode; field rows fall back to its values when
     * paramMap has nothing for a key.
     */
    private var customerBaseVo: CustomerBaseVO? = null
    /**
     * Tags sent as tagInfos. They are replaced by the loaded tags on the first load only, and by
     * the list AddTagsActivity returns.
     */
    private var customerTags = arrayListOf<Tag>()
    /**
     * Holds the three row entries, always added as top, extra, middle; the adapter labels
     * positions 1 and 2 by that order.
     */
    var list = mutableListOf<MultiItemEntity>()
    /**
     * Fragment-scoped model whose LiveData streams registerOb observes with the view lifecycle
     * owner.
     */
    private val vm: CustomerModel by viewModels()

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddCustomerBinding {
        return FragmentAddCustomerBinding.inflate(inflater, container, false)
    }

    /**
     * Edit mode requests the customer on every resume, including returns from the tag and
     * joint-customer screens. isInitTag makes those later loads leave name, phone, tags and the
     * required-key state as the user left them.
     */
    override fun onResume() {
        super.onResume()
        if (isEdit == true) {
            vb.customerAddSave.text = "保存修改" // 修改保存
            val authorization = AuthUtil.getAuthorization(requireContext())
            val consultantId = AuthUtil.getConsultantId(requireContext())
            showProgressDialog()
            vm.getCustomerInfo(authorization, customerId.toString(), consultantId)
        }
    }

    /**
     * Null and empty entries both come back as "", so callers can test with TextUtils.isEmpty and
     * never meet null.
     */
    fun getParaValue(key: String): String {
        val value = paramMap[key]
        return if (value.isNullOrEmpty()) "" else value
    }

    /**
     * Walks every field node of every row and puts each required customizeCode into paramCheckMap
     * with an empty value, which keeps save disabled until that key is filled. Existing entries
     * for those keys are reset to empty. The cast requires every entry of list to be a PersonInfo.
     */
    fun setRequired() {
        list.forEach {
            (it as PersonInfo).list.forEach { item ->
                val customizeCode = item.get("customizeCode").asText()
                val required = item.get("required").asInt()
                if (required == 1) paramCheckMap[customizeCode] = ""
            }
        }
    }

    /**
     * Adapter for the quick-reply grid in the top row; each item is one string from the follow_arr
     * resource.
     */
    inner class StatusAdapter : EzAdapter<String>(R.layout.item_quick_select) {
        override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
            val tvStatus = vh.findView<TextView>(R.id.follow_tv_item)
            tvStatus.text = pojo
        }
    }

    private val selectAdapter = StatusAdapter()
    /**
     * Gender code as text. onSaveClick refuses to continue while it is empty. The Gender radio
     * group checks its first button for "0" and its second for "1".
     */
    var sex: String = ""
    /**
     * Code of the chosen cognitive media. It filters the sub-media options and is copied into
     * paramMap at save; while it is empty the sub-media picker only shows a toast.
     */
    var mediaCode: String = ""
    /**
     * "1" or "2". It is passed as the first argument of ConfigProvider.findValueMult when field
     * rows turn stored codes into option text. It comes from the mode argument, the loaded status,
     * or the picked FollowType.
     */
    var mFollowType: String = "1"
    /**
     * Set to true after the first successful customer load and reset in onDestroyView. While true,
     * later loads keep name, phone, tags and required keys as edited.
     */
    private var isInitTag: Boolean = false // 是否初始化了标签对
    /**
     * True only for a new customer that is neither edited nor received; it selects the initial row
     * build in onViewCreated and drops subLaiList at save.
     */
    private var isAdd: Boolean = false // 是否是新增

    // 外部传入参数
    private val customerId: String? by lazy { arguments?.getString("customerId") }
    /**
     * These are read from arguments once, on first use. getBoolean and getInt give false or 0 for
     * a missing key, so the values are null only when there is no arguments bundle.
     */
    private val isEdit: Boolean? by lazy { arguments?.getBoolean("isEdit") }
    private val followType: Int? by lazy { arguments?.getInt("followType") }
    private val mode: String? by lazy { arguments?.getString("mode") }
    private val isJieDai: Boolean? by lazy { arguments?.getBoolean("isJieDai") }
    private val mReceive: UnReceiveItem? by lazy { arguments?.getParcelable("receive") }

    /**
     * Query for the phone lookup. projectId and consultantId are set once in onViewCreated, and
     * mobile is overwritten with each number checked.
     */
    var arrarMap = ArrayMap<String, String>()
    /**
     * Extra numbers sent as otherMobiles. They are rebuilt from mmobile2 and mmobile3 on each
     * save, and while rows bind their count decides which extra phone fields are locked.
     */
    var otherMobiles: ArrayList<String> = arrayListOf()

    private var isDealCustomer: Boolean = false // 是否成交客户
    private var isFirst: Boolean = false // 没有第二个小组不显示开关
    /**
     * Cleared once a loaded customer already has a media; with either flag false the matching
     * field rows are made unclickable.
     */
    private var canEditSuperMedia: Boolean = true // 一级媒体是否可以编辑
    private var canEditSubMedia: Boolean = true // 二级媒体是否可以编辑
    /**
     * Set by setSubMedia after a media is picked, so later rebinds keep the sub-media input
     * visible.
     */
    private var isInitedSubMedia: Boolean = false // 二级媒体是否已经初始化

    /**
     * Initial selection passed to the city wheel each time it opens.
     */
    private var defaultProvinceName = "湖南省"
    private var defaultCityName = "长沙市"
    private var defaultDistrict = "芙蓉区"
    var mWheelType = CityConfig.WheelType.PRO_CITY_DIS
    /**
     * Initialised with the context in onViewCreated. Address rows also use its find() to turn
     * stored area codes into text.
     */
    var mCityPickerView = CityPickerView()

    /**
     * The isJieDai argument as a plain boolean. It sends save through receiveCustomer and shows
     * the follow-up section of the top row.
     */
    private var isFromJieDai: Boolean = false // 是否是接待跳转
    var receive: UnReceiveItem? = null // 传入的接待对象

    /**
     * Its codeValue is the chosen intention level, sent as intentionClass at save and used to
     * pre-check the matching level radio button.
     */
    var filterCustomer = FilterCustomer()
    /**
     * Status string that picks the default follow-up date. "1" also turns on the focus-loss checks
     * of the phone and follow-up fields. It is "1" for a local receive, otherwise the loaded
     * registered customer's status.
     */
    private var jiedaiCustomerStatus: String = "" // 接待跳转状态
    /**
     * Joint customers listed under the top row; the add icon refuses a fourth.
     */
    private var assisList: ArrayList<AssisCustomer> = arrayListOf() // 协助列表
    private lateinit var mAdapter: AddCustomerAdapter

    /**
     * Sets up mode state, the row list and the save button, which starts disabled. Add mode and
     * local receives build the rows and attach the adapter right away. Edit mode and registered
     * receives attach it only in the response handlers, after the customer has been stored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectAdapter.replaceListData(ArrayList(resources.getStringArray(R.array.follow_arr).toList()))
        mAdapter = AddCustomerAdapter(this, list)
        vb.customerAddSave.isEnabled = false
        // Observers are attached before any request this method may send.
        registerOb()
        mCityPickerView.init(requireContext())

        // On the isJieDai path the follow-up content becomes a required key with an empty value,
        // and the field configuration is loaded for the "来访" mode.
        isFromJieDai = isJieDai == true
        if (isFromJieDai) {
            mFollowType = "1"
            paramCheckMap["content"] = ""
            ConfigProvider.initDataByMode("来访", false, false)
            vb.customerAddSave.text = "保存"
            receive = mReceive
            if (receive != null) {
                if (!receive?.name.isNullOrEmpty()) {
                    // The received name is put into paramMap so the name field shows it when the
                    // top row binds.
                    paramMap["name"] = receive!!.name
                }
                // These ids go into the request map, so receiveCustomer sends them with the save.
                receive?.receiveHistoryId?.let { map["receiveHistoryId"] = it }
                receive?.registerId?.let { map["registerId"] = it }
                // A non-empty registerId means a registered customer exists; it is loaded, and
                // onJiedaiCustomerLoaded builds the rows and attaches the adapter. The request
                // needs both registerId and projectId to be non-null.
                if (!receive?.registerId.isNullOrEmpty()) {
                    showProgressDialog()
                    receive?.registerId?.let { registerId ->
                        receive?.projectId?.let { projectId ->
                            vm.receiveCustomer(registerId, projectId)
                        }
                    }
                } else { // 本地接待
                    // Local receive with no registered customer: status "1" selects the
                    // after-visit default date and turns on the focus-loss phone and follow-up
                    // checks in the top row.
                    jiedaiCustomerStatus = "1"
                    val topList = PersonInfo(ConfigProvider.topList, 1)
                    val midList = PersonInfo(ConfigProvider.middleList, 2)
                    val extList = PersonInfo(ConfigProvider.extraList, 2)
                    list.clear()
                    list.add(topList)
                    list.add(extList)
                    list.add(midList)
                    setRequired()
                    paramMap["name"] = receive?.name ?: ""
                    map["name"] = receive?.name ?: ""
                    vb.addCustomerRv.adapter = mAdapter
                }
            }
        }
        // Lookup parameters that stay fixed for every phone query from this screen.
        arrarMap["projectId"] = AuthUtil.getProjectId(requireContext())
        arrarMap["consultantId"] = AuthUtil.getConsultantId(requireContext())
        activity?.let { vb.addCustomerRv.addLayoutManager(it, 1) }
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The !! means the fragment must be attached to an activity here, or this line throws.
        divider.setDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.customer_list_divide) }!!)
        if (isEdit == false && !isFromJieDai) {
            isAdd = true
        }
        // 初始化填写视图
        if (isAdd) {
            // The followType argument becomes the channelType request field. Its number is also
            // stored as the FollowType entry of paramCheckMap, so FollowType counts as filled from
            // the start.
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
            // Mode "来访" maps to follow type "1" and any other mode to "2". paramMap then gets the
            // option text that findValueMult finds for the followType code.
            mFollowType = if ("来访" == mode) {
                "1"
            } else {
                "2"
            }
            paramMap["FollowType"] = ConfigProvider.findValueMult(mFollowType, "FollowType", followType.toString())

            vb.addCustomerRv.adapter = mAdapter
        }
        vb.addCustomerRv.addItemDecoration(divider)
        // Both row types keep no views in the recycled pool, so a row whose view leaves the cache
        // is inflated again and bound from the maps.
        vb.addCustomerRv.recycledViewPool.setMaxRecycledViews(2, 0)
        vb.addCustomerRv.recycledViewPool.setMaxRecycledViews(1, 0)

        // Closes the bottom sheet, progress and keyboard through ChooseUtil and scrolls to the
        // top. It then writes the fixed request fields and hands over to onSaveClick for
        // validation and sending.
        vb.customerAddSave.setOnClickListener {
            // 保存
            ChooseUtil.closeBottom()
            ChooseUtil.closeProgress()
            ChooseUtil.hideInput(activity, paramMap["Mobile"])
            vb.addCustomerRv.scrollToPosition(0)

            // businessType is always "2" for this screen; consultantId and projectId are set again
            // by each request method.
            map["businessType"] = "2"
            map["consultantId"] = AuthUtil.getConsultantId(requireContext())
            paramMap["mediaCode"] = mediaCode
            map["projectId"] = AuthUtil.getProjectId(requireContext())
            if (isAdd) {
                map.remove("subLaiList")
            }
            onSaveClick(it)
        }
    }

    /**
     * Text of the second and third phone fields, where null or empty means absent. Loads and
     * MultTextWatch fill them; the remove icons and onDestroyView clear them.
     */
    private var mmobile2: String? = "" // 二手机
    private var mmobile3: String? = "" // 三手机
    private val followListener = FollowListener()

    /**
     * Validates the form, then sends it. A failed check toasts and returns before any progress
     * dialog opens. The phone, name and ID checks sit inside the loop over paramMap, so they run
     * once per entry and not at all when paramMap is empty; the first failure ends the method.
     * Afterwards tags, extra numbers and remark go into map. isFromJieDai takes priority over
     * isEdit, and add is the fallback.
     */
    private fun onSaveClick(view: View) {
        if (sex.isNullOrEmpty()) {
            ToastUtil.showMessage("请填写性别")
            return
        }
        // map.sex is overwritten from the sex field even when a Gender pick already stored a value
        // through onClickCall.
        map["sex"] = sex

        // intentionClass always comes from filterCustomer here, replacing whatever onClickCall
        // stored for IntentionLevel.
        map["intentionClass"] = filterCustomer.codeValue
        for ((key, value) in paramMap) {
            Log.d("check paramap key is $key ,value is $value")

            if (TextUtils.isEmpty(getParaValue("mobile"))) {
                ToastUtil.showMessage("请填写手机号")
                return
            }
            // Uses hutool's PhoneUtil.isMobile, the same check applied to the extra numbers below.
            if (!PhoneUtil.isMobile(getParaValue("mobile"))) {
                ToastUtil.showMessage("手机号无效")
                return
            }
            if (TextUtils.isEmpty(getParaValue("name"))) {
                ToastUtil.showMessage("请填写客户姓名")
                return
            }
            val code = getParaValue("certificateNo")
            val type = getParaValue("IdentityType")
            // The ID number is checked with hutool's IdcardUtil only when the type text is "身份证"
            // and a number was entered; other identity types pass unchecked.
            if (TextUtils.equals("身份证", type) && !TextUtils.isEmpty(code) && !IdcardUtil.isValidCard(code)) {
                ToastUtil.showMessage("请输入正确的证件号码")
                return
            }

            // Extra numbers are checked only when non-empty, so an unused or removed field does
            // not block save.
            if (!TextUtils.isEmpty(mmobile2) && !PhoneUtil.isMobile(mmobile2)) {
                ToastUtil.showMessage("备用号码无效")
                return
            }
            if (!TextUtils.isEmpty(mmobile3) && !PhoneUtil.isMobile(mmobile3)) {
                ToastUtil.showMessage("其它号码无效")
                return
            }

        }
        // tagInfos is written only when tags exist; an empty tag list leaves any earlier tagInfos
        // value in map.
        if (customerTags.size > 0) {
            map["tagInfos"] = customerTags
        }


        // otherMobiles is rebuilt from the fields on each save, second number first, so a number
        // removed with its remove icon is not sent.
        otherMobiles.clear()
        if (!TextUtils.isEmpty(mmobile2)) {
            otherMobiles.add(mmobile2.toString())
        }
        if (!TextUtils.isEmpty(mmobile3)) {
            otherMobiles.add(mmobile3.toString())
        }
        map["otherMobiles"] = otherMobiles
        // Reads the remark field directly; a blank field leaves whatever remark map already holds
        // from putDefaultValue or the remark watcher.
        val s = recordEt.text.toString().trim()
        if (!TextUtils.isEmpty(s)) {
            map["remark"] = s
        }
        // Each branch opens a progress dialog that the matching observer closes when the response
        // arrives.
        if (isFromJieDai) {
            showProgressDialog()
            receiveCustomer()

        } else {
            if (isEdit == true) {
                showProgressDialog()
                updateCustomer()
            } else {
                showProgressDialog()
                postData()
            }
        }
    }


    /**
     * Opens the province, city and district wheel for an address row. A call while the wheel is
     * showing is ignored. The pick is delivered to AddCustomerAddressPickerListener together with
     * the target EditText and the field key.
     */
    private fun wheel(keyCode: String, et: EditText) {
        if (mCityPickerView.isShow) {
            return
        }
        val cityConfig = CityConfig.Builder()
                .title("选择城市")
                .province(defaultProvinceName)
                .city(defaultCityName)
                .district(defaultDistrict)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setShowGAT(false)
                .build()

        mCityPickerView.setConfig(cityConfig)
        mCityPickerView.setOnCityItemClickListener(AddCustomerAddressPickerListener(et, keyCode, this))
        mCityPickerView.showCityPicker()
    }

    /**
     * Seeds map with name, mobile and remark from a loaded customer, but only before the first
     * load finishes; a null remark becomes an empty string.
     */
    fun putDefaultValue(c: CustomerBaseVO) {
        if (isInitTag) return
        map["name"] = c.name.toString()
        map["mobile"] = c.mobile.toString()
        map["remark"] = c.remark ?: ""
    }

    /**
     * Empties the phone field that inputMobile names; any other value does nothing. Setting the
     * text runs any MultTextWatch attached to that field, which records the empty value.
     */
    fun clearEt() {
        when (inputMobile) {
            0 -> {
                mainMobile?.setText("")
            }
            1 -> {
                etMobile2?.setText("")
            }
            2 -> {
                etMobile3?.setText("")
            }
        }
    }

    /**
     * Copies stored values from the loaded customer into paramCheckMap for the known keys already
     * present, then sets save from isHasNullValue. Optional fields stay untracked because absent
     * keys are never added. Several keys read fields with other names, such as Occupation from
     * careerIdentity and WorkAddress from workStreet. Only existing keys are reassigned, so the
     * map's structure does not change while it is iterated; adding a new key inside this loop
     * would throw ConcurrentModificationException.
     */
    fun fillbaseinfo(baseVO: CustomerBaseVO) {
        for ((key, _) in paramCheckMap) {
            when (key) {
                "MaritalStatus" -> {
                    paramCheckMap["MaritalStatus"] = baseVO.maritalStatus
                }
                "FamilyStatus" -> {
                    paramCheckMap["FamilyStatus"] = baseVO.familyStatus
                }
                "CompanyType" -> {
                    paramCheckMap["CompanyType"] = baseVO.companyType
                }
                "Occupation" -> {
                    paramCheckMap["Occupation"] = baseVO.careerIdentity
                }
                "HouseUsage" -> {
                    paramCheckMap["HouseUsage"] = baseVO.houseUsage
                }
                "IdentityType" -> {
                    paramCheckMap["IdentityType"] = baseVO.certificateType
                }
                "HomeLocation" -> {
                    paramCheckMap["HomeLocation"] = baseVO.homeLocation
                }
                "HomeAddress" -> {
                    paramCheckMap["HomeAddress"] = baseVO.homeAddress
                }
                "WorkLocation" -> {
                    paramCheckMap["WorkLocation"] = baseVO.workLocation
                }
                "WorkAddress" -> {
                    paramCheckMap["WorkAddress"] = baseVO.workStreet
                }
                "SubMedia" -> {
                    paramCheckMap["SubMedia"] = baseVO.chanceSubclass
                }
                "CognitiveMedia" -> {
                    paramCheckMap["CognitiveMedia"] = baseVO.perceptiveMedia
                }
                "AttentionContent" -> {
                    paramCheckMap["AttentionContent"] = baseVO.attentionContent
                }
                "IntentionExtend1" -> {
                    paramCheckMap["IntentionExtend1"] = baseVO.intentionExtend1
                }
                "IntentionExtend2" -> {
                    paramCheckMap["IntentionExtend2"] = baseVO.intentionExtend2
                }
                "IntentionExtend3" -> {
                    paramCheckMap["IntentionExtend3"] = baseVO.intentionExtend3
                }
                "IntentionExtend4" -> {
                    paramCheckMap["IntentionExtend4"] = baseVO.intentionExtend4
                }
                "IntentionExtend5" -> {
                    paramCheckMap["IntentionExtend5"] = baseVO.intentionExtend5
                }
                "InformationExtend1" -> {
                    paramCheckMap["InformationExtend1"] = baseVO.informationExtend1
                }
                "InformationExtend2" -> {
                    paramCheckMap["InformationExtend2"] = baseVO.informationExtend2
                }
                "InformationExtend3" -> {
                    paramCheckMap["InformationExtend3"] = baseVO.informationExtend3
                }
                "InformationExtend4" -> {
                    paramCheckMap["InformationExtend4"] = baseVO.informationExtend4
                }
                "InformationExtend5" -> {
                    paramCheckMap["InformationExtend5"] = baseVO.informationExtend5
                }
                "IntentionArea" -> {
                    paramCheckMap["IntentionArea"] = baseVO.intentionArea
                }
                "IntentionAmount" -> {
                    paramCheckMap["IntentionAmount"] = baseVO.intentionAmount
                }
                "IntentionBusinessType" -> {
                    paramCheckMap["IntentionBusinessType"] = baseVO.intentionType
                }
                "IntentionTotalPrice" -> {
                    paramCheckMap["IntentionTotalPrice"] = baseVO.intentionTotalPrice
                }
                "IntentionUnitPrice" -> {
                    paramCheckMap["IntentionUnitPrice"] = baseVO.intentionUnitPrice
                }
                "IntentionHouseType" -> {
                    paramCheckMap["IntentionHouseType"] = baseVO.intentionPattern
                }
                "IntentionHouseFloor" -> {
                    paramCheckMap["IntentionHouseFloor"] = baseVO.intentionFloor
                }
                "PurchaseCount" -> {
                    paramCheckMap["PurchaseCount"] = baseVO.purchaseCount
                }
                "Age" -> {
                    paramCheckMap["Age"] = baseVO.ageLevel
                }
                "IntentionLevel" -> {
                    paramCheckMap["IntentionLevel"] = baseVO.intentionClass
                }
                "IntentionStages" -> {
                    paramCheckMap["IntentionStages"] = baseVO.intentionStage
                }
                "Income" -> {
                    paramCheckMap["Income"] = baseVO.income
                }
                "Gender" -> {
                    paramCheckMap["Gender"] = "${baseVO.sex}"
                }
                "EducationStatus" -> {
                    paramCheckMap["EducationStatus"] = baseVO.educationStatus
                }
                "MailAddress" -> {
                    paramCheckMap["MailAddress"] = baseVO.mailAddress
                }
                "PayMethod" -> {
                    paramCheckMap["PayMethod"] = baseVO.payMethod
                }
            }
        }

        // The save button reflects the required-field state right after the load.
        if (isHasNullValue() == false) {
            vb.customerAddSave.isEnabled = true
        } else {
            vb.customerAddSave.isEnabled = false
        }
    }

    /**
     * Connects each CustomerModel stream to its handler through viewLifecycleOwner, so callbacks
     * stop when the view is destroyed and are connected again when onViewCreated runs.
     */
    private fun registerOb() {
        vm.obCustomerInfo().observe(viewLifecycleOwner, Observer {
            onReceiveCustomerInfo(it)
        })
        vm.obAddCustomer().observe(viewLifecycleOwner, Observer {
            onRegisterCustomerResult(it)
        })
        vm.obUpdateReceiveCustomer().observe(viewLifecycleOwner, Observer {
            onReceiveCustomerResult(it)
        })
        vm.obReceiveCustomer().observe(viewLifecycleOwner, Observer {
            onJiedaiCustomerLoaded(it)
        })
        vm.obQueryMobile().observe(viewLifecycleOwner, Observer {
            handleMobileResponse(this, it)
        })
        vm.obUpdateCustomer().observe(viewLifecycleOwner, Observer {
            handleUpdateResponse(this, it)
        })
    }

    /**
     * Applies the edit-mode load. It records sex, extra numbers, intention class, media codes and
     * deal status, and reloads the field configuration for the customer's status. It rebuilds the
     * three rows and fills empty paramMap entries from the customer. Attaching the adapter comes
     * last, so the rows bind with these values. Name, phone, tags and required keys are set only
     * on the first load.
     */
    private fun onReceiveCustomerInfo(resp: BaseResp<RespCustomerInfo>) {
        closeProgressDialog()
        if (resp.isOk()) {
            customerBaseVo = resp.data?.baseVo
            val status = customerBaseVo?.status
            // A null sex becomes an empty string.
            sex = customerBaseVo?.sex?.toString() ?: ""

            val baseMobiles = resp.data?.baseVo?.otherMobiles
            if (baseMobiles != null && baseMobiles.size > 0) {
                otherMobiles.clear()
                otherMobiles.addAll(baseMobiles)
                // One stored number fills the second field, and two fill the second and third. All
                // numbers go to otherMobiles, but only the first two can reach the fields.
                if (baseMobiles.size == 1) {
                    mmobile2 = baseMobiles[0]
                } else if (baseMobiles.size == 2) {
                    mmobile2 = baseMobiles[0]
                    mmobile3 = baseMobiles[1]
                }
            }

            // An intention class already chosen keeps priority; the stored one is used only when
            // filterCustomer has none.
            if (!TextUtils.isEmpty(customerBaseVo?.intentionClass) && TextUtils.isEmpty(filterCustomer.codeValue)) {
                filterCustomer.codeValue = customerBaseVo?.intentionClass.toString()
            }

            // A stored sub-media locks the sub-media picker; in showOptionDialog, canEditSubMedia
            // false also blocks the media picker.
            if (!TextUtils.isEmpty(customerBaseVo?.chanceSubclass)) {
                canEditSubMedia = false
            }

            if (!TextUtils.isEmpty(customerBaseVo?.perceptiveMedia)) {
                mediaCode = customerBaseVo?.perceptiveMedia.toString()
                canEditSuperMedia = false
            }

            Log.e("AddCustomerFragment status $status")
            // ClientUser.isDealCustomer decides from the status text. When it returns true, filled
            // fields are locked while the rows bind.
            isDealCustomer = ClientUser.isDealCustomer(status.toString())
            // Status "0" loads the configuration with an empty mode and follow type "2". Any other
            // status, null included, loads "来访" with "1". The rows below take the lists this call
            // prepares.
            if ("0" == status) {
                ConfigProvider.initDataByMode("", false, false)
                mFollowType = "2"
            } else {
                ConfigProvider.initDataByMode("来访", false, false)
                mFollowType = "1"
            }

            val perceptiveMedia = customerBaseVo?.perceptiveMedia
            val chanceSubclass = customerBaseVo?.chanceSubclass
            // findValueMult with "1" turns the stored codes into option text; the results are used
            // only when the codes are non-empty.
            val cognitiveMediaValue = ConfigProvider.findValueMult("1", "CognitiveMedia", perceptiveMedia.toString())
            val subMediaValue = ConfigProvider.findValueMult("1", "SubMedia", chanceSubclass.toString())

            Log.e("obReceiveCustomer- $cognitiveMediaValue")
            Log.e("obReceiveCustomerSubMedia- $subMediaValue")

            if (!TextUtils.isEmpty(chanceSubclass)) {
                canEditSubMedia = false
                paramCheckMap["SubMedia"] = subMediaValue
                paramMap["SubMedia"] = subMediaValue
            }

            if (!TextUtils.isEmpty(perceptiveMedia)) {
                canEditSuperMedia = false
                paramCheckMap["CognitiveMedia"] = cognitiveMediaValue
                paramMap["CognitiveMedia"] = cognitiveMediaValue
            }

            // New PersonInfo entries replace the old rows so binding uses the lists of the
            // reloaded configuration.
            val middleInfo = PersonInfo(ConfigProvider.middleList, 2)
            val topInfo = PersonInfo(ConfigProvider.topList, 1)
            val extraInfo = PersonInfo(ConfigProvider.extraList, 2)
            val items = list
            items.clear()
            items.add(topInfo)
            items.add(extraInfo)
            items.add(middleInfo)

            val baseVo = resp.data?.baseVo
            if (baseVo != null) {
                putDefaultValue(baseVo)
            }

            //身份证信息
            if (TextUtils.isEmpty(getParaValue("IdentityType"))) {
                // Identity type text and number are filled only when empty, so values entered
                // before a reload survive it.
                val value = ConfigProvider.findValueMult("1", "IdentityType", customerBaseVo?.certificateType.toString())
                paramMap["IdentityType"] = value
            }
            if (TextUtils.isEmpty(getParaValue("certificateNo"))) {
                val card = customerBaseVo?.certificateNo
                if (card != null) {
                    paramMap["certificateNo"] = card
                }
            }

            // Name and phone come from the server only on the first load; later loads keep what
            // the user typed.
            if (!isInitTag) {
                //名称
                val value = customerBaseVo?.name
                if (value != null) {
                    paramMap["name"] = value
                }
                //电话
                val mobile = customerBaseVo?.mobile
                if (mobile != null) {
                    paramMap["mobile"] = mobile
                }
            }

            //备注
            if (TextUtils.isEmpty(getParaValue("remark"))) {
                val remark = customerBaseVo?.remark
                if (remark != null) {
                    paramMap["remark"] = remark
                }
            }

            // Loaded tags replace the list only once; later loads keep tags picked in
            // AddTagsActivity.
            if (!isInitTag) {
                customerTags.clear()
                resp.data?.tags?.let {
                    customerTags.addAll(it)
                }
            }

            //共同接待人
            val assistants = resp.data?.assistantList
            // Joint customers are replaced on every load, not only the first.
            assisList.clear()
            if (assistants != null) {
                assisList.addAll(assistants)
            }

            // setRequired must run before fillbaseinfo, because fillbaseinfo only updates keys
            // already present in paramCheckMap.
            if (!isInitTag) {
                setRequired()
                customerBaseVo?.let {
                    fillbaseinfo(it)
                }
            }

            // Attaching the adapter makes all three rows bind with the values just stored.
            // isInitTag is set afterwards, so the checks above still saw the earlier value during
            // this load.
            vb.addCustomerRv.adapter = mAdapter
            isInitTag = true
        } else {
            ToastUtil.showMessage(resp.message)
        }
    }

    /**
     * Result of adding a new customer; the progress dialog closes either way, and success finishes
     * the activity.
     */
    private fun onRegisterCustomerResult(resp: BaseResp<String>) {
        closeProgressDialog()
        if (resp.isOk()) {
            ToastUtil.showMessage("登记客户成功")
            activity?.finish()
        } else {
            ToastUtil.showMessage(resp.message)
        }
    }

    /**
     * Result of the isJieDai save, handled like an add: close the progress dialog, then finish on
     * success or toast the message.
     */
    private fun onReceiveCustomerResult(resp: BaseResp<String>) {
        closeProgressDialog()
        if (resp.isOk()) {
            ToastUtil.showMessage("接待客户成功")
            activity?.finish()
        } else {
            ToastUtil.showMessage(resp.message)
        }
    }

    /**
     * Applies the registered customer loaded on the isJieDai path, in the same order as
     * onReceiveCustomerInfo. The differences are: jiedaiCustomerStatus takes the customer's
     * status, Gender is written straight into paramCheckMap, otherMobiles is rebuilt only from one
     * or two numbers, and tags come from tagInfos.
     */
    private fun onJiedaiCustomerLoaded(resp: BaseResp<CustomerBaseVO>) {
        closeProgressDialog()
        if (resp.isOk()) {
            customerBaseVo = resp.data
            jiedaiCustomerStatus = customerBaseVo?.status.toString()
            // With one or two stored numbers, both the fields and otherMobiles take them. With
            // more than two, otherMobiles ends up empty and neither field is filled.
            if (resp.data != null && customerBaseVo?.otherMobiles != null) {
                if (customerBaseVo?.otherMobiles!!.size > 0) {
                    otherMobiles.clear()
                    val mobiles = resp.data?.otherMobiles
                    if (mobiles != null && mobiles.size == 1) {
                        mmobile2 = mobiles[0]
                        otherMobiles.add(mmobile2.toString())
                    } else if (mobiles != null && mobiles.size == 2) {
                        mmobile2 = mobiles[0]
                        mmobile3 = mobiles[1]
                        otherMobiles.add(mmobile2.toString())
                        otherMobiles.add(mmobile3.toString())
                    }
                }
            }
            if ("0" == customerBaseVo?.status) {
                ConfigProvider.initDataByMode("", false, false)
                mFollowType = "2"
            } else {
                ConfigProvider.initDataByMode("来访", false, false)
                mFollowType = "1"
            }

            sex = customerBaseVo?.sex?.toString() ?: ""
            // This makes Gender a tracked key even when the configuration does not require it, so
            // a customer without a sex keeps save disabled.
            paramCheckMap["Gender"] = sex

            val middleInfo = PersonInfo(ConfigProvider.middleList, 2)
            val topInfo = PersonInfo(ConfigProvider.topList, 1)
            val extraInfo = PersonInfo(ConfigProvider.extraList, 2)
            val items = list
            items.clear()
            items.add(topInfo)
            items.add(extraInfo)
            items.add(middleInfo)

            val perceptiveMedia = customerBaseVo?.perceptiveMedia
            val chanceSubclass = customerBaseVo?.chanceSubclass
            val cognitiveMediaValue = ConfigProvider.findValueMult("1", "CognitiveMedia", perceptiveMedia.toString())
            val subMediaValue = ConfigProvider.findValueMult("1", "SubMedia", chanceSubclass.toString())

            Log.e("obReceiveCustomer- $cognitiveMediaValue")
            Log.e("obReceiveCustomerSubMedia- $subMediaValue")

            // Unlike the edit path, a stored ID number is written here on every load, whatever was
            // typed before.
            val certificateNo = customerBaseVo?.certificateNo
            if (certificateNo != null) {
                paramMap["certificateNo"] = certificateNo
            }

            if (!TextUtils.isEmpty(chanceSubclass)) {
                canEditSubMedia = false
                paramCheckMap["SubMedia"] = subMediaValue
                paramMap["SubMedia"] = subMediaValue
            }

            if (!TextUtils.isEmpty(perceptiveMedia)) {
                mediaCode = customerBaseVo?.perceptiveMedia.toString()
                canEditSuperMedia = false
                paramCheckMap["CognitiveMedia"] = cognitiveMediaValue
                paramMap["CognitiveMedia"] = cognitiveMediaValue
            }

            if (!TextUtils.isEmpty(customerBaseVo?.intentionClass) && TextUtils.isEmpty(filterCustomer.codeValue)) {
                filterCustomer.codeValue = customerBaseVo?.intentionClass.toString()
            }

            isDealCustomer = ClientUser.isDealCustomer(customerBaseVo?.status.toString())

            if (!isInitTag) {
                customerTags.clear()
                resp.data?.tagInfos?.let { customerTags.addAll(it) }
            }

            resp.data?.let {
                putDefaultValue(it)
            }

            //身份证信息
            if (TextUtils.isEmpty(getParaValue("IdentityType"))) {
                val value = ConfigProvider.findValueMult("1", "IdentityType", customerBaseVo?.certificateType.toString())
                paramMap["IdentityType"] = value
            }
            if (TextUtils.isEmpty(getParaValue("certificateNo"))) {
                val card = customerBaseVo?.certificateNo
                if (card != null) {
                    paramMap["certificateNo"] = card
                }
            }

            if (!isInitTag) {
                //名称
                val value = customerBaseVo?.name
                if (value != null) {
                    paramMap["name"] = value
                }
                //电话
                val mobile = customerBaseVo?.mobile
                if (mobile != null) {
                    paramMap["mobile"] = mobile
                }
            }
            //备注
            if (TextUtils.isEmpty(getParaValue("remark"))) {
                customerBaseVo?.remark?.let {
                    paramMap["remark"] = it
                }
            }
            if (!isInitTag) {
                setRequired()
                customerBaseVo?.let {
                    fillbaseinfo(it)
                }
            }
            // Attaching the adapter only after all values are stored means the rows bind once with
            // the complete state.
            vb.addCustomerRv.adapter = mAdapter
            isInitTag = true
        } else {
            ToastUtil.showMessage(resp.message)
        }
    }

    /**
     * Resets per-view state so a recreated view behaves like a first load. paramMap,
     * paramCheckMap, map and list are kept, so their values reappear when the rows bind again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        checkMap.clear()
        otherMobiles.clear()

        mmobile2 = null
        mmobile3 = null
        isAdd = false
        isInitTag = false
    }


    /**
     * Adds the consultant and project to map and sends it as a new customer;
     * onRegisterCustomerResult handles the reply.
     */
    private fun postData() {
        map["consultantId"] = AuthUtil.getConsultantId(requireContext())

        map["consultantName"] = AuthUtil.getName(requireContext())

        map["projectId"] = AuthUtil.getProjectId(requireContext())

        vm.postAddCustomer(map)
    }

    /**
     * Same fields as postData plus nextFollowDate when set, sent through updateReceiveCustomer;
     * onReceiveCustomerResult handles the reply.
     */
    private fun receiveCustomer() {
        map["consultantId"] = AuthUtil.getConsultantId(requireContext())

        map["consultantName"] = AuthUtil.getName(requireContext())

        map["projectId"] = AuthUtil.getProjectId(requireContext())

        if (TextUtils.isEmpty(nextFollowDate).not()) {
            nextFollowDate?.let { map.put("nextFollowDate", it) }
        }

        vm.updateReceiveCustomer(map)
    }


    /**
     * Sends the edit with the customer id in the body and as an argument. With a null customerId
     * no request is sent.
     */
    private fun updateCustomer() {
        map["consultantId"] = AuthUtil.getConsultantId(requireContext())

        map["projectId"] = AuthUtil.getProjectId(requireContext())

        map["customerId"] = "$customerId"

        customerId?.let { vm.updateCustomer(it, map) }
    }


    /**
     * Joins one field of every ticked option with commas in checkMap order. Codes A and C give
     * "A,C" once the final comma is cut off by substring.
     */
    fun getSelectValue(key: String): String {
        val strTemp = StringBuilder()

        checkMap.map {
            strTemp.append(it.value.get(key).asText()).append(",")
        }
        // 没有选中项时没有结尾的逗号可去
        if (strTemp.isEmpty()) {
            return ""
        }
        return strTemp.substring(0, strTemp.length - 1)
    }


    /**
     * 渠道报备客户提示框的点击处理
     */
    class ReportTipClickListener(val fragment: AddCustomerFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            fragment.clearEt()
            dialog?.dismiss()
        }

    }


    /**
     * onActivityResult
     *
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 18 is the one started from the tags icon. The returned list replaces
        // customerTags, and the tag view is redrawn without delete crosses. Code 17 results from
        // the joint-customer screen are not read here; in edit mode onResume reloads the customer,
        // which refreshes assisList.
        if (requestCode == 18) {
            data?.getParcelableArrayListExtra<Tag>("com.cf.taglist")?.let { elements ->
                Log.e("onActivityResult -- " + elements.size)

                customerTags.clear()

                customerTags.addAll(elements)
                tagView?.setTags(customerTags)
                tagView?.hideCross();
            }
        }
    }


    // dp 转 px
    fun dp2px(dpValue: Float): Int {
        // Rounds half up. At density 2.75, 10dp gives 27.5 + 0.5 = 28.0, which becomes 28 px. Zero
        // or negative input returns 0 before the density is read.
        if (dpValue <= 0f) {
            return 0
        }
        val density = requireContext()?.resources?.displayMetrics?.density
        return (dpValue * density!! + 0.5f).toInt()
    }

    /**
     * Callback after a single-choice pick. It repeats the ID card check as a toast that does not
     * stop anything, then marks the key as filled and enables save when nothing required is empty.
     * The option code goes into map under server names. Some keys get an explicit name, such as
     * CognitiveMedia as perceptiveMedia. Every key is also stored under itself with a lowercase
     * first letter.
     */
    override fun onClickCall(
        inPutType: Int,
        key: String,
        value: String,
    ) {
        Log.d("singleclick is $key , value is $value", true)

        val certificateNo = getParaValue("certificateNo")
        if ("身份证" == getParaValue(
                "IdentityType"
            ) && !TextUtils.isEmpty(
                certificateNo
            ) && !IdcardUtil.isValidCard(certificateNo)
        ) {
            ToastUtil.showMessage("请输入正确的证件号码")
        }

        // The key is stored as its own value only to make the entry non-empty; the display text
        // lives in paramMap.
        paramCheckMap[key] = key
        // Here save can only be enabled. It is disabled only at start, in fillbaseinfo, and after
        // a FollowType pick.
        if (!isHasNullValue()) {
            vb.customerAddSave.isEnabled = true
        }

        if (key == "IntentionLevel") {
            map["intentionClass"] = value
        }
        if (key == "CognitiveMedia") {
            map["perceptiveMedia"] = value
        }
        if (key == "SubMedia") {
            map["chanceSubclass"] = value
        }
        if (key == "Age") {
            map["ageLevel"] = value
        }
        if (key == "Gender") {
            map["sex"] = value
        }
        if (key == "IntentionBusinessType") {
            map["intentionType"] = value
        }
        if (key == "IntentionHouseType") {
            map["intentionPattern"] = value
        }
        if (key == "IntentionHouseFloor") {
            map["intentionFloor"] = value
        }
        if (key == "Occupation") {
            map["careerIdentity"] = value
        }
        if (key == "IdentityType") {
            map["certificateType"] = value
        }
        // replaceFirst swaps the first occurrence of the first character, which is the first
        // letter, so "SubMedia" is also stored as "subMedia".
        map[key.replaceFirst(key[0], key[0].lowercaseChar())] = value
    }

    /**
     * True while mobile or name is empty in paramMap, or any tracked key in paramCheckMap maps to
     * an empty string. Name and mobile are checked even though they are not tracked keys.
     */
    fun isHasNullValue(): Boolean {
        if (TextUtils.isEmpty(getParaValue("mobile"))) {
            Log.e("HasNullValue key is mobile")
            return true
        }
        if (TextUtils.isEmpty(getParaValue("name"))) {
            Log.e("HasNullValue key is name")
            return true
        }
        for ((key, value) in paramCheckMap) {
            if (TextUtils.isEmpty(value)) {
                Log.e("HasNullValue key is $key, value is $value")
                return true
            }
        }
        return false
    }

    /**
     * Multi-select counterpart of onClickCall, called by the dialog's OK button. Codes come from
     * checkMap through getSelectValue, so map receives lists such as "A,B". Only the four explicit
     * names below are set, besides the lowercase-key entry.
     */
    override fun onClick(key: String) {

        val certificateNo = getParaValue("certificateNo")
        if ("身份证" == getParaValue(
                "IdentityType"
            ) && !TextUtils.isEmpty(
                certificateNo
            ) && !IdcardUtil.isValidCard(certificateNo)
        ) {
            ToastUtil.showMessage("请输入正确的证件号码")
        }

        Log.d("multclick is $key ${getSelectValue("customizeOptionCode")}", true)
        paramCheckMap[key] = key
        if (!isHasNullValue()) {
            vb.customerAddSave.isEnabled = true
        }

        if (key == "IntentionBusinessType") {
            map["intentionType"] = getSelectValue("customizeOptionCode")
        }
        if (key == "IntentionHouseType") {
            map["intentionPattern"] = getSelectValue("customizeOptionCode")
        }
        if (key == "IntentionHouseFloor") {
            map["intentionFloor"] = getSelectValue("customizeOptionCode")
        }
        if (key == "IntentionStages") {
            map["intentionStage"] = getSelectValue("customizeOptionCode")
        }
        map[key.replaceFirst(key[0], key[0].lowercaseChar())] =
            getSelectValue("customizeOptionCode")
    }

    /**
     * Locks a field only when it already holds non-blank text, so empty fields stay editable for
     * deal customers and prefilled phones. Locked values are shown greyed with the et_unable
     * colour.
     */
    fun setEditTextUnAble(et: EditText?) {
        val content = et?.text.toString()
        if (TextUtils.isEmpty(content.trim())) {
            return
        }
        et?.isEnabled = false
        et?.isFocusableInTouchMode = false
        et?.setTextColor(ResourceHelper.getColor(requireContext(), R.color.et_unable))
    }

    /**
     * Same lock and colour as setEditTextUnAble but without the emptiness check, for fields that
     * must never be edited.
     */
    fun setEditTextUnClick(et: EditText) {
        et.isEnabled = false
        et.isFocusableInTouchMode = false
        et.setTextColor(ResourceHelper.getColor(requireContext(), R.color.et_unable))
    }

    /**
     * Handles the two icons of the top row. The tag icon opens AddTagsActivity with the current
     * tags under request code 18; the joint icon opens AddJointCustomerActivity under code 17.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_customer_tags -> {
                startActivityForResult(
                    Intent(requireContext(), AddTagsActivity::class.java)
                        .putExtra("com.cf.customerId.tag", customerId)
                        .putParcelableArrayListExtra("com.cf.taglist", customerTags),
                    18
                )
            }

            R.id.iv_align_customer -> {
                // With three joint customers already listed, the toast shows and no screen opens.
                if (assisList?.size ?: 0 >= 3) {
                    ToastUtil.showMessage(R.string.MAX_JOIN)
                    return
                }
                startActivityForResult(
                    Intent(requireContext(), AddJointCustomerActivity::class.java)
                        .putExtra("com.cf.customerId", customerId),
                    17
                )
            }

            else -> {

            }
        }
    }


    // Joins the first candidate word of every segment in a dictation result.
    private fun parseIatResult(json: String?): String {
        val ret = StringBuffer()
        // Only the first candidate of each cw array is kept. Any parse error is printed and the
        // text gathered so far is returned, so malformed input gives partial or empty text.
        try {
            val tokener = JSONTokener(json)
            val joResult = JSONObject(tokener)
            val words = joResult.getJSONArray("ws")
            for (i in 0 until words.length()) {
                val wsItem = words.getJSONObject(i)
                val items = wsItem.getJSONArray("cw")
                val obj = items.getJSONObject(0)
                ret.append(obj.getString("w"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }

    /**
     * Called after a cognitive media is picked. v is the media field, and its grandparent row
     * holds the sub-media input. The method clears the old sub-media, shows that input with a
     * required star when ConfigProvider says so, and sets isInitedSubMedia so later rebinds keep
     * it visible. The cast requires that parent chain to end in a RelativeLayout.
     */
    fun setSubMedia(v: View) {
        val headView: RelativeLayout = v.parent.parent as RelativeLayout
        val tv = headView.findViewById<TextView>(R.id.customer_tv_second)
        val line = headView.findViewById<View>(R.id.line11)
        val firstEtThree = headView.findViewById<EditText>(R.id.customer_et_three_area)
        paramMap["SubMedia"] = ""
        firstEtThree.setText("")
        tv.text = "媒体子类"
        line.visibility = View.VISIBLE
        firstEtThree.isCursorVisible = false
        firstEtThree.isFocusable = false
        firstEtThree.isClickable = true
        firstEtThree.isFocusableInTouchMode = false
        firstEtThree.visibility = View.VISIBLE
        if (ConfigProvider.isSubMediaRequired() == 1) {
            val mustDrawable = ResourceHelper.getDrawable(requireContext(), R.drawable.xingxing)
            mustDrawable?.setBounds(0, 0, mustDrawable.minimumWidth, mustDrawable.minimumHeight)
            tv.setCompoundDrawables(null, null, mustDrawable, null)
        } else {
            tv.setCompoundDrawables(null, null, null, null)
        }
        tv.visibility = View.VISIBLE
        firstEtThree.hint = "请选择媒体子类"
        isInitedSubMedia = true
    }


    /**
     * Each recognised segment is appended to the trimmed existing text with no separator.
     */
    override fun onResult(p0: RecognizerResult?, p1: Boolean) {
        // Result goes into the remark field, and the remark field's MultTextWatch copies the new
        // text into map and paramMap.
        val content = recordEt.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            recordEt.setText(parseIatResult(p0?.resultString ?: ""))
        } else {
            recordEt.setText(content + (parseIatResult(p0?.resultString ?: "")))
        }
    }

    /**
     * Recognition errors are dropped, and the field keeps its text.
     */
    override fun onError(p0: SpeechError?) {

    }

    /**
     * The recognizer's init code is not checked.
     */
    override fun onInit(p0: Int) {

    }

    /**
     * Rows of the option dialog, where type is the field's input type. For 2, the checkbox shows
     * and a row tap toggles the option in checkMap. The box is redrawn from checkMap on each bind,
     * so reused rows show the right state. For other types, row taps are left to the dialog's item
     * listener.
     */
    inner class DialogAdapter(val type: Int) : EzAdapter<JsonNode>(R.layout.item_add_customer_mult) {
        override fun bindLineData(pojo: JsonNode, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.filter_sort_tv).text = pojo["customizeOptionName"].asText()
            val cb = vh.findView<CheckBox>(R.id.item_cb)
            val code = pojo["customizeOptionCode"].asText()
            if (type == 2) {
                cb.visibility = View.VISIBLE

                val view = vh.findView<View>(R.id.rl_dialog)
                view.setOnClickListener {
                    if (!checkMap.containsKey(code)) {
                        checkMap[code] = pojo
                        cb.isChecked = true
                    } else {
                        checkMap.remove(code)
                        cb.isChecked = false
                    }
                }
            }
            // A tap on the box itself updates checkMap the same way the row tap does, so both
            // paths give the same entries.
            cb.setOnClickListener { v ->
                if ((v as CheckBox).isChecked) {
                    checkMap[code] = pojo
                } else {
                    checkMap.remove(code)
                }
            }
            if (type == 2) {
                cb.isChecked = checkMap.containsKey(code)
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, so month 2 and day 9 produce "03" and "09" after the year;
        // months from 10 up and days from 10 up are used as they are.
        val mm = if (month + 1 < 10) {
            "0${(month + 1)}"
        } else if (month + 1 == 10) {
            "10"
        } else {
            (month + 1).toString()
        }
        val dd = if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            dayOfMonth.toString()
        }
        // nextFollowDate is what receiveCustomer sends; the label shows the same text.
        nextFollowDate = "$year-$mm-$dd"
        tvDate.text = nextFollowDate
    }

    /**
     * Text watcher for the top row's fields, chosen by view id. Each change writes the value into
     * the maps. For the three phone fields, reaching exactly 11 characters sends a lookup whose
     * reply goes to handleMobileResponse, and arrarMap's mobile entry keeps the last number
     * queried. The watcher ends by enabling save when nothing required is empty.
     */
    inner class MultTextWatch(var id: Int) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            when (id) {
                R.id.customer_add_name -> {
                    paramMap["name"] = s.toString()
                    map["name"] = s.toString()
                    Log.e(getParaValue("name"))
                }
                R.id.customer_add_mobile -> {
                    // inputMobile is set before the lookup, so a confirmed duplicate dialog makes
                    // clearEt empty this field.
                    inputMobile = 0
                    val value = s.toString()
                    paramMap["mobile"] = value
                    // Any edit that leaves 11 characters queries again, so changing one digit of a
                    // full number sends a new lookup.
                    if (!TextUtils.isEmpty(value) && value.length == 11) {
                        inputMobile = 0
                        arrarMap["mobile"] = value
                        // map.mobile changes only at 11 characters, while paramMap follows every
                        // keystroke. A shorter number therefore passes isHasNullValue but fails
                        // PhoneUtil at save.
                        map["mobile"] = value
                        vm.queryMobile(arrarMap)
                    }

                }
                R.id.customer_add_mobile2 -> {
                    inputMobile = 1
                    // The second and third numbers live only in mmobile2 and mmobile3 until
                    // onSaveClick copies them into otherMobiles.
                    mmobile2 = s.toString()
                    if (!TextUtils.isEmpty(mmobile2) && mmobile2!!.length == 11) {
                        arrarMap["mobile"] = mmobile2!!
                        vm.queryMobile(arrarMap)
                    }
                }
                R.id.customer_add_mobile3 -> {
                    inputMobile = 2
                    mmobile3 = s.toString()
                    if (!TextUtils.isEmpty(mmobile3) && mmobile3!!.length == 11) {
                        arrarMap["mobile"] = mmobile3!!
                        vm.queryMobile(arrarMap)
                    }
                }
                R.id.customer_add_remark -> {
                    map["remark"] = s.toString()
                    paramMap["remark"] = s.toString()
                }
                R.id.follow_add_content -> {
                    val value= s.toString()
                    map["content"] = value
                    // Follow-up content is tracked in paramCheckMap because the isJieDai path made
                    // it a required key.
                    paramCheckMap["content"] = value
                }
            }
            if (!isHasNullValue()){
                vb.customerAddSave.isEnabled = true
            }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Watcher for the free-text inputs of field rows, keyed by customizeCode. It marks the key as
     * filled, then writes the text to map under the server name and to paramMap under the display
     * key. For address keys the text is the street part, stored under HomeStreet, WorkStreet or
     * MailStreet apart from the picked city. For IdentityType the watched input is the ID number.
     */
    inner class ThreeTextWatch(var key: String) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The key becomes its own value before the text is stored. Keys without a separate
            // entry below therefore stay counted as filled even after the text is cleared; the
            // Extend keys and PurchaseCount overwrite it with the actual text.
            paramCheckMap[key] = key
            if (!isHasNullValue()){
                vb.customerAddSave.isEnabled = true
            }
            when (key) {
                "IdentityType" -> {
                    Log.e("certificateNo is $s")
                    val value = s.toString()
                    map["certificateNo"] = value
                    paramMap["certificateNo"] = value
                }
                "PurchaseCount" -> {
                    map["purchaseCount"] = s.toString()
                    paramMap["PurchaseCount"] = s.toString()
                    paramCheckMap["PurchaseCount"] = s.toString()
                }
                "HomeAddress" -> {
                    map["homeStreet"] = s.toString()
                    paramMap["HomeStreet"] = s.toString()
                }
                "WorkAddress" -> {
                    map["workStreet"] = s.toString()
                    paramMap["WorkStreet"] = s.toString()
                }
                "MailAddress" -> {
                    map["mailStreet"] = s.toString()
                    paramMap["MailStreet"] = s.toString()
                }
                "InformationExtend1" -> {
                    map["informationExtend1"] = s.toString()
                    paramMap["InformationExtend1"] = s.toString()
                    paramCheckMap["InformationExtend1"] = s.toString()
                }
                "InformationExtend2" -> {
                    map["informationExtend2"] = s.toString()
                    paramMap["InformationExtend2"] = s.toString()
                    paramCheckMap["InformationExtend2"] = s.toString()
                }
                "InformationExtend3" -> {
                    map["informationExtend3"] = s.toString()
                    paramMap["InformationExtend3"] = s.toString()
                    paramCheckMap["InformationExtend3"] = s.toString()
                }
                "InformationExtend4" -> {
                    map["informationExtend4"] = s.toString()
                    paramMap["InformationExtend4"] = s.toString()
                    paramCheckMap["InformationExtend4"] = s.toString()
                }
                "InformationExtend5" -> {
                    map["informationExtend5"] = s.toString()
                    paramMap["InformationExtend5"] = s.toString()
                    paramCheckMap["InformationExtend5"] = s.toString()
                }
                "IntentionExtend1" -> {
                    map["intentionExtend1"] = s.toString()
                    paramMap["IntentionExtend1"] = s.toString()
                    paramCheckMap["IntentionExtend1"] = s.toString()
                }
                "IntentionExtend2" -> {
                    map["intentionExtend2"] = s.toString()
                    paramMap["IntentionExtend2"] = s.toString()
                    paramCheckMap["IntentionExtend2"] = s.toString()
                }
                "IntentionExtend3" -> {
                    map["intentionExtend3"] = s.toString()
                    paramMap["IntentionExtend3"] = s.toString()
                    paramCheckMap["IntentionExtend3"] = s.toString()
                }
                "IntentionExtend4" -> {
                    map["intentionExtend4"] = s.toString()
                    paramMap["IntentionExtend4"] = s.toString()
                    paramCheckMap["IntentionExtend4"] = s.toString()
                }
                "IntentionExtend5" -> {
                    map["intentionExtend5"] = s.toString()
                    paramMap["IntentionExtend5"] = s.toString()
                    paramCheckMap["IntentionExtend5"] = s.toString()
                }
            }
            if (!isHasNullValue()){
                vb.customerAddSave.isEnabled = true
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    inner class FollowListener : RecognizerDialogListener {
        override fun onResult(p0: RecognizerResult?, p1: Boolean) {
            // Each segment is appended to what is already there, so repeated dictation adds up.
            // For example, "call back " followed by "Friday" becomes "call backFriday",
            // because trim drops the trailing space.
            val value = followEt.text.toString().trim()
            if (TextUtils.isEmpty(value)) {
                followEt.setText(parseIatResult(p0?.resultString))
            } else {
                followEt.setText(value + parseIatResult(p0?.resultString))
            }
        }

        /**
         * Errors from follow-up dictation are ignored.
         */
        override fun onError(p0: SpeechError?) {

        }
    }

    /**
     * Target for follow(): true for the follow-up content, false for the remark. Each record icon
     * sets it before the permission check.
     */
    private var isFollow: Boolean? = null

    // Voice input: the text goes to the follow-up content when isFollow, else to the remark.
    private fun follow() {
        // The fragment is passed as the InitListener, so onInit receives the recognizer's init
        // code.
        val dialog = RecognizerDialog(requireContext(), this)
        dialog.setListener(if (isFollow == true) followListener else this)
        dialog.show()
    }

    /**
     * Renders the three rows. Type 1 is the base section with name, phones, remark, follow-up,
     * tags, joint customers and the top field list; type 2 is a titled list of configured fields.
     * getItemCount is fixed at 3, so list must hold three PersonInfo entries before this adapter
     * is attached.
     */
    inner class AddCustomerAdapter(private val f: AddCustomerFragment, data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.item_add_customer_base)
            addItemType(2, R.layout.item_add_customer_extra)
        }

        // Appends the picked quick-reply text to the follow-up content
        private fun followItemClickListener() =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val content = followEt.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    followEt.setText(selectAdapter.getItem(position))
                } else {
                    followEt.setText(content + "," + selectAdapter.getItem(position))
                }
                // The grid path writes paramCheckMap itself because the follow-up field has no
                // MultTextWatch until it first gains focus.
                paramCheckMap["content"] = followEt.text.toString().trim()
                if (!isHasNullValue()) {
                    vb.customerAddSave.isEnabled = true
                }
            }

        private fun mobile2FocusListener(mobile2: EditText) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && mobile2.getTag(R.id.customer_add_mobile2) == null) {
                    // The watcher is stored as a view tag under the field's own id, so a later
                    // focus gain finds it and adds no second watcher.
                    val watcher = MultTextWatch(R.id.customer_add_mobile2)
                    mobile2.setTag(R.id.customer_add_mobile2, watcher)
                    mobile2.addTextChangedListener(watcher)
                }
            }

        private fun mobileFocusListener(etMobile: EditText) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && etMobile.getTag(R.id.customer_add_mobile) == null) {
                    val watcher = MultTextWatch(R.id.customer_add_mobile)
                    etMobile.setTag(R.id.customer_add_mobile, watcher)
                    etMobile.addTextChangedListener(watcher)
                }
            }

        private fun mobile3FocusListener(mobile3: EditText) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && mobile3.getTag(R.id.customer_add_mobile3) == null) {
                    val watcher = MultTextWatch(R.id.customer_add_mobile3)
                    mobile3.setTag(R.id.customer_add_mobile3, watcher)
                    mobile3.addTextChangedListener(watcher)
                }
            }

        private fun followFocusListener() =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    followEt.addTextChangedListener(MultTextWatch(R.id.follow_add_content))
                }
            }

        // Shows the second phone row first, then the third one
        private fun addPhoneClickListener(rlPhone2: View, helper: BaseViewHolder, rlPhone3: View) =
            View.OnClickListener {
                if (rlPhone2.visibility == View.GONE) {
                    rlPhone2.visibility = View.VISIBLE
                    helper.getView<View>(R.id.line2).visibility = View.VISIBLE
                } else {
                    rlPhone3.visibility = View.VISIBLE
                    helper.getView<View>(R.id.line5).visibility = View.VISIBLE
                }
            }

        private fun nameFocusListener() =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    etName?.addTextChangedListener(MultTextWatch(R.id.customer_add_name))
                }
            }

        /**
         * Opens the joint-customer screen for one listed joint customer under request code 17,
         * passing that customer and the current customerId.
         */
        private fun jointCustomerClickListener(assisCustomer: Parcelable?) =
            View.OnClickListener {
                startActivityForResult(
                    Intent(requireContext(), AddJointCustomerActivity::class.java)
                        .putExtra("com.cf.assisitem", assisCustomer)
                        .putExtra("com.cf.customerId", customerId), 17
                )
            }

        // Voice input whose result is handled by the fragment itself
        private fun voiceClickListener() =
            View.OnClickListener {
                PermissionX.init(requireActivity()).permissions("android.permission.RECORD_AUDIO")
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            val dialog = RecognizerDialog(requireContext(), this@AddCustomerFragment)
                            dialog.setListener(this@AddCustomerFragment)
                            dialog.show()
                        } else {
                            ToastUtil.showMessage("\u60a8\u62d2\u7edd\u4e86\u5f55\u97f3\u6743\u9650")
                        }
                    }
            }

        // Voice input whose result goes to the follow-up content
        private fun followVoiceClickListener() =
            View.OnClickListener {
                PermissionX.init(requireActivity()).permissions("android.permission.RECORD_AUDIO")
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            val dialog = RecognizerDialog(requireContext(), this@AddCustomerFragment)
                            dialog.setListener(followListener)
                            dialog.show()
                        } else {
                            ToastUtil.showMessage("\u60a8\u62d2\u7edd\u4e86\u5f55\u97f3\u6743\u9650")
                        }
                    }
            }

        /**
         * Binds a row by type. For type 1 it stores the shared views in fragment fields and
         * attaches listeners. It then restores values from paramMap and the stored numbers, locks
         * prefilled fields for edit, received and deal customers, and fills the top field list.
         * The fragment fields are reassigned on every bind, so they point at the latest bound top
         * row.
         */
        override fun convert(viewHolder: BaseViewHolder, multiItemEntity: MultiItemEntity) {
            when (viewHolder.itemViewType) {
                1 -> {
                    val ivAlign = viewHolder.getView<ImageView>(R.id.iv_align_customer)
                    etName = viewHolder.getView<EditText>(R.id.customer_add_name)
                    val etMobile = viewHolder.getView<EditText>(R.id.customer_add_mobile)
                    mainMobile = etMobile
                    val etRemark = viewHolder.getView<EditText>(R.id.customer_add_remark)
                    val ivCustomerTags = viewHolder.getView<ImageView>(R.id.iv_customer_tags)
                    ivAlign.setOnClickListener(this@AddCustomerFragment)
                    ivCustomerTags.setOnClickListener(this@AddCustomerFragment)
                    // Only the isJieDai path shows the follow-up section.
                    if (!isFromJieDai) {
                        viewHolder.getView<View>(R.id.rl_follow).visibility = View.GONE
                    }
                    val ivRecord = viewHolder.getView<ImageView>(R.id.iv_record)
                    val ivRecordFollow = viewHolder.getView<ImageView>(R.id.iv_record_follow)
                    recordEt = viewHolder.getView<EditText>(R.id.customer_add_remark)
                    followEt = viewHolder.getView<EditText>(R.id.follow_add_content)
                    val ivAddPhoneSinger = viewHolder.getView<ImageView>(R.id.iv_add_phone)
                    val rl2 = viewHolder.getView<View>(R.id.rl_mobile2)
                    val rl3 = viewHolder.getView<View>(R.id.rl_mobile3)

                    val mobile2 = viewHolder.getView<EditText>(R.id.customer_add_mobile2)
                    val mobile3 = viewHolder.getView<EditText>(R.id.customer_add_mobile3)
                    etMobile2 = mobile2
                    etMobile3 = mobile3

                    val ivAddPhone2 = viewHolder.getView<ImageView>(R.id.iv_add_phone2)
                    val ivAddPhone3 = viewHolder.getView<ImageView>(R.id.iv_add_phone3)
                    // These buttons clear the number and hide the row, so save leaves it out.
                    ivAddPhone2.setOnClickListener {
                        mobile2.setText("")
                        mmobile2 = ""
                        rl2.visibility = View.GONE
                    }
                    ivAddPhone3.setOnClickListener {
                        mobile3.setText("")
                        mmobile3 = ""
                        rl3.visibility = View.GONE
                    }

                    tvDate = viewHolder.getView(R.id.rrDate)
                    // The default follow-up date comes from getMaxTime with the selected project's
                    // expiry setting for status "0", "1" or "2", or with 7 for any other status,
                    // then formatted by DateUtil.forMatTime.
                    if ("0" == jiedaiCustomerStatus) { //审核通过后状态跟进 时间
                        tvDate.text = DateUtil.forMatTime(getActiveTimelong(ConfigProvider.getSelectProjectData()?.let { getMaxTime(it.followExpireBeforeVisit) }))
                    } else if ("1" == jiedaiCustomerStatus) { //到访后状态跟进 时间
                        tvDate.text = DateUtil.forMatTime(getActiveTimelong(ConfigProvider.getSelectProjectData()?.let { getMaxTime(it.followExpireAfterVisit) }))
                    } else if ("2" == jiedaiCustomerStatus) {
                        tvDate.text = DateUtil.forMatTime(getActiveTimelong(ConfigProvider.getSelectProjectData()?.let { getMaxTime(it.followExpireAfterRecognition) }))
                    } else {
                        tvDate.text = DateUtil.forMatTime(getActiveTimelong(getMaxTime(7)))
                    }

                    // nextFollowDate is reset to this default each time the top row binds.
                    nextFollowDate = tvDate.text.toString()
                    tvDate.setOnClickListener {
                        val calendar: Calendar = Calendar.getInstance()
                        val dialog = DatePickerDialog(
                                requireContext(), this@AddCustomerFragment, calendar[Calendar.YEAR],
                                calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                        // 设置可选时间区间(只可选未来时间)
                        dialog.datePicker.minDate = getActiveTimelong(getMaxTime(0))
                        // The latest selectable date uses the after-visit expiry whatever the
                        // status.
                        dialog.datePicker.maxDate = getActiveTimelong(ConfigProvider.getSelectProjectData()?.let { getMaxTime(it.followExpireAfterVisit) })
                        dialog.show()
                    }
                    val gvSelect = viewHolder.getView<View>(R.id.gv_select) as SimpleGridView
                    gvSelect.adapter = selectAdapter
                    gvSelect.onItemClickListener = followItemClickListener()

                    // The focus handler first runs the tag-guarded watcher setup. Then, only for
                    // status "1" and on focus loss, it checks the number with dashes removed. A
                    // number CFUtil.isMobileNO accepts is locked, a blank one is left alone, and
                    // anything else is cleared with a toast. Exceptions inside are swallowed.
                    mobile2.setOnFocusChangeListener { v, hasFocus ->
                        mobile2FocusListener(mobile2).onFocusChange(v, hasFocus)
                        try {
                            if (!hasFocus) {
                                if ("1" == jiedaiCustomerStatus) {
                                    when {
                                        CFUtil.isMobileNO(mobile2.text.toString().replace("-", "").trim()) -> {
                                            mobile2.transformationMethod = HideReturnsTransformationMethod.getInstance() as TransformationMethod?
                                            mobile2.isEnabled = false
                                        }
                                        TextUtils.isEmpty(mobile2.text.toString().replace("-", "").trim()) -> {
                                        }
                                        else -> {
                                            Toasts.longS("电话格式不正确")
                                            mobile2.setText("")
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    mobile3.setOnFocusChangeListener { v, hasFocus ->
                        mobile3FocusListener(mobile3).onFocusChange(v, hasFocus)
                        try {
                            if (!hasFocus) {
                                if ("1" == jiedaiCustomerStatus) {
                                    when {
                                        CFUtil.isMobileNO(mobile3.text.toString().replace("-", "").trim()) -> {
                                            mobile3.transformationMethod = HideReturnsTransformationMethod.getInstance() as TransformationMethod?
                                            mobile3.isEnabled = false
                                        }
                                        TextUtils.isEmpty(mobile3.text.toString().replace("-", "").trim()) -> {
                                        }
                                        else -> {
                                            Toasts.longS("电话格式不正确")
                                            mobile3.setText("")
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Same focus-loss check as the extra numbers, applied to the main phone field.
                    etMobile.setOnFocusChangeListener { v, hasFocus ->
                        mobileFocusListener(etMobile).onFocusChange(v, hasFocus)
                        try {
                            if (!hasFocus) {
                                if ("1" == jiedaiCustomerStatus) {
                                    when {
                                        CFUtil.isMobileNO(etMobile.text.toString().replace("-", "").trim()) -> {
                                            etMobile.transformationMethod = HideReturnsTransformationMethod.getInstance() as TransformationMethod?
                                            etMobile.isEnabled = false
                                        }
                                        TextUtils.isEmpty(etMobile.text.toString().replace("-", "").trim()) -> {
                                        }
                                        else -> {
                                            Toasts.longS("电话格式不正确")
                                            etMobile.setText("")
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    //跟进记录
                    followEt.setOnFocusChangeListener { view, hasFocus ->
                        followFocusListener().onFocusChange(view, hasFocus)
                        try {
                            if (!hasFocus) {
                                if ("1" == jiedaiCustomerStatus) {
                                    val str = followEt.text.toString().trim()
                                    //跟进记录
                                    if (!TextUtils.isEmpty(str)) {
                                        // For status "1", follow-up text containing a 1 followed
                                        // by ten more digits anywhere, such as "call 10000000000
                                        // later", is cleared with a toast.
                                        if (str.matches(Regex("^[\\s\\S]*1\\d{10}[\\s\\S]*$"))) {
                                            Toasts.longS("请填写线下跟进记录")
                                            followEt.setText("")
                                            return@setOnFocusChangeListener
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Each tap reveals the next hidden extra row, second before third, with its
                    // remove icon; once both are visible, a further tap hides the third row again.
                    ivAddPhoneSinger.setOnClickListener {
                        when {
                            View.GONE == rl2.visibility -> {
                                viewHolder.getView<View>(R.id.iv_add_phone2).visibility = View.VISIBLE
                                viewHolder.getView<View>(R.id.line2).visibility = View.GONE
                                rl2.visibility = View.VISIBLE
                            }
                            View.GONE == rl3.visibility -> {
                                viewHolder.getView<View>(R.id.iv_add_phone3).visibility = View.VISIBLE
                                viewHolder.getView<View>(R.id.line5).visibility = View.GONE
                                rl3.visibility = View.VISIBLE
                            }
                            else -> {
                                rl3.visibility = View.GONE
                                viewHolder.getView<View>(R.id.iv_add_phone3).visibility = View.VISIBLE
                            }
                        }
                    }

                    tagView = viewHolder.getView<TagContainerLayout>(R.id.tagview)
                    // Loaded tags are shown without delete crosses.
                    if (customerTags != null && customerTags!!.size > 0) {
                        tagView?.setTags(customerTags)
                        tagView?.hideCross()
                    }

                    // A stored extra number reopens its row and hides that row's remove icon, so
                    // loaded numbers can't be removed from here.
                    if (!TextUtils.isEmpty(mmobile2)) {
                        rl2.visibility = View.VISIBLE
                        mobile2.setText(mmobile2)
                        ivAddPhone2.visibility = View.GONE
                        viewHolder.getView<View>(R.id.line2).visibility = View.VISIBLE
                    }
                    if (!TextUtils.isEmpty(mmobile3)) {
                        rl3.visibility = View.VISIBLE
                        mobile3.setText(mmobile3)
                        ivAddPhone3.visibility = View.GONE
                        viewHolder.getView<View>(R.id.line5).visibility = View.VISIBLE
                    }
                    // Name and remark are restored from paramMap on every bind, which is how typed
                    // values survive a rebind.
                    if (etName != null) etName!!.setText(getParaValue("name"))
                    etRemark.setText(getParaValue("remark"))
                    if (etName != null)
                        // Besides attaching the name watcher, leaving the name field rewrites the
                        // remark field from paramMap.
                        etName!!.onFocusChangeListener = View.OnFocusChangeListener { v, has ->
                            nameFocusListener().onFocusChange(v, has)
                            if (!has) {
                                recordEt!!.setText(getParaValue("remark"))
                            }
                        }

                    etRemark.addTextChangedListener(MultTextWatch(R.id.customer_add_remark))
                    // Edit mode shows the joint-customer section and the stored phone; the
                    // isJieDai path shows the stored phone under the rule below.
                    if (isEdit == true || isFromJieDai) {
                        if (isEdit == true) {
                            viewHolder.getView<View>(R.id.line4).visibility = View.VISIBLE
                            viewHolder.getView<View>(R.id.rl_align).visibility = View.VISIBLE

                            etMobile.setText(customerBaseVo?.mobile)
                        } else {
                            // 有接待记录但没有登记号时不回填主号码
                            if (receive == null || !TextUtils.isEmpty(receive?.registerId)) {
                                etMobile.setText(customerBaseVo?.mobile)
                            }
                        }
                        // Joint customer rows are rebuilt from assisList on each bind. The unlink
                        // icon opens a warning dialog with this fragment as listener, and tapping
                        // a row opens that customer in AddJointCustomerActivity.
                        val ll = viewHolder.getView<ViewGroup>(R.id.ll_joincustomer)
                        ll.removeAllViews()
                        for (customer in assisList) {
                            val v = View.inflate(requireContext(), R.layout.item_assiscustomer, null)
                            v.findViewById<TextView>(R.id.tv_assisname).setText(customer.name + ": " + customer.mobile)
                            v.findViewById<ImageView>(R.id.iv_assis).setOnClickListener {
                                AlertManager.showWarningDialog(requireContext(), "是否解除绑定", this@AddCustomerFragment, customer, 0)
                            }
                            v.setOnClickListener(jointCustomerClickListener(customer))
                            ll.addView(v)
                        }
                    }

                    // isFollow is set before the permission check. When RECORD_AUDIO is missing,
                    // only the permission request is made and follow() is not called, so the user
                    // taps again after granting.
                    ivRecord.setOnClickListener {
                        isFollow = false
                        if (Build.VERSION.SDK_INT >= 23) {
                            val permissionsStorage = arrayOf(
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.ACCESS_NETWORK_STATE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_WIFI_STATE,
                                    Manifest.permission.INTERNET)
                            val checkReadPermission = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                            if (checkReadPermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(requireActivity(), permissionsStorage, 10)
                            } else {
                                follow()
                            }
                        } else {
                            follow()
                        }
                    }

                    //1、跟进记录为空，点后边录音键，文本显示框出现录音文本。需要显示在修改模恋可以修改（合并到跟进记录）
                    //2、跟进记录中有内容，点击录音后，录音显示在跟进记录底部，之前跟进中内容显示上面。（不合并）
                    ivRecordFollow.setOnClickListener {
                        isFollow = true
                        if (Build.VERSION.SDK_INT >= 23) {
                            val permissionsStorage = arrayOf(
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.ACCESS_NETWORK_STATE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_WIFI_STATE,
                                    Manifest.permission.INTERNET)
                            val checkReadPermission = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                            if (checkReadPermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(requireActivity(), permissionsStorage, 10)
                            } else {
                                follow()
                            }
                        } else {
                            follow()
                        }
                    }
                    Log.e("newEZ2Adapter")
                    // A phone typed earlier is restored before locking, so in edit and isJieDai
                    // modes setEditTextUnAble sees it and locks it.
                    if (!TextUtils.isEmpty(getParaValue("mobile"))) etMobile.setText(getParaValue("mobile"))
                    if (isEdit == true || isFromJieDai) {
                        setEditTextUnAble(etMobile)

                    }
                    // Extra fields lock by what otherMobiles holds: one entry locks the second
                    // field, two entries lock both.
                    if (otherMobiles.size == 1 && !TextUtils.isEmpty(otherMobiles[0])) {
                        setEditTextUnAble(mobile2)
                    }
                    if (otherMobiles.size == 2 && !TextUtils.isEmpty(otherMobiles[1])) {
                        setEditTextUnAble(mobile3)
                    }
                    if (otherMobiles.size == 2 && !TextUtils.isEmpty(otherMobiles[0])) {
                        setEditTextUnAble(mobile2)
                    }
                    // Deal customers can't change a filled name.
                    if (isDealCustomer) {
                        etName?.let { setEditTextUnAble(it) }
                    }
                    // The top section's own field list comes from ConfigProvider.getTopList(), not
                    // from its PersonInfo entry.
                    val listAdapter1 = AddCustomerExtraAdapter(f)
                    listAdapter1.replaceListData(ConfigProvider.getTopList())
                    val list_lv = viewHolder.getView<SimpleListView>(R.id.customer_add_extra_lv)
                    list_lv.adapter = listAdapter1
                }
                // The field list comes from the row's own PersonInfo, and the title is picked by
                // adapter position.
                2 -> {
                    val adapter2 = AddCustomerExtraAdapter(f)
                    val item = getItem(viewHolder.layoutPosition) as PersonInfo
                    adapter2.replaceListData(item.list)
                    val listAdapter = adapter2
                    val list_lv = viewHolder.getView<SimpleListView>(R.id.customer_add_extra_lv)
                    val tvTop = viewHolder.getView<TextView>(R.id.addcustomer_tv_top)
                    // Position 2 holds the middle list and position 1 the extra list, matching the
                    // order in which list is filled.
                    if (viewHolder.layoutPosition == 2) tvTop.text = "个人资料"
                    else if (viewHolder.layoutPosition == 1) tvTop.text = "意向信息"
                    list_lv.adapter = listAdapter
                }
            }
        }

        /**
         * Fixed at three; the binding above relies on positions 0 to 2.
         */
        override fun getItemCount(): Int = 3
    }

    /**
     * Renders one configured field per row from its JSON node: name, customizeCode, input type and
     * required flag. Gender and IntentionLevel use radio groups, and keys in THREE_AREA_PARENT get
     * a second input. The shown value comes from paramMap first and from the loaded customer
     * second. The last part sets editability and the click or focus behaviour by input type.
     */
    inner class AddCustomerExtraAdapter(var f: AddCustomerFragment) :
        EzAdapter2<JsonNode>(R.layout.item_add_customer_listview_item) {
        @SuppressLint("SetTextI18n")
        override fun bindLineData(pojo: JsonNode, position: Int, vh: com.talsanix.cfhk.customercenter.adapter.ViewHolder) {
            val group = vh.findView<RelativeLayout>(R.id.rl_main)
            val rlGender = vh.findView<RadioGroup>(R.id.rl_gender)
            val rgLevel = vh.findView<RadioGroup>(R.id.rl_level)
            val customizeName = pojo.get("customizeName").asText()
            val tvName = vh.findView<TextView>(R.id.customer_tv_name)
            val customer_tv_second = vh.findView<TextView>(R.id.customer_tv_second)
            tvName.setText(customizeName)
            val keyCode = pojo.get("customizeCode").asText()
            val editValue = vh.findView<EditText>(R.id.customer_et_value)
            val etArea = vh.findView<EditText>(R.id.customer_et_three_area)
            val lineSecond = vh.findView<View>(R.id.line11)
            val inputType = pojo.get("customizeInputType").asInt()
            val required = pojo.get("required").asInt()
            Log.e("keycode is $keyCode , value is $customizeName")

            if ("Gender".equals(keyCode)) {
                group.visibility = View.GONE
                rlGender.visibility = View.VISIBLE
                rgLevel.visibility = View.GONE
                // Code "0" checks the first gender button and "1" the second; other values leave
                // both buttons as they were.
                if ("0".equals(sex)) {
                    val radioButton = rlGender.getChildAt(0) as RadioButton
                    radioButton.isChecked = true
                } else if ("1".equals(sex)) {
                    val radioButton = rlGender.getChildAt(1) as RadioButton
                    radioButton.isChecked = true
                }

                rlGender.setOnCheckedChangeListener(GenderCheckedChangeListener(this@AddCustomerFragment))
            }
            if ("IntentionLevel".equals(keyCode)) {
                group.visibility = View.GONE
                rlGender.visibility = View.GONE
                rgLevel.visibility = View.VISIBLE
                // Level buttons are built from ConfigProvider's level list on every bind. All but
                // the first get a 10dp left margin. The one matching filterCustomer.codeValue
                // starts checked with white text. Each button carries its level object as its tag.
                var index = 0
                for (customerInfoVO in ConfigProvider.getCustomerLevelListFileterAll()) {
                    val radioButton = RadioButton(this@AddCustomerFragment.context)
                    radioButton.text = customerInfoVO.codeView
                    val params = RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (index != 0) {
                        params.setMargins(dp2px(10F), 0, 0, 0)
                    }
                    index++
                    radioButton.gravity = Gravity.CENTER_VERTICAL
                    if (filterCustomer.codeValue.equals(customerInfoVO.codeValue)) {
                        radioButton.isChecked = true
                        radioButton.setTextColor(ResourceHelper.getColor(requireContext(), R.color.white))
                    } else {
                        radioButton.setTextColor(ResourceHelper.getColor(requireContext(), R.color.tag_black))
                    }
                    radioButton.tag = customerInfoVO
                    // RadioGroup tracks the checked button by id, so each generated button needs a
                    // unique one.
                    radioButton.id = View.generateViewId()
                    radioButton.setPadding(dp2px(6F), dp2px(2F), dp2px(6F), dp2px(2F))
                    radioButton.layoutParams = params
                    radioButton.setBackgroundResource(R.drawable.selector_bg_radio_level)
                    // A BitmapDrawable without a bitmap hides the radio circle, leaving the
                    // selector background to show the checked state.
                    radioButton.buttonDrawable = BitmapDrawable(null as Resources?)
                    rgLevel.addView(radioButton)
                }

                rgLevel.setOnCheckedChangeListener(
                        IntentionLevelCheckedChangeListener(
                                Ref.ObjectRef<RadioGroup>().also { it.element = rgLevel }, this@AddCustomerFragment
                        )
                )
            }

            // These keys show a second input beside the main one. For every key except
            // CognitiveMedia, focusing it attaches a ThreeTextWatch.
            if (THREE_AREA_PARENT.contains(keyCode)) {
                etArea.visibility = View.VISIBLE
                lineSecond.visibility = View.VISIBLE
                if (!"CognitiveMedia".equals(keyCode)) {
                    etArea.setOnFocusChangeListener { view, hasFocus ->
                        onAreaFocusChange(etArea, this@AddCustomerFragment, keyCode, view, hasFocus)
                    }
                }
                when (keyCode) {
                    "IdentityType" -> {
                        // For IdentityType the second input holds the ID number, while the main
                        // field holds the type.
                        val certificateNo = getParaValue("certificateNo")
                        customer_tv_second.visibility = View.VISIBLE
                        customer_tv_second.text = "证件号码"
                        if (!TextUtils.isEmpty(certificateNo)) {
                            etArea.setText(certificateNo)
                        } else {
                            etArea.hint = getString(R.string.full_identity)
                        }
                    }

                    "WorkAddress" -> {
                        customer_tv_second.visibility = View.VISIBLE
                        val workStreet = getParaValue("WorkStreet")
                        if (!TextUtils.isEmpty(workStreet)) {
                            etArea.setText(workStreet)
                        } else {
                            if (!TextUtils.isEmpty(customerBaseVo?.workStreet)) {
                                etArea.setText(customerBaseVo?.workStreet)
                            } else {
                                etArea.hint = getString(R.string.full_work_address)
                            }
                        }
                    }

                    "HomeAddress" -> {
                        customer_tv_second.visibility = View.VISIBLE
                        val homeStreet = getParaValue("HomeStreet")
                        if (!TextUtils.isEmpty(homeStreet)) {
                            etArea.setText(homeStreet)
                        } else {
                            if (!TextUtils.isEmpty(customerBaseVo?.homeStreet)) {
                                etArea.setText(customerBaseVo?.homeStreet)
                            } else {
                                etArea.hint = getString(R.string.full_home_address)
                            }
                        }
                    }

                    "MailAddress" -> {
                        val mailStreet = getParaValue("MailStreet")
                        customer_tv_second.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(mailStreet)) {
                            etArea.setText(mailStreet)
                        } else {
                            // A mailStreet listed in NULL_ARRAY counts as missing, so the hint is
                            // shown instead.
                            if (!TextUtils.isEmpty(customerBaseVo?.mailStreet) && !NULL_ARRAY.contains(
                                            customerBaseVo?.mailStreet!!
                                    )
                            ) {
                                etArea.setText(customerBaseVo?.mailStreet)
                            } else {
                                etArea.hint = getString(R.string.full_mail_address)
                            }
                        }
                    }

                    "CognitiveMedia" -> {
                        // Here the second input is the sub-media picker. It can't take focus, so
                        // it opens by click.
                        etArea.setCursorVisible(false)
                        etArea.setFocusable(false)
                        etArea.setFocusableInTouchMode(false)

                        etArea.setOnClickListener { view ->
                            showSubMediaDialog(this@AddCustomerFragment, etArea, view)
                        }

                        val editValue1 = getParaValue("CognitiveMedia")
                        if (!TextUtils.isEmpty(editValue1)) {
                            editValue.setText(editValue1)
                        } else {
                            if (!TextUtils.isEmpty(customerBaseVo?.perceptiveMedia)) {
                                editValue.setText(
                                        ConfigProvider.findValueMult(
                                                mFollowType,
                                                "CognitiveMedia",
                                                customerBaseVo?.perceptiveMedia.toString()
                                        )
                                )
                            } else {
                                editValue.hint = getString(R.string.full_super_media)
                            }
                        }

                        // A locked media makes the media field unclickable and always shows the
                        // sub-media row; the sub-media input is locked as well only when
                        // canEditSubMedia is false.
                        if (!canEditSuperMedia) {
                            setEditTextUnClick(editValue)
                            editValue.setText(getParaValue("CognitiveMedia"))
                            etArea.visibility = View.VISIBLE
                            lineSecond.visibility = View.VISIBLE
                            customer_tv_second.text = "媒体子类"
                            customer_tv_second.visibility = View.VISIBLE
                            if (ConfigProvider.isSubMediaRequired() == 1) {
                                val nav_up = ResourceHelper.getDrawable(
                                        requireContext(),
                                        R.drawable.xingxing
                                )
                                nav_up?.apply {
                                    bounds = Rect(0, 0, minimumWidth, minimumHeight)
                                }
                                customer_tv_second.setCompoundDrawables(null, null, nav_up, null)
                            } else {
                                customer_tv_second.setCompoundDrawables(null, null, null, null)
                            }
                            if (!canEditSubMedia) {
                                setEditTextUnClick(etArea)
                                etArea.setText(getParaValue("SubMedia"))
                            } else {
                                etArea.setText(getParaValue("SubMedia"))
                            }
                        } else {
                            // With an editable media, the sub-media row stays hidden until a media
                            // pick sets isInitedSubMedia through setSubMedia.
                            etArea.visibility = View.GONE
                            lineSecond.visibility = View.GONE
                            customer_tv_second.visibility = View.GONE
                            editValue.setText(getParaValue("CognitiveMedia"))
                            etArea.setText(getParaValue("SubMedia"))
                            if (isInitedSubMedia) {
                                etArea.visibility = View.VISIBLE
                                lineSecond.visibility = View.VISIBLE
                                customer_tv_second.text = "媒体子类"
                                customer_tv_second.visibility = View.VISIBLE
                                if (ConfigProvider.isSubMediaRequired() == 1) {
                                    val nav_up = ResourceHelper.getDrawable(
                                            requireContext(),
                                            R.drawable.xingxing
                                    )
                                    nav_up?.apply {
                                        bounds = Rect(0, 0, minimumWidth, minimumHeight)
                                    }
                                    customer_tv_second.setCompoundDrawables(null, null, nav_up, null)
                                } else {
                                    customer_tv_second.setCompoundDrawables(null, null, null, null)
                                }
                            }
                        }
                        if (TextUtils.isEmpty(getParaValue("SubMedia"))) {
                            etArea.hint = getString(R.string.full_sub_media)
                        }
                    }
                }
            } else {
                lineSecond.visibility = View.GONE
                etArea.visibility = View.GONE
                customer_tv_second.visibility = View.GONE
            }
            // paramMap takes priority over the loaded customer. The fallbacks below read the
            // customer's matching field; option fields turn its code into text with findValueMult
            // and mFollowType, while text-type extend fields show the raw value.
            val paraValue = getParaValue(keyCode)
            if (!TextUtils.isEmpty(paraValue)) {
                editValue.setText(paraValue)
            } else {
                // PurchaseCount falls back to the raw stored value without conversion.
                if ("PurchaseCount".equals(keyCode, true)) {
                    editValue.setText(customerBaseVo?.purchaseCount)
                }

                if ("InformationExtend1".equals(keyCode, true)) {
                    if (inputType == 0) {
                        if (!TextUtils.isEmpty(customerBaseVo?.informationExtend1)) {
                            editValue.setText(
                                    customerBaseVo?.informationExtend1.toString().nullToEmptr()
                            )
                        }
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.informationExtend1.toString()
                                )
                        )
                    }
                }

                if ("InformationExtend2".equals(keyCode, true)) {
                    if (inputType == 0) {
                        editValue.setText(
                                customerBaseVo?.informationExtend2.toString().nullToEmptr()
                        )
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.informationExtend2.toString()
                                )
                        )
                    }
                }

                if ("InformationExtend3".equals(keyCode, true)) {
                    if (inputType == 0) {
                        editValue.setText(
                                customerBaseVo?.informationExtend3.toString().nullToEmptr()
                        )
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.informationExtend3.toString()
                                )
                        )
                    }
                }

                if ("InformationExtend4".equals(keyCode, true)) {
                    if (inputType == 0) {
                        editValue.setText(
                                customerBaseVo?.informationExtend4.toString().nullToEmptr()
                        )
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.informationExtend4.toString()
                                )
                        )
                    }
                }

                if ("InformationExtend5".equals(keyCode, true)) {

                    if (inputType == 0) {
                        editValue.setText(
                                customerBaseVo?.informationExtend5.toString().nullToEmptr()
                        )
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.informationExtend5.toString()
                                )
                        )
                    }
                }

                if ("Age".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.ageLevel.toString()
                            )
                    )
                }

                if ("HomeAddress".equals(keyCode, true)) {
                    // Address rows turn stored area codes into text through the city picker's
                    // find().
                    editValue.setText(mCityPickerView.find(customerBaseVo?.homeAddress))
                }

                if ("MailAddress".equals(keyCode, true)) {
                    editValue.setText(mCityPickerView.find(customerBaseVo?.mailAddress))
                }

                if ("WorkAddress".equals(keyCode, true)) {
                    editValue.setText(mCityPickerView.find(customerBaseVo?.workArea))
                }

                if ("IntentionBusinessType".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(mFollowType, keyCode, customerBaseVo?.intentionType.toString())
                    )
                }
                if ("IntentionHouseType".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(mFollowType, keyCode, customerBaseVo?.intentionPattern.toString())
                    )
                }
                if ("IntentionHouseFloor".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(mFollowType, keyCode, customerBaseVo?.intentionFloor.toString())
                    )
                }

                if ("Occupation".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(mFollowType, keyCode, customerBaseVo?.careerIdentity.toString())
                    )
                }

                // 意向单价
                if ("IntentionUnitPrice".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(mFollowType, keyCode, customerBaseVo?.intentionUnitPrice.toString())
                    )
                }

                if ("FamilyStatus".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.familyStatus.toString()
                            )
                    )
                }

                if ("EducationStatus".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.educationStatus.toString()
                            )
                    )
                }

                if ("AttentionContent".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.attentionContent.toString()
                            )
                    )
                }

                if ("WorkLocation".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.workLocation.toString()
                            )
                    )
                }

                if ("Income".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(mFollowType, keyCode, customerBaseVo?.income.toString())
                    )
                }

                if ("IntentionStages".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.intentionStage.toString()
                            )
                    )
                }

                if ("HomeLocation".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(mFollowType, keyCode, customerBaseVo?.homeLocation.toString())
                    )
                }

                if ("IntentionAmount".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.intentionAmount.toString()
                            )
                    )
                }

                if ("IntentionTotalPrice".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.intentionTotalPrice.toString()
                            )
                    )
                }

                if ("IdentityType".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(mFollowType, keyCode, customerBaseVo?.certificateType.toString())
                    )
                }

                if ("IntentionExtend1".equals(keyCode, true)) {
                    if (inputType == 0) {
                        editValue.setText(
                                customerBaseVo?.intentionExtend1.toString().nullToEmptr()
                        )
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.intentionExtend1.toString()
                                )
                        )
                    }
                }

                if ("IntentionExtend2".equals(keyCode, true)) {
                    if (inputType == 0) {
                        editValue.setText(
                                customerBaseVo?.intentionExtend2.toString().nullToEmptr()
                        )
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.intentionExtend2.toString()
                                )
                        )
                    }
                }

                if ("IntentionExtend3".equals(keyCode, true)) {
                    if (inputType == 0) {
                        editValue.setText(
                                customerBaseVo?.intentionExtend3.toString().nullToEmptr()
                        )
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.intentionExtend3.toString()
                                )
                        )
                    }
                }

                if ("IntentionExtend4".equals(keyCode, true)) {
                    if (inputType == 0) {
                        editValue.setText(
                                customerBaseVo?.intentionExtend4.toString().nullToEmptr()
                        )
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.intentionExtend4.toString()
                                )
                        )
                    }
                }

                if ("IntentionExtend5".equals(keyCode, true)) {
                    if (inputType == 0) {
                        editValue.setText(
                                customerBaseVo?.intentionExtend5.toString().nullToEmptr()
                        )
                    } else {
                        editValue.setText(
                                ConfigProvider.findValueMult(
                                        mFollowType,
                                        keyCode,
                                        customerBaseVo?.intentionExtend5.toString()
                                )
                        )
                    }
                }

                if ("HouseUsage".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(mFollowType, keyCode, customerBaseVo?.houseUsage.toString())
                    )
                }

                if ("MaritalStatus".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.maritalStatus.toString()
                            )
                    )
                }

                if ("PayMethod".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.payMethod.toString()
                            )
                    )
                }

                //意向区域
                if ("IntentionArea".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.intentionArea.toString()
                            )
                    )
                }

                //公司类型
                if ("CompanyType".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.companyType.toString()
                            )
                    )
                }
            }
            // Empty fields get a hint: "请输入" for text inputs, "请选择" for option inputs, and the
            // city hint for address keys in THREE_AREA.
            if (TextUtils.isEmpty(editValue.text)) {
                if (inputType == 0) {
                    editValue.hint = "请输入$customizeName"
                } else {
                    editValue.hint = "请选择$customizeName"
                }

                if (THREE_AREA.contains(keyCode)) {
                    editValue.hint = "请选择所在城市"
                }
            }
            // Required fields get the star after their name. Its bounds are set first because
            // setCompoundDrawables draws using the drawable's own bounds.
            if (required == 1) {
                val nav_up = ResourceHelper.getDrawable(requireContext(), R.drawable.xingxing)
                nav_up?.apply {
                    bounds = Rect(0, 0, minimumWidth, minimumHeight)
                }
                tvName.setCompoundDrawables(null, null, nav_up, null)
            } else {
                tvName.setCompoundDrawables(null, null, null, null)
            }

            // For deal customers a filled field is locked unless the project's editDealCustomer is
            // 1. IdentityType and MailAddress, including their second inputs, are locked either
            // way. Empty fields stay editable.
            if (isDealCustomer) {
                val value = editValue.text.toString().trim()
                val editDealCustomer = ConfigProvider.getSelectProjectData()?.editDealCustomer
                if (TextUtils.isEmpty(value)) {
                    editValue.isEnabled = true
                } else {
                    if (editDealCustomer == 1) {
                        editValue.isEnabled = true
                    } else {
                        setEditTextUnAble(editValue)
                    }
                    if (keyCode.equals("IdentityType")) {
                        setEditTextUnAble(editValue)
                    }
                    if (keyCode.equals("MailAddress")) {
                        setEditTextUnAble(editValue)
                    }

                    if (keyCode.equals("IdentityType")) {
                        setEditTextUnAble(etArea)
                    }
                    if (keyCode.equals("MailAddress")) {
                        setEditTextUnAble(etArea)
                    }
                }
            }
            // 0是输入框，1单选，2多选
            when (inputType) {
                // Text fields take focus. Address keys in THREE_AREA instead open the city wheel
                // on click, and other text fields attach a ThreeTextWatch when focused.
                0 -> {
                    editValue.isFocusable = true
                    editValue.isCursorVisible = true
                    editValue.isFocusableInTouchMode = true
                    if (THREE_AREA.contains(keyCode)) {
                        editValue.isCursorVisible = false
                        editValue.isFocusable = false
                        editValue.isFocusableInTouchMode = false
                        editValue.setOnClickListener { view ->
                            showWheel(this@AddCustomerFragment, keyCode, editValue, view)
                        }
                    } else {
                        editValue.setOnFocusChangeListener { view, hasFocus ->
                            onValueFocusChange(editValue, this@AddCustomerFragment, keyCode, view, hasFocus)
                        }
                    }
                }
                // 1单选
                1, 2 -> {
                    // Option fields can't take focus, so a click always reaches showOptionDialog.
                    editValue.isCursorVisible = false
                    editValue.isFocusable = false
                    editValue.isFocusableInTouchMode = false
                    editValue.setOnClickListener { view ->
                        showOptionDialog(
                            this@AddCustomerFragment,
                            tvName,
                            keyCode,
                            customizeName,
                            pojo,
                            inputType,
                            editValue,
                            view
                        )
                    }
                }
            }
        }
    }

    // 扩展字段的输入行：绑定焦点校验、弹框选择和取值回填
    private fun onAreaFocusChange(etArea: EditText, fragment: AddCustomerFragment, keyCode: String, view: View, hasFocus: Boolean) {
        // On focus loss only the ID card case is checked: with type "身份证" and a non-empty number
        // that IdcardUtil rejects, a toast is shown and the text stays.
        if (hasFocus) {
            //获得焦点时添加输入监听
            etArea.addTextChangedListener(ThreeTextWatch(keyCode))
        } else {
            Log.e("hasFocus false$keyCode")
            val certificateNo = getParaValue("certificateNo")
            if ("IdentityType" == keyCode && "身份证" == getParaValue("IdentityType") && !TextUtils.isEmpty(
                    certificateNo
                )
            ) {
                if (!IdcardUtil.isValidCard(certificateNo)) {
                    ToastUtil.showMessage("请输入正确的证件号码")
                    return
                }
            }
        }
    }

    /**
     * Lists the sub-media options filtered by the current mediaCode. A pick shows the option text,
     * stores it in paramMap, and passes the code to onClickCall, which writes chanceSubclass and
     * subMedia into map.
     */
    private fun showSubMediaDialog(fragment: AddCustomerFragment, etArea: EditText, view: View) {
        val cflDialog = CFListDialog(requireContext())
        val adapter = DialogAdapter(1)
        adapter.replaceListData(ConfigProvider.filterSubMediaForVistor(mediaCode), true)
        cflDialog.setAdapter(adapter)
        cflDialog.setOnItemClickListener { _, _, pos, _ ->
            val item = adapter.getItem(pos)
            val text = item["customizeOptionName"].asText()
            etArea.setText(text)
            paramMap["SubMedia"] = text
            val code = item["customizeOptionCode"].asText()
            cflDialog.dismiss()
            onClickCall(1, "SubMedia", code)
        }
        cflDialog.show()
    }

    /**
     * Address rows open the wheel through here; the extra arguments are not used.
     */
    private fun showWheel(fragment: AddCustomerFragment, keyCode: String, et: EditText, view: View) {
        wheel(keyCode, et)
    }

    /**
     * Attaches a ThreeTextWatch each time a plain text field gains focus.
     */
    private fun onValueFocusChange(et: EditText, fragment: AddCustomerFragment, keyCode: String, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            //获得焦点时添加输入监听
            et.addTextChangedListener(ThreeTextWatch(keyCode))
        }
    }

    /**
     * Builds and shows the option dialog. Single picks go through the item listener to
     * onClickCall. Multi-select uses the OK button with checkMap, pre-filled from the field's
     * comma-separated text. A FollowType pick also switches the field configuration and rebuilds
     * the rows. A CognitiveMedia pick stores mediaCode and reveals the sub-media input.
     */
    private fun showOptionDialog(fragment: AddCustomerFragment, tvName: TextView, keyCode: String, customizeName: String, pojo: JsonNode, inputType: Int, et: EditText, view: View) {
        // 如果媒体为空弹出toast
        if (TextUtils.isEmpty(mediaCode) && "媒体子类" == tvName.text) {
            ToastUtil.showMessage(R.string.MEDIA_REQUIRED)
            return
        }
        // 如果媒体或媒体子类不可编辑
        if (!canEditSubMedia &&
            ("SubMedia" == keyCode || "CognitiveMedia" == keyCode)
        ) {
            return
        }
        val cflDialog =
            CFListDialog(requireContext())
        cflDialog.setTitle(customizeName)
        // The cast requires customizeParameterOptions to be a JSON array.
        val optionArr =
            pojo["customizeParameterOptions"] as ArrayNode
        val adapter =
            DialogAdapter(inputType)
        val list = ArrayList<JsonNode>()
        for (node in optionArr) {
            list.add(node)
        }

        // When the selected project's allowConsultantAddCustomer is 0, the "来访" option is dropped
        // from the FollowType choices; if several options carry that name, only the last one is
        // removed.
        if ("FollowType" == keyCode) {
            var needRemove: JsonNode? = null
            for (node in list) {
                if (ConfigProvider.getSelectProjectData()?.allowConsultantAddCustomer == 0) {
                    if (node["customizeOptionName"].asText() == "来访") {
                        needRemove = node
                    }
                }
            }
            needRemove?.let { list.remove(it) }
        }

        adapter.replaceListData(list, true)
        // SubMedia options are replaced by the ones filtered for the chosen media.
        if ("SubMedia" == keyCode) {
            adapter.replaceListData(
                ConfigProvider.filterSubMediaForVistor(
                    mediaCode
                ), true
            )
        }
        cflDialog.setAdapter(adapter)
        cflDialog.setOnItemClickListener { parent, _, pos, _ ->
            val item = adapter.getItem(pos)

            val text = item["customizeOptionName"].asText()
            et.setText(text)
            paramMap[keyCode] = text

            val code = item["customizeOptionCode"].asText()
            cflDialog.dismiss()
            onClickCall(inputType, keyCode, code)
            if ("FollowType" == keyCode) {
                // A FollowType pick reloads the configuration for the chosen mode and rebuilds the
                // rows. It drops tracked keys that are still empty, re-adds the new
                // configuration's required keys while keeping their values, and then recomputes
                // the save state.
                ConfigProvider.initDataByMode(text, true, false)
                val middlePersonInfo = PersonInfo(ConfigProvider.getMiddleList(), 2)
                val topPersonInfo = PersonInfo(ConfigProvider.getTopList(), 1)
                val balowPersonInfo = PersonInfo(ConfigProvider.getExtraList(), 2)
                val list = this@AddCustomerFragment.list
                list.clear()
                list.add(topPersonInfo)
                list.add(balowPersonInfo)
                list.add(middlePersonInfo)
                val keys = paramCheckMap.keys
                Log.e("keys1 " + keys.size)

                //去除值为空的字段
                val iterator = keys.iterator()
                // Removing through the key-set iterator also removes the map entry, and it is the
                // allowed way to delete entries while iterating.
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    if (TextUtils.isEmpty(paramCheckMap[key])) {
                        iterator.remove()
                    }
                }
                Log.e("keys2 " + paramCheckMap.keys.size)
                // mFollowType changes before the rows are notified, so they turn codes into text
                // with the new type.
                mFollowType = if ("来访" == text) {
                    "1"
                } else {
                    "2"
                }
                mAdapter.notifyDataSetChanged()

                //必填字段补入校验表，已有值保留，否则置空
                list.forEach { personInfo ->
                    (personInfo as PersonInfo).list.forEach { jsonNode ->
                        val customizeCode = jsonNode["customizeCode"].asText()
                        val required = jsonNode["required"].asInt()
                        if (required == 1) {
                            val value = paramCheckMap[customizeCode]
                            if (!TextUtils.isEmpty(value)) {
                                paramCheckMap[customizeCode] = value.toString()
                            } else
                                paramCheckMap[customizeCode] = ""
                        }
                    }
                }
                map["channelType"] = code
                paramMap["FollowType"] = text
                paramCheckMap["FollowType"] = text
                if (!isHasNullValue()) {
                    vb.customerAddSave.isEnabled = true
                } else {
                    vb.customerAddSave.isEnabled = false
                }
            }
            if ("CognitiveMedia" == keyCode) {
                // mediaCode now filters the sub-media options, and setSubMedia clears the old
                // sub-media text.
                this@AddCustomerFragment.mediaCode = code
                setSubMedia(et)
            }
        }
        // The OK button serves multi-select. With nothing ticked it toasts and keeps the dialog
        // open. Otherwise the joined option names fill the field and paramMap, and onClick writes
        // the joined codes into map.
        cflDialog.mOkButtom?.setOnClickListener {
            if (checkMap.size < 1) {
                ToastUtil.showMessage("请选择内容")
                return@setOnClickListener
            }
            cflDialog.dismiss()
            val name = getSelectValue("customizeOptionName")
            et.setText(name)
            paramMap[keyCode] = name
            onClick(keyCode)
        }
        // checkMap is shared by all dialogs, so it is cleared before each multi-select and
        // pre-filled by matching option names against the field text; for example "A,B" ticks the
        // options named A and B.
        if (inputType == 2) {
            checkMap.clear()
            val dataList = adapter.listData
            val oldValue = et.text.toString()
            val trim = oldValue.trim()
            val oldValueList: MutableList<String> =
                ArrayList()
            if (!TextUtils.isEmpty(trim)) {
                if (trim.contains(",")) {
                    oldValueList.addAll(trim.split(","))
                } else {
                    oldValueList.add(trim)
                }
                if (dataList != null && dataList.size>0) {
                    for (curNode in dataList) {
                        val curName = curNode["customizeOptionName"].asText()
                        val curCode = curNode["customizeOptionCode"].asText()
                        if (oldValueList.contains(curName)) {
                            checkMap[curCode] = curNode
                        }
                    }
                }
            }
            // Only multi-select dialogs show the bottom area with the OK button.
            cflDialog.showBottomView()
        }
        cflDialog.show()
    }
}
