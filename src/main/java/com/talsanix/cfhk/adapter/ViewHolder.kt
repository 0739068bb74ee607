/*
 * Looks up child views of one root view by id and memoizes each hit in a SparseArray, so repeated
 * findView calls for the same id skip findViewById. The result is cast unchecked to whatever view
 * type the caller asks for.
 */
package com.talsanix.cfhk.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View

// Caches child views of convertView by id
class ViewHolder(private val convertView: View) {

    val appContext: Context get() = convertView.context.applicationContext

    private val mViewSparseArray = SparseArray<View>()

    fun <VT : View> findView(viewId: Int): VT {
        // A cached entry is returned first. On a miss the lookup falls through to findViewById,
        // and an id that is not under the root throws IllegalArgumentException without caching
        // anything.
        val viewFromMap = mViewSparseArray.get(viewId)
        if (viewFromMap != null) {
            return viewFromMap as VT
        } else {
            val viewFromId = convertView.findViewById<View>(viewId)
                    ?: throw IllegalArgumentException("Can not find id for view, id = $viewId")

            mViewSparseArray.put(viewId, viewFromId)
            return viewFromId as VT
        }
    }
}
