/*
 * Shows customer counts by category and opens a customer list filtered by the tapped category.
 * When the view is created, the toolbar and RecyclerView are set up and the view model's response
 * stream is observed. Each time the fragment resumes, or is shown again after being hidden, it
 * requests counts for the current project, consultant and tenant. A successful response is stored
 * in countPojo, and fillData then rebuilds the shared list, whose rows depend on the user's roles
 * and the selected project's settings. The click listener reads that same list by position, so the
 * list's order decides what each row opens.
 */
package com.talsanix.cfhk.customercenter.fragment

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
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.customercenter.activity.CustomerListActivity
import com.talsanix.cfhk.customercenter.adapter.ClientCountAdapter
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentClientBinding
import com.talsanix.cfhk.entity.ClientTypeCount
import com.talsanix.cfhk.entity.RespClientCount
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.miniarch.base.recyclerview.RecycleViewItemListener
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

class ClientFragment : BaseViewBindingFragment<FragmentClientBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment does.
     */
    private val vm: CustomerModel by viewModels()
    private var countAdapter: ClientCountAdapter? = null
    /**
     * Assigned only from a successful response with non-null data; fillData reads every count from
     * it.
     */
    private lateinit var countPojo: RespClientCount
    /**
     * Holds the rows passed to the adapter; item clicks index into this same list.
     */
    private var list = ArrayList<ClientTypeCount>()

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClientBinding =
        FragmentClientBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        registerOb()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding does nothing; only becoming visible again triggers a new request.
        if (hidden) return
        getData()
    }

    private fun initViews() {
        vb.clientResToolBar.commonActivityToolBar.findViewById<TextView>(R.id.title_name).text = "客户"
        vb.clientResToolBar.commonActivityToolBar.also { bar ->
            bar.inflateMenu(R.menu.menu_client_count_sale)
            // The item id is not checked, so any menu item opens the follow dialog; returning true
            // marks the click as handled.
            bar.setOnMenuItemClickListener {
                DialogUtils.showFollowDialog(requireContext(), false)
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Only sends the request; results arrive later through obRespClientType, which registerOb
     * observes.
     */
    private fun getData() {
        vm.getClientTypeCount(
            AuthUtil.getProjectId(requireContext()),
            AuthUtil.getConsultantId(requireContext()),
            AuthUtil.getTenantId(requireContext()))
    }

    private fun registerOb() {
        // Stays null when no context is attached, and the safe calls below then skip the listener
        // and data updates.
        countAdapter = context?.let { ClientCountAdapter(it) }
        countAdapter?.itemListener = object : RecycleViewItemListener {
            override fun onItemClick(position: Int) {
                // The position maps straight into list. For a user with neither role the list has
                // four rows, so position 3 is "我的客户" and sends filter type 0 with
                // myCustomersCount.
                val count = list[position]
                this@ClientFragment.startActivitySafely(CustomerListActivity::class,
                    Bundle().apply {
                        putInt("com.cf.customerType", count.filterType)
                        putInt("com.cf.customer.count", count.count)
                    }, false)
            }

            // Long presses are consumed with no action.
            override fun onItemLongClick(position: Int): Boolean {
                return true
            }
        }
        vb.clientMainRv.also { rv ->
            rv.adapter = countAdapter
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        val decoration = DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(activity!!, R.drawable.divide_gray_ten)!!)
        vb.clientMainRv.addItemDecoration(decoration)

        // Bound to viewLifecycleOwner so observation stops when the view is destroyed; a response
        // that is not OK leaves the list unchanged.
        vm.obRespClientType().observe(viewLifecycleOwner, {
            if (it.isOk()) {
                it.data?.let { pojo ->
                    countPojo = pojo.copy()
                }
                fillData()
            }
        })
    }

    private fun fillData() {
        // The list is cleared and rebuilt in a fixed order: all, following, overdue, the optional
        // public row, mine, then the optional unassigned and group-assigned rows.
        list.clear()
        list.add(
            ClientTypeCount(
                "全部客户",
                countPojo.allCount, 3
            )
        )
        list.add(
            ClientTypeCount(
                "跟进中客户",
                countPojo.followingCount, 5
            )
        )
        list.add(
            ClientTypeCount(
                "逾期客户",
                countPojo.overDueCount,
                1
            )
        )
        if (ClientUser.isSalesManager) {
            // 营销经理
            list.add(
                ClientTypeCount(
                    "公共客户",
                    countPojo.publicPoolsCount,
                    2
                )
            )
        }
        // A team leader gets the public row only when a project is selected and its
        // allowManagersAllocateCustomer is exactly 1; any other value, or a null project, skips
        // the row.
        if (ClientUser.isTeamLeader) {
            val project = ConfigProvider.selectProjectData
            if (project != null) {
                // 看销售经理分配权限
                if (project.allowManagersAllocateCustomer == 1) {
                    list.add(
                        ClientTypeCount(
                            "公共客户",
                            countPojo.publicPoolsCount,
                            2
                        )
                    )

                }
            }
        }
        list.add(
            ClientTypeCount(
                "我的客户",
                countPojo.myCustomersCount,
                0
            )
        )
        // A sales manager who is not a team leader ends up with seven rows: all, following,
        // overdue, public, mine, unassigned and group-assigned.
        if (ClientUser.isSalesManager) {
            // 营销经理
            list.add(
                ClientTypeCount(
                    "渠道待分配客户",
                    countPojo.unassignCustomersCount,
                    6
                )
            )
            list.add(
                ClientTypeCount(
                    "集团分配客户",
                    countPojo.groupAssignCustomersCount,
                    110
                )
            )
        }
        // Hands over the same list instance that the click listener reads.
        countAdapter?.setDatasAndNotify(list)
    }
}
