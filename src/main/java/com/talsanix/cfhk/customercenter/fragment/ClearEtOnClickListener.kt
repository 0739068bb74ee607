/*
 * Clears the fragment's input fields when a dialog button is clicked, whichever button it is.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.content.DialogInterface

class ClearEtOnClickListener(private val fragment: AddCustomerFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.clearEt()
    }
}
