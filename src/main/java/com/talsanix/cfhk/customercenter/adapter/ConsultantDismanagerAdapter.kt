/*
 * Lists consultants as radio buttons with round avatars, lets one be selected at a time, and
 * filters them by the pinyin-initials string of each name. fillData copies dataList into the
 * private list, which is the full snapshot that both filtering and selection clearing work on, so
 * it must be called after the data is set and before filtering. publishResults then swaps the
 * filtered result into dataList and into the shown rows through setList.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.RadioButton

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.ConsultantItem
import com.talsanix.cfhk.util.PingYinFormatUtils
import com.talsanix.cfhk.util.ResourceHelper

import java.util.ArrayList

class ConsultantDismanagerAdapter : BaseQuickAdapter<ConsultantItem, BaseViewHolder>, Filterable {

    private var list: MutableList<ConsultantItem> = mutableListOf()
    var dataList: MutableList<ConsultantItem>? = null

    var c: Context

    constructor(
        c: Context,
        layoutResId: Int,
        dataList: MutableList<ConsultantItem>?
    ) : super(layoutResId, dataList) {
        this.c = c
        this.dataList = dataList
    }

    override fun convert(holder: BaseViewHolder, item: ConsultantItem) {

        // 设置头像
        Glide.with(context).load(item.headIconUrl).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.female).into(holder.getView(R.id.consul_iv_avatar))
        // RadioButton
        val radioButton = holder.getView<RadioButton>(R.id.consul_rb)
        radioButton.text = item.name
        radioButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            ResourceHelper.getDrawable(c, R.drawable.cf_global_radiobutton_bg)
        )

        // Clearing goes over the whole snapshot, not just the shown rows, so an item hidden by the
        // filter also loses its selection; the full refresh then redraws every button from
        // isSelected.
        radioButton.setOnClickListener {
            for (di in list) {
                di.isSelected = false
            }
            item.isSelected = true

            notifyDataSetChanged()
        }

        // This is set on every bind because views are reused; changing isChecked in code does not
        // fire the click listener above.
        radioButton.isChecked = item.isSelected

    }

    fun fillData() {
        if (dataList != null) {
            list!!.clear()
            list!!.addAll(dataList!!)
        }
    }

    override fun getFilter(): Filter {
        return NameFilter()
    }

    inner class NameFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            //如果搜索框内容为空，就恢复原始数据
            if (TextUtils.isEmpty(constraint)) {
                // An empty constraint hands back the snapshot object itself, so after publishing,
                // dataList points at list.
                filterResults.values = list
                filterResults.count = list!!.size
            } else {
                //过滤出新数据
                val filterDataList = ArrayList<ConsultantItem>()
                for (consultant in list!!) {
                    // Both sides are uppercased and this is a prefix test, so for initials "ZS"
                    // the constraint "z" or "zs" matches but "s" does not.
                    if (PingYinFormatUtils.getPinYinHeadChar(consultant.name)
                            .uppercase()
                            .startsWith(constraint.toString().uppercase())
                    ) {
                        filterDataList.add(consultant)
                    }
                }
                filterResults.values = filterDataList
                filterResults.count = filterDataList.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

            dataList = results?.values as MutableList<ConsultantItem>
            setList(dataList!!)
        }
    }

}
