package com.talsanix.cfhk.customercenter.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.customercenter.activity.AddJointCustomerActivity
import com.talsanix.cfhk.customercenter.adapter.EzAdapter2
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.databinding.FragmentAddCustomerBinding
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.fasterxml.jackson.databind.JsonNode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.permissionx.guolindev.PermissionX

class AddCustomerFragment : BaseViewBindingFragment<FragmentAddCustomerBinding>(), OnDialogClickCallBack,
    View.OnClickListener,
    RecognizerDialogListener, InitListener, DatePickerDialog.OnDateSetListener {

    private var etName: EditText? = null
    private lateinit var followEt: EditText
    var paramCheckMap: MutableMap<String, String> = mutableMapOf()

    private var list :List<MultiItemEntity>?=null
    private val selectAdapter: StatusAdapter = StatusAdapter()

    private var followListener: FollowListener? = null

    inner class AddCustomerAdapter(data: MutableList<MultiItemEntity>?) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

        // Appends the picked quick-reply text to the follow-up content
        private fun followItemClickListener() =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val content = followEt.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    followEt.setText(selectAdapter.getItem(position))
                } else {
                    // The existing text is trimmed and the picked reply is joined with a comma, so
                    // "call " plus "visit" becomes "call,visit".
                    followEt.setText(content + "," + selectAdapter.getItem(position))
                }
                // Keep the map in step with the field before the check below, since isHasNullValue
                // reads the stored values rather than the EditText.
                paramCheckMap["content"] = followEt.text.toString().trim()
                // Save is only switched on here, never off; it stays enabled only when no required
                // value is missing.
                if (!isHasNullValue) {
                    vb.customerAddSave.isEnabled = true
                }
            }

        private fun mobile2FocusListener(mobile2: EditText) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    mobile2.addTextChangedListener(MultTextWatch(R.id.customer_add_mobile2))
                }
            }

        private fun mobileFocusListener(etMobile: EditText) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    etMobile.addTextChangedListener(MultTextWatch(R.id.customer_add_mobile))
                }
            }

        private fun mobile3FocusListener(mobile3: EditText) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    mobile3.addTextChangedListener(MultTextWatch(R.id.customer_add_mobile3))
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
                // The first click reveals the second phone row and its divider; every later click
                // reveals the third row, so repeated clicks leave both shown.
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
                    // etName is nullable, so no watcher is attached until it has been assigned.
                    etName?.addTextChangedListener(MultTextWatch(R.id.customer_add_name))
                }
            }

        private fun jointCustomerClickListener(assisCustomer: Parcelable?) =
            View.OnClickListener {
                // Request code 17 is what identifies this result when it comes back to the
                // fragment.
                startActivityForResult(
                    Intent(requireContext(), AddJointCustomerActivity::class.java)
                        .putExtra("com.cf.assisitem", assisCustomer)
                        .putExtra("com.cf.customerId", customerId), 17
                )
            }

        // Voice input whose result is handled by the fragment itself
        private fun voiceClickListener() =
            View.OnClickListener {
                // Permission is requested on every click; the recognizer dialog is only shown when
                // RECORD_AUDIO is granted.
                PermissionX.init(requireActivity()).permissions("android.permission.RECORD_AUDIO")
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // The fragment serves both as the recognizer's init listener and as
                            // its result listener.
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
                            // Results go to followListener instead of the fragment, so they land
                            // in the follow-up content; it is nullable and may be unset here.
                            dialog.setListener(followListener)
                            dialog.show()
                        } else {
                            ToastUtil.showMessage("\u60a8\u62d2\u7edd\u4e86\u5f55\u97f3\u6743\u9650")
                        }
                    }
            }

        /**
         * Always reports three rows, whatever the size of the data list passed in, so the layout
         * has exactly three items.
         */
        override fun getItemCount(): Int = 3
    }

    inner class AddCustomerExtraAdapter(var f: AddCustomerFragment) :
        EzAdapter2<JsonNode>(R.layout.item_add_customer_listview_item)

}
