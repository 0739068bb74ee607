/*
 * Generic RecyclerView adapter base holding the row list, an optional row listener and a mode flag
 * whose starting value 0 equals EMPTY_MODE. Subclasses supply the view holders and binding, and
 * every list setter turns a null list into an empty one.
 */
package com.talsanix.miniarch.base.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView额adapter基类
 */
abstract class BaseRecycleViewAdapter<T, VH: RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {
    var itemListener: RecycleViewItemListener? = null
    /**
     * Never null: the setters below swap a null list for an empty one.
     */
    var datas: List<T> = ArrayList()
        get() {
            // 数据为空时重新创建空列表
            if (field == null) {
                field = ArrayList()
            }
            return field as List<T>
        }
        public set
    @JvmName("datasValue") fun getDatas(): List<T> = datas
    @JvmName("datasValue") fun setDatas(datas: List<T>?) { this.datas = datas ?: ArrayList() }
    @JvmName("itemListenerValue") fun setItemListener(listener: RecycleViewItemListener?) { itemListener = listener }
    var mode = 0
        public set
        get() = field

    /**
     * Unlike setDatas, this also calls notifyDataSetChanged, so all visible rows rebind to the new
     * list.
     */
    fun setDatasAndNotify(datas: List<T>?) {
        this.datas = datas ?: ArrayList()
        notifyDataSetChanged()
    }

    companion object {
        const val EMPTY_MODE = 0
        const val LOADING_MODE = 1
        const val COMPLETE_MODE = 2
    }
}
