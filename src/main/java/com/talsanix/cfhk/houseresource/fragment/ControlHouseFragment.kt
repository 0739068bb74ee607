/*
 * Shows a selectable list of floors in a RecyclerView, in either lock or unlock mode. newInstance
 * stores the mode flag and the FloorVo list in the arguments, and both are read lazily from there.
 * onViewCreated builds the adapter with the flag, passes it the list, and attaches an empty view
 * whose text depends on the flag. getSelectList returns the adapter's selected room ids, so it
 * works only after onViewCreated has run.
 */
package com.talsanix.cfhk.houseresource.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsanix.cfhk.databinding.FragmentControlHouseBinding
import com.talsanix.cfhk.entity.FloorVo
import com.talsanix.cfhk.extension.addItemDecoration
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.houseresource.fragment.adapter.HouseBuildingDetailAdapter
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

class ControlHouseFragment : BaseViewBindingFragment<FragmentControlHouseBinding>() {

    private lateinit var mAdapter: HouseBuildingDetailAdapter

    /**
     * Null only when arguments are absent; onViewCreated unwraps it with !!, so the fragment must
     * be created through newInstance.
     */
    private val isLock: Boolean? by lazy { arguments?.getBoolean("isLock") }

    /**
     * The copy into a new ArrayList means onDestroy clears this copy, not the list held in the
     * arguments Bundle.
     */
    val list: ArrayList<FloorVo>? by lazy {  arguments?.getParcelableArrayList<FloorVo>("list")?.let { ArrayList(it) } }

    companion object {

        fun newInstance(isLock: Boolean, list: ArrayList<FloorVo>): ControlHouseFragment {
            val bundle = Bundle()
            bundle.apply {
                putBoolean("isLock", isLock)
                putParcelableArrayList("list", list)
            }
            val fragment = ControlHouseFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentControlHouseBinding =
        FragmentControlHouseBinding.inflate(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        list?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = HouseBuildingDetailAdapter(requireContext(), isLock!!)
        // The empty text changes only for an empty list that is present; a null list keeps the
        // layout's default text.
        if (list != null && list!!.isEmpty()) {
            if (isLock == true) vb.includeEmptyview.tvEmptyText.text = "暂无可锁定房源"
            else vb.includeEmptyview.tvEmptyText.text = "暂无可解锁房源"
        }
        mAdapter.setDatas(list)
        vb.houseBuildingBottom.setEmptyView(vb.includeEmptyview.root)
        vb.houseBuildingBottom.apply {
            adapter = mAdapter
            this.addLayoutManager(requireContext(), RecyclerView.VERTICAL)
            this.addItemDecoration(requireContext())
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Throws if called before onViewCreated, because mAdapter is lateinit.
     */
    fun getSelectList(): ArrayList<String> = mAdapter.selectedRoomIds

}
