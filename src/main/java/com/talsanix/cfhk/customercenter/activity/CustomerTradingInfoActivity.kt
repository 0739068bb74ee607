/*
 * Shows the details of one trading record passed in the launching intent's "data" extra, which is
 * either a Subscribing or a TradingInfo. initView builds a list of values in the same order as the
 * trading_arr labels, and DataAdapter pairs each label with its value by row position. For a
 * closed record, a closure reason is added. For an open one, the "关闭原因" label is removed instead,
 * so the two lists stay the same length. Payment items, if any, fill a second list in a section
 * that is made visible only then.
 */
package com.talsanix.cfhk.customercenter.activity

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.databinding.ActivityCustomerTradingInfoBinding
import com.talsanix.cfhk.entity.PayItem
import com.talsanix.cfhk.entity.Subscribing
import com.talsanix.cfhk.entity.TradingInfo
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class CustomerTradingInfoActivity : BaseToolBarBindingActivity<ActivityCustomerTradingInfoBinding>() {

    /**
     * Values read by DataAdapter through list[position] rather than through its pojo argument, so
     * the order of adds must match keyList.
     */
    private val list = ArrayList<String>()
    private val payList = ArrayList<PayItem>()
    /**
     * Labels from trading_arr, kept as a mutable list because initView may remove one entry before
     * the adapters bind.
     */
    private lateinit var keyList: ArrayList<String>

    /**
     * If the extra is missing or of another type, neither branch runs and both lists stay empty.
     */
    private var data: Parcelable?=null

    override fun onDestroy() {
        super.onDestroy()
        list.clear()
    }

    override fun registerObserver() {
    }

    override fun initView() {
        setToolBarTitle("交易详情")
        val arr = resources.getStringArray(R.array.trading_arr)
        keyList = arr.toList() as ArrayList<String>
        data = intent.getParcelableExtra("data")
        //Subscribing
        if (data is Subscribing) {
            val d = data as Subscribing
            list.add(d.CstName)
            list.add(d.ProtocolAmount)
            list.add(d.BuiltPrice)
            list.add(d.SubscribingDate)
            // Only the exact string "1" counts as closed; any other value takes the open branch. A
            // closed record adds 11 values, with the reason right after the status. An open record
            // adds 10 values and drops one label, so both lists shrink together.
            if ("1" == d.IsClosed) {
                list.add("认购已关闭")
                vb.tvStatus.text  = "认购已关闭"
                list.add(d.ClosedReason)
            } else {
                // Without this removal every later label would sit one row off from its value.
                keyList.remove("关闭原因")
                list.add("认购")
                vb.tvStatus.text  = "认购"
            }
            list.add(d.DiscntValue)
            list.add(d.DiscntRemark)
            list.add(d.PaymentMethodName)
            list.add(d.Zygw)
            list.add(d.ZygwTel)
            list.add(d.ZygwTeam)
            vb.tvRoomNumValue.text = d.RoomName
            vb.tvRoomAreaValue.text = d.BuiltArea
            vb.tvRoomPattenValue.text = d.RoomPattern
            vb.tvName.text = d.name
            payList.addAll(d.pays)
        }

        // A value cannot be both types, so at most one of the two branches fills the lists.
        if (data is TradingInfo) {
            val d = data as TradingInfo
            list.add(d.CstName)
            list.add(d.ContractAmount)
            list.add(d.BuiltPrice)
            list.add(d.ContractDate)
            if ("1" == d.IsClosed) {
                list.add("签约已关闭")
                vb.tvStatus.text  = "签约已关闭"
                list.add(d.ClosedReason)
            } else {
                list.add("已签约")
                keyList.remove("关闭原因")
                vb.tvStatus.text  = "已签约"
            }
            list.add(d.DiscntValue)
            list.add(d.DiscntRemark)
            list.add(d.PaymentMethodName)
            list.add(d.Zygw)
            list.add(d.ZygwTel)
            list.add(d.ZygwTeam)

            vb.tvRoomNumValue.text = d.RoomName
            vb.tvRoomAreaValue.text = d.BuiltArea
            vb.tvRoomPattenValue.text = d.RoomPattern
            vb.tvName.text = d.name

            payList.addAll(d.pays)
        }

        val adapter = DataAdapter()
        adapter.replaceListData(list)
        vb.rvTradingList.adapter = adapter

        // With no payments, llTrad keeps whatever visibility the layout gives it.
        if (payList.size > 0) {
            vb.llTrad.visibility = View.VISIBLE
            val payAdapter = PayAdapter()
            payAdapter.replaceListData(payList)
            vb.rvPayList.adapter = payAdapter
        }
    }

    /**
     * Fills the display fields with column captions instead of data.
     */
    private fun initDefaultPayItem():PayItem {
        val d = PayItem()
        d.FundsNameName = "款项名称"
        d.AmountReceivable = "金额(元)"
        d.DateReceivable = "付款期限"
        d.RmbAmount = "欠款(元)"
        return d
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityCustomerTradingInfoBinding {
        // Passes true for attaching, whatever att holds.
        return ActivityCustomerTradingInfoBinding.inflate(inflater, container, true)
    }

    inner class DataAdapter() : EzAdapter<String>(R.layout.item_trading_listview_item) {

        override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
            val tvName = vh.findView(R.id.tv_name) as TextView
            val tvStatus = vh.findView(R.id.tv_status) as TextView
            val houseIvRight = vh.findView(R.id.house_iv_right) as ImageView
            // keyList must have at least as many entries as list, or this lookup fails for the
            // last rows.
            tvName.text = keyList[position]
            tvStatus.text = list[position]

            // The dial icon appears only on the adviser-phone row when it has a number. The else
            // branch resets it so a reused row does not keep a stale icon.
            if ("顾问电话" == tvName.text && !TextUtils.isEmpty(tvStatus.text)) {
                houseIvRight.visibility = View.VISIBLE
                houseIvRight.setOnClickListener {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call. The text is read at click time.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + tvStatus.text)))
                }
            } else {
                houseIvRight.visibility = View.GONE
            }
        }
    }

    inner class PayAdapter() : EzAdapter<PayItem>(R.layout.item_pay_listview_item) {

        override fun bindLineData(pojo: PayItem, position: Int, vh: ViewHolder) {
            val tvOvertimeFirst = vh.findView(R.id.tv_overtime_first) as TextView
            val tvOvertimeTwo = vh.findView(R.id.tv_overtime_two) as TextView
            val tvOvertimeThree = vh.findView(R.id.tv_overtime_three) as TextView
            val tvOvertimeFour = vh.findView(R.id.tv_overtime_four) as TextView

            // Each row shows four columns: item name, amount, last date and balance.
            tvOvertimeFirst.text = pojo.ItemName
            tvOvertimeTwo.text = pojo.RmbAmount
            tvOvertimeThree.text = pojo.lastDate
            tvOvertimeFour.text = pojo.RmbYe
        }
    }
}
