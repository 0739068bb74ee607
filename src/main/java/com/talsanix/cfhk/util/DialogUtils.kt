/*
 * Builds and shows AlertDialogs and list dialogs. The public alert helpers fill in fixed titles
 * and button labels and hand off to one private builder. That builder applies the BDAlertDialog
 * style, adds only the buttons whose labels are non-null, and shows the dialog before returning
 * it. The tips dialogs inflate a layout into a custom dialog whose own OK view closes it. The
 * follow and identity pickers read option arrays from ConfigProvider JSON, show them through a
 * FollowListAdapter in a CFListDialog, and act on the chosen node's name or code.
 */
package com.talsanix.cfhk.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView.OnItemClickListener
import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.view.CFListDialog
import com.talsanix.cfhk.customercenter.adapter.FollowListAdapter
import com.fasterxml.jackson.databind.JsonNode

object DialogUtils {

    /**
     * Used as the log tag when a follow option is picked.
     */
    private val TAG_Class = DialogUtils.javaClass.simpleName

    /**
     * A null label leaves that button off. A non-null label with a null listener still adds a
     * button, and AlertDialog closes the dialog when it is tapped.
     */
    private fun showAlert(
        context: Context?,
        title: String?,
        message: String?,
        confirmButton: String?, confirmButtonClickListener: DialogInterface.OnClickListener?,
        centerButton: String?, centerButtonClickListener: DialogInterface.OnClickListener?,
        cancelButton: String?, cancelButtonClickListener: DialogInterface.OnClickListener?,
        onShowListener: DialogInterface.OnShowListener?,
        cancelable: Boolean, onCancelListener: DialogInterface.OnCancelListener?,
        onDismissListener: DialogInterface.OnDismissListener?
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.BDAlertDialog)
        if (title != null) {
            builder.setTitle(title)
        }
        if (message != null) {
            builder.setMessage(message)
        }
        if (confirmButton != null) {
            builder.setPositiveButton(confirmButton, confirmButtonClickListener)
        }
        if (centerButton != null) {
            builder.setNeutralButton(centerButton, centerButtonClickListener)
        }
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, cancelButtonClickListener)
        }
        builder.setCancelable(true)
        // The cancel listener is attached only when cancelable is true, while the line above makes
        // the dialog cancelable in every case.
        if (cancelable) {
            builder.setOnCancelListener(onCancelListener)
        }
        var dialog = builder.create()
        // When the context is not an Activity, the window is switched to the system alert type
        // instead of staying attached to an activity.
        if (context is Activity == false) {
            dialog.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
        // Both listeners are set after create and before show, so the show listener fires for this
        // display.
        dialog.setOnDismissListener(onDismissListener)
        dialog.setOnShowListener(onShowListener)
        dialog.show()

        return dialog
    }

    private fun showCustomDialog(context: Context?, title: String?, message: String?, v: View): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.BDAlertDialog)
        if (title != null) {
            builder.setTitle(title)
        }
        if (message != null) {
            builder.setMessage(message)
        }
        builder.setCancelable(true)
        val dialog = builder.create()
        // The view is set on the created dialog rather than on the builder. The dialog is shown
        // before it is returned, so callers can wire views inside the layout to that instance.
        dialog.setView(v)
        if (context is Activity == false) {
            dialog.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
        dialog.show()
        return dialog
    }

    fun showCustomDialog(context: Context?, v: View): AlertDialog {
        return showCustomDialog(context, null, null, v)
    }

    fun showAlert(
        context: Context?,
        title: String?,
        message: String?,
        confirmButton: String?, confirmButtonClickListener: DialogInterface.OnClickListener?,
        cancelButton: String?, cancelButtonClickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        // Passes null for the neutral button, the show listener and the dismiss listener, and
        // passes true for cancelable.
        return showAlert(
            context,
            title, message,
            confirmButton, confirmButtonClickListener,
            null, null,
            cancelButton, cancelButtonClickListener,
            null,
            true, null, null
        )
    }

    fun showCFAlertDialog(
        context: Context?,
        message: String?,
        confirmButtonClickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        // The cancel button gets no listener, so tapping it only closes the dialog.
        return showAlert(
            context,
            "提示",
            message,
            "确定",
            confirmButtonClickListener,
            "取消",
            null
        )
    }

    fun showCFAlert2Dialog(
        context: Context?,
        message: String?,
        confirmButtonClickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        // Same fixed title and confirm label as above, but with a single button.
        return showAlert(
            context,
            "提示",
            message,
            "确定",
            confirmButtonClickListener,
            null,
            null
        )
    }

    fun showCFTipsAlertDialog(context: Context?, message: String?) : AlertDialog{
        return showAlert(
            context,
            "提示",
            message,
            "确定",
            null,
            null,
            null
        )
    }


    fun showPrompt(
        context: Context?,
        message: String?,
        confirmButton: String?
    ): AlertDialog {
        // No title, and the caller's label is the only button, with no click listener.
        return showAlert(
            context,
            null, message,
            confirmButton, null,
            null, null,
            null, null,
            null,
            true, null, null
        )
    }

    fun showPrompt(context: Context?, message: String?): AlertDialog {
        // Same as above, but with the fixed confirm label used by the other helpers.
        return showAlert(
            context,
            null,
            message,
            "确定",
            null, null, null,
            null, null,
            null,
            true, null, null
        )
    }

    fun showTipsDialog(context: Context, msg: String) {
        var view = View.inflate(context, R.layout.dialog_tips_layout, null)
        var okBtn = view.findViewById<TextView>(R.id.dialog_ok)
        var tipsText = view.findViewById<TextView>(R.id.tv_top_tip)
        tipsText.setText(msg)
        var aletDialog = showCustomDialog(context, view)
        // The listener is attached after the dialog exists because it must dismiss that exact
        // instance.
        okBtn.setOnClickListener(View.OnClickListener {
            aletDialog.dismiss()
        })
    }

    fun showTipsDialog(
        context: Context,
        msg: String,
        listener: DialogInterface.OnClickListener
    ) {
        var view = View.inflate(context, R.layout.dialog_tips_layout, null)
        var okBtn = view.findViewById<TextView>(R.id.dialog_ok)
        var tipsText = view.findViewById<TextView>(R.id.tv_top_tip)
        tipsText.setText(msg)
        var aletDialog = showCustomDialog(context, view)
        okBtn.setOnClickListener(View.OnClickListener {
            // The caller's listener runs before dismissal and receives the dialog plus the OK
            // view's id as its which argument.
            listener.onClick(aletDialog, R.id.dialog_ok)
            aletDialog.dismiss()
        })
    }

    fun showFollowDialog(context: Context, isFinish: Boolean) {
        val mDialog = CFListDialog(context)
        mDialog.setTitle("请选择跟进方式")

        val followList = ArrayList<JsonNode>()
        var followAdapter = FollowListAdapter()
        // Options come from the FollowType config node. Without a customizeParameterOptions array,
        // no dialog is shown.
        val followTypeNode = ConfigProvider.findJsonNode("FollowType")
        val followNode = followTypeNode.get("customizeParameterOptions")
        if (followNode == null) return
        var visitJson: JsonNode? = null

        // visitJson keeps a single node and remove drops one element, so only one option is
        // removed even if several share the hidden name.
        for (json in followNode) {
            // The "来访" option is hidden when consultants may not add customers
            if (ConfigProvider.getSelectProjectData().allowConsultantAddCustomer == 0 && json.get(
                    "customizeOptionName"
                ).asText() == "来访"
            ) {
                visitJson = json
            }
            followList.add(json)
        }

        if (visitJson != null) {
            followList.remove(visitJson)
        }

        // The click handler indexes followList by position, so it relies on the adapter showing
        // this list in the same order.
        followAdapter.replaceListData(followList, false)
        mDialog.setAdapter(followAdapter)
        mDialog.setOnItemClickListener(OnItemClickListener { parent, view, position, id ->
            val followType = followList[position].get("customizeOptionName").asText()
            Log.d(TAG_Class, followType)
            // The chosen option's name goes to ConfigProvider.initDataByMode before the next
            // activity starts. Its integer code and name then travel as intent extras.
            ConfigProvider.initDataByMode(followType, true, false)
            val followCode = followList[position].get("customizeOptionCode").asInt()
            mDialog.dismiss()

            context.startActivity(
                Intent(
                    context,
                    EmptyFragmentActivity::class.java
                ).putExtra("com.cf.emptyFlag", 1)
                    .putExtra("com.cf.follow.type", followCode)
                    .putExtra("com.cf.follow.type.name", followType)
            )
            // isFinish = true requires the context to be an Activity, because any other context
            // makes this cast throw.
            if (isFinish) {
                (context as Activity).finish()
            }
        }
        )
        mDialog.show()

    }

    fun showIdentyDialog(context: Context, listener: OnIndentyListener) {
        val mDialog = CFListDialog(context)

        var list = ArrayList<JsonNode>()
        var mAdapter = FollowListAdapter()
        val identy = ConfigProvider.findJsonNode("IdentityType")
        // The click handler reads nodeList directly by position, so list must keep the same order
        // as this array.
        val nodeList = identy.get("customizeParameterOptions")
        for (json in nodeList) {
            list.add(json)
        }
        mAdapter.replaceListData(list, false)
        mDialog.setAdapter(mAdapter)
        mDialog.setOnItemClickListener(OnItemClickListener() { parent, view, position, id ->
            mDialog.dismiss()
            // The code is read with textValue, so it must be a JSON string, unlike the integer
            // code read in the follow picker.
            val code = nodeList.get(position).get("customizeOptionCode").textValue()
            listener.onClick(code)
        })
        mDialog.show()
    }

    /**
     * Receives the code of the identity option the user tapped, after the dialog has been
     * dismissed.
     */
    interface OnIndentyListener {
        fun onClick(code: String)
    }
}
