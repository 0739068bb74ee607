/*
 * Shows a customer's referral records in a vertical list. newInstance stores the customer id in
 * the arguments. initData sets up the adapter with a divider and asks the view model for that
 * customer's info. registerOb watches the referral-record stream and fills the adapter whenever a
 * successful result arrives.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.customercenter.adapter.ReferralRecordAdapter
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentReferralRecordBinding
import com.talsanix.cfhk.entity.ReferralRecordItem
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.getItemDectView
import com.talsanix.miniarch.viewbinding.LazyViewPage2BindingFragment

class ReferralRecordFragment: LazyViewPage2BindingFragment<FragmentReferralRecordBinding>() {
    private val vm by viewModels<CustomerModel>()
    /**
     * A missing argument becomes the text "null" through toString, and that text is what the
     * request then sends.
     */
    private val customerId by lazy { arguments?.getString("customerId").toString() }
    private var adapter : ReferralRecordAdapter? = null
    var itemView: RecyclerView.ItemDecoration? = null
    private var list : MutableList<ReferralRecordItem>? = null
    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReferralRecordBinding {
        return FragmentReferralRecordBinding.inflate(inflater,container,false)
    }

    override fun initData() {
        // The result does not come back here; it arrives through the observer set up in
        // registerOb.
        vm.getCustomerInfo(customerId)
        itemView = getItemDectView(requireContext())
        adapter = ReferralRecordAdapter(R.layout.item_customer_referral_record,list)
        vb.referralRecordRv.adapter = adapter
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        vb.referralRecordRv.layoutManager = manager
        itemView?.let {
            vb.referralRecordRv.addItemDecoration(it) }
    }

    override fun registerOb() {
        vm.obCustomerRefralRecord().observe(viewLifecycleOwner){
            if (it.isOk()) {
                list?.clear()
                // Null or empty data sets the empty view. The addData call below is then skipped
                // for null and adds nothing for an empty list.
                if(it.data == null || (it.data as ArrayList<ReferralRecordItem>).size <= 0) {
                    adapter?.setEmptyView(R.layout.cf_global_empty_view)
                }
                (it.data as ArrayList<ReferralRecordItem>?)?.let { it1 -> adapter?.addData(it1) }
            }
        }
    }

    companion object{
        fun newInstance(customerId : String) =
            ReferralRecordFragment().apply {
                arguments = Bundle().apply {
                    putString("customerId",customerId)
                }
            }
    }
}
