/*
 * Builds the home screen's grid of quick-entry tiles, keeps their counts and sign-in state
 * current, and sends taps on to customer lists, a to-do screen, a web calculator or a sign-in
 * request. onViewCreated builds the tile list once from the fixed labels in array, and adds the
 * sign-in tile only when the selected project allows sign-in; a later SignStatusEvent can append
 * it. onResume asks the view model for the main counts, and the observer stores them in
 * ClientUser, posts HomeMainCountEvent and redraws the adapter. The fragment is registered with
 * EventBus only between onStart and onStop, so events reach it only while it is started.
 */
package com.talsanix.cfhk.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.COMMON_CUSTOMER
import com.talsanix.cfhk.base.CUI_BAN
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.DAY_FOLLOW
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.OverDue_FOLLOW
import com.talsanix.cfhk.base.THREE_DAY_FOLLOW
import com.talsanix.cfhk.customercenter.activity.CustomerListActivity
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentHomeQuickEntryBinding
import com.talsanix.cfhk.entity.QuickEntry
import com.talsanix.cfhk.event.HomeMainCountEvent
import com.talsanix.cfhk.event.SignStatusEvent
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.quickentry.adapter.QuickEntryAdapter
import com.talsanix.cfhk.salemanager.activity.WaitingWorkActivity
import com.talsanix.cfhk.salemanager.activity.WebActivity
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeQuickEntryFragment : BaseViewBindingFragment<FragmentHomeQuickEntryBinding>() {
    private val vm : CustomerModel by viewModels()
    private var quickEntryAdapter: QuickEntryAdapter? = null
    /**
     * The labels are both the tile names and the keys the click handler matches on, so changing a
     * string here means changing the matching when branch too; index 8 is the sign-in tile.
     */
    var array = arrayOf(
        "今日跟进", "三日内跟进", "来访待处理", "待跟进客户", "逾期客户", "今日待办项", "业务催办", "房贷计算器", "签到"
    )
    /**
     * Holds the tiles in display order: 8 entries without the sign-in tile and 9 with it, which
     * the SignStatusEvent handler relies on.
     */
    private val recentList = ArrayList<QuickEntry>()

    override fun assignViewBinding(inflater: LayoutInflater,container :ViewGroup?): FragmentHomeQuickEntryBinding {
        return FragmentHomeQuickEntryBinding.inflate(inflater,container,false)
    }

    override fun onStart() {
        super.onStart()
        Log.d("HomePageFragment onViewCreated2")
        // Paired with unregister in onStop, so each start/stop cycle registers exactly once.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        Log.e("HomeQuickEntryFragment onresume")
        val projectId = AuthUtil.getProjectId(requireContext())
        val consultantId = AuthUtil.getConsultantId(requireContext())
        // Counts are requested on every resume, but only when both ids are non-empty and the user
        // is not a temporary (guide) user; otherwise the tiles keep whatever
        // ClientUser.respMainCount already holds.
        if(!TextUtils.isEmpty(projectId) &&
            !TextUtils.isEmpty(consultantId)) {
            if (!ClientUser.isGuide) {  //临时用户不显示
                vm.mainCount(
                    projectId,
                    consultantId
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SignStatusEvent) {
        Log.d("onMessageEvent SignStatusEvent")
        if (ConfigProvider.selectProjectData.signIn == 1) {
            // Appending only when exactly the 8 base tiles are present stops repeated events from
            // adding duplicates: the first event makes the list 9 long, and later events skip the
            // append.
            if (recentList.size == 8) {
                recentList.add(QuickEntry(R.drawable.qiandao, array[8], 1))
                quickEntryAdapter?.replaceListData(recentList)
            }
        }
        // Redraws in every case, not only after an append.
        quickEntryAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.obMainCount().observe(viewLifecycleOwner){ resp ->
            ClientUser.respMainCount  = resp
            // The response is stored in ClientUser before the event is posted, so subscribers that
            // read ClientUser.respMainCount see the new value.
            EventBus.getDefault().post(HomeMainCountEvent())
            if(ClientUser.respMainCount  != null){
                quickEntryAdapter?.notifyDataSetChanged() ;
            }
        }
        vm.obSign().observe(viewLifecycleOwner){ resp ->
            if(resp.isOk()){
                ToastUtil.showMessage("签到成功")
                // Setting "1" here is what makes a later tap on the sign-in tile show the
                // already-signed message instead of sending another request.
                ClientUser.signedState = "1"
                quickEntryAdapter?.notifyDataSetChanged()
            }else{
                ToastUtil.showMessage(resp.message)
            }
        }
        quickEntryAdapter = QuickEntryAdapter()
        // The fragment instance and this list can outlive a destroyed view, so clearing it first
        // keeps a recreated view from showing every tile twice.
        recentList.clear()
        recentList.add(QuickEntry(R.drawable.jinricaigenjing, array[0], 1))
        recentList.add(QuickEntry(R.drawable.sanrigenin, array[1], 1))
        recentList.add(QuickEntry(R.drawable.laifangdaichuli, array[2], 1))
        recentList.add(QuickEntry(R.drawable.daigenjinkehu, array[3], 1))
        recentList.add(QuickEntry(R.drawable.yuqikehu, array[4], 1))
        recentList.add(QuickEntry(R.drawable.daibanshixiang, array[5], 1))
        // When the project config is not yet initialised, the sign-in tile is left out; a
        // SignStatusEvent with signIn == 1 can add it later.
        if(ConfigProvider.isSelectProjectInited) {
            Log.e("isSelectProjectInited ")
            if (ConfigProvider.selectProjectData.signIn == 0) {   //消除签到或者未签到菜单
                recentList.add(QuickEntry(R.drawable.yewucuiban, array[6], 1))
                recentList.add(QuickEntry(R.drawable.fdjisuanqi, array[7], 1))
            } else {
                recentList.add(QuickEntry(R.drawable.yewucuiban, array[6], 1))
                recentList.add(QuickEntry(R.drawable.fdjisuanqi, array[7], 1))
                recentList.add(QuickEntry(R.drawable.qiandao, array[8], 1))
            }
        }else{
            Log.e("isSelectProjectInited false")
            recentList.add(QuickEntry(R.drawable.yewucuiban, array[6], 1))
            recentList.add(QuickEntry(R.drawable.fdjisuanqi, array[7], 1))
        }
        quickEntryAdapter?.replaceListData(recentList)
        vb.miantabRv.setAdapter(quickEntryAdapter)
        // Counts loaded on an earlier visit are shown at once, without waiting for the request
        // made in onResume.
        if(ClientUser.respMainCount  != null){
            quickEntryAdapter?.notifyDataSetChanged()
        }
        vb.tvMy.setOnClickListener {
            startActivity(Intent(requireContext(), EmptyFragmentActivity::class.java).putExtra("com.cf.emptyFlag", 0))
        }
        vb.miantabRv.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val quickEntry =
                quickEntryAdapter?.getItem(position) as QuickEntry
            when (quickEntry.name) {
                "今日跟进" -> startUI(DAY_FOLLOW)
                "三日内跟进" -> startUI(THREE_DAY_FOLLOW)
                "来访待处理" -> startActivity(Intent(requireContext(),EmptyFragmentActivity::class.java).putExtra("com.cf.emptyFlag", 5))
                "待跟进客户" -> startUI(COMMON_CUSTOMER)
                "逾期客户" -> startUI(OverDue_FOLLOW)
                "业务催办" -> startUI(CUI_BAN)
                "今日待办项" -> activity?.startActivity(Intent(activity,WaitingWorkActivity::class.java))
                "房贷计算器" -> {
                    val args = Bundle()
                    args.putString("ARG_STRING_TITLE", "房贷计算器")
                    args.putString(
                        "ARG_STRING_URL",
                        "https://tools.example/calculator/"
                    )
                    startActivitySafely(WebActivity::class,args)
                }
                "签到" -> {
                    // The project flag is checked again at tap time because the tile can still be
                    // present after the project setting changes.
                    if (ConfigProvider.selectProjectData.signIn == 0) {
                        ToastUtil.showMessage("当前项目不允许签到")
                    } else {
                        // The literal strings "null" and "(null)" mean no shift is scheduled and
                        // "1" means already signed; any other value sends a sign request, whose
                        // result arrives through the obSign observer.
                        if ("null" == ClientUser.signedState || "(null)" == ClientUser.signedState) {
                            ToastUtil.showMessage("未排班不能签到")
                        } else if ("1" == ClientUser.signedState) {
                            ToastUtil.showMessage("您已签到了")
                        } else {
                            //签到
                            val consultantId = AuthUtil.getConsultantId(requireContext())
                            vm.sign(consultantId,1)
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun startUI(type: Int) {
        val args = Bundle()
        args.putInt("com.cf.customerType",type)
                // The customer list to open is chosen by the type constant passed under
                // "com.cf.customerType", for example DAY_FOLLOW for the today's follow-up tile.
                startActivitySafely(CustomerListActivity::class, args,false)
    }
}
