/*
 * Builds the home screen: a toolbar, a drawer with a project picker, and a two-tab ViewPager2. The
 * same screen can run as a statistics page, chosen by a fragment argument. onViewCreated first
 * asks the activity-scoped MainModel for the team/advisor tree if the user's identity allows it,
 * then sets which menu icons are visible. It then wires the member-management popup. The two popup
 * lists share their selection state through the long-lived teamAdapter and advisorAdapter fields,
 * and OK sends a SelectedTeamOrAdvisor back to the model. Project updates from the model refresh
 * the drawer list, and picking a different project saves it through AuthUtil and restarts at
 * StartupActivity.
 */
package com.talsanix.cfhk.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.StartupActivity
import com.talsanix.cfhk.adapter.HomePageAdapter
import com.talsanix.cfhk.adapter.ProjectSelectAdapter
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.view.FilterPopupWindow
import com.talsanix.cfhk.customercenter.adapter.FilterAdvisorAdapter
import com.talsanix.cfhk.customercenter.adapter.FilterTeamAdapter
import com.talsanix.cfhk.databinding.FragmentHomePageBinding
import com.talsanix.cfhk.entity.ClientAdvisor
import com.talsanix.cfhk.entity.PopupType
import com.talsanix.cfhk.entity.SelectedTeamOrAdvisor
import com.talsanix.cfhk.entity.TeamMemberVo
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.extension.toggle
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.personcenter.activity.MessageActivity
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.google.android.material.tabs.TabLayoutMediator

class HomePageFragment : BaseViewBindingFragment<FragmentHomePageBinding>() {
    /**
     * Read once, on first use. With no arguments or no key the value is false, so a fragment built
     * without newInstance acts as the normal home page.
     */
    private val argUseAsStatisticPage: Boolean by lazy {
        arguments?.getBoolean(ARG_BOOL_USE_AS_STATISTIC_PAGE, false) ?: false
    }

    /**
     * Shared with the host activity, so selections pushed here through setSelectedTeamOrAdvisor
     * reach every other screen that uses the same MainModel.
     */
    internal val vm: MainModel by activityViewModels()

    /**
     * Filled only by the respClientAdvisor observer. It stays empty when the identity has no
     * member-management permission or before the response arrives, and the popup then keeps
     * whatever data the adapters already hold.
     */
    private val teamList = arrayListOf<ClientAdvisor>()

    private val psAdapter: ProjectSelectAdapter by lazy {
        ProjectSelectAdapter()
    }

    /**
     * Kept as a field rather than created per popup, so checkPosition survives between popup
     * openings and the last choice comes back; position 0 is the "全部" placeholder.
     */
    internal val advisorAdapter: FilterAdvisorAdapter by lazy {
        FilterAdvisorAdapter().apply {
            checkPosition = 0
        }
    }

    /**
     * Like advisorAdapter, it outlives each popup. Position 0 is the synthetic "全部" team that
     * teamList puts first.
     */
    internal val teamAdapter: FilterTeamAdapter by lazy {
        FilterTeamAdapter().apply {
            checkPosition = 0
        }
    }

    companion object {
        private const val ARG_BOOL_USE_AS_STATISTIC_PAGE = "ARG_BOOL_USE_AS_STATISTIC_PAGE"

        /**
         * Stores the mode flag in the arguments so it is kept when the system recreates the
         * fragment.
         */
        fun newInstance(useAsStatisticPage: Boolean = false): HomePageFragment {
            val args = Bundle()
            args.putBoolean(ARG_BOOL_USE_AS_STATISTIC_PAGE, useAsStatisticPage)
            val fragment = HomePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only logs the visibility change; there is no other behaviour tied to it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d("setUserVisibleHint$isVisibleToUser")

    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomePageBinding = FragmentHomePageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The advisor observer is registered on viewLifecycleOwner, which exists only from
        // onViewCreated on, so this call cannot move to onCreate.
        getMemberManagementDataIfNeeded()

        updateToolbarRightIconVisible()

        vb.homePageTb.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_member_management -> {
                    //成员管理
                    val popupWindow = FilterPopupWindow(requireContext())
                    val popupView = layoutInflater.inflate(
                        R.layout.filter_popup_advistor,
                        null,
                        false
                    )
                    popupWindow.setView(popupView, PopupType.VISTORY)
                    popupWindow.showAsDropDown(vb.homePageTb)
                    popupWindow.onOkClickListener = object : FilterPopupWindow.OnOkClickListener {
                        override fun onOkClick(clickType: PopupType) {
                            // A null checkPosition counts as 0, meaning "全部".
                            val teamPosition = teamAdapter.checkPosition ?: 0
                            val advisorPosition = advisorAdapter.checkPosition ?: 0

                            // The pair of positions chooses what is sent. Both 0 gives the user's
                            // default parameters from the model. An advisor alone gives a
                            // consultant, plus the team found by search. Team and advisor give a
                            // consultant in that team. A team alone gives the team, e.g. team 2
                            // with advisor 0 gives type "team" and teamList[2].teamId.
                            val type: String
                            val id: String
                            val name: String?
                            val display: String?
                            if (teamPosition == 0 && advisorPosition == 0) {
                                //初始化id，并恢复默认值
                                val infoVo = vm.getRequestParamsFromUser()
                                type = infoVo.type
                                id = infoVo.id
                                name = infoVo.teamName
                                display = infoVo.userName
                            } else if (teamPosition == 0 && advisorPosition >= 1) {
                                // With team 0 the advisor list is the flattened list of every
                                // team's members, so this advisor's position says nothing about
                                // its team.
                                val teamMemberVo =
                                    advisorAdapter.getItem(advisorPosition)
                                type = "consultant"
                                id = teamMemberVo.consultantId

                                //查找该advisor所属team的name
                                var temporyTeam = ""
                                val count = teamAdapter.count
                                // Starts at 1 to skip the synthetic "全部" team, whose members
                                // include everyone. The first real team holding the consultantId
                                // wins, and if none matches the name stays "".
                                for (index in 1 until count) {
                                    val ca = teamAdapter.getItem(index)
                                    if (ca.teamMemberVos.any { mob ->
                                            mob.consultantId == teamMemberVo.consultantId
                                        }) {
                                        temporyTeam = ca.teamName
                                        break
                                    }
                                }
                                name = temporyTeam
                                display = teamMemberVo.consultantName

                            } else if (teamPosition >= 1 && advisorPosition >= 1) {
                                val teamMemberVo =
                                    advisorAdapter.getItem(advisorPosition)
                                type = "consultant"
                                id = teamMemberVo.consultantId
                                // Here the advisor list came from the chosen team, so that team's
                                // name is used directly.
                                name = teamAdapter.getItem(teamPosition).teamName
                                display = teamMemberVo.consultantName
                            } else if (teamPosition >= 1 && advisorPosition == 0) {
                                val clientAdvisor = teamAdapter.getItem(teamPosition)
                                type = "team"
                                id = clientAdvisor.teamId
                                name = clientAdvisor.teamName
                                // A team-level choice has no advisor to show, so display is empty
                                // rather than null.
                                display = ""
                            } else {
                                Log.e("onOkClickListener : onOkClick() else...")
                                type = "project"
                                id = AuthUtil.getProjectId(requireContext())
                                name = ""
                                display = ""
                            }

                            // Nothing reaches the model until OK; clicks inside the lists only
                            // change adapter state.
                            vm.setSelectedTeamOrAdvisor(
                                SelectedTeamOrAdvisor(
                                    type,
                                    id,
                                    name,
                                    display
                                ))
                        }
                    }
                    popupWindow.onResetClickListener =
                        object : FilterPopupWindow.OnResetClickListener {
                            override fun onResetClick(clickType: PopupType) {
                                // Resetting both positions to 0 makes the next popup open on the
                                // "全部" lists. The model gets the user's own default parameters,
                                // the same as OK with both positions at 0.
                                teamAdapter.checkPosition = 0
                                advisorAdapter.checkPosition = 0

                                val infoVo = vm.getRequestParamsFromUser()
                                vm.setSelectedTeamOrAdvisor(infoVo)
                            }
                        }

                    val lvTeam = popupView.findViewById<ListView>(R.id.filter_lv_left)
                    val lvAdvisor = popupView.findViewById<ListView>(R.id.filter_lv_right)
                    lvTeam.adapter = teamAdapter
                    lvAdvisor.adapter = advisorAdapter

                    // The lists are rebuilt from teamList on every popup opening. For example,
                    // with checkPosition 2 the advisor list becomes the "全部" placeholder followed
                    // by teamList[2]'s members.
                    if (teamList.isNotEmpty()) {
                        teamAdapter.replaceListData(teamList)
                        if (teamAdapter.checkPosition == 0) {
                            // teamList[0] already starts with the "全部" placeholder, so its members
                            // are used as is, while real teams get the placeholder prepended in
                            // the else branch.
                            advisorAdapter.replaceListData(teamList[0].teamMemberVos as ArrayList<TeamMemberVo>)
                        } else {
                            advisorAdapter.replaceListData(
                                initDefaultVistoerList().apply {
                                    addAll(teamList[teamAdapter.checkPosition ?: 0].teamMemberVos)
                                })
                        }
                    }

                    lvTeam.setOnItemClickListener { _, _, position, _ ->
                        Log.e("lvTeam.position $position")
                        //点击的必须是当前checkedPosition之外的，否则return后不离开popup
                        if (position == teamAdapter.checkPosition) {
                            Log.e("lvTeam position is same to current checkedPosition, return...")
                            return@setOnItemClickListener
                        }

                        // checkPosition and each item's isCheck flag are both updated:
                        // checkPosition drives the OK logic, isCheck is kept on the items
                        // themselves.
                        teamAdapter.checkPosition = position
                        teamAdapter.listData.forEach {
                            it.isCheck = false
                        }
                        teamAdapter.getItem(position).isCheck = true
                        teamAdapter.notifyDataSetChanged()

                        // Mirrors the choice made when the popup opens, so a team click and a
                        // reopened popup show the same advisor list for the same position.
                        if (position == 0) {
                            advisorAdapter.replaceListData(teamList[0].teamMemberVos as ArrayList<TeamMemberVo>)
                        } else {
                            advisorAdapter.replaceListData(initDefaultVistoerList().apply {
                                addAll(teamList[position].teamMemberVos)
                            })
                        }

                        //advisor列表变化时，默认选中advisor的第一项
                        advisorAdapter.checkPosition = 0
                        advisorAdapter.listData.forEach {
                            it.isCheck = false
                        }
                        // Index 0 always exists here, because both branches above produce a list
                        // that starts with a "全部" entry.
                        advisorAdapter.getItem(0).isCheck = true
                        advisorAdapter.notifyDataSetChanged()
                    }

                    // Changes only the advisor selection; the team list and the model stay as they
                    // are.
                    lvAdvisor.setOnItemClickListener { _, _, position, _ ->
                        Log.e("lvAdvisor.position $position")
                        //点击的必须是当前checkedPosition之外的，否则return后不离开popup
                        if (position == advisorAdapter.checkPosition) {
                            Log.e("lv position is same to current checkedPosition, return...")
                            return@setOnItemClickListener
                        }

                        advisorAdapter.checkPosition = position
                        advisorAdapter.listData.forEach {
                            it.isCheck = false
                        }
                        advisorAdapter.getItem(position).isCheck = true
                        advisorAdapter.notifyDataSetChanged()
                    }
                    // Returning true marks the menu click as handled; unknown items return false.
                    true
                }
                R.id.action_message -> {
                    //消息中心
                    val intent = Intent(requireContext(), MessageActivity::class.java)
                    startActivity(intent)
                    true
                }
                else -> false
            }
        }

        // In statistic mode there is no navigation icon, so the drawer cannot be opened from the
        // toolbar.
        if (argUseAsStatisticPage) {
            vb.homePageTb.navigationIcon = null
        } else {
            vb.homePageTb.setNavigationOnClickListener {
                Log.e("NavigationOnClick...")
                vb.homePageDl.toggle(vb.homePageNv)
            }
        }

        // The page set depends on the user's identity and the mode, both passed to HomePageAdapter
        // at creation.
        vb.homePageVp.apply {
            adapter = HomePageAdapter(
                this@HomePageFragment,
                ClientUser.identity,
                argUseAsStatisticPage
            )
        }

        vb.homePagePs.psProjects.apply {
            adapter = psAdapter
            setOnItemClickListener { parent, _, position, _ ->
                Log.e(
                    "onLineClick() :  " +
                            "position=$position"
                )

                // Tapping the project that is already selected does nothing, so there is no
                // needless restart.
                if (AuthUtil.getProjectSelectedIndex(requireContext()) == position) {
                    return@setOnItemClickListener
                }

                // Index and name are saved through AuthUtil before the activity is finished, so
                // StartupActivity reads the new project.
                AuthUtil.setProjectSelectedIndex(requireContext(), position)
                (parent.adapter as ProjectSelectAdapter).getItem(position).let { item ->
                    //记录项目Name
                    AuthUtil.setProjectName(requireContext(), item.projectName)
                }
                vb.homePageDl.toggle(vb.homePageNv)

                //回到启动页面
                startActivitySafely(StartupActivity::class, finish = true)
            }
        }

        // Only the home page reacts to project list updates; the statistics page leaves the drawer
        // list alone.
        if (!argUseAsStatisticPage) {
            vm.respProjects.observe(viewLifecycleOwner,
                Observer { resp ->
                    Log.e("DEBUG, HomePageFragment.getRespProjects().observe() : resp = $resp")
                    // A response with null data is ignored, leaving the drawer list and
                    // ConfigProvider.projectList unchanged.
                    resp.data?.let { projectList ->
                        ConfigProvider.projectList = projectList

                        val psAdapter = vb.homePagePs.psProjects.adapter
                        if (psAdapter != null) {
                            psAdapter as ProjectSelectAdapter
                            psAdapter.replaceListData(projectList)

                            context?.let { ctx ->
                                val selectedIndex = AuthUtil.getProjectSelectedIndex(ctx)
                                //更新当前选择项
                                val listData = psAdapter.listData
                                var isDataChanged = false
                                // A saved index outside the list, e.g. 3 for a three-project list
                                // or -1, marks nothing and skips both the redraw and the
                                // logout-area refresh.
                                if (selectedIndex >= 0 && selectedIndex < listData.size) {
                                    listData.forEach { isp ->
                                        isp.selected = false
                                    }
                                    listData[selectedIndex].selected = true
                                    isDataChanged = true
                                }
                                if (isDataChanged) {
                                    psAdapter.notifyDataSetChanged()
                                    //重新初始化对应View的可见性
                                    setLogoutAreaVisibility(ctx)
                                }
                            }
                        }
                    }
                })
        }

        // Swiping is turned off, so pages change only through the tabs.
        vb.homePageVp.isUserInputEnabled = false
        // Runs once per tab on attach. Position 0 in home mode for an adviser or manager shows the
        // selected project's name, or no text if ConfigProvider has none yet. It returns early so
        // the shared text assignment below is skipped.
        TabLayoutMediator(vb.homePageTab, vb.homePageVp) { tab, position ->
            when (position) {
                0 -> {
                    val text = if (argUseAsStatisticPage) {
                        getString(R.string.client_statistic)
                    } else {
                        if (AppApplicationContext.isAdviserOrManager) {
                            Log.e("不需要设置TAB标题")
                            if (ConfigProvider.isSelectProjectInited) {
                                val data = ConfigProvider.selectProjectData
                                tab.text = data?.projectName
                            }
                            return@TabLayoutMediator
                        } else {
                            getString(R.string.client_statistic)
                        }
                    }
                    tab.text = text
                }
                1 -> {
                    val text = if (argUseAsStatisticPage) {
                        getString(R.string.sale_statistic)
                    } else {
                        if (AppApplicationContext.isAdviserOrManager) {
                            getString(R.string.home_work_bench)
                        } else {
                            getString(R.string.sale_statistic)
                        }
                    }
                    tab.text = text
                }
                else -> {
                    // Only two tabs are handled; any other page position stops the app with this
                    // exception.
                    throw RuntimeException("correct position value = [0, 1], current is " + position)
                }
            }
        }.attach()
    }

    /**
     * Permission depends on the mode: statistics mode allows identities 2 and 3, home mode only 3.
     * This matches when updateToolbarRightIconVisible shows the member-management icon.
     */
    private fun getMemberManagementDataIfNeeded() {
        Log.e("DEBUG.getMemberManagementDataIfNeeded()...")
        val identity = AuthUtil.getIdentity(requireContext())
        val hasPermission = if (argUseAsStatisticPage) {
            identity == 3 || identity == 2
        } else {
            identity == 3
        }

        //有权限时，请求[advisor - team]层级数据
        if (hasPermission) {
            // The observer is registered before the advisor request below is sent.
            vm.respClientAdvisor.observe(viewLifecycleOwner, Observer {
                // A failed response or null data leaves teamList as it was, so an earlier
                // successful load is kept.
                if (it.isOk() && it.data != null) {
                    // Flattens all teams behind one placeholder. For example, teams of 2 and 3
                    // members give a list of 6 entries, with "全部" at index 0.
                    val memberVos = arrayListOf<TeamMemberVo>().also { teamMemberVoList ->
                        teamMemberVoList.add(TeamMemberVo("", "全部", 0, ""))
                        it.data!!.forEach { clientAdvisor ->
                            teamMemberVoList.addAll(clientAdvisor.teamMemberVos)
                        }
                    }
                    // Index 0 of teamList is a synthetic "全部" team whose member list holds every
                    // advisor of every team, itself led by a "全部" placeholder. Index 0 therefore
                    // means "all" in both popup lists. This list is rebuilt on each delivery.
                    teamList.clear()
                    teamList.add(
                        ClientAdvisor(
                            0, teamId = "",
                            teamMemberVos = memberVos, teamName = "全部", false
                        )
                    )
                    teamList.addAll(it.data!!)
                }
            })
            // The request uses the project and consultant ids saved in AuthUtil; the reply arrives
            // through the observer registered just above.
            vm.reqClientAdvisor(
                AuthUtil.getProjectId(requireContext()),
                AuthUtil.getConsultantId(requireContext())
            )
        }
    }

    /**
     * 结合'是否是统计页面' 和 '当前用户身份' 设置toolbar的右侧图标是否可见
     */
    private fun updateToolbarRightIconVisible() {
        Log.e("DEBUG.setToolbarRightIcons()...")
        val identity = AuthUtil.getIdentity(requireContext())
        Log.e("DEBUG.setToolbarRightIcons() : identity = $identity")
        // Visibility is only changed when the toolbar has a menu; otherwise the items keep their
        // defaults from the layout.
        val menu: Menu? = vb.homePageTb.menu
        if (menu != null) {
            val memMgrItem = menu.findItem(R.id.action_member_management)
            val messageItem = menu.findItem(R.id.action_message)
            // The message icon is hidden for every identity in statistics mode; only identities 2
            // and 3 get member management.
            if (argUseAsStatisticPage) {
                if (identity == 2 || identity == 3) {
                    memMgrItem.isVisible = true
                    messageItem.isVisible = false
                } else {
                    memMgrItem.isVisible = false
                    messageItem.isVisible = false
                }
            } else {
                // On the home page identities 0 and 2 see messages, identity 3 sees member
                // management, and any other identity sees neither.
                when (identity) {
                    0, 2 -> {
                        memMgrItem.isVisible = false
                        messageItem.isVisible = true
                    }
                    3 -> {
                        memMgrItem.isVisible = true
                        messageItem.isVisible = false
                    }
                    else -> {
                        memMgrItem.isVisible = false
                        messageItem.isVisible = false
                    }
                }
            }
        }
    }

    //弹出预警的"成员管理"列表，默认添加一个 “全部”
    private fun initDefaultVistoerList(): ArrayList<TeamMemberVo> {
        // Returns a new list on each call, so members added after it never build up across clicks.
        return arrayListOf(TeamMemberVo("", "全部", 0, ""))
    }

    /**
     * Called after the project selection is refreshed. Identity 4 sees the app-info text and
     * logout entry; all other identities have both views hidden.
     */
    private fun setLogoutAreaVisibility(context: Context) {
        //用户身份为4时可见，否则不可见
        val visibility = if (AuthUtil.getIdentity(context) == 4) View.VISIBLE else View.GONE
        vb.homePagePs.psAppInfo.visibility = visibility
        vb.homePagePs.psLogout.visibility = visibility
        if (visibility == View.VISIBLE) {
            // The text holds a literal " + v" between the app name and the version, e.g. name, " +
            // v", then appVersion.
            val appInfo = "${getString(R.string.app_name)} + v${AppApplicationContext.appVersion}"
            Log.e("appInfo=$appInfo")
            vb.homePagePs.psAppInfo.text = appInfo
        }
    }
}
