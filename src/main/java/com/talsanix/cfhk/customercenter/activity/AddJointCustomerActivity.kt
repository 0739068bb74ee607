/*
 * Lets a sales consultant add a joint customer tied to a main customer, or edit one passed in
 * through the intent and turn it into an independent customer. initView prefills the form, wires
 * the phone rows, the region picker and the identity-type dialog, and validates and submits on the
 * submit button. Field values build up in the shared map across the picker callback, the identity
 * callback and the submit handler, and vm.assistant then receives the map. Typing an 11-character
 * number triggers a duplicate check, and mobileType records which field to clear if the number is
 * taken. registerObserver handles the three view-model results and closes the progress dialog each
 * action opened.
 */
package com.talsanix.cfhk.customercenter.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.lifecycle.Observer
import cn.hutool.core.util.IdcardUtil
import cn.hutool.core.util.PhoneUtil
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.ActivityAddJointCustomerBinding
import com.talsanix.cfhk.entity.AssisCustomer
import com.talsanix.cfhk.extension.filterBeforePut
import com.talsanix.cfhk.extension.setUnEnable
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView

/**
 * Implements the identity-type dialog listener for onClick(code) and the alert-dialog listener for
 * the independence confirmation, so both callbacks land on this activity.
 */
class AddJointCustomerActivity : BaseToolBarBindingActivity<ActivityAddJointCustomerBinding>(), DialogUtils.OnIndentyListener, DialogInterface.OnClickListener {

    private lateinit var alertDialog: AlertDialog
    private var assisCustomer: AssisCustomer? = null
    private var curMobile: String? = null
    private var customerId: String? = null
    /**
     * Request body shared by wheel, onClick(code) and the submit handler, so a region or identity
     * type picked before submit is still present when it is sent; LinkedHashMap keeps insertion
     * order.
     */
    private lateinit var map: MutableMap<String, Any>
    /**
     * 1, 2 or 3 selects the main, backup or other phone field that the duplicate-check result
     * clears; it holds the field of the most recent query.
     */
    private var mobileType = 0
    /**
     * These flags make sure each field gets its text watcher only once, on its first focus, so
     * numbers prefilled by initView before any focus never trigger a duplicate check.
     */
    private var mobileWatcherAdded = false
    private var byWatcherAdded = false
    private var qtWatcherAdded = false

    // 操作ViewModel
    private val vm by viewModels<CustomerModel>()

    override fun assignViewBinding(inflater: LayoutInflater,
                                   container: ViewGroup?, att: Boolean): ActivityAddJointCustomerBinding {
        // Passes true for attach-to-parent whatever att holds.
        return ActivityAddJointCustomerBinding.inflate(inflater, container, true)
    }

    /**
     * Initial selection shown by the region wheel when it opens.
     */
    private var defaultProvinceName = "湖南省"
    private var defaultCityName = "长沙市"
    private var defaultDistrict = "芙蓉区"
    var mWheelType = CityConfig.WheelType.PRO_CITY_DIS

    /**
     * 地区选择器
     */
    var mCityPickerView = CityPickerView()

    /**
     * Builds a fresh picker config on every tap and shows the province-city-district wheel.
     */
    private fun wheel() {
        //滚轮控件展示
        var cityConfig = CityConfig.Builder()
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
        mCityPickerView.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
                // Stores the three ids joined by single spaces, the same layout initView splits on
                // when it reads an existing mailAddress, while the text field shows the names
                // joined without spaces.
                map["mailAddress"] = "${province.id} ${city.id} ${district.id}"
                vb.customerAddress.setText("${province.name}${city.name}${district.name}")
            }

            override fun onCancel() {

            }
        })
        //显示
        mCityPickerView.showCityPicker()
    }

    /**
     * projectId and consultantId are put once in initView; each query only overwrites mobile, so
     * all three keys go with every duplicate check.
     */
    private val arrarMap: ArrayMap<String, String> = ArrayMap()
    /**
     * curMobile is remembered so the result observer can name the number in its tip dialog.
     */
    fun queryMobile(mobile: String) {
        showProgressDialog()
        curMobile = mobile
        arrarMap["mobile"] = mobile
        vm.queryMobile(arrarMap)
    }


    override fun initView() {
        setToolBarTitle("新增联名客户")
        arrarMap["projectId"] = AuthUtil.getProjectId(this)
        arrarMap["consultantId"] = AuthUtil.getConsultantId(this)
        this.customerId = intent.getStringExtra("com.cf.customerId")
        this.assisCustomer = intent.getParcelableExtra("com.cf.assisitem")

        vb.customerCard.setOnClickListener {
            DialogUtils.showIdentyDialog(this, this)
        }

        // Created here, before any listener that writes to it can fire.
        map = LinkedHashMap()
        // Shows as many extra phone rows as the existing customer has other numbers (one or two)
        // and fills them in.
        if (this.assisCustomer?.otherMobiles != null) {
            val otherMobiles = assisCustomer!!.otherMobiles
            when (otherMobiles.size) {
                1 -> {
                    vb.llMobile2.visibility = View.VISIBLE
                    vb.line3.visibility = View.VISIBLE
                    vb.byCustomerMobile.setText(otherMobiles[0])
                }
                2 -> {
                    vb.llMobile2.visibility = View.VISIBLE
                    vb.line3.visibility = View.VISIBLE
                    vb.llMobile3.visibility = View.VISIBLE
                    vb.line4.visibility = View.VISIBLE
                    vb.byCustomerMobile.setText(otherMobiles[0])
                    vb.qtCustomerMobile.setText(otherMobiles[1])
                }
            }
        }

        vb.ivAddPhone.setOnClickListener {
            // The row-3 check runs before the row-2 check so one tap reveals one row: from both
            // hidden, the first tap shows row 2 only; the next tap shows row 3. In the other
            // order, a single tap would open both.
            if (vb.llMobile2.visibility == View.VISIBLE && vb.llMobile3.visibility == View.GONE) {
                vb.llMobile3.visibility = View.VISIBLE
                vb.line4.visibility = View.VISIBLE
            }
            if (vb.llMobile2.visibility == View.GONE) {
                vb.llMobile2.visibility = View.VISIBLE
                vb.line3.visibility = View.VISIBLE
            }
        }
        vb.ivAddPhone2.setOnClickListener {
            // Hiding a row clears its text, so submit leaves that number out.
            vb.byCustomerMobile.setText("")
            vb.llMobile2.visibility = View.GONE
            vb.line3.visibility = View.GONE
        }

        vb.ivAddPhone3.setOnClickListener {
            // Same rule as the backup row above, for the third number.
            vb.qtCustomerMobile.setText("")
            vb.llMobile3.visibility = View.GONE
            vb.line4.visibility = View.GONE
        }
        // 手机号查重
        vb.customerMobile.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus && !mobileWatcherAdded) {
                mobileWatcherAdded = true
                vb.customerMobile.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val mobile = s.toString()
                        // Only an exact length of 11 starts a query; for example 10 or 12 digits
                        // do nothing, and the empty text set by the observer when it clears a
                        // field never queries.
                        if (!TextUtils.isEmpty(mobile) && mobile.length == 11) {
                            mobileType = 1
                            queryMobile(mobile)
                        }
                    }
                })
            }
        }

        vb.byCustomerMobile.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus && !byWatcherAdded) {
                byWatcherAdded = true
                vb.byCustomerMobile.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val mobile = s.toString()
                        if (!TextUtils.isEmpty(mobile) && mobile.length == 11) {
                            mobileType = 2
                            queryMobile(mobile)
                        }
                    }
                })
            }
        }

        vb.qtCustomerMobile.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus && !qtWatcherAdded) {
                qtWatcherAdded = true
                vb.qtCustomerMobile.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val mobile = s.toString()
                        if (!TextUtils.isEmpty(mobile) && mobile.length == 11) {
                            mobileType = 3
                            queryMobile(mobile)
                        }
                    }
                })
            }
        }

        //初始化地区控件
        mCityPickerView.init(this)
        vb.customerAddress.setOnClickListener {
            wheel()
        }


        if (assisCustomer != null) {
            vb.customerAddName.setText(assisCustomer!!.name)
            if (!TextUtils.isEmpty(assisCustomer!!.mailAddress)) {
                // Expects the space-separated id layout written by wheel; with fewer than three
                // parts the address field stays empty.
                val splitAddress = assisCustomer!!.mailAddress.split(" ")
                // 地址格式为 "省 市 区"
                if (splitAddress.size >= 3) {
                    vb.customerAddress.setText(mCityPickerView.find("${splitAddress[0]}", "${splitAddress[1]}", "${splitAddress[2]}"))
                }
            }
            if (!TextUtils.isEmpty(assisCustomer!!.mailStreet)) {
                vb.customerAddressInput.setText(assisCustomer!!.mailStreet)
            }

            // When editing, prefilled other numbers are locked along with the main number.
            val otherMobiles: List<String> = assisCustomer!!.otherMobiles
            if (otherMobiles.size == 1) {
                vb.byCustomerMobile.setText(otherMobiles.get(0))
                vb.byCustomerMobile.setUnEnable()
            }
            if (otherMobiles.size == 2) {
                vb.byCustomerMobile.setText(otherMobiles.get(0))
                vb.byCustomerMobile.setUnEnable()
                vb.qtCustomerMobile.setText(otherMobiles.get(1))
                vb.qtCustomerMobile.setUnEnable()
            }
            vb.customerMobile.setText(assisCustomer!!.mobile)
            vb.customerMobile.setUnEnable()
            vb.customerCardnum.setText(assisCustomer!!.certificateNo)

            val sex = assisCustomer!!.sex
            // Takes the first and second children of the gender group as male and female; sex 1
            // checks female, anything else checks male, matching the 0/1 mapping at submit.
            val male = vb.crGender[0] as RadioButton
            val female = vb.crGender[1] as RadioButton
            if (1 == sex) {
                female.isChecked = true
            } else {
                male.isChecked = true
            }
            // Shows the display label for the stored certificate type.
            vb.customerCard.setText(ConfigProvider.findValueMult("1", "IdentityType", assisCustomer!!.certificateType.toString()))
        }

        // Checks run in order and the first failure shows its toast and stops, so nothing is sent
        // until gender, name, a valid main number, any filled-in other numbers and the ID number
        // pass.
        vb.buAssistant.setOnClickListener {
            if (vb.crGender.checkedRadioButtonId == -1) {
                ToastUtil.showMessage("请选择性别")
                return@setOnClickListener
            }
            val name = vb.customerAddName.text.toString()
            if (name.trim().isEmpty()) {
                ToastUtil.showMessage("请输入姓名")
                return@setOnClickListener
            }
            val phoneNum = vb.customerMobile.text.toString()
            if (phoneNum.trim().isEmpty()) {
                ToastUtil.showMessage("请输入手机号码")
                return@setOnClickListener
            }
            if (!PhoneUtil.isMobile(vb.customerMobile.text.toString().trim())) {
                ToastUtil.showMessage("请输入有效手机号码")
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(vb.byCustomerMobile.text.toString().trim())) {
                if (!PhoneUtil.isMobile(vb.byCustomerMobile.text.toString().trim())) {
                    ToastUtil.showMessage("备用号码无效")
                    return@setOnClickListener
                }
            }
            if (!TextUtils.isEmpty(vb.qtCustomerMobile.text.toString().trim())) {
                if (!PhoneUtil.isMobile(vb.qtCustomerMobile.text.toString().trim())) {
                    ToastUtil.showMessage("其它号码无效")
                    return@setOnClickListener
                }
            }
            Log.d(vb.customerCard.text.toString())
            // The ID number is checked only when the chosen type's label is that exact string and
            // the number is not blank; other types and empty numbers pass.
            if (vb.customerCard.text.toString() == "身份证") {
                if (!TextUtils.isEmpty(vb.customerCardnum.text.toString().trim())) {
                    if (!IdcardUtil.isValidCard(vb.customerCardnum.text.toString().trim())) {
                        ToastUtil.showMessage("身份证无效")
                        return@setOnClickListener
                    }
                }
            }

            // Any checked button other than the male one is sent as 1.
            when(vb.crGender.checkedRadioButtonId) {
                R.id.crGenderMale -> {
                    map["sex"] = 0
                }
                else -> map["sex"] = 1
            }

            // 其他号码
            val otherMobile1 = vb.byCustomerMobile.text.toString().trim()
            val otherMobile2 = vb.qtCustomerMobile.text.toString().trim()
            // 详细地址
            val addressStreet = vb.customerAddressInput.text.toString().trim()
            // Empty rows are skipped, so for example an empty backup row and a filled third row
            // yield an array of one number.
            val list = ArrayList<String>()
            if (!TextUtils.isEmpty(otherMobile1)) list.add(otherMobile1)
            if (!TextUtils.isEmpty(otherMobile2)) list.add(otherMobile2)
            if (!TextUtils.isEmpty(addressStreet)) map["mailStreet"] = addressStreet

            val otherMobiles: Array<String> = list.toTypedArray()

            // The cast lets the map be passed where a map with nullable values is expected; it is
            // the same object, so anything filterBeforePut adds ends up in map.
            @Suppress("UNCHECKED_CAST")
            val putMap = map as MutableMap<String, Any?>
            putMap.filterBeforePut("name", vb.customerAddName)
            putMap.filterBeforePut("mobile", vb.customerMobile)
            putMap.filterBeforePut("certificateNo", vb.customerCardnum)
            map["mainCustomerId"] = customerId.toString()
            map["otherMobiles"] = otherMobiles

            // 显示加载框
            showProgressDialog()
            // 提交联名客户资料到后台
            vm.assistant(map)
        }

        // The convert-to-independent button appears only when an existing joint customer was
        // passed in.
        if (assisCustomer != null) {
            vb.buIndependence.visibility = View.VISIBLE
        }

        vb.buIndependence.setOnClickListener {
            // Kept in alertDialog so the confirm callback can dismiss it.
            alertDialog = DialogUtils
                    .showCFAlertDialog(this,"确定要转为独立客户吗," +
                            "注:转为独立客户后,客户跟进和资料维护均与原客户无关," +
                            "请谨慎操作!", this)
        }

    }

    /**
     * Each observer closes the progress dialog opened by its action before handling the result.
     */
    override fun registerObserver() {
        // 提交联名客户资料
        vm.obAssistant().observe(this, Observer {
            closeProgressDialog()
            if (it.isOk()) {
                ToastUtil.showMessage(R.string.action_success)
                finish()
            } else {
                ToastUtil.showMessage(it.message)
            }
        })

        vm.obQueryMobile().observe(this) {
            closeProgressDialog()
            if(it.isOk()) {
                // Non-null data means the number is already registered; the field named by
                // mobileType is cleared, and that empty text does not start another query.
                if (it.data != null) {
                    // 提示用户手机号被报备过了
                    DialogUtils.showTipsDialog(this@AddJointCustomerActivity, "手机号" + curMobile + "已被报备过了")
                    when (mobileType) {
                        1 -> vb.customerMobile.setText("") // 主手机
                        2 -> vb.byCustomerMobile.setText("") // 备用号
                        3 -> vb.qtCustomerMobile.setText("") // 其它号
                    }
                }
            } else {
                ToastUtil.showMessage(it.message)
            }
        }

        vm.obIndependence().observe(this) {
            closeProgressDialog()
            if(it.isOk()) {
                ToastUtil.showMessage(R.string.action_success)
                finish()
            } else {
                ToastUtil.showMessage(it.message)
            }
        }
    }

    /**
     * Called from the identity dialog opened by tapping customerCard; stores the chosen code and
     * shows its label.
     */
    override fun onClick(code: String) {
        map["certificateType"] = code
        vb.customerCard.setText(ConfigProvider.findValueMult("1", "IdentityType", code))
    }

    /**
     * Confirmation from the independence alert; the view model is called only when the passed-in
     * customer has a customerId.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        alertDialog.dismiss()
        showProgressDialog()
        assisCustomer?.let {
            it.customerId?.let { cId ->
                vm.independence(cId)
            }
        }

    }

}
