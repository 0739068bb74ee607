/*
 * Shows one building's rooms as three linked lists: a horizontal row of buildings passed in
 * through the intent, a horizontal row of that building's units, and a vertical list of the chosen
 * unit's floors. On every resume, and on each tap on a building, requestBuilding records buildId
 * and asks HouseResModel for that building. The observer in registerObserver then loads the units
 * into respResult, selects the first unit, copies its floors into result and calls filterResult.
 * filterResult and gotoControlUI leave result as loaded and work on clones: the first feeds the
 * detail list, the second passes lockable or unlockable rooms to a control screen. setBackGround
 * marks the selected building and unit, and getCheckHouse and getCheckUnit find the selection by
 * that text colour.
 */
package com.talsanix.cfhk.houseresource.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.view.CFListDialog
import com.talsanix.cfhk.databinding.ActivityHouseBuildingInfoBinding
import com.talsanix.cfhk.entity.Data
import com.talsanix.cfhk.entity.FloorVo
import com.talsanix.cfhk.entity.RespHouseResItem
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.houseresource.fragment.adapter.HouseBuildingDetailAdapter
import com.talsanix.cfhk.houseresource.viewmodel.HouseResModel
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class HouseBuildingInfoActivity : BaseToolBarBindingActivity<ActivityHouseBuildingInfoBinding>() {
    /**
     * Units of the current building as returned by the server; the unit adapter is built on this
     * same list.
     */
    var respResult: MutableList<Data>? = null
    /**
     * Unfiltered floors of the selected unit; filterResult and gotoControlUI read it but only
     * change their own clones.
     */
    var result: MutableList<FloorVo>? = null
    lateinit private var unitAdapter: HouseUnitAdapter
    private val vm: HouseResModel by viewModels()
    private var houseBuildingAdapter : HouseBuildingAdapter? = null;
    private var houseArr: ArrayList<RespHouseResItem>? = null
    private var detailAdapter : HouseBuildingDetailAdapter? = null
    /**
     * Compared with each building's buildingId in HouseBuildingAdapter.convert to decide which
     * building is drawn as selected.
     */
    private var buildId = ""
    /**
     * Compared with each unit's unitId in HouseUnitAdapter.convert, so rebound unit items keep the
     * selection made by a tap or by the first-unit default.
     */
    private var unitId = ""
    /**
     * Index into houseArr of the chosen building, taken from the intent and then updated by
     * building taps; -1 when the intent has none.
     */
    private var selectPosition = -1
    /**
     * Dialog options in order, lock then cancel lock; onRightViewClick maps position 0 to locking
     * and 1 to unlocking.
     */
    private var checkList = arrayListOf("锁定", "取消锁定")
    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, att: Boolean): ActivityHouseBuildingInfoBinding {
        return ActivityHouseBuildingInfoBinding.inflate(inflater, container, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        respResult?.clear()
        result?.clear()
        buildId = ""
        unitId = ""
    }

    /**
     * Stores the id before the request, so the observer, gotoControlUI and the building highlight
     * all refer to the building being loaded.
     */
    private fun requestBuilding(mBuildId: String) {
        buildId = mBuildId
        showProgressDialog()
        vm.requestHouseBuilding(mBuildId)
    }

     /**
      * Scans only the item views the RecyclerView currently holds and returns the first whose text
      * has the selected colour; returns an empty string if none matches.
      */
     fun getCheckHouse(): String {
        val children = vb.houseRvTop.children
        for(child in children) {
            val tv = child.findViewById<TextView>(R.id.house_tv_item)
            if (tv.currentTextColor == ResourceHelper.getColor(this, R.color.tag_red)) {
                return tv.text.toString()
            }
        }
        return ""
    }

     /**
      * Same colour test as getCheckHouse, applied to the unit row.
      */
     fun getCheckUnit(): String {
        val children = vb.houseRvUnit.children
        for(child in children) {
            val tv = child.findViewById<TextView>(R.id.house_tv_item)
            if (tv.currentTextColor == ResourceHelper.getColor(this, R.color.tag_red)) {
                return tv.text.toString()
            }
        }
        return ""
    }

     /**
      * Floors are cloned and each clone gets a new filtered roomVos list, so result stays complete
      * and unchecking the box brings every room back. Example with rooms of status 0, -1 and 1 and
      * the box checked: a sales manager keeps 0 and -1, other users keep 0, and a floor holding
      * only status 1 rooms becomes empty and is dropped.
      */
     fun filterResult() {
        val keShouChecked = vb.cbKeshoui.isChecked
        val localResult: MutableList<FloorVo> = mutableListOf()
        result?.forEach {
            localResult.add(it.clone())
        }

        // When checked, sales managers keep rooms with status 0 or -1, others only status 0
        if (ClientUser.isSalesManager) {
            if (keShouChecked) {
                localResult.forEach {
                    val roomVos = it.roomVos
                    it.roomVos = roomVos.filter { room ->
                        room.status == 0 || room.status == -1
                    }
                }
            }
        } else {
            if (keShouChecked) {
                localResult.forEach {
                    val roomVos = it.roomVos
                    it.roomVos = roomVos.filter { room ->
                        room.status == 0
                    }
                }
            }
        }

        // Drops only floors whose room list is non-null and empty; a floor with null roomVos is
        // kept.
        localResult.removeIf {
            it?.roomVos?.isEmpty() ?: false
        }

        detailAdapter?.let {
            Log.d("filterResult")
            it.datas = localResult
            it.notifyDataSetChanged()
        }
    }

    /**
     * Needs detailAdapter to exist already, so initView creates it first; each call adds one more
     * divider decoration.
     */
    fun registerOb() {
        vb.houseBuildingBottom.adapter = detailAdapter
        vb.houseBuildingBottom.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        var decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(this@HouseBuildingInfoActivity, R.drawable.divide_gray_ten)!!)
        }
        vb.houseBuildingBottom.addItemDecoration(decoration)
    }

    /**
     * The red text colour set here is the marker that getCheckHouse and getCheckUnit test for.
     */
    private fun setBackGround(textView: TextView, isClick: Boolean) {
        if (isClick) {
            textView.setBackgroundResource(R.drawable.house_top_pressed)
            textView.setTextColor(ResourceHelper.getColor(this, R.color.tag_red))
        } else {
            textView.setBackgroundResource(R.drawable.house_top_normal)
            textView.setTextColor(ResourceHelper.getColor(this, R.color.house_tv_black))
        }
    }

    /**
     * Needs selectPosition to point into houseArr; if houseArr is null, toString turns the null
     * name into the text "null".
     */
    fun getBuildName(): String {
        return houseArr?.get(selectPosition)?.name.toString()
    }

    /**
     * Both adapters take the lists that initView has just created, so it must run after respResult
     * and houseArr are set.
     */
    private fun initBuildingView() {
        houseBuildingAdapter = HouseBuildingAdapter(R.layout.building_item, houseArr)
        unitAdapter = HouseUnitAdapter(R.layout.building_item, respResult)
        vb.houseRvUnit.adapter = unitAdapter
        addLayoutManager(vb.houseRvUnit, this, LinearLayoutManager.HORIZONTAL)

        selectPosition = intent.getIntExtra("com.cf.house.selectposition", -1)
        vb.houseRvTop.apply {
            adapter = houseBuildingAdapter
            addLayoutManager(this@apply, this@HouseBuildingInfoActivity, LinearLayoutManager.HORIZONTAL)
            smoothScrollToPosition(selectPosition)
        }

        // Un-highlights every visible unit, highlights the tapped one, refills result with that
        // unit's floors and refilters; unitId is updated so later rebinds keep the same highlight.
        unitAdapter.setOnItemClickListener { adapter, view, position ->
            vb.houseRvUnit.children.forEach{
                val tv = it.findViewById<TextView>(R.id.house_tv_item)
                setBackGround(tv, false)
            }
            val tv = view.findViewById<TextView>(R.id.house_tv_item)
            setBackGround(tv, true)

            result?.clear()
            respResult?.get(position)?.floorVos?.let {
                result?.addAll(it)
            }

            unitId = unitAdapter.getItem(position).unitId
            Log.d("unitId" + unitId)
            filterResult()
        }

        // Highlights the tapped building and reloads through requestBuilding; the response then
        // resets the unit row to its first unit.
        houseBuildingAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = houseArr?.get(position)
            selectPosition = position
            vb.houseRvTop.children.forEach{
                val tv = it.findViewById<TextView>(R.id.house_tv_item)
                setBackGround(tv, false)
            }
            val tv = view.findViewById<TextView>(R.id.house_tv_item)
            setBackGround(tv, true)
            item?.buildingId?.let {
                requestBuilding(it)
            }
        }
    }

    /**
     * True when at least one room can take the action: status 0 for locking, status -1 for
     * unlocking. Example: rooms with status 1 and -1 give false for lock and true for unlock.
     */
    fun isCanControl(floorVo: FloorVo, isLock: Boolean): Boolean {
        var isOk = false
        floorVo.roomVos.forEach {
            if (isLock) {
                if (it.status == 0) {
                    isOk = true
                }
            } else {
                if (it.status == -1) {
                    isOk = true
                }
            }
        }
        return isOk
    }

    /**
     * Shown only for sales managers, since initView makes the toolbar's right view visible only in
     * that case.
     */
    override fun onRightViewClick() {
        Log.d("onRightViewClick")
        var dialog = CFListDialog(this)
        var listDialogAdapter = DialogAdapter(1).apply {
            replaceListData(checkList, true)
        }
        dialog.setAdapter(listDialogAdapter)
        dialog.setTitle("请选择")
        dialog.setOnItemClickListener { parent, view, position, id ->
            when(position) {
                0 -> {
                    dialog.dismiss()
                    gotoControlUI(true)
                }
                1 -> {
                    gotoControlUI(false)
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    /**
     * Works from result, not from the checkbox-filtered list on screen. Only floors that pass
     * isCanControl are cloned, then trimmed to the eligible rooms. Example: floors A with status 0
     * and 1 and B with status -1 and 2 give A with its status 0 room when locking, and B with its
     * status -1 room when unlocking.
     */
    fun gotoControlUI(isLock: Boolean) {
        val localResult: MutableList<FloorVo> = mutableListOf()
        result?.forEach {
            if (isCanControl(it, isLock)) {
                localResult.add(it.clone())
            }
        }
        // Locking works on status 0 rooms, unlocking on status -1 rooms
        if (isLock) {
            localResult.forEach {
                val roomVos = it.roomVos
                it.roomVos = roomVos.filter { room ->
                    room.status == 0
                }
            }
        } else {
            localResult.forEach {
                val roomVos = it.roomVos
                it.roomVos = roomVos.filter { room ->
                    room.status == -1
                }
            }
        }
        startActivity(Intent(this@HouseBuildingInfoActivity, EmptyFragmentActivity::class.java)
            .putExtra("com.cf.emptyFlag", 6)
            .putParcelableArrayListExtra("com.cf.house.unsaled", localResult as ArrayList<FloorVo>)
            .putExtra("com.cf.buildingId", buildId)
            .putExtra("isLock", isLock)
        )
    }

    /**
     * Reloads each time the screen comes back into view, so statuses changed on the lock screen
     * are shown on return.
     */
    override fun onResume() {
        super.onResume()
        requestBuilding(buildId)
    }
    override fun initView() {
        setToolBarTitle("房源信息")
        // Sales managers get the lock menu on the toolbar; other users see tvSaled instead of the
        // four other status labels.
        if (!ClientUser.isSalesManager) {
            vb.tvSaled.visibility = View.VISIBLE
            vb.tvSd.visibility = View.GONE
            vb.tvXk.visibility = View.GONE
            vb.tvRg.visibility = View.GONE
            vb.tvQy.visibility = View.GONE
        } else {
            setRightViewVisible(true)
            setRightView("锁定")
        }
        respResult = ArrayList<Data>()
        result = ArrayList<FloorVo>()
        // A missing extra becomes the text "null" through toString.
        buildId = intent.getStringExtra("com.cf.buildingId").toString()
        houseArr = intent.getParcelableArrayListExtra("com.cf.buildingarray")
        initBuildingView()
        detailAdapter = HouseBuildingDetailAdapter(this@HouseBuildingInfoActivity, false)
        // Any change to the checkbox reruns filterResult on the current result.
        vb.cbKeshoui.setOnCheckedChangeListener{
                compoundButton: CompoundButton, b: Boolean -> filterResult()
        }
        registerOb()
    }

    /**
     * Clears both lists before refilling them, so units and floors of the previous building do not
     * mix with the new one. After setList, the code reads the first floors from respResult, the
     * list the unit adapter was built with.
     */
    override fun registerObserver() {
        vm.obBuildingRes().observe(this, { resp ->
            closeProgressDialog()
            if (resp.isOk) {
                respResult?.clear()
                result?.clear()

                // The first unit is treated as selected after every load; its unitId drives the
                // highlight in HouseUnitAdapter.
                unitId = (resp.data as ArrayList<Data>?)?.getOrNull(0)?.unitId.toString();
                unitAdapter.setList(resp.data)
                respResult?.getOrNull(0)?.floorVos?.let {
                    result?.addAll(it)
                }
                filterResult()
            } else {
                ToastUtil.showMessage(resp.message)
            }
        })
    }

    inner class HouseBuildingAdapter(layoutResId: Int, data : MutableList<RespHouseResItem>?) : BaseQuickAdapter<RespHouseResItem, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: RespHouseResItem) {
            holder.setText(R.id.house_tv_item, item.name)
            val textView = holder.getView<TextView>(R.id.house_tv_item)

            if (buildId == item.buildingId) {
                setBackGround(textView, true)
            } else {
                setBackGround(textView, false)
            }
        }
    }

    inner class HouseUnitAdapter(layoutResId: Int, data : MutableList<Data>?) : BaseQuickAdapter<Data, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: Data) {
            holder.setText(R.id.house_tv_item, item.unitName)
            val view = holder.getView<TextView>(R.id.house_tv_item)

            if (unitId == item.unitId) {
                setBackGround(view, true)
            } else {
                setBackGround(view, false)
            }
        }
    }

    inner class DialogAdapter(val type: Int) : EzAdapter<String>(R.layout.item_add_customer_mult) {
        override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
            (vh.findView(R.id.filter_sort_tv) as TextView).setText(pojo)
        }
    }
}
