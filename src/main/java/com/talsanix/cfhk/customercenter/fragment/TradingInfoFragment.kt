/*
 * Shows one customer's trading records as a two-level list. newInstance stores the customer id,
 * each onResume requests that customer's records, and the observer sorts the result into an
 * undealt group and a dealt group. Each non-empty group becomes one row of the outer
 * TradingRecordAdapter, and that row hosts an inner TradingAdapter which labels each record by its
 * runtime type. Every successful result rebuilds both groups and replaces the outer adapter.
 * Tapping a signed or subscribed record in the dealt group opens a detail screen through the host
 * activity with request code 265.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.view.GridItemDecoration
import com.talsanix.cfhk.base.view.SimpleListView
import com.talsanix.cfhk.customercenter.activity.CustomerTradingInfoActivity
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentTradingInfoBinding
import com.talsanix.cfhk.entity.Booking
import com.talsanix.cfhk.entity.Subscribing
import com.talsanix.cfhk.entity.TradingInfo
import com.talsanix.cfhk.entity.TradingInfoList
import com.talsanix.cfhk.entity.UnDeal
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.getItemDectView
import com.talsanix.miniarch.viewbinding.LazyViewPage2BindingFragment

/**
 * 交易信息
 */
class TradingInfoFragment :
    LazyViewPage2BindingFragment<FragmentTradingInfoBinding>() {
    private val vm: CustomerModel by viewModels()
    /**
     * Both lists are cleared and refilled on each result. The TradInfo rows keep references to
     * these same list instances.
     */
    private val unDealList = mutableListOf<MultiItemEntity>()
    private val dealList = mutableListOf<MultiItemEntity>()
    var itemView : RecyclerView.ItemDecoration? = null
    /**
     * If the "customerId" argument is absent, toString on the null result gives the text "null",
     * and that text is what gets requested.
     */
    private val customerId by lazy { arguments?.getString("customerId").toString() }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTradingInfoBinding {
        return FragmentTradingInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Sets up the outer list as a vertical list with a one-column grid divider.
     */
    override fun initData() {
        itemView = getItemDectView(requireContext()) //分割线
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        vb.tradingRecordRv.layoutManager = layoutManager
        val decoration = GridItemDecoration(context, 1)
        // The gray drawable is applied only if it resolves. Otherwise the decoration keeps
        // whatever divider it starts with.
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divide_gray_ten
        )?.let {
            decoration.setDrawable(
                it
            )
        }
        vb.tradingRecordRv.addItemDecoration(decoration)
    }

    /**
     * Records are fetched again every time the fragment resumes, including on return from the
     * detail screen.
     */
    override fun onResume() {
        super.onResume()
        vm.getCustomerTrading(customerId)
    }

    override fun registerOb() {
        // The observer is tied to the view lifecycle, so it stops with the view. A result that is
        // not ok leaves the current lists and adapter as they were.
        vm.obCustomerTrading().observe(viewLifecycleOwner) {
            if (it.isOk()) {
                // Clearing first keeps repeated results from piling duplicates into the groups.
                unDealList.clear()
                dealList.clear()
                (it.data as? TradingInfoList)?.unDeal?.let {unDeal->
                    unDealList.addAll(unDeal)
                }
                (it.data as? TradingInfoList)?.contract?.let {contract->
                    if (contract.isNotEmpty()){
                        // Contract records are added before subscribing records, so within the
                        // dealt group signed items come first.
                        dealList.addAll(contract)
                    }
                }
                (it.data as? TradingInfoList)?.subscribing?.let {subscribing->
                    if (subscribing.isNotEmpty()){
                        dealList.addAll(subscribing)
                    }
                }
                // Item type 1 marks the undealt group and 2 the dealt group, matching the types
                // registered in TradingRecordAdapter. For example, 3 undealt, 0 contracts and 2
                // subscriptions give two rows: undealt with 3 items and dealt with 2. If all three
                // lists are empty, the adapter has no rows.
                val untradInfo = TradInfo(unDealList,itemType = 1)
                val dealInfo = TradInfo(dealList,itemType = 2)
                val data = mutableListOf<TradInfo>()
                if (unDealList.size>0){
                    data.add(untradInfo)
                }
                if (dealList.size>0){
                    data.add(dealInfo)
                }
                // A fresh outer adapter is created for each result and replaces the previous one.
                val tradingRecordAdapter = TradingRecordAdapter(data)
                vb.tradingRecordRv.adapter = tradingRecordAdapter
            }

        }
    }

    /**
     * Holds one outer row: a whole group of records, plus the item type that picks its branch in
     * convert.
     */
    data class TradInfo(
        var list:MutableList<MultiItemEntity>,
        override var itemType: Int
    ):MultiItemEntity

    inner class TradingRecordAdapter(data:MutableList<TradInfo>) : BaseMultiItemQuickAdapter<TradInfo, BaseViewHolder>(data){
        init {
            // Both types share one layout. They differ only in the title and click handling set in
            // convert.
            addItemType(1,R.layout.item_customer_trading_record)
            addItemType(2,R.layout.item_customer_trading_record)
        }

        /**
         * Each bind creates a new inner adapter and fills it from the group's list.
         */
        override fun convert(holder: BaseViewHolder, item: TradInfo) {
            val tradText = holder.getView<TextView>(R.id.tv_tradinfo)
            val tradList = holder.getView<SimpleListView>(R.id.rv_tradinfo)
            when(holder.itemViewType){
                1 -> {
                    val adapter = TradingAdapter()
                    // The cast succeeds because the groups are built with mutableListOf, which
                    // produces an ArrayList on the JVM.
                    adapter.replaceListData(item.list as ArrayList<MultiItemEntity>)
                    tradList.setAdapter(adapter)
                    tradText.text = "未成交意向"
                }
                2 -> {
                    val adapter = TradingAdapter()
                    adapter.replaceListData(item.list as ArrayList<MultiItemEntity>)
                    tradList.setAdapter(adapter)
                    tradText.text = "已成交意向"
                    // Only the dealt group gets a tap handler. Undealt rows open nothing here.
                    tradList.setOnItemClickListener { parent, view, position, id ->
                        val d =  adapter.getItem(position)
                        // Only TradingInfo and Subscribing records open the detail screen, passed
                        // as a Parcelable under "data". Because the host activity starts it, the
                        // result arrives at the activity, not at this fragment.
                        if(d is TradingInfo){
                            val intent = Intent(requireContext(), CustomerTradingInfoActivity::class.java)
                            intent.putExtra("data", d as Parcelable?)
                            activity?.startActivityForResult(intent, 265)
                        }
                        if(d is Subscribing){
                            val intent = Intent(requireContext(), CustomerTradingInfoActivity::class.java)
                            intent.putExtra("data", d as Parcelable?)
                            activity?.startActivityForResult(intent, 265)
                        }
                    }
                }
            }
        }

    }

    /**
     * Binds one record row, choosing its name, status text and colours by the record's runtime
     * type.
     */
    inner class TradingAdapter : EzAdapter<MultiItemEntity>(R.layout.item_trading_info) {
        override fun bindLineData(d: MultiItemEntity, position: Int, holder: ViewHolder) {
            val name = holder.findView<TextView>(R.id.tv_name)
            val tv_status = holder.findView<TextView>(R.id.tv_status)
            val rightIv = holder.findView<View>(R.id.house_iv_right)
            // The when has no else branch, so a record of any other type leaves the row views
            // untouched.
            when(d){
                is UnDeal -> {
                    name.text = d.name
                    // The UnDeal status is already a string, while the Booking status is converted
                    // with toString before lookup.
                    val status = ConfigProvider.getStatusDescValue(d.status)
                    tv_status.text = status
                }
                is Booking -> {
                    name.text = d.name
                    tv_status.text = ConfigProvider.getStatusDescValue(d.status.toString())
                }
                is Subscribing -> {
                    // Only the Subscribing and TradingInfo branches make the right arrow visible.
                    // These are the same types the dealt group opens on tap.
                    rightIv.visibility = View.VISIBLE
                    name.text = d.name
                    // The literal is on the left of the comparison, so a null IsClosed compares
                    // unequal and falls into the open branch.
                    if ("1" == d.IsClosed) {
                        tv_status.text = "认购已关闭"
                        tv_status.setBackgroundResource(R.drawable.customer_tv_status)
                        tv_status.setTextColor(ResourceHelper.getColor(requireContext(),R.color.tag_black))
                    } else {
                        tv_status.setBackgroundResource(R.drawable.customer_tv_red)
                        tv_status.setTextColor(ResourceHelper.getColor(requireContext(),R.color.toolbar))
                        tv_status.text = "已认购"
                    }
                }
                is TradingInfo -> {
                    rightIv.visibility = View.VISIBLE
                    name.text = d.name
                    if ("1" == d.IsClosed) {
                        tv_status.setBackgroundResource(R.drawable.customer_tv_status)
                        tv_status.setTextColor(ResourceHelper.getColor(requireContext(),R.color.tag_black))
                        tv_status.text = "签约已关闭"
                    } else {
                        tv_status.setBackgroundResource(R.drawable.customer_tv_red)
                        tv_status.setTextColor(ResourceHelper.getColor(requireContext(),R.color.toolbar))
                        tv_status.text = "已签约"
                    }
                }
            }

        }
    }
    companion object {
        /**
         * Stores the id under "customerId", the key that the lazy customerId property reads back.
         */
        fun newInstance(customerId:String): TradingInfoFragment {
            val bundle = Bundle()
            bundle.putString("customerId",customerId)
            return TradingInfoFragment().apply {
                arguments = bundle
            }
        }
    }
}
