/*
 * Lists the items returned by the view model's unReceive call for the current project and
 * consultant. Each row lets the user open a reception screen or reject the item. onResume reloads
 * the list every time the fragment returns to the foreground, and the unReceive observer then
 * refills the adapter and the toolbar count. A confirmed reject stores the tapped position in
 * select and calls vm.reject. The reject observer later removes that row and lowers count, so
 * select must still point to the same row when the result arrives.
 */
package com.talsanix.cfhk.salemanager.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentFollowBinding
import com.talsanix.cfhk.entity.UnReceiveItem
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

class FollowFragment : BaseViewBindingFragment<FragmentFollowBinding>() {

    private var mAdapter: UnReceiveListAdapter? = null
    private var list: MutableList<UnReceiveItem> = mutableListOf()
    private val vm: CustomerModel by viewModels()

    /**
     * Position of the row whose reject was confirmed. It stays -1 until the first confirmation and
     * is read only by the reject observer.
     */
    private var select = -1

    /**
     * Number shown in the toolbar title. Each non-empty load sets it to the list size, and each
     * successful reject lowers it by one.
     */
    private var count = -1

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFollowBinding {
        return FragmentFollowBinding.inflate(inflater,container,false)
    }

    override fun onResume() {
        super.onResume()
        // Reset before each reload. The observer sets it again from the result, and it stays 0 if
        // the load fails.
        count = 0
        vm.unReceive(AuthUtil.getProjectId(requireContext()),AuthUtil.getConsultantId(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts on this list instance. The empty-result branch clears this list and
        // hands it back to setList.
        mAdapter = UnReceiveListAdapter(R.layout.item_unreceive,list)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        vb.unReceiveMainRv.run {
            adapter = mAdapter
            addLayoutManager(requireContext(),RecyclerView.VERTICAL)
        }

        mAdapter?.run {
            // Shown by the adapter whenever it holds no rows, including after an empty result.
            setEmptyView(R.layout.cf_global_empty_view)
        }

        // Taps on child views reach the listener below only for registered ids, and the listener
        // dispatches on the view id.
        mAdapter?.addChildClickViewIds(R.id.unreceive_jiedai)
        mAdapter?.addChildClickViewIds(R.id.unreceive_reject)
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.unreceive_jiedai -> {
                    // Passes the whole tapped item, not just an id, as the extra under the key
                    // ending in registerId.
                    startActivity(
                        Intent(context,EmptyFragmentActivity::class.java)
                            .putExtra("com.cf.emptyFlag",1)
                            .putExtra("com.cf.jiedai",true)
                            .putExtra("com.cf.jiedai.registerId",mAdapter!!.getItem(position))
                    )

                }
                R.id.unreceive_reject -> {
                    // The reject request is sent only after the user confirms this dialog.
                    DialogUtils.showCFAlertDialog(requireContext(),"是否放弃接待",
                            {
                                    _, _ ->
                                select = position
                                // Without a receiveHistoryId nothing is sent, so no progress
                                // dialog is opened that the reject observer would need to close.
                                mAdapter?.getItem(position)?.receiveHistoryId?.let {
                                    showProgressDialog()
                                    vm.reject(it)
                                }
                            }
                    )
                }

            }
        }

        vm.obUnReceive().observe(viewLifecycleOwner,{
             when(it.isOk()){
                 //成功
                 true ->{
                     // For a non-empty result the rows are replaced and count becomes the size.
                     // For example, three items give a title count of 3.
                     if (it.data != null && it.data!!.size > 0){
                         mAdapter?.run {
                             setList(it.data)
                         }
                         count = it.data!!.size
                         (activity as EmptyFragmentActivity).setToolBarTitleByCount("来访待处理", count)
                     }

                     // An empty result clears the rows so the empty view appears. A successful
                     // result with null data changes neither the rows nor the title.
                     if (it.data != null && it.data!!.size == 0){
                         list.clear()
                         count = 0
                         (activity as EmptyFragmentActivity).setToolBarTitleByCount("来访待处理", count)
                         mAdapter?.run {
                             setList(list)
                         }
                     }
                 }
                 //失败
                 false ->{
                     // On failure the current rows and count are kept as they were.
                     ToastUtil.showMessage(it.message)
                 }
             }
        })

        vm.obReject().observe(viewLifecycleOwner,{
            // Closed before checking the outcome, which pairs it with the showProgressDialog call
            // made before vm.reject.
            closeProgressDialog()
            when(it.isOk()){
                //成功
                true ->{
                    // Updates the screen locally instead of reloading. With 3 items, count becomes
                    // 2 and the row at select is removed.
                    count--
                    (activity as EmptyFragmentActivity).setToolBarTitleByCount("来访待处理", count)
                    ToastUtil.showMessage(R.string.action_success)
                    mAdapter?.removeAt(select)
                }
                //失败
                false ->{
                    ToastUtil.showMessage(it.message)
                }
            }

        })

    }

    /**
     * Declared inner so that convert can read the fragment's resources for the companion-count
     * text.
     */
    inner class UnReceiveListAdapter(layoutResId: Int, data: MutableList<UnReceiveItem>) : BaseQuickAdapter<UnReceiveItem, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, bean: UnReceiveItem) {
            holder.setText(R.id.unreceive_tv_time,bean.lastModifyTime)

            val tv = holder.getView<TextView>(R.id.unreceive_jiedai)
            // When the name is empty a no-name label is set. An empty registerId then overwrites
            // it with the empty-card variant, and the same overwrite happens when a name is
            // present.
            if (TextUtils.isEmpty(bean.name)){
                holder.setText(R.id.unreceive_tv_name,"无姓名")
                if (TextUtils.isEmpty(bean.registerId)){
                    holder.setText(R.id.unreceive_tv_name,"无姓名(空卡片)")
                }
            }else{
                holder.setText(R.id.unreceive_tv_name,bean.name)

                if (TextUtils.isEmpty(bean.registerId)){
                    holder.setText(R.id.unreceive_tv_name,bean.name + "(空卡片)")
                }
            }

            // Blank values and the literal strings "null" and "(null)" all count as a missing
            // registerId. When registerId is present, the reception button is pinned to the end of
            // item_rece with a 10dp margin and reject is hidden. When it is missing, reject is
            // shown.
            if ( !bean.registerId.isNullOrBlank() && bean.registerId != "null" && bean.registerId != "(null)"){
                val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.topToTop = R.id.item_rece
                lp.bottomToBottom = R.id.item_rece
                lp.endToEnd = R.id.item_rece
                lp.marginEnd = AppApplicationContext.dp2px(10f)
                tv.layoutParams = lp
                holder.getView<TextView>(R.id.unreceive_reject).visibility = View.GONE
            }else{
                holder.getView<TextView>(R.id.unreceive_reject).visibility = View.VISIBLE
            }

            // Inserts relativeNum into the format string held by the peitong_count resource.
            holder.setText(R.id.unreceive_tv_num,String.format(this@FollowFragment.resources.getString(R.string.peitong_count),bean.relativeNum))
        }
    }

}
