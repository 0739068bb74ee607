package com.talsanix.cfhk.customercenter.fragment

import android.Manifest
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.view.SimpleGridView
import com.talsanix.cfhk.base.view.SimpleListView
import com.talsanix.cfhk.base.widget.TagContainerLayout
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.AssisCustomer
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.PersonInfo
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.entity.UnReceiveItem
import com.talsanix.cfhk.util.AlertManager
import com.talsanix.cfhk.util.CFUtil
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.DateUtil.getActiveTimelong
import com.talsanix.cfhk.util.DateUtil.getMaxTime
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.Toasts
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.ui.RecognizerDialogListener
import java.util.ArrayList
import java.util.Calendar

class AddCustomerFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>(), OnDialogClickCallBack, View.OnClickListener, RecognizerDialogListener, InitListener, DatePickerDialog.OnDateSetListener {
    private var customerBaseVo: CustomerBaseVO? = null
    private var etMobile2: EditText? = null
    private var etMobile3: EditText? = null
    private var etName: EditText? = null
    private lateinit var followEt: EditText
    private var isDealCustomer = false
    private var isFromJieDai = false
    private var mainMobile: EditText? = null
    private var nextFollowDate: String? = null
    var receive: UnReceiveItem? = null
    private var recordEt: EditText? = null
    private var tagView: TagContainerLayout? = null
    private lateinit var tvDate: TextView
    private var customerTags: ArrayList<Tag>? = null
    private var otherMobiles: ArrayList<String> = ArrayList()
    private var jiedaiCustomerStatus: String? = null
    private var assisList: ArrayList<AssisCustomer> = ArrayList()
    /**
     * A single StatusAdapter is shared across binds, so the selected position survives rebinding.
     */
    private val selectAdapter = StatusAdapter()
    private var mmobile2: String? = null
    private var mmobile3: String? = null
    /**
     * isFollow stays null until one of the record icons is tapped.
     */
    private var isFollow: Boolean? = null

    /**
     * Item types are 0 for the top, 1 for the main form, and 2 for the extra sections. Type 0
     * needs no binding in convert.
     */
    inner class AddCustomerAdapter constructor(private val addCustomerFragment: AddCustomerFragment) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

        init {
            // 绑定 view 的同时绑定 type
            addItemType(0, R.layout.add_customer_item_top)
            addItemType(1, R.layout.add_customer_item_content)
            addItemType(2, R.layout.add_customer_item_content_extra)
        }

        /**
         * Binding a type-1 row stores its views in the fragment's fields (etName, mainMobile,
         * recordEt, followEt, tvDate and others). Those fields always point at the views from the
         * most recent bind.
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
                    // The follow-up row is shown only when the screen was opened from reception.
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
                    // These buttons only hide the row. The number already typed stays in the
                    // EditText.
                    ivAddPhone2.setOnClickListener {
                        rl2.visibility = View.GONE
                    }
                    ivAddPhone3.setOnClickListener {
                        rl3.visibility = View.GONE
                    }

                    tvDate = viewHolder.getView(R.id.rrDate)
                    if ("0" == jiedaiCustomerStatus) { //审核通过后状态跟进 时间
                        // Each status reads its own expiry setting from the selected project. If
                        // no project is selected, getMaxTime is skipped and getActiveTimelong
                        // receives null.
                        tvDate.text = DateUtil.forMatTime(getActiveTimelong(ConfigProvider.getSelectProjectData()?.let { getMaxTime(it.followExpireBeforeVisit) }))
                    } else if ("1" == jiedaiCustomerStatus) { //到访后状态跟进 时间
                        tvDate.text = DateUtil.forMatTime(getActiveTimelong(ConfigProvider.getSelectProjectData()?.let { getMaxTime(it.followExpireAfterVisit) }))
                    } else if ("2" == jiedaiCustomerStatus) {
                        tvDate.text = DateUtil.forMatTime(getActiveTimelong(ConfigProvider.getSelectProjectData()?.let { getMaxTime(it.followExpireAfterRecognition) }))
                    } else {
                        // Any other status falls back to seven days ahead.
                        tvDate.text = DateUtil.forMatTime(getActiveTimelong(getMaxTime(7)))
                    }

                    // This captures only the initial date text. Choosing a status in the grid
                    // below rewrites tvDate.text but never touches nextFollowDate.
                    nextFollowDate = tvDate.text.toString()
                    tvDate.setOnClickListener {
                        val calendar: Calendar = Calendar.getInstance()
                        val dialog = DatePickerDialog(
                                requireContext(), this@AddCustomerFragment, calendar[Calendar.YEAR],
                                calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                        // 设置可选时间区间(只可选未来时间)
                        dialog.datePicker.minDate = getActiveTimelong(getMaxTime(0))
                        dialog.datePicker.maxDate = getActiveTimelong(ConfigProvider.getSelectProjectData()?.let { getMaxTime(it.followExpireAfterVisit) })
                        dialog.show()
                    }
                    val gvSelect = viewHolder.getView<View>(R.id.gv_select) as SimpleGridView
                    //拜访后状态选择
                    gvSelect.adapter = selectAdapter
                    // singlePosition is set before anything else so the grid highlights the tapped
                    // cell. The "待定" branch only wires the dialog and the Save button. The when
                    // below sets the status immediately, and that value holds until Save is
                    // pressed.
                    gvSelect.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                        selectAdapter.singlePosition = position

                        if (statusList.get(position) == "待定") {
                            var select = ""
                            rlSelect?.visibility = View.VISIBLE
                            selectAdapter.setOnDialogClickCallBack(object : OnDialogClickCallBack {
                                override fun onCallBack(strings: String?) {
                                    rlSelect?.visibility = View.GONE
                                    if (strings != null) select = strings
                                }
                            })
                            tvSave!!.setOnClickListener {
                                try {
                                    // select starts empty, so pressing Save without picking an
                                    // option in the dialog stores "-1".
                                    jiedaiCustomerStatus = if (select == "有意向") {
                                        "2"
                                    } else if (select == "无意向") {
                                        "6"
                                    } else {
                                        "-1"
                                    }
                                    rlSelect?.visibility = View.GONE
                                } catch (e: Exception) {
                                    Toasts.shortS("请选择")
                                }
                            }

                        }
                        when (position) {
                            0 -> {
                                tvDate.isEnabled = true
                                jiedaiCustomerStatus = "0"

                                tvDate.text = DateUtil.forMatTime(getActiveTimelong(ConfigProvider.getSelectProjectData()?.followExpireBeforeVisit?.let { getMaxTime(it) }))
                            }
                            1 -> {
                                tvDate.isEnabled = true
                                jiedaiCustomerStatus = "1"

                                tvDate.text = DateUtil.forMatTime(getActiveTimelong(ConfigProvider.getSelectProjectData()?.followExpireAfterVisit?.let { getMaxTime(it) }))
                            }
                            2 -> {
                                // Position 2 is the only choice that disables the date and clears
                                // it.
                                tvDate.isEnabled = false
                                jiedaiCustomerStatus = "3"
                                tvDate.text = ""
                            }
                            3 -> {
                                tvDate.isEnabled = true
                                jiedaiCustomerStatus = "6"
                                tvDate.text = DateUtil.forMatTime(getActiveTimelong(getMaxTime(7)))
                            }
                            4 -> {
                                tvDate.isEnabled = true
                                jiedaiCustomerStatus = "-1"
                                tvDate.text = DateUtil.forMatTime(getActiveTimelong(getMaxTime(7)))
                            }
                            5 -> {
                                tvDate.isEnabled = true
                                jiedaiCustomerStatus = "-3"
                                // Position 5 gives a 180-day window; positions 3, 4 and any other
                                // position give seven days.
                                tvDate.text = DateUtil.forMatTime(getActiveTimelong(getMaxTime(180)))
                            }
                            else -> {
                                tvDate.isEnabled = true
                                tvDate.text = DateUtil.forMatTime(getActiveTimelong(getMaxTime(7)))
                            }
                        }
                    }

                    // These checks only run when the field loses focus while the status is "1".
                    // Dashes are stripped first, so "138-0013-8000" is checked as "13800138000". A
                    // valid number locks the field, an empty one is left alone, and anything else
                    // is cleared with a toast.
                    mobile2.setOnFocusChangeListener { v, hasFocus ->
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

                    etMobile.setOnFocusChangeListener { v, hasFocus ->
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
                        try {
                            if (!hasFocus) {
                                if ("1" == jiedaiCustomerStatus) {
                                    val str = followEt.text.toString().trim()
                                    //跟进记录
                                    if (!TextUtils.isEmpty(str)) {
                                        // The pattern matches any text holding a "1" followed by
                                        // ten more digits, anywhere and across lines. For example
                                        // "call 13800138000 tomorrow" is cleared, and so is any
                                        // longer digit run that contains such a stretch. The check
                                        // only runs while the status is "1".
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

                    // The add button reveals row 2 first, then row 3. Once both are visible,
                    // another tap hides row 3 again.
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
                    if (customerTags != null && customerTags!!.size > 0) {
                        tagView?.setTags(customerTags)
                        tagView?.hideCross()
                    }

                    // A prefilled second or third number is shown with its remove icon hidden, so
                    // it cannot be dismissed here.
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
                    // Name and remark are refilled from the parameters on every bind of this row.
                    if (etName != null) etName!!.setText(getParaValue("name"))
                    etRemark.setText(getParaValue("remark"))
                    if (etName != null)
                        // Whenever the name field loses focus, the remark box is reset to the
                        // stored "remark" value, replacing anything typed there.
                        etName!!.onFocusChangeListener = View.OnFocusChangeListener { _, has ->
                            if (!has) {
                                recordEt!!.setText(getParaValue("remark"))
                            }
                        }

                    etRemark.addTextChangedListener(MultTextWatch(R.id.customer_add_remark))
                    if (isEdit() == true || isFromJieDai) {
                        if (isEdit() == true) {
                            viewHolder.getView<View>(R.id.line4).visibility = View.VISIBLE
                            viewHolder.getView<View>(R.id.rl_align).visibility = View.VISIBLE

                            etMobile.setText(customerBaseVo?.mobile)
                        } else {
                            // 有接待记录但没有登记号时不回填主号码
                            if (receive == null || !TextUtils.isEmpty(receive?.registerId)) {
                                etMobile.setText(customerBaseVo?.mobile)
                            }
                        }
                        // The container is emptied before inflating, so rebinding the row does not
                        // duplicate the assistant entries.
                        val ll = viewHolder.getView<ViewGroup>(R.id.ll_joincustomer)
                        ll.removeAllViews()
                        for (customer in assisList) {
                            val v = View.inflate(requireContext(), R.layout.item_assiscustomer, null)
                            v.findViewById<TextView>(R.id.tv_assisname).setText(customer.name + ": " + customer.mobile)
                            v.findViewById<ImageView>(R.id.iv_assis).setOnClickListener {
                                // The confirmation passes the customer and 0 back to this fragment
                                // through OnDialogClickCallBack.
                                AlertManager.showWarningDialog(requireContext(), "是否解除绑定", this@AddCustomerFragment, customer, 0)
                            }
                            ll.addView(v)
                        }
                    }

                    // isFollow is set before the permission check, so it already says which box
                    // gets the recognized text when follow() runs. Only RECORD_AUDIO is checked,
                    // but all six permissions are requested under code 10. Below API 23 there is
                    // no runtime request, so follow() runs directly.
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
                        // true routes the recognized text to the follow-up box; false routes it to
                        // the remark box.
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
                    // This runs after the edit and reception prefill above, so a non-empty
                    // "mobile" parameter wins over customerBaseVo.mobile.
                    if (!TextUtils.isEmpty(getParaValue("mobile"))) etMobile.setText(getParaValue("mobile"))
                    // In edit mode or from reception, the main number cannot be changed once it
                    // has been filled.
                    if (isEdit() == true || isFromJieDai) {
                        setEditTextUnAble(etMobile)

                    }
                    // Lock rules by list size. With one entry, mobile2 is locked if it is
                    // non-empty. With two entries, each of mobile2 and mobile3 is locked on its
                    // own if non-empty. With zero entries or more than two, nothing is locked.
                    if (otherMobiles.size == 1 && !TextUtils.isEmpty(otherMobiles[0])) {
                        setEditTextUnAble(mobile2)
                    }
                    if (otherMobiles.size == 2 && !TextUtils.isEmpty(otherMobiles[1])) {
                        setEditTextUnAble(mobile3)
                    }
                    if (otherMobiles.size == 2 && !TextUtils.isEmpty(otherMobiles[0])) {
                        setEditTextUnAble(mobile2)
                    }
                    // A deal customer's name is locked.
                    if (isDealCustomer) {
                        etName?.let { setEditTextUnAble(it) }
                    }
                    // Each bind creates a fresh nested adapter, filled from
                    // ConfigProvider.getTopList().
                    val listAdapter1 = AddCustomerExtraAdapter(addCustomerFragment)
                    listAdapter1.replaceListData(ConfigProvider.getTopList())
                    val list_lv = viewHolder.getView<SimpleListView>(R.id.customer_add_extra_lv)
                    list_lv.adapter = listAdapter1
                }
                2 -> {
                    val adapter2 = AddCustomerExtraAdapter(addCustomerFragment)
                    // Every type-2 item must be a PersonInfo, or the cast throws.
                    val item = getItem(viewHolder.layoutPosition) as PersonInfo
                    adapter2.replaceListData(item.list)
                    val listAdapter = adapter2
                    val list_lv = viewHolder.getView<SimpleListView>(R.id.customer_add_extra_lv)
                    val tvTop = viewHolder.getView<TextView>(R.id.addcustomer_tv_top)
                    // Section titles depend on the layout position. Position 2 gets "个人资料" and
                    // position 1 gets "意向信息"; other positions keep the layout's own text.
                    if (viewHolder.layoutPosition == 2) tvTop.text = "个人资料"
                    else if (viewHolder.layoutPosition == 1) tvTop.text = "意向信息"
                    list_lv.adapter = listAdapter
                }
            }
        }
    }

}
