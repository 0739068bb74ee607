/*
 * One-shot global layout listener: on the first layout pass it unregisters itself from the view's
 * ViewTreeObserver and then runs the callback with the view.
 */
package com.talsanix.cfhk.base

import android.view.View
import android.view.ViewTreeObserver

open class AutoRemoveGlobalLayoutListener(private val view: View, private val actionOnLayout: (View) -> Unit): ViewTreeObserver.OnGlobalLayoutListener{

    override fun onGlobalLayout() {
        // Removing the listener before running the action means a layout triggered by the action
        // does not invoke it again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        actionOnLayout(view)
    }
}
