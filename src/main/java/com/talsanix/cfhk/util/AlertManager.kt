package com.talsanix.cfhk.util

import android.content.Context
import com.talsanix.cfhk.customercenter.listener.OnDialogClickCallBack
import com.talsanix.cfhk.entity.AssisCustomer

object AlertManager {

    /**
     * Asks to confirm [message]; on "确定" the joint customer's id goes to [callBack] via onCallBack.
     * The only caller asks to unbind a joint customer, with [type] 0.
     */
    fun showWarningDialog(context: Context, message: String, callBack: OnDialogClickCallBack, customer: AssisCustomer, type: Int) {
        DialogUtils.showCFAlertDialog(context, message) { _, _ -> callBack.onCallBack(customer.customerId) }
    }
}
