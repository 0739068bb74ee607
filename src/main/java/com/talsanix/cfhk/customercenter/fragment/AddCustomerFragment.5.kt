package com.talsanix.cfhk.customercenter.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import cn.hutool.core.util.IdcardUtil
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.customercenter.activity.AddJointCustomerActivity
import com.talsanix.cfhk.customercenter.activity.AddTagsActivity
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.AssisCustomer
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.entity.UnReceiveItem
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.fasterxml.jackson.databind.JsonNode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.ui.RecognizerDialogListener
import org.json.JSONObject
import org.json.JSONTokener

class AddCustomerFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>(),
    OnDialogClickCallBack,
    View.OnClickListener, RecognizerDialogListener, InitListener, DatePickerDialog.OnDateSetListener {

    companion object {
        fun newInstance(
            isEdit: Boolean,
            customerId: String?,
            followType: Int,
            mode: String,
            isJieDai: Boolean,
            receive: UnReceiveItem?
        ): AddCustomerFragment {
            // The argument keys set here are the ones the fragment reads back.
            return AddCustomerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isEdit", isEdit)
                    putString("customerId", customerId)
                    putInt("followType", followType)
                    putString("mode", mode)
                    putBoolean("isJieDai", isJieDai)
                    putParcelable("receive", receive)
                }
            }
        }
    }

    /**
     * Insertion order is kept, so keys come out in the order they were first set.
     */
    val map = LinkedHashMap<String, Any>()
    private var receive: UnReceiveItem? = null

    val paramMap = mutableMapOf<String, String>()
    val paramCheckMap = mutableMapOf<String, String>()

    private val checkMap: MutableMap<String, JsonNode> = LinkedHashMap()
    private var customerTags: ArrayList<Tag>? = ArrayList()

    private var assisList: ArrayList<AssisCustomer>? = null

    private lateinit var recordEt: EditText

    private lateinit var tvDate: TextView

    private var nextFollowDate: String? = null

    override fun onClickCall(
        inPutType: Int,
        key: String,
        value: String,
    ) {
        Log.d("singleclick is $key , value is $value", true)

        val certificateNo = getParaValue("certificateNo")
        // The ID-card check only warns. The selection below is still recorded and Save can still
        // be enabled.
        if ("身份证" == getParaValue(
                "IdentityType"
            ) && !TextUtils.isEmpty(
                certificateNo
            ) && !IdcardUtil.isValidCard(certificateNo)
        ) {
            ToastUtil.showMessage("请输入正确的证件号码")
        }

        paramCheckMap[key] = key
        // Save is only ever enabled here, never disabled, so it stays on once mobile and name are
        // both filled.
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
        // Stores the value again under the key with its first letter lowercased, e.g. "Gender"
        // also fills "sex" above and "gender" here. An empty key throws on key[0].
        map[key.replaceFirst(key[0], key[0].lowercaseChar())] = value
    }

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
        // Multi-select stores the same selected codes under both the alias and the lowercased key.
        map[key.replaceFirst(key[0], key[0].lowercaseChar())] =
            getSelectValue("customizeOptionCode")
    }

    fun setEditTextUnAble(et: EditText?) {
        // A null EditText becomes the text "null", which passes the blank check, but the calls
        // below then do nothing.
        val content = et?.text.toString()
        // Blank fields stay editable, so only fields that already have content are locked.
        if (TextUtils.isEmpty(content.trim())) {
            return
        }
        et?.isEnabled = false
        et?.isFocusableInTouchMode = false
        et?.setTextColor(ResourceHelper.getColor(requireContext(), R.color.et_unable))
    }

    fun setEditTextUnClick(et: EditText) {
        et.isEnabled = false
        et.isFocusableInTouchMode = false
        et.setTextColor(ResourceHelper.getColor(requireContext(), R.color.et_unable))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_customer_tags -> {
                // Request code 18 marks the tag picker result. The current tags are passed so the
                // picker starts from them.
                startActivityForResult(
                    Intent(requireContext(), AddTagsActivity::class.java)
                        .putExtra("com.cf.customerId.tag", getCustomerId())
                        .putParcelableArrayListExtra("com.cf.taglist", customerTags),
                    18
                )
            }

            R.id.iv_align_customer -> {
                // The elvis binds tighter than >=, so a null list counts as zero; a fourth joint
                // customer is refused.
                if (assisList?.size ?: 0 >= 3) {
                    ToastUtil.showMessage(R.string.MAX_JOIN)
                    return
                }
                // Request code 17 marks the joint-customer result.
                startActivityForResult(
                    Intent(requireContext(), AddJointCustomerActivity::class.java)
                        .putExtra("com.cf.customerId", getCustomerId()),
                    17
                )
            }

            else -> {

            }
        }
    }

    inner class StatusAdapter : EzAdapter<String>(R.layout.item_quick_select) {
        override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.follow_tv_item).text = pojo
        }
    }

    // Joins the first candidate word of every segment in a dictation result.
    private fun parseIatResult(json: String): String {
        val ret = StringBuffer()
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

    fun setSubMedia(v: View) {
        // Assumes the clicked view sits two levels below a RelativeLayout; any other parent throws
        // ClassCastException.
        val headView: RelativeLayout = v.parent.parent as RelativeLayout
        val tv = headView.findViewById<TextView>(R.id.customer_tv_second)
        val line = headView.findViewById<View>(R.id.line11)
        val firstEtThree = headView.findViewById<EditText>(R.id.customer_et_three_area)
        // Picking a new media clears the earlier sub-media choice, so a stale subclass is never
        // kept.
        paramMap["SubMedia"] = ""
        firstEtThree.setText("")
        tv.text = "媒体子类"
        line.visibility = View.VISIBLE
        // The field opens a picker on click instead of taking typed input.
        firstEtThree.isCursorVisible = false
        firstEtThree.isFocusable = false
        firstEtThree.isClickable = true
        firstEtThree.isFocusableInTouchMode = false
        firstEtThree.visibility = View.VISIBLE
        // The required-star marker is shown only when the config value is exactly 1.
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

    private var isInitedSubMedia = false

    /**
     * Only a result whose second flag is true is written. Any other shows the failure toast.
     * Recognised text is appended to the trimmed existing text with no separator.
     */
    override fun onResult(p0: RecognizerResult?, p1: Boolean) {
        if (p1) {
            val content = recordEt.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                recordEt.setText(parseIatResult(p0?.resultString ?: ""))
            } else {
                recordEt.setText(content + (parseIatResult(p0?.resultString ?: "")))
            }
        } else {
            ToastUtil.showMessage("识别失败,请重试")
        }
    }

    override fun onError(p0: SpeechError?) {

    }

    override fun onInit(p0: Int) {

    }

    inner class DialogAdapter(val type: Int) : EzAdapter<JsonNode>(R.layout.item_add_customer_mult) {
        override fun bindLineData(pojo: JsonNode, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.filter_sort_tv).text = pojo["customizeOptionName"].asText()
            val cb = vh.findView<CheckBox>(R.id.item_cb)
            val code = pojo["customizeOptionCode"].asText()
            // In type 2 the whole row toggles the option. checkMap is keyed by option code, so
            // selecting the same option twice keeps one entry.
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
            // Every type keeps checkMap in step with direct checkbox taps.
            cb.setOnClickListener { v ->
                if ((v as CheckBox).isChecked) {
                    checkMap[code] = pojo
                } else {
                    checkMap.remove(code)
                }
            }
            // Rows are recycled, so the checked state is restored from checkMap on each bind.
            if (type == 2) {
                cb.isChecked = checkMap.containsKey(code)
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based. month 0 with day 7 gives "01" and "07", so the date
        // always has two-digit month and day.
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
        nextFollowDate = "$year-$mm-$dd"
        tvDate.text = nextFollowDate
    }
}
