/*
 * Shows a statistics client list in which type 0 rows are single customers and type 1 rows are
 * consultant group headers that can expand into a nested customer list. Tapping a header calls
 * getItemNeedRefresh, which decides which rows flip and keeps at most one group unfolded, and then
 * refreshUnfoldStatus, which rebinds those rows. Binding an unfolded header resets paging and
 * calls reqChildListDataAndBind, which fetches pages through the parent view model into one shared
 * nested adapter. Tapping a nested row posts a detail event unless RoleUtils blocks it.
 */
package com.talsanix.cfhk.clientlist

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.RespCustomerListData
import com.talsanix.cfhk.entity.RespCustomerListDataChild
import com.talsanix.cfhk.event.StatisticsClientListActivityToDetailEvent
import com.talsanix.cfhk.net.EzCallback
import com.talsanix.cfhk.net.handle
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.RoleUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class StatisticsClientListChildAdapter(
    listData: ArrayList<RespCustomerListDataChild>,
    private val urlType: String,
    private val idType: String,
    private val id: String,
    private val vmParent: StatisticsClientListModel,
    private val followModeCode: String,
    private val followModeName: String,
    private val fuzzy: String,
    private val statisticsDate: String,
    private val statisticsEndDate: String,
) : BaseMultiItemQuickAdapter<RespCustomerListDataChild, BaseViewHolder>(listData),
    LoadMoreModule {

    /**
     * Position of the single unfolded group header, or -1 when none is open; only
     * getItemNeedRefresh changes it.
     */
    private var itemUnfoldedIndex = -1
    /**
     * One nested adapter serves every header; because only one group is unfolded at a time, it is
     * attached to whichever header's RecyclerView receives page 1. Its load-more listener passes
     * no holder, so later pages are appended to the list already shown.
     */
    private val childAdapter by lazy {
        StatisticsClientListChildChildAdapter(arrayListOf()).apply {
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener {
                reqChildListDataAndBind()
            }

            setOnItemClickListener { adapter, _, position ->
                val item = (adapter as StatisticsClientListChildChildAdapter).getItem(position)
                // 如果当前登录的销售没有权限查看这个客户的信息，弹窗提示
                if (RoleUtils.willShowForbiddenDialog(item)) {
                    DialogUtils.showCFTipsAlertDialog(
                        this@StatisticsClientListChildAdapter.context,
                        "您无法查看不属于你的客户信息"
                    )
                    return@setOnItemClickListener
                }

                // isMain and overdueCause are set to fixed values here rather than copied from the
                // row.
                val customerItem = CustomerItem(
                    customerId = item.customerId,
                    consultantId = item.consultantId,
                    mobile = item.mobile,
                    overdue = item.overdue,
                    isMain = -1,
                    recovery = item.recovery,
                    sex = item.sex,
                    intentionClass = item.intentionClass,
                    overdueCause = 0
                )
                // Navigation to the detail screen is left to whatever subscribes to this event.
                EventBus.getDefault().post(
                    StatisticsClientListActivityToDetailEvent(
                        customerItem
                    )
                )
            }
        }
    }
    /**
     * Next page to request for the nested list; reset to 1 on each unfolded header bind and
     * advanced only after a reply that reports hasNextPage.
     */
    internal var childAdapterCurrentPageNo = 1

    /**
     * Consultant of the group being loaded; reqChildListDataAndBind compares it against the value
     * it captured to discard late replies.
     */
    private var childAdapterConsultantId = ""

    /**
     * The view type is read from each item: 0 is a customer row and 1 is a consultant group
     * header.
     */
    init {
        addItemType(0, R.layout.fragment_statistics_client_list_child_item_0)
        addItemType(1, R.layout.fragment_statistics_client_list_child_item_1)
    }

    override fun convert(holder: BaseViewHolder, item: RespCustomerListDataChild) {
        val rs = context.resources

        when (holder.itemViewType) {
            0 -> bindView0(rs, holder, item)
            // Any other type is only logged, and the row keeps whatever the recycled view showed
            // before.
            1 -> bindView1(holder, item)
            else -> Log.e("Error itemViewType = ${holder.itemViewType}")
        }
    }

    private fun bindView0(
        rs: Resources,
        holder: BaseViewHolder,
        item: RespCustomerListDataChild
    ) {
        // sex 0 shows the male icon; every other value, including unexpected ones, shows the
        // female icon.
        val icon = if (item.sex == 0) {
            R.drawable.male
        } else {
            R.drawable.female
        }
        holder.setImageResource(R.id.sclciIcon, icon)
        holder.setText(R.id.sclciName, item.name.ifEmpty { "无姓名" })
        holder.setText(R.id.sclciPhone, RoleUtils.customerMobileReplaceWith(item, item.mobile))
        val consultantId = AuthUtil.getConsultantId(context)
        // The first matching branch wins. isMain 0 gives jointly whatever the other flags are.
        // isMain 1, overdue 1, recovery 1 gives overdue. isMain 1, overdue 0, recovery 1 gives
        // common. Otherwise the row shows mine only when its consultant is the logged-in one, and
        // is blank in all other cases.
        val recoveryValue = when {
            item.isMain == 0 -> rs.getString(R.string.jointly)
            item.isMain != 0 && item.overdue == 1 && item.recovery == 1 -> rs.getString(R.string.overdue)
            item.isMain != 0 && item.recovery == 1 -> rs.getString(R.string.common)
            item.consultantId == consultantId -> rs.getString(R.string.mine)
            else -> {
                ""
            }
        }
        holder.setText(R.id.sclciRecovery, recoveryValue)
        // The key is built from the class, so intentionClass 2 looks up "IntentionLevel2".
        holder.setText(
            R.id.sclciIntention,
            ConfigProvider.getQuickValue("IntentionLevel" + item.intentionClass)
        )
        holder.setText(R.id.sclciVisitStatus, ConfigProvider.getStatusDescValue(item.status.toString()))
        // Keeps at most the first ten characters; shorter strings are shown whole.
        holder.setText(R.id.sclciDate, item.lastFollowTime.take(10))
    }

    private fun bindView1(holder: BaseViewHolder, item: RespCustomerListDataChild) {
        holder.setText(R.id.sclciTextViewName, item.consultantName)
        holder.setText(R.id.sclciTextViewAmount, item.customerCount.toString())
        // Every bind of an unfolded header reloads from page 1, including a plain rebind caused by
        // scrolling or notifyItemChanged. Passing the holder lets the page-1 reply reveal and wire
        // this row's RecyclerView.
        if (item.unfolded) {
            holder.setImageResource(
                R.id.sclciImageView,
                R.drawable.ic_baseline_keyboard_arrow_down_24
            )
            childAdapterConsultantId = item.consultantId
            childAdapterCurrentPageNo = 1
            reqChildListDataAndBind(holder)
        } else {
            holder.setImageResource(
                R.id.sclciImageView,
                R.drawable.ic_baseline_keyboard_arrow_right_24
            )
            // Only hides the nested view; the shared adapter's rows remain until the next page-1
            // load replaces them.
            holder.setGone(R.id.sclciRecyclerView, true)
        }

        // The listener is reset on every bind, and layoutPosition is read at click time so it
        // matches the row's current place.
        holder.itemView.setOnClickListener {
            val itemNeedRefresh = getItemNeedRefresh(holder.layoutPosition)
            refreshUnfoldStatus(itemNeedRefresh)
        }
    }

    /**
     * Worked cases: with nothing open, a tap on 3 gives [(3,true)] and the index becomes 3. A
     * second tap on 3 gives [(3,false)] and the index becomes -1. With 3 open, a tap on 5 gives
     * [(3,false),(5,true)] and the index becomes 5.
     */
    private fun getItemNeedRefresh(clickedPosition: Int): MutableList<Pair<Int, Boolean>> {
        val itemNeedRefreshList = mutableListOf<Pair<Int, Boolean>>()
        when (itemUnfoldedIndex) {
            -1 -> {
                itemNeedRefreshList.add(Pair(clickedPosition, true))
                itemUnfoldedIndex = clickedPosition
            }
            clickedPosition -> {
                itemNeedRefreshList.add(Pair(clickedPosition, false))
                itemUnfoldedIndex = -1
            }
            else -> {
                itemNeedRefreshList.add(Pair(itemUnfoldedIndex, false))
                itemNeedRefreshList.add(Pair(clickedPosition, true))
                itemUnfoldedIndex = clickedPosition
            }
        }
        return itemNeedRefreshList
    }

    private fun refreshUnfoldStatus(itemNeedRefreshList: MutableList<Pair<Int, Boolean>>) {
        itemNeedRefreshList.forEach {
            // Out-of-range positions and entries already in the wanted state are skipped.
            // notifyItemChanged makes convert run again, and bindView1 then loads or hides the
            // nested list.
            if (it.first in (0..data.size - 1) && data[it.first].unfolded != it.second) {
                data[it.first].unfolded = it.second
                notifyItemChanged(it.first)
            }
        }
    }

    /**
     * holder is non-null only when called from a header bind for page 1; load-more calls pass
     * null.
     */
    private fun reqChildListDataAndBind(holder: BaseViewHolder? = null) {
        // Captured before launching so that a reply can be matched against the consultant that is
        // current when it arrives.
        val consultantId = childAdapterConsultantId
        vmParent.viewModelScope.launch {
            vmParent
                .reqCustomerListUnfold(
                    AuthUtil.getAuthorization(context),
                    urlType,
                    idType,
                    statisticsDate,
                    statisticsEndDate,
                    id,
                    childAdapterCurrentPageNo,
                    childAdapterConsultantId,
                    followModeCode,
                    followModeName,
                    fuzzy
                ).handle(object : EzCallback<RespCustomerListData> {
                    override fun onSuccess(message: String?, data: RespCustomerListData?) {
                        // A reply for a group that is no longer unfolded is dropped.
                        if (consultantId != childAdapterConsultantId) return
                        // When the reply has no data or no list, nothing changes, including the
                        // load-more state.
                        data?.list?.let {
                            // Page 1 replaces the nested list and attaches it to the header's
                            // view; any later page is appended.
                            if (data.pageNum == 1) {
                                holder?.setGone(R.id.sclciRecyclerView, false)
                                holder?.getViewOrNull<RecyclerView>(R.id.sclciRecyclerView)
                                    ?.apply {
                                        layoutManager = LinearLayoutManager(this@StatisticsClientListChildAdapter.context)
                                        adapter = childAdapter
                                        childAdapter.setList(it)
                                    }
                            } else {
                                childAdapter.addData(it)
                            }
                            // Advancing the page only when more exist means the next load-more
                            // asks for the following page, and loadMoreEnd stops further requests.
                            if (data.hasNextPage) {
                                childAdapterCurrentPageNo += 1
                                childAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                childAdapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    }

                    // The page number is not advanced, so a retried load-more asks for the same
                    // page again.
                    override fun onFailure(message: String?) {
                        childAdapter.loadMoreModule.loadMoreFail()
                    }

                    override fun onError(throwable: Throwable) {
                        childAdapter.loadMoreModule.loadMoreFail()
                    }
                })
        }
    }
}
