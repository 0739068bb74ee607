/*
 * Shows a project's buildings in a vertical list, reloading them on each resume through
 * HouseResModel and refilling one shared list that the adapter displays. initToolBar must run
 * before registerHouseResObserver, because it sets isMainUI, which the adapter is built with.
 * Check state lives in the adapter's checkedList. The response observer pre-fills it with
 * buildings already pushed, and the save button sends it as a push request. A tapped row opens a
 * detail screen carrying the whole list, unless the host is HousePushStateCtrlActivity.
 */
package com.talsanix.cfhk.houseresource.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.databinding.FragmentHousingResourceBinding
import com.talsanix.cfhk.entity.HouseTypeBean
import com.talsanix.cfhk.entity.PushBuilding
import com.talsanix.cfhk.entity.RespHouseResItem
import com.talsanix.cfhk.houseresource.activity.HouseBuildingInfoActivity
import com.talsanix.cfhk.houseresource.activity.HousePushStateCtrlActivity
import com.talsanix.cfhk.houseresource.fragment.adapter.HouseResourceAdapter
import com.talsanix.cfhk.houseresource.fragment.adapter.HouseTypeAdapter
import com.talsanix.cfhk.houseresource.viewmodel.HouseResModel
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.base.recyclerview.RecycleViewItemListener
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

class HousingResourceFragment : BaseViewBindingFragment<FragmentHousingResourceBinding>(),
    RecycleViewItemListener {
    private var houseTypeAdapter: HouseTypeAdapter? = null
    private lateinit var houseResAdapter: HouseResourceAdapter
    private val vm: HouseResModel by viewModels()
    private var typeList: List<HouseTypeBean>? = null
    private var resList: MutableList<RespHouseResItem>? = null
    /**
     * Starts as true and is reassigned in initToolBar to whether the host is MainActivity; it
     * hides the save button and is passed to the adapter.
     */
    private var isMainUI = true

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHousingResourceBinding {
        return FragmentHousingResourceBinding.inflate(inflater, container, false)
    }

    private fun initToolBar() {
        // Closes the progress dialog opened by the save click; on success the host activity is
        // finished, otherwise the response message is shown.
        vm.obPushRes().observe(viewLifecycleOwner){
            closeProgressDialog()
            if(it.isOk()){
                ToastUtil.showMessage("推盘成功")
                activity?.finish()
            }else{
                ToastUtil.showMessage(it.message)
            }

        }
        vb.houseResToolBar.commonActivityToolBar.findViewById<TextView>(R.id.title_name).text = "房源"
        val commonActivityToolBar = vb.houseResToolBar.commonActivityToolBar
        // Only sales managers get the right-hand menu; any menu item opens
        // HousePushStateCtrlActivity.
        if (ClientUser.isSalesManager()) {
            commonActivityToolBar.inflateMenu(R.menu.menu_house_right)
        }
        vb.houseResToolBar.commonActivityToolBar.setOnMenuItemClickListener {
            val intent = Intent(activity, HousePushStateCtrlActivity::class.java)
            startActivity(intent)
            true
        }
        isMainUI = activity is MainActivity
        val housePushSave = vb.housePushSave
        // The push button only shows outside MainActivity, so pushing happens from a separately
        // hosted copy of this fragment.
        if (isMainUI) {
            housePushSave.visibility = View.GONE
        }
        housePushSave.setOnClickListener{
            showProgressDialog()
            vm.pushHouseRes(buildReqPush())
        }
        // Inside HousePushStateCtrlActivity the host supplies its own toolbar, so this one is
        // hidden.
        if (activity is HousePushStateCtrlActivity) {
        vb.houseResToolBar.commonActivityToolBar.visibility = View.GONE

        }
    }

    /**
     * Sends whatever ids are checked at click time, including those pre-checked because their
     * pushStatus was 1 when the list loaded.
     */
    private fun buildReqPush():PushBuilding {
        val projectId = AuthUtil.getProjectId(requireContext())
       // Sends the building ids currently checked in the adapter.
       val list= houseResAdapter.checkedList

        return PushBuilding(list, projectId)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar()
        registerHouseResObserver()
    }

    override fun onResume() {
        super.onResume()
        getHouseResource()
    }

    /**
     * Does nothing if the fragment is detached or the project id is null; otherwise clears the
     * adapter before requesting, so stale rows are not shown while loading.
     */
    fun getHouseResource() {
        activity?.let { AuthUtil.getProjectId(it) }?.let{
            houseResAdapter.clear()
            vm.requestHouseRes(it)
        }
    }

    private fun registerHouseResObserver() {
        // resList is handed to the adapter once, then cleared and refilled in place, with
        // notifyDataSetChanged after each change instead of a new setDatas call.
        houseResAdapter = HouseResourceAdapter(requireContext(), isMainUI)
        resList = ArrayList()
        houseResAdapter.setDatas(resList)
        vb.houseRvBotton.adapter = houseResAdapter
        vb.houseRvBotton.layoutManager = LinearLayoutManager(context).apply {
             orientation = RecyclerView.VERTICAL
        }
        vb.houseRvBotton.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            .apply { setDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.divide_gray_ten) }!!) })
        // Shows the included empty view when the list has no rows.
        vb.houseRvBotton.setEmptyView(vb.includeEmptyview.root)
        vm.obRespHouseRes().observe(viewLifecycleOwner){
            if(it.isOk()){
                resList?.clear()
               // An empty but non-null list sets the empty text, hides the house_more toolbar item
               // and returns early, so checkedList is left as it was.
               if(it.data!=null && (it.data as ArrayList<*>).size == 0) {
                   vb.includeEmptyview.tvEmptyText.text = "暂无房源"
                   houseResAdapter.notifyDataSetChanged()
                   vb.houseResToolBar.commonActivityToolBar.findViewById<View>(R.id.house_more)?.visibility =
                       View.GONE
                   return@observe
               }
                // Pre-check buildings that are already pushed
                houseResAdapter.checkedList.clear()
                (it.data as ArrayList<RespHouseResItem>?)?.forEach{
                    // With items A(pushStatus 1), B(0), A again, checkedList ends as
                    // [A.buildingId]; the contains check keeps ids unique.
                    if (it.pushStatus == 1) {
                        if (houseResAdapter.checkedList?.contains(it.buildingId) != true) {
                                houseResAdapter.checkedList.add(it.buildingId)
                        }
                    }
                }
                // Only sales managers see buildings that are not pushed yet
                if (!ClientUser.isSalesManager()) {
                    (it.data as ArrayList<RespHouseResItem>?)?.let { it.filter { it.pushStatus == 1 }
                        .let { resList?.addAll(it) } }
                }else{
                    (it.data as ArrayList<RespHouseResItem>?)?.let { res->
                        resList?.addAll(res)
                    }
                }
                // For a non-manager, the data [A(1), B(0)] leaves resList as [A] only, so row
                // positions match this filtered list.
                houseResAdapter.notifyDataSetChanged()

            }
        }
        houseResAdapter.setItemListener(ResAdapterListener())
    }

    /**
     * Handler for this fragment as a listener: position 0 reloads from the server, and any other
     * position empties the list. The adapter's own clicks go to ResAdapterListener.
     */
    override fun onItemClick(position: Int) {
        if (position == 0) {
            getHouseResource()

            return
        }
        resList?.clear()
        houseResAdapter.notifyDataSetChanged()
    }

    /**
     * Returning true marks the long click as consumed.
     */
    override fun onItemLongClick(position: Int): Boolean {
        return true
    }

    /**
     * Row click handler set on the adapter; positions index resList, the same list the adapter
     * shows.
     */
    inner class ResAdapterListener : RecycleViewItemListener {
        override fun onItemClick(position: Int) {
            // In the push-state screen, rows are only for checking, so taps open nothing.
            if (activity is HousePushStateCtrlActivity) {
                return
            }
            val buildingId: String? = resList?.get(position)?.buildingId
            // The detail screen gets the tapped building id, its position and a copy of the
            // displayed list, so it can page between buildings.
            Intent().apply {
                putExtra("com.cf.buildingId", buildingId)
                putExtra("com.cf.house.selectposition", position)
                // The list is copied into a new ArrayList because putParcelableArrayListExtra
                // requires that type.
                val buildingArray: ArrayList<RespHouseResItem> = ArrayList<RespHouseResItem>()
                    .apply {
                        resList?.let { addAll(it) }
                    }
                putParcelableArrayListExtra("com.cf.buildingarray", buildingArray)
                context?.let {
                    setClass(
                        it,
                        HouseBuildingInfoActivity::class.java
                    )
                }
                startActivity(this)
            }
        }

        /**
         * Long clicks are consumed with no action.
         */
        override fun onItemLongClick(position: Int): Boolean {
            return true
        }

    }

}
