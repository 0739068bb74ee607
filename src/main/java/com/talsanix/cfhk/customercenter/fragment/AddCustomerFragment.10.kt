package com.talsanix.cfhk.customercenter.fragment

import android.app.DatePickerDialog
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cn.hutool.core.util.IdcardUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.view.CFListDialog
import com.talsanix.cfhk.customercenter.adapter.EzAdapter2
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.PersonInfo
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.ui.RecognizerDialogListener

class AddCustomerFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>() , OnDialogClickCallBack,
    View.OnClickListener, RecognizerDialogListener, InitListener,DatePickerDialog.OnDateSetListener {

    private lateinit var mAdapter:AddCustomerAdapter

    var map: MutableMap<String, Any> = mutableMapOf<String, Any>()
    var paramMap: MutableMap<String, String> = mutableMapOf<String, String>()
    /**
     * These are the values used for the required check. Required fields with no value are kept
     * here as empty strings.
     */
    var paramCheckMap : MutableMap<String, String> = mutableMapOf<String, String>()
    private var mFollowType = "1"   //客户跟踪类型 1来访 2跟进
    /**
     * This holds the ticked options of the open multi-select dialog, keyed by option code.
     */
    private val checkMap: MutableMap<String, JsonNode> = mutableMapOf<String, JsonNode>()

    private var mediaCode: String? = null
    private var canEditSubMedia = false
    private lateinit var list: MutableList<MultiItemEntity>

    // 扩展字段的输入行：绑定焦点校验、弹框选择和取值回填
    inner class AddCustomerExtraAdapter : EzAdapter2<JsonNode>() {
        override fun bindLineData(holder: BaseViewHolder, pojo: JsonNode) {
            holder.setGone(R.id.divider, pojo.get("isShow").asInt() != 1)
            val rightTv: TextView = holder.getView(R.id.item1_tv_right)
            rightTv.visibility = View.GONE
            // Rows are recycled, so the dialog indicator and the hidden right label are reset on
            // every bind.
            val needDialog = (rightTv.parent.parent as ViewGroup).getChildAt(2)
            needDialog.visibility = View.VISIBLE
            val leftTv = holder.getView<TextView>(R.id.item1_tv_left) //左侧
            var inputType = pojo.get("inputType").asInt()  //1 单选 2 多选
            val dataType = pojo.get("dataType").asInt()
            val keyCode = pojo.get("customizeCode").asText()  //保存上传关键字
            val customizeName = pojo.get("customizeName").asText()  //标签名称
            leftTv.text = customizeName
            val rightEt = holder.getView<EditText>(R.id.item1_et_center) //输入框
            // This is cleared on every bind so a recycled row never shows another field's value.
            // The value kept in paramMap is not written back here.
            rightEt.setText("") //重置一下
            val etArea = holder.getView<EditText>(R.id.item1_et_area)

            etArea.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    //获得焦点时添加输入监听
                    etArea.addTextChangedListener(ThreeTextWatch(keyCode))
                } else {
                    Log.e("hasFocus false$keyCode")
                    val certificateNo = getParaValue("certificateNo")
                    // The ID-card check runs only when the identity type is 身份证 and a number is
                    // present. A failure only shows a toast.
                    if ("IdentityType" == keyCode && "身份证" == getParaValue("IdentityType") && !TextUtils.isEmpty(
                            certificateNo
                        )
                    ) {
                        if (!IdcardUtil.isValidCard(certificateNo)) {
                            ToastUtil.showMessage("请输入正确的证件号码")
                            return@setOnFocusChangeListener
                        }
                    }
                }
            }
            if ("SubMedia" == keyCode) {
                // 选择媒体子类
                etArea.setOnClickListener {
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
                        // Sub-media is always reported as a single choice, whatever the row's
                        // inputType.
                        onClickCall(1, "SubMedia", code)
                    }
                    cflDialog.show()
                }
            }
            if (inputType == 3) { //选择文字
                rightEt.setOnClickListener { wheel(keyCode, rightEt) }
                // Input type 0 keeps the soft keyboard closed, so a tap only opens the wheel.
                rightEt.inputType = 0
            } else if (dataType == 2 || keyCode == "IdentityDate") {
                rightEt.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        //获得焦点时添加输入监听
                        rightEt.addTextChangedListener(ThreeTextWatch(keyCode))
                    }
                }
                // Numeric fields and IdentityDate use the phone keypad.
                rightEt.inputType = InputType.TYPE_CLASS_PHONE
            } else if (inputType == 1 || inputType == 2 || inputType == 4 || inputType == 6) { //单选/多选
                rightEt.setOnClickListener {
                    // 如果媒体为空弹出toast
                    if (TextUtils.isEmpty(mediaCode) && "媒体子类" == leftTv.text) {
                        ToastUtil.showMessage(R.string.MEDIA_REQUIRED)
                        return@setOnClickListener
                    }
                    // 如果媒体或媒体子类不可编辑
                    if (!canEditSubMedia &&
                        ("SubMedia" == keyCode || "CognitiveMedia" == keyCode)
                    ) {
                        return@setOnClickListener
                    }
                    val cflDialog =
                        CFListDialog(requireContext())
                    cflDialog.setTitle(customizeName)
                    val optionArr =
                        pojo["customizeParameterOptions"] as ArrayNode
                    val adapter =
                        DialogAdapter(inputType)
                    val list = ArrayList<JsonNode>()
                    for (node in optionArr) {
                        list.add(node)
                    }

                    if ("FollowType" == keyCode) {
                        var needRemove: JsonNode? = null
                        for (node in list) {
                            // When the project disallows consultant-added customers, the "来访"
                            // option is hidden. Only the last matching node is removed.
                            if (ConfigProvider.getSelectProjectData()?.allowConsultantAddCustomer == 0) {
                                if (node["customizeOptionName"].asText() == "来访") {
                                    needRemove = node
                                }
                            }
                        }
                        needRemove?.let { list.remove(it) }
                    }

                    adapter.replaceListData(list, true)
                    if ("SubMedia" == keyCode) {
                        // For SubMedia this replaces the option list just loaded, so only the
                        // subtypes allowed for the current mediaCode are offered.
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
                        rightEt.setText(text)
                        paramMap[keyCode] = text

                        val code = item["customizeOptionCode"].asText()
                        cflDialog.dismiss()
                        onClickCall(inputType, keyCode, code)
                        if ("FollowType" == keyCode) {
                            ConfigProvider.initDataByMode(text, true, false)
                            val middlePersonInfo = PersonInfo(ConfigProvider.getMiddleList(), 2)
                            val topPersonInfo = PersonInfo(ConfigProvider.getTopList(), 1)
                            val balowPersonInfo = PersonInfo(ConfigProvider.getExtraList(), 2)
                            // The row sections are rebuilt for the chosen follow type in the order
                            // top, extra, middle.
                            val list = getList()
                            list.clear()
                            list.add(topPersonInfo)
                            list.add(balowPersonInfo)
                            list.add(middlePersonInfo)
                            val keys = paramCheckMap.keys
                            Log.e("keys1 " + keys.size)

                            //去除值为空的字段
                            val iterator = keys.iterator()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                if (TextUtils.isEmpty(paramCheckMap[key])) {
                                    iterator.remove()
                                }
                            }
                            Log.e("keys2 " + paramCheckMap.keys.size)
                            // Only "来访" maps to "1". Every other option maps to "2".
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
                            // channelType takes the follow type's option code, not its name.
                            map["channelType"] = code
                            paramMap["FollowType"] = text
                            paramCheckMap["FollowType"] = text
                            // Save is enabled only while isHasNullValue() returns false.
                            if (!isHasNullValue()) {
                                vb.customerAddSave.isEnabled = true
                            } else {
                                vb.customerAddSave.isEnabled = false
                            }
                        }
                        if ("CognitiveMedia" == keyCode) {
                            // The stored media code is what the sub-media row checks before
                            // opening and what filters its options.
                            this@AddCustomerFragment.mediaCode = code
                            setSubMedia(rightEt)
                        }
                    }
                    cflDialog.mOkButtom?.setOnClickListener {
                        // The confirm button is only shown for multi-select, and it needs at least
                        // one checked option.
                        if (checkMap.size < 1) {
                            ToastUtil.showMessage("请选择内容")
                            return@setOnClickListener
                        }
                        cflDialog.dismiss()
                        val name = getSelectValue("customizeOptionName")
                        rightEt.setText(name)
                        paramMap[keyCode] = name
                        onClick(keyCode)
                    }
                    if (inputType == 2) {
                        // checkMap is shared by every multi-select row, so it is cleared and
                        // rebuilt from this row's current text. For example, "A,B" checks the
                        // options named exactly "A" and "B", keyed by their option codes.
                        checkMap.clear()
                        val dataList = adapter.listData
                        val oldValue = rightEt.text.toString()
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
                        cflDialog.showBottomView()
                    }
                    cflDialog.show()
                }
                rightEt.inputType = 0
            } else {
                rightEt.inputType = InputType.TYPE_CLASS_TEXT
            }
            rightEt.hint = pojo["note"].asText()
            // Only required == 1 gets the red marker. A value of 0 and any other value look the
            // same.
            if (pojo.get("required").asInt().equals(1)) {
                leftTv.text = "${customizeName}"
                leftTv.setCompoundDrawables(getDrawable("#ffef4444"), null, null, null)
            } else if (pojo.get("required").asInt().equals(0)) {
                leftTv.setCompoundDrawables(getDrawable("#fff9fafb"), null, null, null)
            } else{
                leftTv.setCompoundDrawables(getDrawable("#fff9fafb"), null, null, null)
            }

            // The sub-media row is always marked required. Its centre box is hidden, and the area
            // box with the sub-media picker is used instead.
            if(customizeName == "媒体子类") {
                leftTv.setCompoundDrawables(getDrawable("#ffef4444"), null, null, null)
                rightEt.visibility=View.GONE
                leftTv.text = customizeName
                val isAddCustomer=ConfigProvider.getSelectProjectData()?.allowConsultantAddCustomer
                // When consultants may add customers and the type is a visit, the sub-media value
                // is reset to empty in both maps on every bind of this row.
                if (isAddCustomer!=null&&isAddCustomer==1 && mFollowType == "1"){
                    //置空
                    paramMap["SubMedia"] = ""
                    paramCheckMap["SubMedia"] = ""
                }
            }
        }
    }
}
