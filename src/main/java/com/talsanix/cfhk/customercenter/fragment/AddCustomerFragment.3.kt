package com.talsanix.cfhk.customercenter.fragment

import android.app.DatePickerDialog
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.AssisCustomer
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.FilterCustomer
import com.talsanix.cfhk.entity.PersonInfo
import com.talsanix.cfhk.entity.RespCustomerInfo
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.ui.RecognizerDialogListener

//顾客信息或线索
class AddCustomerFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>(),
        OnDialogClickCallBack, View.OnClickListener, RecognizerDialogListener, InitListener,
        DatePickerDialog.OnDateSetListener {

    private val list: MutableList<MultiItemEntity> = mutableListOf()

    var paramMap = mutableMapOf<String, String>()//根据key 获取填写字段的值
    var paramCheckMap = mutableMapOf<String, String>()

    private var customerBaseVo: CustomerBaseVO? = null
    private val customerTags = ArrayList<Tag>()
    private val otherMobiles = ArrayList<String>()
    private val assisList = ArrayList<AssisCustomer>()
    private var mFollowType = "1"

    private var isDealCustomer = false//是否是成交客户

    private var isInitTag = false

    private var filterCustomer = FilterCustomer()

    private var mmobile2: String? =null
    private var mmobile3: String? =null

    private lateinit var mAdapter: AddCustomerAdapter

    private var mediaCode:String? = null

    private var jiedaiCustomerStatus = ""

    private lateinit var sex:String
    private var canEditSubMedia = false
    private var canEditSuperMedia = false//能不能修改认知媒体

    /**
     * Fills the form from a customer-info response. Name, mobile, tags, required flags and base
     * info are applied only on the first successful response (isInitTag false), so later responses
     * keep what the user has typed.
     */
    private fun onReceiveCustomerInfo(resp: BaseResp<RespCustomerInfo>) {
        closeProgressDialog()
        if (resp.isOk()) {
            customerBaseVo = resp.data?.baseVo
            val status = customerBaseVo?.status
            // A null sex becomes the text "null" through toString().
            sex = customerBaseVo?.sex.toString()

            val baseMobiles = resp.data?.baseVo?.otherMobiles
            // Extra mobiles are replaced only when the server sends at least one. mmobile2 and
            // mmobile3 are set only for one or two numbers; with three or more, both keep their
            // earlier values.
            if (baseMobiles != null && baseMobiles.size > 0) {
                otherMobiles.clear()
                otherMobiles.addAll(baseMobiles)
                if (baseMobiles.size == 1) {
                    mmobile2 = baseMobiles[0]
                } else if (baseMobiles.size == 2) {
                    mmobile2 = baseMobiles[0]
                    mmobile3 = baseMobiles[1]
                }
            }

            // The server intention class is used only when none is selected yet, so a chosen
            // filter survives a reload.
            if (!TextUtils.isEmpty(customerBaseVo?.intentionClass) && TextUtils.isEmpty(filterCustomer.codeValue)) {
                filterCustomer.codeValue = customerBaseVo?.intentionClass.toString()
            }

            if (!TextUtils.isEmpty(customerBaseVo?.chanceSubclass)) {
                canEditSubMedia = false
            }

            if (!TextUtils.isEmpty(customerBaseVo?.perceptiveMedia)) {
                mediaCode = customerBaseVo?.perceptiveMedia.toString()
                canEditSuperMedia = false
            }

            Log.e("AddCustomerFragment status $status")
            isDealCustomer = ClientUser.isDealCustomer(status.toString())
            // Status "0" picks mode "" and follow type "2". Any other status, including null,
            // picks "来访" and "1". This runs before the ConfigProvider lists are wrapped below.
            if ("0" == status) {
                ConfigProvider.initDataByMode("", false, false)
                mFollowType = "2"
            } else {
                ConfigProvider.initDataByMode("来访", false, false)
                mFollowType = "1"
            }

            val perceptiveMedia = customerBaseVo?.perceptiveMedia
            val chanceSubclass = customerBaseVo?.chanceSubclass
            // A null code is passed on as the text "null".
            val cognitiveMediaValue = ConfigProvider.findValueMult("1", "CognitiveMedia", perceptiveMedia.toString())
            val subMediaValue = ConfigProvider.findValueMult("1", "SubMedia", chanceSubclass.toString())

            Log.e("obReceiveCustomer- $cognitiveMediaValue")
            Log.e("obReceiveCustomerSubMedia- $subMediaValue")

            // Media values reach both maps only when the server has a code; otherwise earlier
            // entries stay.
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

            val middleInfo = PersonInfo(ConfigProvider.middleList, 2)
            val topInfo = PersonInfo(ConfigProvider.topList, 1)
            val extraInfo = PersonInfo(ConfigProvider.extraList, 2)
            val items = getList()
            // Cleared first so a repeated response does not add the three sections again. The
            // order is top, extra, middle.
            items.clear()
            items.add(topInfo)
            items.add(extraInfo)
            items.add(middleInfo)

            val baseVo = resp.data?.baseVo
            if (baseVo != null) {
                // Runs before the fallbacks below, which only fill keys that are still empty after
                // it.
                putDefaultValue(baseVo)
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
                val remark = customerBaseVo?.remark
                if (remark != null) {
                    paramMap["remark"] = remark
                }
            }

            if (!isInitTag) {
                customerTags.clear()
                resp.data?.tags?.let {
                    customerTags.addAll(it)
                }
            }

            //共同接待人
            val assistants = resp.data?.assistantList
            // Assistants are replaced on every response, unlike tags, which load only once.
            assisList.clear()
            if (assistants != null) {
                assisList.addAll(assistants)
            }

            if (!isInitTag) {
                setRequired()
                customerBaseVo?.let {
                    fillbaseinfo(it)
                }
            }

            // The adapter is attached only after the maps are filled. isInitTag is set last, so a
            // failed response leaves first-load setup still pending.
            vb.addCustomerRv.adapter = mAdapter
            isInitTag = true
        } else {
            ToastUtil.showMessage(resp.message)
        }
    }

    private fun onRegisterCustomerResult(resp: BaseResp<CustomerBaseVO>) {
        closeProgressDialog()
        if (resp.isOk()) {
            ToastUtil.showMessage("登记客户成功")
            // Closing the screen on success ends the registration flow.
            activity?.finish()
        } else {
            ToastUtil.showMessage(resp.message)
        }
    }

    private fun onReceiveCustomerResult(resp: BaseResp<Any>) {
        closeProgressDialog()
        if (resp.isOk()) {
            ToastUtil.showMessage("接待客户成功")
            activity?.finish()
        } else {
            ToastUtil.showMessage(resp.message)
        }
    }

    /**
     * Same filling as onReceiveCustomerInfo, but data is the CustomerBaseVO itself, tags come from
     * tagInfos, and assistants are not touched.
     */
    private fun onJiedaiCustomerLoaded(resp: BaseResp<CustomerBaseVO>) {
        closeProgressDialog()
        if (resp.isOk()) {
            customerBaseVo = resp.data
            // Becomes "null" when status is absent.
            jiedaiCustomerStatus = customerBaseVo?.status.toString()
            if (resp.data != null && customerBaseVo?.otherMobiles != null) {
                // The list is cleared whenever the response has any extra mobiles, and only one or
                // two of them are copied back.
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

            sex = customerBaseVo?.sex.toString()
            // Only this path seeds the Gender check value.
            paramCheckMap["Gender"] = sex

            val middleInfo = PersonInfo(ConfigProvider.middleList, 2)
            val topInfo = PersonInfo(ConfigProvider.topList, 1)
            val extraInfo = PersonInfo(ConfigProvider.extraList, 2)
            val items = getList()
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

            // Set ahead of putDefaultValue, so the later empty check at certificateNo finds it
            // filled whenever the server sent one.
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

            // A missing status is passed as "null".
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
            // First-load only, matching onReceiveCustomerInfo, so each path runs setRequired and
            // fillbaseinfo once.
            if (!isInitTag) {
                setRequired()
                customerBaseVo?.let {
                    fillbaseinfo(it)
                }
            }
            vb.addCustomerRv.adapter = mAdapter
            isInitTag = true
        } else {
            ToastUtil.showMessage(resp.message)
        }
    }
}
