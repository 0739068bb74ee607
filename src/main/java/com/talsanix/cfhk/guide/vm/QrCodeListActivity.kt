/*
 * Shows the current project's QR entries and passes a chosen mobile number on to whatever listens
 * for PassPhoneEvent. initView asks GuideModel for the list using the stored project id, builds
 * the adapter over an empty list and wires up row clicks. registerObserver swaps the adapter's
 * data in when the list response arrives. Tapping a row closes the screen and posts that row's
 * mobile on the default EventBus.
 */
package com.talsanix.cfhk.guide.vm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.databinding.ActivityQrCodeListBinding
import com.talsanix.cfhk.entity.RespQrItem
import com.talsanix.cfhk.event.PassPhoneEvent
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity
import org.greenrobot.eventbus.EventBus

class QrCodeListActivity : BaseToolBarBindingActivity<ActivityQrCodeListBinding>() {

    private val vm by viewModels<GuideModel>()
    var listAdapter: QrListAdapter? = null
    /**
     * Backing list given to the adapter when it is built; it starts empty, so the empty view shows
     * until a response replaces the data.
     */
    private var list: MutableList<RespQrItem> = mutableListOf()

    override fun initView() {
        setToolBarTitle(ConfigProvider.selectProjectData.projectName)
        val ctx = this
        val projectId = AuthUtil.getProjectId(ctx)

        // The result comes back through obQrList, which registerObserver watches, not as a return
        // value.
        vm.qrList(projectId)
        listAdapter = QrListAdapter(R.layout.item_qrcode, list)
        val layoutManager = LinearLayoutManager(ctx)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val divider = DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.customer_list_divide)
        divider.setDrawable(dividerDrawable!!)
        getVb().rvQrList.apply {
            adapter = listAdapter
            addLayoutManager(ctx, DividerItemDecoration.VERTICAL)
            addItemDecoration(divider)
        }
        // The position i indexes the adapter's current data, which may already have been swapped
        // by replaceData.
        listAdapter?.setOnItemClickListener { _, _, i ->
            finish()
            EventBus.getDefault().post(listAdapter?.getItem(i)?.mobile?.let { PassPhoneEvent(it) })
        }
        listAdapter?.setEmptyView(R.layout.cf_global_empty_view)
    }

    override fun registerObserver() {
        vm.apply {
            obQrList().observe(this@QrCodeListActivity) {
                // Only a successful, non-empty response replaces the rows; a failed or zero-size
                // response leaves the previous rows, or the empty view, as they were.
                if (it.isOk()  && it.data != null && (it.data as ArrayList<RespQrItem>).size > 0) {
                    listAdapter?.replaceData(it.data!!)
                }
            }
        }
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityQrCodeListBinding {
        // Always inflates with the layout attached to container, whatever att says.
        return ActivityQrCodeListBinding.inflate(inflater, container, true)
    }

    inner class QrListAdapter(layoutResId: Int, data: MutableList<RespQrItem>?) :
        BaseQuickAdapter<RespQrItem, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        /**
         * Binds each row's mobile and last-modify time into the item_qrcode text views.
         */
        override fun convert(holder: BaseViewHolder, itemWrapper: RespQrItem) {
            holder.apply {
                setText(R.id.tv_mobile, itemWrapper.mobile)
                setText(R.id.tv_time, itemWrapper.lastModifyTime)
            }
        }
    }
}
