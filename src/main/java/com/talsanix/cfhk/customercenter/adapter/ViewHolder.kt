/*
 * Caches a row's child views by id, so repeated lookups in the same row skip findViewById.
 * EzAdapter2 builds one for each row it inflates.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View

class ViewHolder(private val convertView: View) {
    private val mViewSparseArray = SparseArray<View>()

    fun <VT : View?> findView(viewId: Int): VT {
        var view = mViewSparseArray[viewId]
        if (view != null) {
            // The cast is unchecked, so asking for the wrong view type fails only where the caller
            // uses the result.
            return view as VT
        }
        view = convertView.findViewById(viewId)
        // A missing id throws instead of returning null, so a layout without the expected view
        // fails at bind time.
        if (view == null) {
            throw IllegalArgumentException("Can not find id for view, id = $viewId")
        }
        mViewSparseArray.put(viewId, view)
        return view as VT
    }

    val appContext: Context
        get() = convertView.context.applicationContext
}
