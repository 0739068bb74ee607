/*
 * Shows a customer's follow-up records, passed in through the fragment arguments, as a vertical
 * list of cards. newInstance packs the records and a status string into the arguments, and the
 * lazy fields read them back. initData binds them to the inner adapter once the view exists.
 * convert fills each card, turning coded values into display text through ConfigProvider lookups,
 * with the status only choosing which lookup set the follow mode uses. refersh lets the host
 * redraw rows after the adapter is set up.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.view.TagsLayout
import com.talsanix.cfhk.customercenter.listener.OnGetCustomerListener
import com.talsanix.cfhk.databinding.FragmentFollowRecordBinding
import com.talsanix.cfhk.entity.FollowVO
import com.talsanix.cfhk.util.getItemDectView
import com.talsanix.miniarch.viewbinding.LazyViewPage2BindingFragment

class FollowRecordFragment: LazyViewPage2BindingFragment<FragmentFollowRecordBinding>() {
    /**
     * Read from the arguments on first access only; null when the fragment was built without
     * arguments.
     */
    private val list by lazy { arguments?.getParcelableArrayList<FollowVO>("list") }
    private val mStatus by lazy { arguments?.getString("status") }
    private var followAdapter: FollowRecordAdapter? = null
    private var onGetCustomerListener : OnGetCustomerListener? = null
    var itemView: RecyclerView.ItemDecoration? = null
    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFollowRecordBinding {
        return FragmentFollowRecordBinding.inflate(inflater)
    }

    override fun registerOb() {

    }

    override fun initData() {
        // Kept in a field so it can be attached below only when the list is not known to be empty.
        itemView = getItemDectView(requireContext())
        // The adapter takes the argument list itself as its data, so the data may be null here.
        followAdapter = FollowRecordAdapter(R.layout.item_customer_follow_record, list)
        vb.followRecordRv.adapter = followAdapter
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        vb.followRecordRv.layoutManager = manager
        // Only a non-null empty list shows the empty view; a null list falls to the else branch
        // and still gets the divider.
        if (list?.isEmpty() == true) {
            followAdapter?.setEmptyView(R.layout.cf_global_empty_view)
        } else {
            itemView?.let { vb.followRecordRv.addItemDecoration(it) }
        }
        followAdapter?.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnGetCustomerListener)
            onGetCustomerListener = context
    }

    companion object{
        /**
         * The keys must match the ones the lazy fields read back, "list" and "status".
         */
        fun newInstance(list : ArrayList<FollowVO>, status : String) =
            FollowRecordFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("list",list)
                    putString("status",status)
                }
            }
    }

    inner class FollowRecordAdapter(layoutResId: Int, data: MutableList<FollowVO>?) :
        BaseQuickAdapter<FollowVO, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder : BaseViewHolder, item : FollowVO) {
            holder.setText(R.id.tv_counselor_name, "跟进人: ${item.consultantName}")
            holder.setText(
                R.id.tv_follow_mode, ConfigProvider.findValueMult(if ("0" == mStatus.toString()) "2" else "1","FollowType", item.followMode.toString()))
            holder.setText(R.id.tv_time, item.followTime)
            holder.setText(R.id.tv_follow_msg, "跟进内容: ${item.content}")
            val keys = holder.getView<TagsLayout>(R.id.tv_keys)
            val buys = holder.getView<TagsLayout>(R.id.tv_buys)
            if(!TextUtils.isEmpty(item.keyBehavior)){
                val values = ConfigProvider.findValueMult("1","KeyBehavior", item.keyBehavior)
                // The lookup may return several comma-joined names: "A,B" becomes two tags, "A"
                // and "B", while "A" alone becomes one tag.
                if (!values.contains(",")) {
                    keys.setData(arrayListOf(values))
                } else {
                    keys.setData(ArrayList(values.split( ",")))
                }
                // The label and its tags are switched together in both branches because a recycled
                // holder keeps the visibility set for its previous item.
                holder.getView<TextView>(R.id.tv_key).visibility = View.VISIBLE
                keys.visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tv_key).visibility = View.GONE
                keys.visibility = View.GONE
            }
            if(!TextUtils.isEmpty(item.purchaseResistance)){
                val values = ConfigProvider.findValueMult("1" ,"BuyResistance", item.purchaseResistance)
                if (!values.contains(",")) {
                    buys.setData(arrayListOf(values))
                } else {
                    buys.setData(ArrayList(values.split( ",")))
                }
                holder.getView<TextView>(R.id.tv_buy).visibility = View.VISIBLE
                buys.visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tv_buy).visibility = View.GONE
                buys.visibility = View.GONE
            }

        }
    }

    fun refersh() {
        // Does nothing until initData has created the adapter; afterwards it redraws every row
        // from the adapter's current data.
        followAdapter?.notifyDataSetChanged()
    }
}
