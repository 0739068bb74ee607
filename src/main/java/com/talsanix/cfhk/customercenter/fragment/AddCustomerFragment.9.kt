package com.talsanix.cfhk.customercenter.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.NULL_ARRAY
import com.talsanix.cfhk.base.THREE_AREA
import com.talsanix.cfhk.base.THREE_AREA_PARENT
import com.talsanix.cfhk.customercenter.adapter.EzAdapter2
import com.talsanix.cfhk.customercenter.adapter.ViewHolder
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.FilterCustomer
import com.talsanix.cfhk.extension.nullToEmptr
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.fasterxml.jackson.databind.JsonNode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.ui.RecognizerDialogListener

// This file holds one section of the AddCustomerFragment class: the nested adapter's row binding,
// which fills the input widgets for each customer attribute and wires their listeners.
// Members declared in the other sections that this code relies on:
// val mCityPickerView: CityPickerView
// fun getParaValue(key: String): String?
// fun dp2px(dpValue: Float): Int
// fun setEditTextUnAble(et: EditText)
// fun setEditTextUnClick(et: EditText)
// private fun bindLineDataLambda0(etArea: EditText, fragment: AddCustomerFragment, keyCode: String, view: View, hasFocus: Boolean)
// private fun bindLineDataLambda3(fragment: AddCustomerFragment, etArea: EditText, view: View)
// private fun bindLineDataLambda4(fragment: AddCustomerFragment, keyCode: String, et: EditText, view: View)
// private fun bindLineDataLambda5(et: EditText, fragment: AddCustomerFragment, keyCode: String, view: View, hasFocus: Boolean)
// private fun bindLineDataLambda13(fragment: AddCustomerFragment, tvName: TextView, keyCode: String, customizeName: String, pojo: JsonNode, inputType: Int, et: EditText, view: View)
class AddCustomerFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>(), OnDialogClickCallBack,
        View.OnClickListener, RecognizerDialogListener, InitListener, DatePickerDialog.OnDateSetListener {

    private var customerBaseVo: CustomerBaseVO? = null
    private var isDealCustomer = false
    private var isInitedSubMedia = false
    private var mFollowType = "1"
    lateinit var filterCustomer: FilterCustomer
    lateinit var sex: String

    private var canEditSubMedia = false
    private var canEditSuperMedia = false

    /**
     * Fills one row per customer attribute node. customizeCode picks the widgets and data source,
     * and customizeInputType picks how the value is entered.
     */
    inner class AddCustomerExtraAdapter : EzAdapter2<JsonNode>() {
        @SuppressLint("SetTextI18n")
        override fun bindLineData(pojo: JsonNode, position: Int, vh: ViewHolder) {
            val group = vh.findView<RelativeLayout>(R.id.rl_main)
            val rlGender = vh.findView<RadioGroup>(R.id.rl_gender)
            val rgLevel = vh.findView<RadioGroup>(R.id.rl_level)
            // JsonNode.get returns null for a missing field, so every row node must carry
            // customizeName, customizeCode, customizeInputType and required, or the call that
            // follows throws. asInt gives 0 for a value that is not numeric, which makes such a
            // row a plain text input.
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
                // sex is lateinit and must be set before binding. "0" checks the first radio child
                // and "1" the second. Any other value leaves both unchecked.
                if ("0".equals(sex)) {
                    val radioButton = rlGender.getChildAt(0) as RadioButton
                    radioButton.isChecked = true
                } else if ("1".equals(sex)) {
                    val radioButton = rlGender.getChildAt(1) as RadioButton
                    radioButton.isChecked = true
                }

                // The listener is set after the preselection above, so that initial check does not
                // reach GenderCheckedListener.
                rlGender.setOnCheckedChangeListener(GenderCheckedListener())
            }
            if ("IntentionLevel".equals(keyCode)) {
                group.visibility = View.GONE
                rlGender.visibility = View.GONE
                rgLevel.visibility = View.VISIBLE
                var index = 0
                for (customerInfoVO in ConfigProvider.getCustomerLevelListFileterAll()) {
                    val radioButton = RadioButton(this@AddCustomerFragment.context)
                    radioButton.text = customerInfoVO.codeView
                    val params = RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Only the first button has no left margin. Each following one is spaced 10dp
                    // from its neighbour.
                    if (index != 0) {
                        params.setMargins(dp2px(10F), 0, 0, 0)
                    }
                    index++
                    radioButton.gravity = Gravity.CENTER_VERTICAL
                    // filterCustomer is lateinit and must be assigned before this row binds, or
                    // reading it throws. The matching level is pre-checked and drawn in white, and
                    // the others use tag_black.
                    if (filterCustomer.codeValue.equals(customerInfoVO.getCodeValue())) {
                        radioButton.isChecked = true
                        radioButton.setTextColor(ResourceHelper.getColor(requireContext(), R.color.white))
                    } else {
                        radioButton.setTextColor(ResourceHelper.getColor(requireContext(), R.color.tag_black))
                    }
                    // The tag carries the level entry, so the checked-change listener can read the
                    // chosen level from the button.
                    radioButton.tag = customerInfoVO
                    // RadioGroup tracks its checked child by id, so each generated button needs
                    // its own id for single selection to work.
                    radioButton.id = View.generateViewId()
                    radioButton.setPadding(dp2px(6F), dp2px(2F), dp2px(6F), dp2px(2F))
                    radioButton.layoutParams = params
                    radioButton.setBackgroundResource(R.drawable.selector_bg_radio_level)
                    // The cast picks the BitmapDrawable(Resources) constructor, since a bare null
                    // would match several overloads. The empty drawable removes the radio circle,
                    // so only the selector background shows the checked state.
                    radioButton.buttonDrawable = BitmapDrawable(null as Resources?)
                    rgLevel.addView(radioButton)
                }

                // The listener is attached after the buttons are added and pre-checked, so that
                // preselection is not reported to this new listener.
                rgLevel.setOnCheckedChangeListener(
                        IntentionLevelCheckedListener(
                                rgLevel
                        )
                )
            }

            // Keys in THREE_AREA_PARENT use a second input, etArea, under the main value. For
            // IdentityType it holds the certificate number, for addresses the street, and for
            // CognitiveMedia the sub media.
            if (THREE_AREA_PARENT.contains(keyCode)) {
                etArea.visibility = View.VISIBLE
                lineSecond.visibility = View.VISIBLE
                // CognitiveMedia is excluded because its etArea is made non-focusable below and
                // reacts to clicks instead of focus.
                if (!"CognitiveMedia".equals(keyCode)) {
                    etArea.setOnFocusChangeListener { view, hasFocus ->
                        bindLineDataLambda0(etArea, this@AddCustomerFragment, keyCode, view, hasFocus)
                    }
                }
                when (keyCode) {
                    "IdentityType" -> {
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
                            // A street found in NULL_ARRAY counts as empty and falls through to
                            // the hint. The !! runs only after isEmpty has ruled out null, because
                            // && short-circuits.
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
                        // etArea here never takes focus or a cursor, so the keyboard does not
                        // open. Input goes through the click handler instead.
                        etArea.setCursorVisible(false)
                        etArea.setFocusable(false)
                        etArea.setFocusableInTouchMode(false)

                        etArea.setOnClickListener { view ->
                            bindLineDataLambda3(this@AddCustomerFragment, etArea, view)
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

                        // When super media cannot be edited, its field is locked and the sub media
                        // row is always shown.
                        if (!canEditSuperMedia) {
                            setEditTextUnClick(editValue)
                            editValue.setText(getParaValue("CognitiveMedia"))
                            etArea.visibility = View.VISIBLE
                            lineSecond.visibility = View.VISIBLE
                            customer_tv_second.text = "媒体子类"
                            customer_tv_second.visibility = View.VISIBLE
                            // The star marks sub media as required only when isSubMediaRequired
                            // returns 1. Otherwise the drawables are cleared, so no earlier marker
                            // stays on this TextView.
                            if (ConfigProvider.isSubMediaRequired() == 1) {
                                val nav_up = ResourceHelper.getDrawable(
                                        requireContext(),
                                        R.drawable.xingxing
                                )
                                nav_up?.apply {
                                    // setCompoundDrawables draws using the drawable's own bounds.
                                    // Without these bounds the drawable stays at zero size and the
                                    // required star would not show.
                                    bounds = Rect(0, 0, minimumWidth, minimumHeight)
                                }
                                customer_tv_second.setCompoundDrawables(null, null, nav_up, null)
                            } else {
                                customer_tv_second.setCompoundDrawables(null, null, null, null)
                            }
                            // The sub media text is set the same way in both branches.
                            // canEditSubMedia only decides whether etArea is locked.
                            if (!canEditSubMedia) {
                                setEditTextUnClick(etArea)
                                etArea.setText(getParaValue("SubMedia"))
                            } else {
                                etArea.setText(getParaValue("SubMedia"))
                            }
                        } else {
                            // When super media is editable, the sub media row starts hidden and is
                            // shown again only once isInitedSubMedia is true.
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
                        // The sub media hint is set whenever the SubMedia parameter is empty. It
                        // shows only while etArea has no text.
                        if (TextUtils.isEmpty(getParaValue("SubMedia"))) {
                            etArea.hint = getString(R.string.full_sub_media)
                        }
                    }
                }
            } else {
                // Rows outside THREE_AREA_PARENT hide the whole second line: its label, its input
                // and the divider.
                lineSecond.visibility = View.GONE
                etArea.visibility = View.GONE
                customer_tv_second.visibility = View.GONE
            }
            // A value from getParaValue(keyCode) always wins. The customerBaseVo fallbacks below
            // run only when it is null or empty. So for CognitiveMedia, this line can overwrite
            // the text set in the branch above.
            val paraValue = getParaValue(keyCode)
            if (!TextUtils.isEmpty(paraValue)) {
                editValue.setText(paraValue)
            } else {
                // Keys here are compared ignoring case. The Gender, IntentionLevel and
                // deal-customer checks use an exact match, so a key with different casing fills
                // its value here but skips those.
                if ("PurchaseCount".equals(keyCode, true)) {
                    editValue.setText(customerBaseVo?.purchaseCount)
                }

                if ("InformationExtend1".equals(keyCode, true)) {
                    // inputType 0 shows the stored text as is. Any other input type stores code
                    // values, which findValueMult maps to display labels for this key under
                    // mFollowType.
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

                // Several keys read a differently named field. Age uses ageLevel, WorkAddress uses
                // workArea, IdentityType uses certificateType, Occupation uses careerIdentity,
                // IntentionBusinessType uses intentionType and IntentionHouseType uses
                // intentionPattern. Keep these pairs together when renaming.
                if ("Age".equals(keyCode, true)) {
                    editValue.setText(
                            ConfigProvider.findValueMult(
                                    mFollowType,
                                    keyCode,
                                    customerBaseVo?.ageLevel.toString()
                            )
                    )
                }

                // Address keys turn the stored region into text through mCityPickerView.find. The
                // street part goes to etArea in the branch above.
                if ("HomeAddress".equals(keyCode, true)) {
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
            // Hints are set only when nothing has filled the value. Text inputs get "请输入" and
            // selections get "请选择", each followed by the attribute name. THREE_AREA keys always
            // get the city prompt instead.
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
            // The star after the name is shown only for required == 1. Any other value clears it
            // explicitly.
            if (required == 1) {
                val nav_up = ResourceHelper.getDrawable(requireContext(), R.drawable.xingxing)
                nav_up?.apply {
                    bounds = Rect(0, 0, minimumWidth, minimumHeight)
                }
                tvName.setCompoundDrawables(null, null, nav_up, null)
            } else {
                tvName.setCompoundDrawables(null, null, null, null)
            }

            // For a deal customer, an empty field always stays editable. A filled field is
            // editable only when the selected project's editDealCustomer is 1. A missing project
            // leaves the flag null, which is not 1, so the field is locked.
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
                    // IdentityType and MailAddress are locked once they hold a value, even when
                    // editDealCustomer is 1. Their second input, etArea, is locked too.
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
                0 -> {
                    editValue.isFocusable = true
                    editValue.isCursorVisible = true
                    editValue.isFocusableInTouchMode = true
                    // THREE_AREA keys are text-type rows, but they are filled through the click
                    // handler rather than typed, so focus is turned off for them.
                    if (THREE_AREA.contains(keyCode)) {
                        editValue.isCursorVisible = false
                        editValue.isFocusable = false
                        editValue.isFocusableInTouchMode = false
                        editValue.setOnClickListener { view ->
                            bindLineDataLambda4(this@AddCustomerFragment, keyCode, editValue, view)
                        }
                    } else {
                        editValue.setOnFocusChangeListener { view, hasFocus ->
                            bindLineDataLambda5(editValue, this@AddCustomerFragment, keyCode, view, hasFocus)
                        }
                    }
                }
                // 1单选
                1, 2 -> {
                    editValue.isCursorVisible = false
                    editValue.isFocusable = false
                    editValue.isFocusableInTouchMode = false
                    editValue.setOnClickListener { view ->
                        bindLineDataLambda13(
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
}
