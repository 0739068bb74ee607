package com.talsanix.cfhk.personcenter.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.databinding.ActivityMessageBinding
import com.talsanix.cfhk.entity.MessageItem
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.personcenter.viewmodel.MessageModel
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateStyle
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class MessageActivity : BaseToolBarBindingActivity<ActivityMessageBinding>() {
    private var messageAdapter: MessageListAdapter? = null
    private var list: MutableList<MessageItem> = ArrayList()

    private val vm : MessageModel by viewModels()


    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(inflater, container, true)
    }



    override fun onResume() {
        super.onResume()
       // A new adapter over the same list is built and the messages requested again on every
       // resume, so returning to this screen reloads them.
       messageAdapter = MessageListAdapter(R.layout.item_message_list,list)
        vm.messageList(AuthUtil.getConsultantId(this))
        LinearLayoutManager(this).orientation = LinearLayoutManager.VERTICAL
        vb.messageMainRv.adapter = messageAdapter
        vb.messageMainRv.addLayoutManager(this,LinearLayoutManager.VERTICAL)
        // The row is looked up by position in list, which relies on list being the adapter's
        // backing data.
        messageAdapter?.setOnItemClickListener { _, _, i ->
            val jumpType = list[i].newMessage.type
            // The message type travels under this literal extra key, which the receiving activity
            // has to read with the same string.
            this@MessageActivity.startActivity(Intent(this,MessageContentActivity::class.java).putExtra("com.cf.msgType",jumpType))
        }
        messageAdapter?.setEmptyView(R.layout.cf_global_empty_view)
    }


    override fun initView() {
        setToolBarTitle("通知")
    }


    override fun onDestroy() {
        super.onDestroy()
        list.clear()
        messageAdapter = null


    }

    override fun registerObserver() {

        vm.obMessageList().observe(this, Observer { resp ->
            if (resp.isOk()){
                // A null or empty result leaves the rows already shown; the empty view covers a
                // screen that never loaded any.
                if (resp.data!=null&&resp.data!!.size>0){
                    messageAdapter?.setList(resp.data)
                }
            }else{
                ToastUtil.showMessage(resp.message)
            }
        })
    }

    inner class MessageListAdapter(layoutResId: Int, data: MutableList<MessageItem>) :
        BaseQuickAdapter<MessageItem, BaseViewHolder>(layoutResId, data), LoadMoreModule {


        override fun convert(holder: BaseViewHolder, itemWrapper: MessageItem) {
            // createTime is parsed as year-month-day hour:minute:second; only the date part is
            // shown.
            holder.setText(R.id.tv_time,DateUtil.getDate(DateUtil.StringToDate(itemWrapper.newMessage.createTime,
                DateStyle.YYYY_MM_DD_HH_MM_SS),DateStyle.YYYY_MM_DD))
            val unreadTotal = itemWrapper.unReadCount
            val unreadTotalString = "($unreadTotal)"
            val tvDetail = holder.getView<TextView>(R.id.tv_top)
            if (unreadTotal > 0) {
                val drawable = ResourceHelper.getDrawable(this@MessageActivity, R.drawable.xiaoxi_red)
                // setCompoundDrawables draws nothing for a drawable without bounds, so each icon
                // is first sized to its own minimum width and height.
                drawable?.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                tvDetail.setCompoundDrawables(drawable, null, null, null)
                // A type with 3 unread reads as its mapped label plus "(3)"; a type missing from
                // messageMap shows "null(3)".
                holder.setText(R.id.tv_top, ConfigProvider.messageMap.get(itemWrapper.newMessage.type.toString())+ unreadTotalString)
            } else {
                val drawable = ResourceHelper.getDrawable(this@MessageActivity, R.drawable.yiduxinxi)
                drawable?.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                tvDetail.setCompoundDrawables(drawable, null, null, null)
                holder.setText(R.id.tv_top,ConfigProvider.messageMap.get(itemWrapper.newMessage.type.toString()))
            }
            holder.setText(R.id.tv_content,itemWrapper.newMessage.content)
        }
    }
}
