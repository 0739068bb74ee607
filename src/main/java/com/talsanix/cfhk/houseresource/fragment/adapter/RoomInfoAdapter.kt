/*
 * Shows room name/value pairs as rows in a RecyclerView. Binding fills both texts and stores the
 * position in the tag. It shows a divider only at row 10 when more than 11 rows exist, and passes
 * the values of rows 6 and 7 through format to add a square-metre unit.
 */
package com.talsanix.cfhk.houseresource.fragment.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.RoomKV
import com.talsanix.miniarch.base.recyclerview.BaseRecycleViewAdapter

class RoomInfoAdapter(val context: Context) : BaseRecycleViewAdapter<RoomKV, RoomInfoAdapter.RoomInfoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomInfoViewHolder {
        return RoomInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.room_info, parent, false))
    }

    override fun onBindViewHolder(holder: RoomInfoViewHolder, position: Int) {
        datas[position].let {
            holder.name.text = datas[position].name
            holder.value.text = datas[position].value
            holder.itemView.tag = position
            // With 11 or fewer rows the divider's visibility is never set here, so it keeps the
            // layout's default or whatever an earlier bind of a recycled view left.
            if (datas.size > 11) {
                if (position == 10) {
                    holder.line.visibility = View.VISIBLE
                } else {
                    holder.line.visibility = View.GONE
                }
            }
            if (position == 6 || position == 7) {
                holder.value.text = format(datas[position].value)
            }
        }
    }

    /**
     * Appends "m2" to t and styles only the "2" (span 1 to 2, end exclusive), shrinking it to half
     * size and raising it, so "89" shows as 89 followed by m with a small raised 2.
     */
    fun format(t: String):SpannableStringBuilder {
        var ss1 = SpannableString("m2")
        ss1.setSpan(RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //上标字符缩小为0.5倍
        ss1.setSpan(SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var builder =  SpannableStringBuilder(t)
        builder.append(ss1);
        return builder;
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class RoomInfoViewHolder constructor(var view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView = view.findViewById(R.id.room_tv_name)
        var value: TextView = view.findViewById(R.id.room_tv_value)
        var line: View = view.findViewById(R.id.line)
    }
}
