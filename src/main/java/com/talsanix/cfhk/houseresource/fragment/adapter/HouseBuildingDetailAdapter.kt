/*
 * Lists a building's floors in a RecyclerView, each row holding a floor name and a GridView of
 * that floor's rooms, backed by a new FloorAdapter. Clicking a room does one of two things. When
 * the context is HouseBuildingInfoActivity, it opens RoomInfoActivity. Otherwise it toggles the
 * room in selectedRoomIds, sets the room's select flag and repaints the cell. The id list belongs
 * to this adapter, so picks from every floor gather in one list.
 */
package com.talsanix.cfhk.houseresource.fragment.adapter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.FloorVo
import com.talsanix.cfhk.entity.HouseUnit
import com.talsanix.cfhk.entity.RoomVo
import com.talsanix.cfhk.houseresource.activity.HouseBuildingInfoActivity
import com.talsanix.cfhk.houseresource.activity.RoomInfoActivity
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.miniarch.base.recyclerview.BaseRecycleViewAdapter

class HouseBuildingDetailAdapter(val context: Context, val isLock: Boolean) :
    BaseRecycleViewAdapter<FloorVo, HouseBuildingDetailAdapter.HouseBuildingViewHolder>() {
    /**
     * Holds room ids picked across all floors; a click on an id already present removes it instead
     * of adding it again, so each id appears at most once.
     */
    var selectedRoomIds = ArrayList<String>()

    inner class HouseBuildingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view: View = itemView
        var building: TextView = itemView.findViewById(R.id.house_tv_floor)
        var gv: GridView = view.findViewById(R.id.house_building_gv)

        // The listener is set once per holder, so it reads the room from whatever adapter the grid
        // holds at click time rather than from a floor captured at creation.
        init {
            gv.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val roomVo = gv.adapter.getItem(position) as RoomVo
                    // With a HouseBuildingInfoActivity context, a click navigates: a HouseUnit is
                    // built from the room id and the activity's chosen house and unit, passed as
                    // the "room" extra, with the building name alongside.
                    if (context is HouseBuildingInfoActivity) {
                        val intent = Intent(context, RoomInfoActivity::class.java)
                        val unit = HouseUnit().apply {
                            roomId = roomVo.roomId
                            house = context.getCheckHouse()
                            this.unit = context.getCheckUnit()
                        }
                        intent.putExtra("room", unit as Parcelable)
                        intent.putExtra("buildName", context.getBuildName())
                        context.startActivity(intent)
                    } else if (isLock) {
                        // The clicked item view holds the room's text cell.
                        val tv: TextView = view
                            .findViewById(R.id.house_tv_item)
                        // In lock mode a newly selected room gets the true mark (house_suoding,
                        // white text) and a deselected room gets the false mark, the same mark
                        // FloorAdapter draws for selected rooms when isLock is true.
                        if (selectedRoomIds.contains(roomVo.roomId)) {
                            selectedRoomIds.remove(roomVo.roomId)
                            roomVo.select = false
                            setBackGround(tv, false)
                        } else {
                            selectedRoomIds.add(roomVo.roomId)
                            roomVo.select = true
                            setBackGround(tv, true)
                        }
                    } else {
                        val tv: TextView = view
                            .findViewById(R.id.house_tv_item)
                        // Outside lock mode the marks are swapped: selecting paints
                        // house_top_normal with black text, as FloorAdapter draws selected rooms
                        // when isLock is false, and deselecting paints house_suoding.
                        if (selectedRoomIds.contains(roomVo.roomId)) {
                            selectedRoomIds.remove(roomVo.roomId)
                            roomVo.select = false
                            setBackGround(tv, true)
                        } else {
                            selectedRoomIds.add(roomVo.roomId)
                            roomVo.select = true
                            setBackGround(tv,false)
                        }
                    }
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseBuildingViewHolder {
        return HouseBuildingViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.building_item_detail, parent, false)
        )
    }

    /**
     * Each bind wraps the floor's own room list in a new FloorAdapter, so the grid shows the same
     * room objects whose flags the click handler changed.
     */
    override fun onBindViewHolder(holder: HouseBuildingViewHolder, position: Int) {
        val floorVo: FloorVo = getDatas()[position]
        holder.building.text = floorVo.floorName
        holder.itemView.tag = position
        val adapter = FloorAdapter(context, floorVo.roomVos as ArrayList<RoomVo>, isLock)
        holder.gv.adapter = adapter
    }

    override fun getItemCount(): Int {
        return getDatas().size
    }


    /**
     * Paints the clicked cell's text view just as FloorAdapter's own painting method does,
     * including throwing on a null view when enable is false.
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

}
