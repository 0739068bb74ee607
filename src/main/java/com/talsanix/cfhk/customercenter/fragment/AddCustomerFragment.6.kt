package com.talsanix.cfhk.customercenter.fragment

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.ui.RecognizerDialogListener

/**
 * Collects the add-customer form into three maps as the user types, and enables the save button
 * once isHasNullValue() reports nothing missing.
 */
class AddCustomerFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>(), OnDialogClickCallBack, View.OnClickListener,
    RecognizerDialogListener, InitListener, DatePickerDialog.OnDateSetListener {


    /**
     * Keys here are camelCase ("homeStreet"), while paramMap uses PascalCase for the same fields
     * ("HomeStreet"), so look up each map with its own spelling.
     */
    val map: MutableMap<String, Any?> = mutableMapOf()

    val paramMap: MutableMap<String, String> = mutableMapOf()

    val paramCheckMap: MutableMap<String, String> = mutableMapOf()



    private var mmobile2: String? = null

    private var mmobile3: String? = null

    /**
     * Which mobile field last changed: 0 for the main field, 1 for the second, 2 for the third.
     */
    private var inputMobile: Int = 0

    /**
     * One request map shared by all three mobile fields, so its "mobile" entry holds whichever
     * number most recently reached 11 characters. It must be initialized before any watcher fires,
     * or the first write throws UninitializedPropertyAccessException.
     */
    private lateinit var arrarMap: ArrayMap<String, String>

    private lateinit var followEt: EditText

    /**
     * Dispatches on the id of the EditText it was attached to; an unlisted id changes no map and
     * only re-runs the save-button check.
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
                    // Set before the length test, so a main-field edit marks it as the last
                    // changed even when no query is sent.
                    inputMobile = 0
                    val value = s.toString()
                    paramMap["mobile"] = value
                    // A query is sent only at exactly 11 characters: 10 or 12 digits send nothing.
                    // paramMap is updated on every edit, but map only when a query goes out.
                    if (!TextUtils.isEmpty(value) && value.length == 11) {
                        inputMobile = 0
                        arrarMap["mobile"] = value
                        map["mobile"] = value
                        vm.queryMobile(arrarMap)
                    }

                }
                R.id.customer_add_mobile2 -> {
                    inputMobile = 1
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
                    paramCheckMap["content"] = value
                }
            }
            // This only ever turns the button on; nothing in these watchers turns it back off.
            if (!isHasNullValue()){
                vb.customerAddSave.isEnabled = true
            }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    inner class ThreeTextWatch(var key: String) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Stores the key under itself. The branches below that also write paramCheckMap
            // replace it with the typed text.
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
            // Run again after the maps change, since the check at the top saw the values from
            // before this edit.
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
            // Text is written only when p1 is true; any other callback just shows the retry toast.
            if (p1) {
                // New text is appended to what is already there, so repeated dictation adds up.
                // For example, "call back " followed by "Friday" becomes "call backFriday",
                // because trim drops the trailing space.
                val value = followEt.text.toString().trim()
                if (TextUtils.isEmpty(value)) {
                    followEt.setText(parseIatResult(p0?.resultString))
                } else {
                    followEt.setText(value + parseIatResult(p0?.resultString))
                }
            } else {
                ToastUtil.showMessage("识别失败,请重试")
            }
        }

        override fun onError(p0: SpeechError?) {

        }
    }


    /**
     * Every item must report itemType 1 or 2, since those are the only view types given a layout
     * here.
     */
    inner class AddCustomerAdapter(private val f: AddCustomerFragment, data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.item_add_customer_base)
            addItemType(2, R.layout.item_add_customer_extra)
        }


    }



}
