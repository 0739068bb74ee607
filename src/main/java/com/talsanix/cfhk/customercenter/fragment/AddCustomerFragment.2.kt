package com.talsanix.cfhk.customercenter.fragment

import android.app.DatePickerDialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import cn.hutool.core.util.IdcardUtil
import cn.hutool.core.util.PhoneUtil
import com.talsanix.cfhk.R
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.FilterCustomer
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView

class AddCustomerFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>(), OnDialogClickCallBack, View.OnClickListener, RecognizerDialogListener, InitListener, DatePickerDialog.OnDateSetListener {

    /**
     * Picks which number field clearEt empties. See the values in clearEt.
     */
    private var inputMobile = 0
    private var etMobile2: EditText? = null
    private var etMobile3: EditText? = null
    private var mainMobile: EditText? = null
    private lateinit var recordEt: EditText
    private var isFromJieDai = false
    @JvmField
    var map: MutableMap<String, Any?> = LinkedHashMap()

    @JvmField
    var paramMap: MutableMap<String, String> = LinkedHashMap()

    @JvmField
    var paramCheckMap: MutableMap<String, String> = LinkedHashMap()

    private var customerTags = ArrayList<Tag>()

    private var defaultProvinceName: String? = ""
    private var defaultCityName: String? = ""
    private var defaultDistrict: String? = ""


    private var mWheelType: CityConfig.WheelType? = CityConfig.WheelType.PRO_CITY_DIS
    private var mCityPickerView = CityPickerView()
    lateinit var filterCustomer: FilterCustomer
    var sex: String? = null
    private var otherMobiles = ArrayList<String>()
    private var mmobile2: String? = ""
    private var mmobile3: String? = ""

    /**
     * The sex check runs before anything is written to map. A save stopped here leaves map
     * unchanged.
     */
    private fun onSaveClick(view: View) {
        if (sex.isNullOrEmpty()) {
            ToastUtil.showMessage("请填写性别")
            return
        }
        map["sex"] = sex

        // filterCustomer is lateinit, so it must be set before saving or this line throws.
        map["intentionClass"] = filterCustomer.codeValue
        for ((key, value) in paramMap) {
            Log.d("check paramap key is $key ,value is $value")

            // These checks do not read key or value, so they repeat once per paramMap entry and
            // stop at the first failure. If paramMap is empty, none of them run.
            if (TextUtils.isEmpty(getParaValue("mobile"))) {
                ToastUtil.showMessage("请填写手机号")
                return
            }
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
            // The card number is checked only when the type is "身份证" and a number was typed. Other
            // types, or an empty number, pass.
            if (TextUtils.equals("身份证", type) && !TextUtils.isEmpty(code) && !IdcardUtil.isValidCard(code)) {
                ToastUtil.showMessage("请输入正确的证件号码")
                return
            }

            // The backup numbers are optional. Empty passes, but any text must pass
            // PhoneUtil.isMobile.
            if (!TextUtils.isEmpty(mmobile2) && !PhoneUtil.isMobile(mmobile2)) {
                ToastUtil.showMessage("备用号码无效")
                return
            }
            if (!TextUtils.isEmpty(mmobile3) && !PhoneUtil.isMobile(mmobile3)) {
                ToastUtil.showMessage("其它号码无效")
                return
            }

        }
        // tagInfos is written only when at least one tag is picked.
        if (customerTags.size > 0) {
            map["tagInfos"] = customerTags
        }


        // Cleared before refilling so repeated saves do not pile up numbers. map keeps this same
        // list, so the entry follows any change to it. The order is mobile2, then mobile3.
        otherMobiles.clear()
        if (!TextUtils.isEmpty(mmobile2)) {
            otherMobiles.add(mmobile2.toString())
        }
        if (!TextUtils.isEmpty(mmobile3)) {
            otherMobiles.add(mmobile3.toString())
        }
        map["otherMobiles"] = otherMobiles
        val s = recordEt.text.toString().trim()
        // A blank remark is not written, so any remark already in map, such as one from
        // putDefaultValue, is sent instead.
        if (!TextUtils.isEmpty(s)) {
            map["remark"] = s
        }
        // The isFromJieDai path wins over isEdit. Because isEdit is compared with == true, a null
        // isEdit counts as adding a new customer.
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


    private fun wheel(keyCode: String, et: EditText) {
        // Returns while the picker is open so a second tap does not open it again.
        if (mCityPickerView.isShow) {
            return
        }
        // The config is rebuilt on each call so the picker starts at the current default province,
        // city and district, with the GAT regions hidden.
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
        // The listener is replaced on each call, so a pick writes only to the et and keyCode from
        // the latest call.
        mCityPickerView.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                // Show the picked region and keep it as the value of this field
                val text = "${province?.name ?: ""}${city?.name ?: ""}${district?.name ?: ""}"
                et.setText(text)
                paramMap[keyCode] = text
            }
        })
        mCityPickerView.showCityPicker()
    }

    fun putDefaultValue(c: CustomerBaseVO) {
        map["name"] = c.name.toString()
        map["mobile"] = c.mobile.toString()
        map["remark"] = c.remark.toString()
    }

    fun clearEt() {
        // 0 is the main number, 1 is mobile2 and 2 is mobile3. Any other value clears nothing.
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

    fun fillbaseinfo(baseVO: CustomerBaseVO) {
        // Only keys already in paramCheckMap are filled, and keys not listed here keep their
        // value. Setting an existing key is not a structural change to a LinkedHashMap, so writing
        // during this loop does not throw ConcurrentModificationException.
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
                    // The map keys do not match the field names one to one. For example,
                    // WorkAddress takes workStreet and Occupation takes careerIdentity.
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
                    // The template turns sex into text, so a null sex is stored as "null".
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

        // Save is enabled only when isHasNullValue is exactly false. A null value disables it.
        if (isHasNullValue == false) {
            vb.customerAddSave.isEnabled = true
        } else {
            vb.customerAddSave.isEnabled = false
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so this must run after the view exists. They
     * are removed when the view is destroyed.
     */
    private fun registerOb() {
        vm.obCustomerInfo().observe(viewLifecycleOwner, Observer {
            handleCustomerInfo(it)
        })
        vm.obAddCustomer().observe(viewLifecycleOwner, Observer {
            handleAddCustomer(it)
        })
        vm.obUpdateReceiveCustomer().observe(viewLifecycleOwner, Observer {
            handleUpdateReceiveCustomer(it)
        })
        vm.obReceiveCustomer().observe(viewLifecycleOwner, Observer {
            handleReceiveCustomer(it)
        })
        vm.obQueryMobile().observe(viewLifecycleOwner, Observer {
            handleQueryMobile(it)
        })
        vm.obUpdateCustomer().observe(viewLifecycleOwner, Observer {
            handleUpdateCustomer(it)
        })
    }

}
