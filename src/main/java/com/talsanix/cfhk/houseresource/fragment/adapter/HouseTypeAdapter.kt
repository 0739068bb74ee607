/*
 * Shows house-type names in RecyclerView cells sized so four fit per row. Binding writes the name,
 * resizes the cell and stores the position in the item view's tag; each holder's click listener
 * reads that tag back and passes it to the base adapter's itemListener.
 */
package com.talsanix.cfhk.houseresource.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.entity.HouseTypeBean
import com.talsanix.miniarch.base.recyclerview.BaseRecycleViewAdapter

class HouseTypeAdapter(val context: Context) : BaseRecycleViewAdapter<HouseTypeBean, HouseTypeAdapter.HouseTypeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseTypeViewHolder {
        return HouseTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.houseres_type_item, parent, false))
    }

    override fun onBindViewHolder(holder: HouseTypeViewHolder, position: Int) {
        datas[position].let {
            holder.name.text = it.name
        }
        // 每行显示4个条目
        val layoutParams = holder.itemView.layoutParams
        // Integer division of the screen width minus 20dp in pixels; e.g. a 1080 px screen with
        // 20dp as 60 px gives (1080 - 60) / 4 = 255 px per cell.
        layoutParams.width = (AppApplicationContext.screenWidth - AppApplicationContext.dp2px(20f)) / 4
        holder.itemView.layoutParams = layoutParams
        holder.itemView.tag = position
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class HouseTypeViewHolder constructor(var view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView = view.findViewById(R.id.house_type_img)
        var name: TextView = view.findViewById(R.id.house_type_tv_item)

        init {
            view.setOnClickListener {
                // The tag is the position written at bind time, so a recycled view reports the row
                // it was last bound to; a null itemListener makes the tap a no-op.
                itemListener?.onItemClick(it.tag as Int)
            }
        }
    }
}
