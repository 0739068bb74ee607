package com.talsanix.cfhk.util

import android.app.Activity

/**
 * Clears pickers and the keyboard before a form is saved.
 */
object ChooseUtil {

    /** Nothing in this app opens a bottom picker through ChooseUtil, so there is nothing to close. */
    fun closeBottom() {}

    /** Nothing in this app opens a progress view through ChooseUtil, so there is nothing to close. */
    fun closeProgress() {}

    /** Hides the soft keyboard of [activity]; [text] is the field value being saved. */
    fun hideInput(activity: Activity?, text: String?) {
        activity?.let { hideSoftKeyboard(it) }
    }
}
