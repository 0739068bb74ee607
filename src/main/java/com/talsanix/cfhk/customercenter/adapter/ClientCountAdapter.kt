/*
 * Shows one row per client-type count, with the type name, its count and an icon picked by row
 * index from img. A click on a row reports that row's index to the inherited itemListener. The
 * listener is set once per holder and reads the index back from the row view's tag.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.ClientTypeCount
import com.talsanix.miniarch.base.recyclerview.BaseRecycleViewAdapter

/**
 *  客户等级adapter
 */
class ClientCountAdapter(val context: Context) :
    BaseRecycleViewAdapter<ClientTypeCount, ClientCountAdapter.ClientCountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientCountViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_client_count, parent, false)
        return ClientCountViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClientCountViewHolder, position: Int) {
        val entity = datas[position]

        holder.name.text = entity.type
        holder.count.text = entity.count.toString()
        // Holders are reused for other rows, so the tag is refreshed on every bind and the
        // listener set in init always reads the current index.
        holder.view.tag = position
        // The icon follows the position, not the entry: index 0 gets kehu, and indexes 5 and 6
        // both get kehu6.
        holder.iv.setImageResource(img[position])
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class ClientCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view: View = itemView
        var name: TextView = itemView.findViewById(R.id.item_label)
        var count: TextView = view.findViewById(R.id.item_count)
        var iv: ImageView = view.findViewById(R.id.item_icon)

        init {
            view.setOnClickListener {
                itemListener?.onItemClick(it.tag as Int)
            }
        }
    }


    companion object {

        var img = arrayOf(
            R.drawable.kehu,
            R.drawable.kehu2,
            R.drawable.kehu3,
            R.drawable.kehu4,
            R.drawable.kehu5,
            R.drawable.kehu6,
            R.drawable.kehu6
        )
    }


}
