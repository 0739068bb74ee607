/*
 * Shows consultants grouped by team: each row has the team title and a GridView, whose own
 * GridAdapter draws that team's consultants as radio buttons with round avatars. Only one
 * consultant across all teams can be selected. Filtering by a pinyin-initial prefix keeps only
 * matching consultants and drops teams left empty. fillData copies dataList into the private
 * snapshot list, which filtering and selection clearing both read, so it must run before either is
 * used; publishResults pushes the filtered teams into dataList and setList.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.GridView
import android.widget.RadioButton

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.entity.ConsultantItem
import com.talsanix.cfhk.entity.TeamConsultant
import com.talsanix.cfhk.util.PingYinFormatUtils
import com.talsanix.cfhk.util.ResourceHelper

import java.util.ArrayList

class ConsultantTeamAdapter(
    var c: Context, layoutResId: Int, dataList: MutableList<TeamConsultant>?
) : BaseQuickAdapter<TeamConsultant, BaseViewHolder>(layoutResId, dataList), Filterable {

    private lateinit var list: MutableList<TeamConsultant>
    var dataList: MutableList<TeamConsultant>? = null

    init {
        list = mutableListOf()
        this.dataList = dataList

    }

    fun fillData() {
        if (dataList != null) {
            list.clear()
            list.addAll(dataList!!)
        }
    }

    override fun convert(holder: BaseViewHolder, item: TeamConsultant) {

        holder.setText(R.id.item_title, item.title)
        val gridView = holder.getView<GridView>(R.id.item_sgview)
        val adapter = GridAdapter()
        // A fresh grid adapter is built on every bind. The cast requires consuList to be a
        // java.util.ArrayList at runtime, or it throws ClassCastException.
        adapter.replaceListData(item.consuList as java.util.ArrayList<ConsultantItem>)
        gridView.adapter = adapter

    }

    inner class GridAdapter : EzAdapter<ConsultantItem>(R.layout.item_consultant) {
        override fun bindLineData(item: ConsultantItem, position: Int, vh: ViewHolder) {
            // 设置头像
            Glide.with(c).load(item.headIconUrl).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.female).into(vh.findView(R.id.consul_iv_avatar))
            // RadioButton
            val rb = vh.findView<RadioButton>(R.id.consul_rb)
            rb.text = item.name

            rb.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                ResourceHelper.getDrawable(c, R.drawable.cf_global_radiobutton_bg)
            )

            rb.setOnClickListener {
                // 恢复之前初始状态
                for (tc in list!!) {
                    for (tcb in tc.consuList!!) {
                        tcb.isSelected = false
                    }
                }
                // 设置当前选中状态
                item.isSelected = true

                // The first call redraws this team's grid; the outer call rebinds every team row,
                // rebuilding their grids so that buttons in other teams uncheck.
                notifyDataSetChanged()
                this@ConsultantTeamAdapter.notifyDataSetChanged()
            }

            // 重置选中状态
            rb.isChecked = item.isSelected
        }

    }

    // 过滤器
    override fun getFilter(): Filter {
        return NameFilter()
    }

    // 自定义过滤器
    inner class NameFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val filterResults = Filter.FilterResults()
            //如果搜索框内容为空，就恢复原始数据
            if (TextUtils.isEmpty(constraint)) {
                // An empty constraint returns the snapshot list itself, which restores every team.
                filterResults.values = list
                filterResults.count = list!!.size
            } else {
                //过滤出新数据
                val filterList = ArrayList<TeamConsultant>()
                for (teamConsus in list!!) {
                    // 一组团队数据
                    val consulList = teamConsus.consuList
                    // 一组实际数据
                    val filterConsulList = ArrayList<ConsultantItem>()
                    for (realCousu in consulList!!) {
                        if (PingYinFormatUtils.getPinYinHeadChar(realCousu.name)
                                .uppercase()
                                .startsWith(constraint.toString(), ignoreCase = true)
                        ) {
                            filterConsulList.add(realCousu)
                        }
                    }

                    // 如果该组存在数据，插入到改组数据
                    if (filterConsulList.size > 0) {
                        // A new TeamConsultant keeps the title but holds only the matches, leaving
                        // the snapshot's teams unchanged. With team A {"ZS","LS"} and team B
                        // {"WW"}, the constraint "z" yields only A, with one consultant.
                        filterList.add(TeamConsultant(teamConsus.title, filterConsulList))
                    }
                }
                filterResults.values = filterList
                filterResults.count = filterList.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            dataList = results?.values as MutableList<TeamConsultant>
            setList(dataList!!)
        }
    }
}
