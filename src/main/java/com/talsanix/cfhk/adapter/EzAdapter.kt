package com.talsanix.cfhk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.LayoutRes
import com.talsanix.cfhk.R

abstract class EzAdapter<T>(@param: LayoutRes private val itemLayoutRes: Int, val listData: ArrayList<T> = ArrayList()) : BaseAdapter() {

    var onLineClickListener: ((EzAdapter<T>, View, Int) -> Unit)? = null

    fun clearListData() {
        listData.clear()
        notifyDataSetChanged()
    }

    fun replaceListData(newListData: ArrayList<T>, needNotify: Boolean = true) {
        listData.clear()
        listData.addAll(newListData)
        if (needNotify) {
            notifyDataSetChanged()
        }
    }

    fun addSomeListData(someListData: ArrayList<T>) {
        listData.addAll(someListData)
        notifyDataSetChanged()
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file.
     *
     *
     * You should NEVER use [android.view.LayoutInflater.inflate] with null as attach root
     * parameter. Doing so will cause inflated layout child to lose layout params.
     * Pass in the parent view whenever possible!
     *
     *
     * Here is an example of reusing a previously inflated View:
     * <pre class="prettyprint">
     * public View getView(int position, View convertView, ViewGroup parent) {
     *   View view = (convertView != null) ? convertView : inflate(R.layout.my_layout, parent);
     * }
    </pre> *
     *
     *
     * Make sure to query the Adapter#getItemViewType method when reusing convertView to ensure
     * that the View type is the same as the previous inflated View.
     *
     * @see .getItemViewType
     * @see .bindLineData
     * @param position    The position of the item within the adapter's data set of the item whose view
     * we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     * is non-null and of an appropriate type before using. If it is not possible to convert this view
     * to display the correct data, this method can create a new view.
     * Heterogeneous lists can specify their number of view types, so that this View is
     * always of the right type (see [.getViewTypeCount] and
     * [.getItemViewType]).
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val convert: View
        val vh: ViewHolder
        if (null == convertView) {
            convert = LayoutInflater.from(parent.context)
                    .inflate(itemLayoutRes, parent, false)
            vh = ViewHolder(convert)
            convert.setTag(R.id.ez_adapter_tag_id, vh)
        } else {
            convert = convertView
            vh = convert.getTag(R.id.ez_adapter_tag_id) as ViewHolder
        }
        // rebound on every call so a recycled line reports its current position
        onLineClickListener?.let { listener ->
            convert.setOnClickListener {
                listener.invoke(this, it, position)
            }
        }
        bindLineData(listData[position], position, vh)
        return convert
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun getItem(position: Int) = listData[position]

    override fun getCount() = listData.size

    abstract fun bindLineData(lineData: T, position: Int, vh: ViewHolder)
}
