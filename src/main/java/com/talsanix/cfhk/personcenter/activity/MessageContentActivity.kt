/*
 * Shows a paged list of messages of one type for the current consultant. initView fills the
 * request body from the intent's type extra and the consultant id, asks the view model for page
 * one, and makes the load-more listener resend the same body with the current page.
 * registerObserver appends each successful page to the adapter, advances page, and stops load-more
 * at the last page. The body, the page counter and the list are shared by these steps.
 */
package com.talsanix.cfhk.personcenter.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.ActivityMessageContentBinding
import com.talsanix.cfhk.entity.NewMessage
import com.talsanix.cfhk.entity.ReqMessageList
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.personcenter.viewmodel.MessageModel
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateStyle
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class MessageContentActivity : BaseToolBarBindingActivity<ActivityMessageContentBinding>() {

    private var mAdapter: MessageContentAdapter? = null
    private var body: ReqMessageList = ReqMessageList()
    private val vm: MessageModel by viewModels()
    private var list: MutableList<NewMessage> = ArrayList()
    /**
     * Next page number to request. It starts at 1, and only a successful response increments it,
     * so a failed load asks for the same page again.
     */
    private var page: Int = 1

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityMessageContentBinding {
        return ActivityMessageContentBinding.inflate(inflater, container, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        page = 1
        list.clear()
    }

    override fun initView() {
        setToolBarTitle("消息内容")
        // When the extra is absent, -1 is put into the request unchanged.
        val type = intent.getIntExtra("com.cf.msgType", -1)
        body.type = type
        body.consultantId = AuthUtil.getConsultantId(this)
        body.pageNum = page
        vm.messageContent(body)

        // The adapter is built on the same list that onDestroy clears.
        mAdapter = MessageContentAdapter(R.layout.item_message_content, list)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        val rv: RecyclerView = vb.messagecontentMainRv
        rv.adapter = mAdapter
        rv.layoutManager = linearLayoutManager
        mAdapter?.let {
            it.loadMoreModule.setOnLoadMoreListener {
                Log.e("onLoadMore$page", false)
                // The body is reused: only pageNum changes, and type and consultantId keep their
                // values from initView.
                body.pageNum = page
                vm.messageContent(body)
            }
        }
    }

    override fun registerObserver() {
        // A page the view model already held, replayed after a recreate, is not appended again.
        val cachedMessage = vm.obMessage().value
        vm.obMessage().observe(this) { resp ->
            if (resp === cachedMessage) return@observe
            if (resp.isOk()) {
                val newList = resp.data?.list
                if (newList != null && newList.size > 0) {
                    mAdapter?.addData(newList)
                }
                // Page advances even when the page is empty. After page 1 loads, the next
                // load-more asks for page 2.
                page++
                mAdapter?.let {
                    val loadMoreModule = it.loadMoreModule
                    loadMoreModule.loadMoreComplete()
                    // Load-more stays on only when isLastPage is exactly false; null data or a
                    // null flag turn it off.
                    loadMoreModule.isEnableLoadMore = resp.data?.isLastPage == false
                }

            } else {
                ToastUtil.showMessage(resp.message)
                // Page is left unchanged, so a retry from the load-more footer asks for the failed
                // page again.
                mAdapter?.let { it.loadMoreModule.loadMoreFail() }
            }
        }
    }

    inner class MessageContentAdapter(layoutResId: Int, data: MutableList<NewMessage>?) :
        BaseQuickAdapter<NewMessage, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {

        /**
         * createTime is parsed with the year-to-seconds pattern and shown in the year-month-day
         * style, so the time of day is dropped.
         */
        override fun convert(holder: BaseViewHolder, itemWrapper: NewMessage) {
            holder.setText(
                R.id.tv_time,
                DateUtil.getDate(
                    DateUtil.StringToDate(
                        itemWrapper.createTime,
                        DateStyle.YYYY_MM_DD_HH_MM_SS
                    ), DateStyle.YYYY_MM_DD
                )
            )
                .setText(R.id.tv_content, itemWrapper.content)
        }
    }
}
