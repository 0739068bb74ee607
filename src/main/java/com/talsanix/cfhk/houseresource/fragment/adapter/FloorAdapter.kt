/*
 * Supplies the room cells of one floor's GridView, colouring each cell by the room's status and
 * the user's role, and putting a mark on rooms flagged as selected. getView reads from datas,
 * which StateFilter replaces in publishResults. allDatas keeps the constructor's list, so each
 * filter pass starts from the full set. isLock decides which mark a selected room gets, matching
 * the toggling in HouseBuildingDetailAdapter's click handler.
 */
package com.talsanix.cfhk.houseresource.fragment.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.entity.RoomVo
import com.talsanix.cfhk.util.ResourceHelper

class FloorAdapter(
    var context: Context,
    var datas: ArrayList<RoomVo>,
    val isLock: Boolean
) : BaseAdapter(), Filterable {
    // The rooms passed to the constructor, kept so that filtering always starts from them.
    private val allDatas = datas

    /**
     * Counts the current list, which may be filtered, rather than allDatas.
     */
    override fun getCount(): Int {
        return datas.size
    }

    override fun getItem(position: Int): Any {
        return datas[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses convertView when one is given, taking its ViewHolder from the tag; otherwise it
     * inflates a new cell with no parent, then fills it from datas at this position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        lateinit var holder: ViewHolder
        val cellView: View
        if (convertView == null) {
            holder = ViewHolder()
            cellView = LayoutInflater.from(context).inflate(R.layout.building_item_floor, null)
            cellView.tag = holder
        } else {
            cellView = convertView
            holder = convertView.tag as ViewHolder
        }

        val roomVo = datas[position]
        // The text view is looked up on every call, so a reused holder always points at this
        // cell's text view.
        holder.floor = cellView.findViewById(R.id.house_tv_item)
        holder.floor.text = roomVo.roomName
        // White is set first because cells are reused: a cell that last showed black text would
        // otherwise keep it for a room whose branch below leaves the colour alone.
        holder.floor.setTextColor(Color.WHITE)

        // Sales managers see separate backgrounds for statuses -1, 5, 2 and 7/3; any other status,
        // for example 0, falls to the else branch with black text.
        if (ClientUser.isSalesManager()) {
            when (roomVo.status) {
                -1 -> cellView.setBackgroundResource(R.drawable.house_suoding)
                5 -> cellView.setBackgroundResource(R.drawable.house_xiaokong)
                2 -> cellView.setBackgroundResource(R.drawable.house_rengou)
                7, 3 -> cellView.setBackgroundResource(R.drawable.house_qianyue)
                else -> {
                    cellView.setBackgroundResource(R.drawable.house_keshoui)
                    holder.floor.setTextColor(ResourceHelper.getColor(context, R.color.house_tv_black))
                }
            }

        } else {
            // Other users see only two looks: status 0 gets the house_keshoui background with
            // black text, while -1 and every other status share house_rengou.
            when (roomVo.status) {
                -1 -> cellView.setBackgroundResource(R.drawable.house_rengou)
                0 -> {
                    cellView.setBackgroundResource(R.drawable.house_keshoui)
                    holder.floor.setTextColor(ResourceHelper.getColor(context, R.color.house_tv_black))
                }
                else -> {
                    cellView.setBackgroundResource(R.drawable.house_rengou)
                }
            }
        }
        // A room picked for locking or unlocking keeps its mark when the grid is drawn again.
        if (roomVo.isSelect) setBackGround(holder.floor, isLock)
        return cellView
    }

    /**
     * Paints the text view itself, on top of the cell background: true gives house_suoding with
     * white text, false gives house_top_normal with black text. A null view is skipped when enable
     * is true but throws a NullPointerException when it is false.
     */
    private fun setBackGround(textView: TextView?, enable: Boolean) {
        if (enable) {
            textView?.let {
                it.setBackgroundResource(R.drawable.house_suoding)
                it.setTextColor(ResourceHelper.getColor(it.context, R.color.white))
            }
        } else {
            textView!!.setBackgroundResource(R.drawable.house_top_normal)
            textView.setTextColor(ResourceHelper.getColor(context, R.color.house_tv_black))
        }
    }

    /**
     * Each call returns a new StateFilter, and every instance works on this adapter's datas and
     * allDatas.
     */
    override fun getFilter(): Filter {
        return StateFilter()
    }

    inner class ViewHolder {
        lateinit var floor: TextView
    }

    // A non-empty constraint keeps only the rooms with status 0
    inner class StateFilter : Filter() {
        /**
         * Runs on the Filter's worker thread and only reads allDatas; datas is replaced later, on
         * the UI thread, in publishResults.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = Filter.FilterResults()
            // Filtering reads the rooms passed to the constructor, so an empty constraint
            // returns the full list again.
            if (TextUtils.isEmpty(constraint)) {
                results.values = allDatas
                results.count = allDatas.size
            } else {
                val list = ArrayList<RoomVo>()
                // For example, rooms with statuses 0, 2 and 0 and the constraint "x" give a
                // two-room list; the constraint's text plays no other part.
                for (vo in allDatas) {
                    if (vo.status == 0) {
                        list.add(vo)
                    }
                }
                results.values = list
                results.count = list.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Replaces the list that getCount and getView read, then redraws. allDatas is
            // untouched, so a later empty constraint brings back every room.
            datas = results?.values as ArrayList<RoomVo>
            notifyDataSetChanged()
        }
    }
}
