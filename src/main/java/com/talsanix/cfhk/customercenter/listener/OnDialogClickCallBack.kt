package com.talsanix.cfhk.customercenter.listener

/**
 * Results of the choice dialogs and grids of the customer form. Implementers override only the
 * ones they receive.
 */
interface OnDialogClickCallBack {
    /** A single choice: [key] is the field's customize code, [value] the option code. */
    fun onClickCall(inPutType: Int, key: String, value: String) {}

    /** A multiple choice on the field [key] changed. */
    fun onClick(key: String) {}

    fun onCallBack(strings: String?) {}
}
