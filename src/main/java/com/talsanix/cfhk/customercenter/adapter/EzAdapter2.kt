/*
 * Base list adapter that keeps its rows in a LinkedList and leaves drawing each row to subclasses.
 * getView inflates itemLayoutRes, wraps the new row in a ViewHolder, and hands the item, its
 * position and the holder to bindLineData. The three mutators edit listData in place and then call
 * notifyDataSetChanged so an attached list redraws; replaceListData is the one exception, because
 * it can skip that call.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import java.util.LinkedList

/**
 * listData is public, so direct edits to it bypass notifyDataSetChanged, and the list is not told
 * about them.
 */
abstract class EzAdapter2<T>(
        private val itemLayoutRes: Int,
        val listData: LinkedList<T> = LinkedList()) : BaseAdapter() {

    fun clearListData() {
        listData.clear()
        notifyDataSetChanged()
    }

    /**
     * Passing listData itself empties it, since clear runs before addAll. With needNotify false,
     * the attached list is not told until someone calls notifyDataSetChanged.
     */
    fun replaceListData(newListData: LinkedList<T>, needNotify: Boolean = true) {
        listData.clear()
        listData.addAll(newListData)
        if (needNotify) {
            notifyDataSetChanged()
        }
    }

    fun addSomeListData(someListData: LinkedList<T>) {
        listData.addAll(someListData)
        notifyDataSetChanged()
    }

    // Every row is inflated anew; convertView is not reused.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val contentView = LayoutInflater.from(parent.context).inflate(itemLayoutRes, parent, false)
        val vh = ViewHolder(contentView)
        // LinkedList indexing walks the list from one end, so binding row n costs O(n).
        bindLineData(listData[position], position, vh)
        return contentView
    }

    override fun getCount(): Int = listData.size
    override fun getItem(position: Int): T = listData[position]
    /**
     * Ids equal positions, so a row's id changes whenever rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    abstract fun bindLineData(lineData: T, position: Int, vh: ViewHolder)
}
