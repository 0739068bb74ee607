package com.talsanix.miniarch.base.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView额adapter基类
 */
abstract class BaseRecycleViewAdapter<T, VH: RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {
    var itemListener: RecycleViewItemListener? = null
    /**
     * Null may be assigned; the getter swaps in an empty list, so reads never return null.
     */
    var datas: List<T>? = ArrayList()
        get() {
            // 数据为空时重新创建空列表
            if (field == null) {
                field = ArrayList()
            }
            return field as List<T>
        }
        public set
    /**
     * Holds one of the *_MODE constants below; the default 0 is EMPTY_MODE.
     */
    var mode = 0
        public set
        get() = field

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun setDatasAndNotify(datas: List<T>?) {
        this.datas = datas
        notifyDataSetChanged()
    }

    companion object {
        const val EMPTY_MODE = 0
        const val LOADING_MODE = 1
        const val COMPLETE_MODE = 2
    }
}
