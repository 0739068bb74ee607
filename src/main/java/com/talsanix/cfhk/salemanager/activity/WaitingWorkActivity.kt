/*
 * Shows the consultant's pending tasks in a list where each row can be expanded, edited, deleted,
 * completed or opened to its customer. onResume clears the list and asks the view model for tasks,
 * and the first observer in registerObserver appends the reply to the adapter. Child clicks record
 * the row in clickPosition. Delete and complete go through a confirm dialog that sets
 * lastActionWasDelete before calling controlTask. The second observer reads both fields to remove
 * that row or mark it done.
 */
package com.talsanix.cfhk.salemanager.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.CUI_BAN
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.customercenter.activity.CustomerInfoActivity
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.ActivityWaitingWorkBinding
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ReqTasks
import com.talsanix.cfhk.entity.WaitingWork
import com.talsanix.cfhk.extension.addItemDecoration
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AnimatorUtils
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class WaitingWorkActivity : BaseToolBarBindingActivity<ActivityWaitingWorkBinding>() {
    private var mAdapter: WaitingWorkListAdapter? = null
    private val vm: CustomerModel by viewModels()
    /**
     * Passed to the adapter as its data and indexed by adapter position in the click handlers, so
     * it must stay in step with the adapter's rows.
     */
    private val list = mutableListOf<WaitingWork>()
    /**
     * Set on every child click and read later, when the controlTask result arrives; stays -1 until
     * the first child click.
     */
    private var clickPosition = -1
    /**
     * Tells the task result observer which branch to take: true removes the row, false marks it
     * done.
     */
    private var lastActionWasDelete = false

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, atta: Boolean): ActivityWaitingWorkBinding {
        return ActivityWaitingWorkBinding.inflate(inflater, container, true)
    }

    /**
     * Reloads on every resume, so returning from the edit or customer screen shows fresh data; the
     * list is cleared first because the observer appends rather than replaces.
     */
    override fun onResume() {
        super.onResume()
        list.clear()
        mAdapter?.notifyDataSetChanged()
        // Closed by the obWaitingWork observer whether the reply succeeds or not.
        showProgressDialog()
        vm.getWaitingWork(AuthUtil.getConsultantId(this), DateUtil.currentTime())
    }

    override fun initView() {
        setToolBarTitle("待办事项")
        mAdapter = WaitingWorkListAdapter(R.layout.item_waitingwork, list)
        vb.waitingworkMainRv.apply {
            adapter = mAdapter
            addLayoutManager(this@WaitingWorkActivity,RecyclerView.VERTICAL)
            addItemDecoration(this@WaitingWorkActivity)
        }
        // Shown by the adapter whenever the list has no rows, including after the clear in
        // onResume.
        mAdapter?.setEmptyView(R.layout.cf_global_empty_view)
        // Only registered ids reach setOnItemChildClickListener; the six calls here decide which
        // row views act as buttons.
        mAdapter?.addChildClickViewIds(R.id.waitingwork_iv_more)
        mAdapter?.addChildClickViewIds(R.id.item_kehu)
        mAdapter?.addChildClickViewIds(R.id.item_edit)
        mAdapter?.addChildClickViewIds(R.id.item_delete)
        mAdapter?.addChildClickViewIds(R.id.item_wanchen)
        mAdapter?.addChildClickViewIds(R.id.waitingwork_cb)
        // Toggles the row's control panel: it is shown only if found and currently gone; in every
        // other case it is hidden.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val llInclude = adapter.getViewByPosition(position, R.id.ll_include_control)
            if (llInclude != null && llInclude.visibility == View.GONE) {
                AnimatorUtils.showView(llInclude)
                llInclude.visibility = View.VISIBLE
            } else {
                AnimatorUtils.hideView(llInclude)
            }
        }


        // clickPosition is stored before anything else because the dialogs and result observer use
        // it after this handler returns.
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            clickPosition = position
            val task = list[clickPosition]
            when (view.id) {
                // Passes true so a confirmed click deletes rather than completes.
                R.id.item_delete -> showAlertDialog(task.id.toString(), R.string.delete_task, true)
                R.id.item_edit -> {
                    // Copies the task's fields into a ReqTasks, adds the current project and
                    // consultant ids, and hands it to EmptyFragmentActivity under flag 4.
                    val bundle = Bundle()
                    var reqTasks = ReqTasks()
                    reqTasks.apply {
                        customerId=task.customerId
                        taskRemark=task.taskRemark
                        name=task.name
                        id=task.id
                        mobile=task.mobile
                        projectId=AuthUtil.getProjectId(this@WaitingWorkActivity)
                        consultantId=AuthUtil.getConsultantId(this@WaitingWorkActivity)
                    }
                    bundle.putInt("com.cf.emptyFlag", 4)
                    bundle.putSerializable("com.cf.newTasks",reqTasks)
                    startActivitySafely(EmptyFragmentActivity::class,bundle,false)
                }
                R.id.item_kehu -> {
                    // Opens the customer screen with this task's customer, consultant and mobile,
                    // plus the CUI_BAN select type.
                    val bundle = Bundle()
                    bundle.putString("com.cf.customerId", task.customerId)
                    bundle.putString("com.cf.consultantID", task.consultantId)
                    bundle.putString("com.cf.mobile", task.mobile)
                    bundle.putInt("com.cf.select.type", CUI_BAN)
                    startActivitySafely(CustomerInfoActivity::class,bundle,false)
                }
                R.id.item_wanchen ->
                    showAlertDialog(task.id.toString(),R.string.complete_task,false)
                R.id.waitingwork_cb ->{
                    // The box has already toggled by the time this runs; a done task whose box is
                    // checked is ignored, and any other state asks to complete it.
                    val chanckBox = view as CheckBox
                    if (task.status==1&&chanckBox.isChecked)return@setOnItemChildClickListener
                    showAlertDialog(task.id.toString(),R.string.complete_task,false)
                }

            }
        }
    }


    /**
     * Shows tip as a confirm dialog; only its positive click records isDelete and calls
     * controlTask with the task id.
     */
    private fun showAlertDialog(id:String,tip:Int,isDelete:Boolean){
        DialogUtils.showCFAlertDialog(this, ResourceHelper.getString(this,tip)) { _, _ ->
            showProgressDialog()
            lastActionWasDelete = isDelete
            showProgressDialog()
            vm.controlTask(id,isDelete)
        }

    }

    override fun registerObserver() {
        vm.obWaitingWork().observe(this) { resp: BaseResp<ArrayList<WaitingWork>> ->
            closeProgressDialog()
            if (resp.isOk) {
                // Only a non-empty reply is appended; an empty one leaves the list empty, so the
                // empty view shows.
                if ((resp.data as ArrayList<*>?)!!.size > 0) {
                    mAdapter?.addData(resp.data as MutableList<WaitingWork>)
                }
            } else {
                ToastUtil.showMessage(resp.message)
            }
        }
        // Result of controlTask. On success, a delete removes the row at clickPosition. A
        // completion sets that task's status to 1 and rebinds the row, so convert locks it.
        vm.obTaskById().observe(this){ t->
            closeProgressDialog()
            if (t.isOk){
                if (lastActionWasDelete){
                    //删除
                    mAdapter?.removeAt(clickPosition)
                }else{
                    //完成
                    list[clickPosition].status=1
                    mAdapter?.notifyItemChanged(clickPosition)
                }
            }else{
                ToastUtil.showMessage(t.message)
            }
        }
    }


    inner class WaitingWorkListAdapter(layoutResId: Int, data: MutableList<WaitingWork>) : BaseQuickAdapter<WaitingWork, BaseViewHolder>(layoutResId, data) {
        /**
         * Fills the title and "name   mobile" text, then sets the checkbox and action buttons from
         * the task's status.
         */
        override fun convert(holder: BaseViewHolder, item: WaitingWork) {
            holder.setText(R.id.waitingwork_tv_title, item.taskRemark)
            holder.setText(R.id.waitingwork_tv_name, "${item.name}   ${item.mobile}")
            val cb = holder.getView<CheckBox>(R.id.waitingwork_cb)
            // Status 1 locks the checkbox and hides the edit and complete actions. Every row first
            // starts unlocked with those actions shown.
            cb.isClickable = true
            // The reset is needed because holders are recycled: a row bound after a completed one
            // would otherwise keep its locked box and hidden buttons.
            holder.getView<View>(R.id.item_edit).visibility = View.VISIBLE
            holder.getView<View>(R.id.item_wanchen).visibility = View.VISIBLE
            when (item.status) {
                0 -> cb.isChecked = false
                1 -> {
                    cb.isChecked = true
                    cb.isClickable=false
                    holder.getView<View>(R.id.item_edit).visibility=View.GONE
                    holder.getView<View>(R.id.item_wanchen).visibility=View.GONE
                }
            }
        }

    }

}
