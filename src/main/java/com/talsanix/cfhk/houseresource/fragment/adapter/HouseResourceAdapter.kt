/*
 * Lists buildings with sold and remaining counts and a push-state label. Off the main screen, each
 * row also shows a checkbox, and ticking it adds the building's id to checkedList.
 * onBindViewHolder stores the row position in the item view's tag, and a click hands that position
 * to the base adapter's itemListener.
 */
package com.talsanix.cfhk.houseresource.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.entity.RespHouseResItem
import com.talsanix.miniarch.base.recyclerview.BaseRecycleViewAdapter

class HouseResourceAdapter(val context: Context, private val isMainUI: Boolean) :
    BaseRecycleViewAdapter<RespHouseResItem, HouseResourceAdapter.HouseItemViewHolder>() {
    /**
     * Holds the building ids the user has ticked; clear() empties it without redrawing rows.
     */
    var checkedList: ArrayList<String> = ArrayList()
    fun clear() {
        checkedList?.clear()

    }

    inner class HouseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view: View = itemView
        var icon: ImageView = view.findViewById(R.id.house_item_img)
        var name: TextView = view.findViewById(R.id.house_resource_tv_item)
        var count: TextView = view.findViewById(R.id.house_item_tv_count)
        var cansolt: TextView = view.findViewById(R.id.house_item_tv_cansolt)
        var pushState: TextView = view.findViewById(R.id.house_item_tv_pushstate)
        var cb: CheckBox = view.findViewById(R.id.house_item_cb)

        init {
            view.setOnClickListener {
                // Reads the position that onBindViewHolder wrote into the tag; if no listener is
                // set, the click does nothing.
                itemListener?.onItemClick(it.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseItemViewHolder {
        return HouseItemViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.houseres_resource_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HouseItemViewHolder, position: Int) {
        val resItem: RespHouseResItem = getDatas()[position]
        holder.name.text = resItem.name
        holder.count.text = "已售" + resItem.soldOutCount
        // The remaining count is roomCount minus soldOutCount; for example, 12 rooms with 5 sold
        // show 7.
        holder.cansolt.text = "可售" + (resItem.roomCount - resItem.soldOutCount)
        // pushStatus 1 shows the label and ticks the box; off the main screen the tick is then
        // replaced by checkedList membership, and on the main screen the box is hidden.
        if (resItem.pushStatus == 1) {
            holder.pushState.visibility = View.VISIBLE
            holder.cb.isChecked = true
        } else {
            holder.pushState.visibility = View.INVISIBLE
        }
        // The main screen hides the checkbox and shows the push label only to sales managers.
        if (isMainUI) {
            holder.cb.visibility = View.GONE
            if (!ClientUser.isSalesManager()) {
                holder.pushState.visibility = View.INVISIBLE
            }
        } else {
            holder.count.visibility = View.VISIBLE
            // Setting the tick from checkedList on every bind keeps a reused row from showing
            // another building's tick.
            holder.cb.isChecked = checkedList.contains(resItem.buildingId)
            // The listener is set again on every bind, so it adds or removes the building bound
            // now; the contains check limits removal to ids already in the list.
            holder.cb.setOnClickListener {
                if ((it as CheckBox).isChecked) {
                    checkedList?.add(resItem.buildingId)
                } else if (checkedList.contains(resItem.buildingId)) {
                    checkedList?.remove(resItem.buildingId)
                }
            }
        }
        holder.view.tag = position
    }

    override fun getItemCount(): Int {
        return getDatas().size
    }


}
