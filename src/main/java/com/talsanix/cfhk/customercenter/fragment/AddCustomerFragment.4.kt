package com.talsanix.cfhk.customercenter.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.widget.TagContainerLayout
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.MobileItem
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.fasterxml.jackson.databind.JsonNode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.ui.RecognizerDialogListener
import java.util.LinkedHashMap

// This file holds one part of the AddCustomerFragment class: the handlers for the
// customer lookup and update responses, the tag result handling, and the builders
// for the request data. Members used here but declared in other parts:
//   private fun getVm(): CustomerModel
//   private fun getCustomerId(): String?
//   fun clearEt()
class AddCustomerFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>(), OnDialogClickCallBack, View.OnClickListener, RecognizerDialogListener, InitListener, DatePickerDialog.OnDateSetListener {

    private lateinit var customerTags: ArrayList<Tag>

    private lateinit var otherMobiles: ArrayList<String>

    private var mmobile2: String? = null // 备用号码2

    private var mmobile3: String? = null // 备用号码3

    private var isAdd = false

    private var isInitTag = false

    private var nextFollowDate: String? = null // 下次跟进日期

    private var tagView: TagContainerLayout? = null

    var map = mutableMapOf<String, Any?>()

    /**
     * A LinkedHashMap keeps selections in the order they were added, so getSelectValue joins them
     * in that order.
     */
    private var checkMap: MutableMap<String, JsonNode> = LinkedHashMap<String, JsonNode>()

    private lateinit var list: List<MultiItemEntity>

    /**
     * Selections, backup numbers and flags are reset so a recreated view starts empty.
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
     * Consultant and project fields from the signed-in user are stamped onto the shared map right
     * before posting.
     */
    private fun postData() {
        map["consultantId"] = AuthUtil.getConsultantId(requireContext())

        map["consultantName"] = AuthUtil.getName(requireContext())

        map["projectId"] = AuthUtil.getProjectId(requireContext())

        getVm().postAddCustomer(map)
    }

    private fun receiveCustomer() {
        map["consultantId"] = AuthUtil.getConsultantId(requireContext())

        map["consultantName"] = AuthUtil.getName(requireContext())

        map["projectId"] = AuthUtil.getProjectId(requireContext())

        // The follow-up date is only added when it is set. Because map is a shared field, a key
        // from an earlier call stays in it otherwise.
        if (TextUtils.isEmpty(nextFollowDate).not()) {
            nextFollowDate?.let { map.put("nextFollowDate", it) }
        }

        getVm().updateReceiveCustomer(map)
    }


    private fun updateCustomer() {
        map["consultantId"] = AuthUtil.getConsultantId(requireContext())

        map["projectId"] = AuthUtil.getProjectId(requireContext())

        // The request only goes out when customerId is non-null, so this string is never sent as
        // "null".
        map["customerId"] = "$customerId"

        customerId?.let { getVm().updateCustomer(it, map) }
    }


    fun getSelectValue(key: String): String {
        val strTemp = StringBuilder()

        checkMap.map {
            strTemp.append(it.value.get(key).asText()).append(",")
        }
        // 没有选中项时没有结尾的逗号可去
        if (strTemp.isEmpty()) {
            return ""
        }
        // The trailing comma is cut off, so two selections with values "a" and "b" give "a,b," and
        // then "a,b". The order follows checkMap's insertion order.
        return strTemp.substring(0, strTemp.length - 1)
    }

    companion object {

        /**
         * Handles the phone lookup response and picks one of several dialogs from the first item's
         * recovery flag, owner and status.
         */
        private fun handleMobileResponse(fragment: AddCustomerFragment, resp: BaseResp<ArrayList<MobileItem>>) {
            if (resp.isOk()) {
                // Only the first returned item is examined. A customer in the recovery pool gets
                // this dialog before any owner check.
                if (resp.data?.get(0)?.customer?.recovery == 1) { // 回收池的数据
                    val dialogView1 = View.inflate(fragment.requireContext(), R.layout.dialog_customer_recory, null)
                    val tv_ok = dialogView1.findViewById<TextView>(R.id.dialog_ok)
                    var dialog = DialogUtils.showCustomDialog(fragment.requireContext(), dialogView1)

                    tv_ok.setOnClickListener {
                        fragment.clearEt()
                        dialog.dismiss()
                    }

                    dialog.show()
                } else {
                    // The customer belongs to the signed-in consultant. This is the only dialog
                    // that shows the dial button.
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

                        val phone = resp.data?.get(0)?.customer?.mobile
                        iv_call.setOnClickListener {
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel: $phone")).apply { fragment.startActivity(this) }
                        }

                        val tv_status: TextView = dialogView1.findViewById(R.id.tv_status)
                        tv_status.text = resp.data?.get(0)?.customer?.status?.let { ConfigProvider.getStatusDescValue(it) }

                        val tv_name: TextView = dialogView1.findViewById(R.id.tv_name)
                        tv_name.text = resp.data?.get(0)?.customer?.name

                        val tv_phone: TextView = dialogView1.findViewById(R.id.tv_phone)
                        tv_phone.text = resp.data?.get(0)?.customer?.mobile

                        val tv_createtime: TextView = dialogView1.findViewById(R.id.tv_createtime)
                        // A null or empty createTime shows a placeholder text.
                        val createTimeTemp = if (TextUtils.isEmpty(resp.data?.get(0)?.customer?.createTime)) "未获取到时间" else resp.data?.get(0)?.customer?.createTime
                        tv_createtime.text = "新增日期:$createTimeTemp"

                        val tv_lasttime: TextView = dialogView1.findViewById(R.id.tv_lasttime)
                        tv_lasttime.text = "最后一次跟进:${resp.data?.get(0)?.customer?.lastFollowTime}"
                        var dialog = DialogUtils.showCustomDialog(fragment.requireContext(), dialogView1)

                        tv_ok.setOnClickListener {
                            fragment.clearEt()
                            dialog.dismiss()
                        }

                        // Tapping outside does not dismiss this dialog. The OK button clears the
                        // input and closes it, so the next number can be entered.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()

                    } else if (resp.data?.get(0)?.consultant?.consultantId?.isEmpty() == false
                        && resp.data?.get(0)?.customer?.status != "-1") {

                        // 说明 客户非自己的客户， 不能查询详情 但是可以可通知接待，取决于 status != -1
                        // show dialog
                        val dialogView1 = View.inflate(fragment.requireContext(), R.layout.dialog_customer_query, null)
                        // Another consultant owns this customer and the status is not "-1". The
                        // dialog shows no dial button and notes that reception can be notified.
                        val tv_ok = dialogView1.findViewById<TextView>(R.id.dialog_ok)

                        val tv_status: TextView = dialogView1.findViewById(R.id.tv_status)
                        tv_status.text = resp.data?.get(0)?.customer?.let { ConfigProvider.getStatusDescValue(it.status) } // 转化状态


                        val tv_top_tip: TextView = dialogView1.findViewById(R.id.tv_top_tip)
                        val str2 = "该客户是<big>${resp.data?.get(0)?.consultant?.name}</big>的客户,可通知接待"
                        // Html.fromHtml turns the <big> tag into larger text for the owner's name.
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
                        // A channel-reported customer with status "-1" gets a tip dialog instead.
                        // If no branch matches, nothing is shown.
                        DialogUtils.showTipsDialog(fragment.requireContext(),
                            "该客户是渠道报备客户，请通过导台分配或联系销售经理", ReportTipClickListener(fragment))

                    }
                }
            } else {
                // On failure, the server's message is shown.
                ToastUtil.showMessage(resp.message)
            }
        }

        private fun handleUpdateResponse(fragment: AddCustomerFragment, resp: BaseResp<*>) {
            // The progress dialog is closed before the result is checked, so it goes away on both
            // success and failure.
            fragment.closeProgressDialog()
            if (resp.isOk()) {
                ToastUtil.showMessage("更新客户成功")
                // After a successful update, the hosting activity is finished.
                fragment.activity?.finish()
            } else {
                ToastUtil.showMessage(resp.message)
            }
        }

    }


    /**
     * 渠道报备客户提示框的点击处理
     */
    class ReportTipClickListener(val fragment: AddCustomerFragment) : DialogInterface.OnClickListener {
        /**
         * Every button clears the input and dismisses the dialog, so the next number can be
         * entered.
         */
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
        // Only results for request code 18 carry the tag list under "com.cf.taglist".
        if (requestCode == 18) {
            data?.getParcelableArrayListExtra<Tag>("com.cf.taglist")?.let { elements ->
                if (elements.size > 0) {
                    Log.e("onActivityResult -- " + elements.size)

                    customerTags.clear()

                    customerTags.addAll(elements)
                }
                tagView?.setTags(customerTags)
                tagView?.hideCross();
            }
        }
    }


    // dp 转 px
    fun dp2px(dpValue: Float): Int {
        if (dpValue <= 0f) {
            return 0
        }
        val density = requireContext()?.resources?.displayMetrics?.density
        // Adding 0.5 rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28. Values of zero or below return 0.
        return (dpValue * density!! + 0.5f).toInt()
    }
}
