/*
 * Shows the project's consultants split into an assignable group and a non-assignable group, lets
 * the user pick one assignable consultant, and sends one of three assignment requests depending on
 * the launching intent. The view model first loads the consultants; the result is sorted by
 * processData into two lists, wrapped in allList and shown by nested adapters. Search text narrows
 * both lists by pinyin initials. Save reads the checked consultant, fills a request from intent
 * extras and calls the view model. Each result observer either opens NoticeActivity and closes
 * this screen, or shows the error and re-enables Save.
 */
package com.talsanix.cfhk.guide.vm

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.PreferenceSettings
import com.talsanix.cfhk.base.PreferencesManager
import com.talsanix.cfhk.base.setFromNotice
import com.talsanix.cfhk.databinding.ActivityConsultantListBinding
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Consultant
import com.talsanix.cfhk.entity.ConsultantWorkTime
import com.talsanix.cfhk.entity.NoticePassSuccess
import com.talsanix.cfhk.entity.ReqNoticeUnknown
import com.talsanix.cfhk.entity.ReqNotification
import com.talsanix.cfhk.entity.VistorItem
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.PingYinFormatUtils
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class ConsultantListActivity : BaseToolBarBindingActivity<ActivityConsultantListBinding>() {
    /**
     * Supplies the consultant list and the three assignment calls; each call's result arrives
     * through its matching observer in registerObserver.
     */
    private val vm: GuideModel by viewModels()
    /**
     * Consultants that can be picked; checkConsu looks for the selection only here.
     */
    private val dispensabilityList: MutableList<ConsultantWorkTime> = ArrayList()
    /**
     * Consultants shown but not selectable; they get neither the radio drawable nor the receive
     * count.
     */
    private val noDispensabilityList: MutableList<ConsultantWorkTime> = ArrayList()
    /**
     * True when the screen was opened in assist mode via the "com.cf.selecttype" extra; this
     * decides which request Save builds.
     */
    private var leftCheck = false
    /**
     * Set only in assist mode, and only read there.
     */
    private lateinit var customerId: String
    /**
     * The customer's current consultant in assist mode, sent as the original consultant.
     */
    private lateinit var consu: Consultant
    lateinit var reqNotice: ReqNotification
    private lateinit var reqAssistant: ReqNotification
    /**
     * Assigned inside the Save handler before notificationUnknown is called, so its observer can
     * read it on success.
     */
    lateinit var reqUnKnown: ReqNoticeUnknown
    private var adapter: VistorConsultantAdapter? = null
    /**
     * Optional customer passed in by the caller; it supplies the registerId and is forwarded to
     * NoticeActivity.
     */
    private var mSelect: VistorItem?=null
    /**
     * Display mode of the consultant sections: a flat grid of consultants or one list per team.
     */
    enum class Mode {
        Single, Team
    }

    /**
     * Shared by every row of VistorConsultantAdapter, so toggling it changes both sections
     * together.
     */
    private var mMode = Mode.Single

    /**
     * Inflates with attachToParent set to true, so the layout is added to the toolbar base's
     * container.
     */
    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityConsultantListBinding =  ActivityConsultantListBinding.inflate(inflater, container, true)

    /**
     * Empties the lists and drops the adapter so the state is not held after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispensabilityList.clear()
        noDispensabilityList.clear()
        leftCheck = false
        allList.clear()
        adapter = null
    }

    /**
     * Reads the intent extras, starts the consultant load behind a progress dialog, and wires up
     * search and Save. In assist mode the "req", "com.cf.customerId" and "com.cf.selectConsu"
     * extras are required, because the two parcelables are read with !! and throw if absent.
     */
    override fun initView() {
        setToolBarTitle("分配顾问")
        if (intent.getParcelableExtra<VistorItem>("com.cf.dialog.customer")!=null){
            mSelect = intent.getParcelableExtra("com.cf.dialog.customer")
        }
        leftCheck = intent.getBooleanExtra("com.cf.selecttype", false)
        if (leftCheck) {
            reqAssistant = intent.getParcelableExtra<ReqNotification>("req")!!
            customerId = intent.getStringExtra("com.cf.customerId").toString()
            consu = intent.getParcelableExtra<Consultant>("com.cf.selectConsu")!!
        }
        val pid = AuthUtil.getProjectId(this)
        showProgressDialog()
        vm.getConsultant(pid)
        // Filters live on the text already loaded; nothing happens before setData has created the
        // adapter.
        vb.customerSearchEt.setOnTextResultListener { s ->
            if ("" == s) {
                if (null != adapter) {
                    allList.clear()
                    allList.add(dispensabilityList)
                    allList.add(noDispensabilityList)
                    adapter!!.setList(allList)

                }
                return@setOnTextResultListener
            }
            Log.d("onResult begin")
            // Builds a fresh two-group list in the same order as allList (assignable first), so
            // row 0 stays the assignable section. A name whose pinyin initials are ZS matches "z"
            // or "ZS", since both sides are uppercased and compared by prefix.
            val list: MutableList<List<ConsultantWorkTime>> = ArrayList()
            val allocableMatches: MutableList<ConsultantWorkTime> = ArrayList()
            val unallocableMatches: MutableList<ConsultantWorkTime> = ArrayList()
            for (consultant in dispensabilityList) {
                val string = PingYinFormatUtils.getPinYinHeadChar(consultant.name).uppercase()
                if (string.startsWith(s.uppercase())) {
                    allocableMatches.add(consultant)
                }
            }
            for (consultant in noDispensabilityList) {
                val string = PingYinFormatUtils.getPinYinHeadChar(consultant.name).uppercase()
                if (string.startsWith(s.uppercase())) {
                    unallocableMatches.add(consultant)
                }
            }
            list.add(allocableMatches)
            list.add(unallocableMatches)
            if (null != adapter) {
                adapter!!.setList(list)
            }
        }

        // Requires a checked assignable consultant, then sends exactly one request: assistReceive,
        // notificationUnknown or notification.
        vb.dismanagerSave.setOnClickListener {
            val checkVistor = checkConsu
            if (null == checkVistor) {
                ToastUtil.showMessage("请先选择顾问")
                return@setOnClickListener
            }
            // Disabled to block repeat taps while the request is pending; only the failure
            // branches of the observers enable it again.
            vb.dismanagerSave.isEnabled = false
            val reqMap: MutableMap<String, String> = LinkedHashMap()
            // Assist mode sends a flat string map holding the new and the original consultant,
            // plus the operator id of the current user.
            if (leftCheck) {
                reqMap["customerId"] = customerId
                reqMap["operatorId"] = AuthUtil.getConsultantId(this)
                reqMap["consultantId"] = checkVistor.consultantId
                reqMap["consultantName"] = checkVistor.name
                reqMap["originalConsultantId"] = consu.consultantId
                reqMap["originalConsultantName"] = consu.name
                // Optional fields are added only when non-empty, so the map never carries blank
                // values for them.
                if (!TextUtils.isEmpty(reqAssistant.perceptiveMedia)) {
                    reqMap["perceptiveMedia"] = reqAssistant.perceptiveMedia
                }
                if (!TextUtils.isEmpty(reqAssistant.chanceSubclass)) {
                    reqMap["chanceSubclass"] = reqAssistant.chanceSubclass
                }
                showProgressDialog()
                vm.assistReceive(reqMap)
            } else {
                // Both notice paths read the same "com.cf.notice.unknown" extra; the boolean extra
                // decides whether it is parsed as ReqNoticeUnknown or ReqNotification.
                if (intent.getBooleanExtra(
                        "com.cf.notice.isunknown",
                        false
                    )
                ) {
                    // Only the consultant id is filled in for this type; the other fields come as
                    // passed in.
                    reqUnKnown =
                        intent.getParcelableExtra("com.cf.notice.unknown")!!
                    if (reqUnKnown != null) {
                        reqUnKnown.consultantId = checkVistor.consultantId
                        showProgressDialog()
                        vm.notificationUnknown(reqUnKnown)
                    }
                } else {
                    // The current user's name and consultant id are written into the source,
                    // sender and reporter fields before sending.
                    reqNotice =
                        intent.getParcelableExtra("com.cf.notice.unknown")!!
                    if (reqNotice != null) {
                        reqNotice.consultantId = checkVistor.consultantId
                        reqNotice.consultantName = checkVistor.name
                        reqNotice.sourceName = AuthUtil.getName(this)
                        reqNotice.senderName = AuthUtil.getName(this)
                        reqNotice.senderId = AuthUtil.getConsultantId(this)
                        reqNotice.reporterId = AuthUtil.getConsultantId(this)
                        // The registerId is copied only when the customer passed in has a
                        // non-empty one.
                        if (!TextUtils.isEmpty(mSelect?.register?.registerId)){
                            reqNotice.registerId=mSelect?.register?.registerId.toString()
                        }
                        showProgressDialog()
                        vm.notification(reqNotice)
                    }
                }
            }
        }
    }

    /**
     * Returns the first assignable consultant whose isCheck flag is set; the radio click handler
     * clears all other flags, so at most one is expected.
     */
    private val checkConsu: ConsultantWorkTime? get() = dispensabilityList.firstOrNull { it.isCheck }

    /**
     * Groups consultants by teamName, keeping teams in order of first appearance through the
     * LinkedHashMap. For example, members from teams A, B, A give [[A1, A3], [B1]].
     */
    fun getTeamMap(list: List<ConsultantWorkTime>): List<List<ConsultantWorkTime>> {
        val data: MutableList<List<ConsultantWorkTime>> = ArrayList()
        val map: MutableMap<String, MutableList<ConsultantWorkTime>> = LinkedHashMap()
        for (vistor in list) {
            if (map.containsKey(vistor.teamName)) {
                val ary = map[vistor.teamName] ?: continue
                ary.add(vistor)
            } else {
                map[vistor.teamName] = ArrayList()
                map[vistor.teamName]?.add(vistor)
            }
        }
        data.addAll(map.values)
        return data
    }

    /**
     * Every observer closes the progress dialog first. The success paths build the data for the
     * result screen from the request that was just sent and from checkConsu, which must still hold
     * the selection.
     */
    override fun registerObserver() {
        vm.obConsultantProject().observe(this) { resp ->
            closeProgressDialog()
            // The adapter is built only after a successful load; a failed load leaves the list
            // empty.
            if (resp.isOk()) {
                processData(resp)
                setData()
            }
        }
        vm.obNotification().observe(this) { resp ->
            closeProgressDialog()
            if (resp.isOk()) {
                val success = NoticePassSuccess(reqNotice.name, reqNotice.mobile, reqNotice.remark, checkConsu?.name.toString())
                success.headIconUrl=checkConsu?.headIconUrl.toString()
                success.firstVisit = reqNotice.isFirstVisit
                startNoticeActivity(success)
                finish()
            } else {
                ToastUtil.showMessage(resp.message)
                vb.dismanagerSave.isEnabled = true
            }
        }
        vm.obNotificationUnknown().observe(this) { resp ->
            closeProgressDialog()
            if (resp.isOk()) {
                val success = NoticePassSuccess(reqUnKnown.name, "", reqUnKnown.remark, checkConsu?.name.toString())
                success.headIconUrl=checkConsu?.headIconUrl.toString()
                // The unknown-visitor request has no first-visit field, so it is always reported
                // as a first visit.
                success.firstVisit = 1
                startNoticeActivity(success)
                finish()
            }else {
                ToastUtil.showMessage(resp.message)
                vb.dismanagerSave.isEnabled = true
            }
        }
        vm.obAssistReceive().observe(this) { resp ->
            closeProgressDialog()
            if (resp.isOk()) {
                val success = NoticePassSuccess(reqAssistant.name, reqAssistant.mobile, reqAssistant.remark, checkConsu?.name.toString())
                success.headIconUrl=checkConsu?.headIconUrl.toString()
                success.firstVisit = reqAssistant.isFirstVisit
                startNoticeActivity(success)
                finish()
            } else {
                ToastUtil.showMessage(resp.message)
                vb.dismanagerSave.isEnabled = true
            }
        }
    }

    /**
     * Forwards the selected customer as well when one was passed in, then calls
     * setFromNotice(true).
     */
    private fun startNoticeActivity(notice: NoticePassSuccess) {
        startActivity(Intent(this,NoticeActivity::class.java).apply {
            putExtra("com.cf.noticepassdata", notice)
            mSelect?.let{
                putExtra("com.cf.dialog.customer",mSelect)
            }
        })
        setFromNotice(true)
    }
    /**
     * Row 0 of allList is the assignable group and row 1 the rest; VistorConsultantAdapter picks
     * its headers by this position.
     */
    private fun setData() {
        allList.add(dispensabilityList)
        allList.add(noDispensabilityList)
        adapter = VistorConsultantAdapter(R.layout.item_vistor_out, allList)
        vb.coulsantRv.adapter = adapter
        vb.coulsantRv.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
    }

    /**
     * Sorts each consultant into one of the two lists and sets canAllocable and isLock, which the
     * item views read. Anyone with overDueNum above 0 is locked. For example, overDueNum 2 gives a
     * locked, non-assignable entry whatever the sign-in setting.
     */
    private fun processData(resp: BaseResp<ArrayList<ConsultantWorkTime>>?) {
        if (null == resp?.data || resp.data.size == 0) return
        // A value of -1 means the setting has never been stored, and it is treated like "off".
        val isSignIn = PreferencesManager.sharedPreferences.getInt(PreferenceSettings.SETTINGS_SINGIN.id, -1)
        for (vistor in resp.data) {
            // With the sign-in setting on, only consultants with status 1 can be assigned
            if (isSignIn == 1) {
                if (vistor.status == 1) {
                    if (vistor.overDueNum <= 0) {
                        vistor.canAllocable = true
                        dispensabilityList.add(vistor)
                        continue
                    } else {
                        vistor.canAllocable = false
                        vistor.isLock = true
                        noDispensabilityList.add(vistor)
                        continue
                    }
                } else {
                    vistor.canAllocable = false
                    noDispensabilityList.add(vistor)
                    continue
                }
            }
            // Used when the sign-in setting is not 1: only overDueNum decides.
            if (vistor.overDueNum <= 0) {
                vistor.canAllocable = true
                dispensabilityList.add(vistor)
            } else {
                vistor.canAllocable = false
                vistor.isLock = true
                noDispensabilityList.add(vistor)
                continue
            }
        }
    }

    /**
     * The outer adapter's data: a list of exactly two groups once setData has run.
     */
    private val allList: MutableList<List<ConsultantWorkTime>> = ArrayList()

    /**
     * One row per team in Team mode. The team name is taken from the first member, and the mode
     * switch is hidden because it belongs only to the top section.
     */
    inner class ConsultantGroupAdapter(layoutResId: Int, var dataList: List<List<ConsultantWorkTime>>?) :
        BaseQuickAdapter<List<ConsultantWorkTime>, BaseViewHolder>(layoutResId, dataList as MutableList<List<ConsultantWorkTime>>?) {

        override fun convert(
            holder: BaseViewHolder,
            item: List<ConsultantWorkTime>
        ) {
            val rv = holder.getView<RecyclerView>(R.id.item_rv)
            val tvTeam = holder.getView<TextView>(R.id.tv_top)
            val tvType = holder.getView<TextView>(R.id.iv_switch)
            // Each row gets a new 4-column grid and a new inner adapter on every bind.
            val manager = GridLayoutManager(this@ConsultantListActivity, 4)
            if (item.isNotEmpty()) {
                tvTeam.text = item[0].teamName
            }
            tvType.visibility = View.GONE
            rv.adapter = DismanagerAdapter(R.layout.item_consultant, item)
            rv.layoutManager = manager
        }
    }

    /**
     * Grid of consultant cards, each with avatar, name radio button, receive count and lock icon.
     * It also offers a name filter.
     */
    inner class DismanagerAdapter(layoutResId: Int, var dataList: List<ConsultantWorkTime>?) :
        BaseQuickAdapter<ConsultantWorkTime, BaseViewHolder>(layoutResId, dataList as MutableList<ConsultantWorkTime>?), Filterable {
        /**
         * Snapshot that NameFilter searches; it is filled only by fillData.
         */
        private val list: MutableList<ConsultantWorkTime> = ArrayList()
        var selectPosition = -1

        fun fillData() {
            if (null != dataList) list.addAll(dataList!!)
        }

        /**
         * Every bind sets the visible fields and the listener, then restores the checked state
         * from the model.
         */
        override fun convert(holder: BaseViewHolder, item: ConsultantWorkTime) {
            Glide.with(context).load(item.headIconUrl).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.female)
                .into(holder.getView(R.id.consul_iv_avatar))
            val rb = holder.getView<RadioButton>(R.id.consul_rb)
            val img = holder.getView<ImageView>(R.id.iv_suo)
            val tv = holder.getView<TextView>(R.id.tv_right_top)
            rb.text = item.name
            // Only assignable consultants show their receive count and the radio drawable.
            if (item.canAllocable) {
                tv.text = item.receiveNum.toString()
                tv.visibility = View.VISIBLE
                val selector = ResourceHelper.getDrawable(this@ConsultantListActivity, R.drawable.cf_global_radiobutton_bg)
                rb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selector)
            }
            if (item.isLock) {
                img.visibility = View.VISIBLE
            } else {
                img.visibility = View.GONE
            }
            // A checked click clears isCheck on every assignable consultant, marks this one, and
            // refreshes the outer adapter. That rebuilds all grids, so other radio buttons show as
            // unchecked.
            rb.setOnClickListener {
                if (rb.isChecked) {
                    for (vistor in dispensabilityList) {
                        vistor.isCheck = false
                    }
                    item.isCheck = true
                }
                selectPosition = holder.layoutPosition
                if (null != adapter) adapter!!.notifyDataSetChanged()
            }
            // Runs after the listener is set, so the recycled view shows the model's state and not
            // the previous item's.
            rb.isChecked = item.isCheck
        }

        override fun getFilter(): Filter {
            return NameFilter()
        }

        inner class NameFilter : Filter() {
            /**
             * An empty constraint returns the whole snapshot. Otherwise it keeps names whose
             * uppercased pinyin initials start with the uppercased constraint.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                if (TextUtils.isEmpty(constraint)) {
                    results.values = list
                    results.count = list.size
                } else {
                    val data: MutableList<ConsultantWorkTime> = ArrayList()
                    for (vistor in list) {
                        val string = PingYinFormatUtils.getPinYinHeadChar(vistor.name).uppercase()
                        if (string.startsWith(constraint.toString().uppercase())) {
                            data.add(vistor)
                        }
                    }
                    results.values = data
                    results.count = data.size
                }
                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // Replaces both the adapter's data and dataList with the filtered list.
                dataList = results?.values as MutableList<ConsultantWorkTime>
                setList(dataList)
            }
        }
    }

    /**
     * Outer adapter with two section rows. Each row holds a nested RecyclerView whose layout
     * follows mMode.
     */
    inner class VistorConsultantAdapter(layoutResId: Int, var dataList: List<List<ConsultantWorkTime>>?) :
        BaseQuickAdapter<List<ConsultantWorkTime>, BaseViewHolder>(layoutResId, dataList as MutableList<List<ConsultantWorkTime>>?) {
        private val list: MutableList<List<ConsultantWorkTime>> = ArrayList()

        fun fillData() {
            if (null != dataList) list.addAll(dataList!!)
        }

        /**
         * Flips the shared mode and rebinds both rows, so each section rebuilds its nested
         * adapter.
         */
        fun switchType() {
            mMode = if (mMode == Mode.Single) Mode.Team else Mode.Single
            notifyDataSetChanged()
        }

        override fun convert(
            holder: BaseViewHolder,
            item: List<ConsultantWorkTime>
        ) {
            val rv = holder.getView<RecyclerView>(R.id.item_rv)
            val tvTeam = holder.getView<TextView>(R.id.tv_top)
            val tvType = holder.getView<TextView>(R.id.iv_switch)
            // Only the first section shows the switch label; a tap swaps its text between "按顾问"
            // and "按团队" and toggles the mode.
            if (holder.layoutPosition == 0) {
                tvTeam.text = "可分配顾问"
                tvTeam.setTextColor(ResourceHelper.getColor(this@ConsultantListActivity, R.color.toolbar))
                tvType.setOnClickListener { v: View ->
                    val textview = v as TextView
                    if ("按顾问" == textview.text) {
                        textview.text = "按团队"
                    } else {
                        textview.text = "按顾问"
                    }
                    switchType()
                }
                tvType.visibility = View.VISIBLE
            } else {
                tvTeam.text = "不可分配顾问"
                tvType.visibility = View.INVISIBLE
                tvTeam.setTextColor(ResourceHelper.getColor(this@ConsultantListActivity, android.R.color.holo_red_light))
            }
            // Reads the row's group from dataList by layout position. Single mode shows a flat
            // 4-column grid; Team mode shows one group per team built by getTeamMap.
            if (mMode == Mode.Single) {
                rv.layoutManager = GridLayoutManager(this@ConsultantListActivity, 4)
                rv.adapter = DismanagerAdapter(R.layout.item_consultant, dataList?.get(holder.layoutPosition))
            } else {
                val manager = LinearLayoutManager(context)
                manager.orientation=LinearLayoutManager.VERTICAL
                rv.layoutManager = manager
                rv.adapter = ConsultantGroupAdapter(
                    R.layout.item_vistor_out,
                    dataList?.get(holder.layoutPosition)?.let { getTeamMap(it) })
            }
        }
    }

}
