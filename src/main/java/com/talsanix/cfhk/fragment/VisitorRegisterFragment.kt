/*
 * Shows the visitor registration screen: a toolbar, a drawer with a project picker, and a two-page
 * ViewPager2 linked to tabs. Project lists arrive through the activity-scoped MainModel. The
 * observer fills the picker, stores the list in ConfigProvider and marks the saved selection.
 * Picking a different project saves it through AuthUtil and restarts through StartupActivity. A
 * PassPhoneEvent from EventBus switches to the first page and passes the phone number to the
 * CustomerRegisterFragment there, and the logout entry clears stored login and project state
 * before opening LoginActivity.
 */
package com.talsanix.cfhk.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.LoginActivity
import com.talsanix.cfhk.activity.StartupActivity
import com.talsanix.cfhk.adapter.ProjectSelectAdapter
import com.talsanix.cfhk.adapter.VisitorRegisterAdapter
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.databinding.FragmentVisitorRegisterBinding
import com.talsanix.cfhk.entity.RespProjectsData
import com.talsanix.cfhk.event.PassPhoneEvent
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.extension.toggle
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VisitorRegisterFragment : BaseViewBindingFragment<FragmentVisitorRegisterBinding>() {

    /**
     * Shared with the host activity, so data loaded there reaches the observer below.
     */
    private val vm: MainModel by activityViewModels()

    private val vpAdapter by lazy {
        VisitorRegisterAdapter(this)
    }

    private val psAdapter by lazy {
        ProjectSelectAdapter()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run several times for one view, so this check stops EventBus from
        // registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * Runs on the main thread because it changes the pager's current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PassPhoneEvent) {
        Log.d("onMessageEvent PassPhoneEvent")
        Log.d("onMessageEvent PassPhoneEvent phone is ${event.mobile}")
        vb.visitorRegisterVp2?.run {
            // Page 0 must be current before the lookup, because findCurrentFragment builds its tag
            // from currentItem. If that page's fragment has not been created yet, the lookup
            // returns null and setMobile is skipped.
            setCurrentItem(0)
            findCurrentFragment()
                ?.setMobile(event.mobile)
        }
    }

    private fun findCurrentFragment(): CustomerRegisterFragment? {
        // Finds the page by the tag FragmentStateAdapter gives it, "f" plus its item id, using
        // currentItem as that id. A fragment of another type under that tag makes the cast throw.
        return childFragmentManager.findFragmentByTag("f${vb.visitorRegisterVp2?.currentItem}") as CustomerRegisterFragment?
    }

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVisitorRegisterBinding {
        return FragmentVisitorRegisterBinding.inflate(inflater, container, false)
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 多项目选择
        vb.visitorRegisterPs.psProjects.setOnItemClickListener { parent, lineView, position, id ->
            Log.e("onLineClick() : lineView=$lineView, position=$position")
            // Clicking the project that is already selected does nothing. Any other choice saves
            // its index and name, calls toggle on the drawer, and starts StartupActivity with
            // finish set.
            if (AuthUtil.getProjectSelectedIndex(requireContext()) != position) {
                // 保存索引
                AuthUtil.setProjectSelectedIndex(requireContext(), position)
                val clickedProject = (parent.adapter as ProjectSelectAdapter).getItem(position)
                AuthUtil.setProjectName(requireContext(), clickedProject.projectName)
                toggle(vb.visitorRegisterDl, vb.visitorRegisterNv)
                startActivitySafely(StartupActivity::class, finish = true)
            }
        }
        vb.visitorRegisterTb.run {
            findViewById<TextView>(R.id.title_name).text = ConfigProvider.selectProjectData.projectName
            setOnMenuItemClickListener {
                // Only the scan item is handled here; returning false leaves every other menu item
                // to default handling.
                if (it.itemId == R.id.action_sc_qr_code) {
                    startActivity(Intent(requireContext(), EmptyFragmentActivity::class.java)
                        .putExtra("com.cf.emptyFlag", 7))
                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false
            }
            setNavigationOnClickListener {
                Log.e("NavigationOnClick...")
                toggle(vb.visitorRegisterDl, vb.visitorRegisterNv)
            }
        }
        vb.visitorRegisterVp2.adapter = vpAdapter
        vb.visitorRegisterPs.psProjects.adapter = psAdapter

        vm.respProjects_2.observe(viewLifecycleOwner) {
            // A null list returns early and leaves the picker unchanged.
            val netData = it.data as ArrayList<RespProjectsData>?
            netData ?: return@observe
            (vb.visitorRegisterPs.psProjects.adapter as ProjectSelectAdapter?)?.run {
                var shouldNofify = false

                var projectSelectedIndex: Int

                replaceListData(netData)
                ConfigProvider.projectList = netData
                // Skipped while the fragment has no context, because both the saved index and the
                // identity check need one.
                context?.let { ctx ->
                    projectSelectedIndex = AuthUtil.getProjectSelectedIndex(ctx)
                    listData.also { projects ->
                        // 有效的选择索引
                        if (projectSelectedIndex in projects.indices) {
                            // Clearing every flag first leaves exactly one project marked.
                            projects.onEach { project -> project.selected = false }
                            projects[projectSelectedIndex].selected = true
                            shouldNofify = true
                        }
                    }.also { projects ->
                        if (shouldNofify) {
                            notifyDataSetChanged()
                            setLogoutAreaVisibility(ctx)
                        }
                    }
                }
            }
        }

        TabLayoutMediator(vb.visitorRegisterTl, vb.visitorRegisterVp2) { tab, pos ->
            tab.text = when (pos) {
                // Only positions 0 and 1 have titles, and any other position throws, so the pager
                // adapter must not offer more than two pages.
                0 -> getString(R.string.customer_register)
                1 -> getString(R.string.reception_record)
                else -> throw RuntimeException(
                    "correct position value = [0, 1], current is $pos"
                )
            }

        }.attach()
    }

    private fun setLogoutAreaVisibility(ctx: Context) {
        val visibleOrGone = when (AuthUtil.getIdentity(ctx)) {
            // Only identity 4 shows the app info and logout entries; every other value hides them.
            4 -> View.VISIBLE
            else -> View.GONE
        }
        vb.visitorRegisterPs.psAppInfo.visibility = visibleOrGone
        vb.visitorRegisterPs.psLogout.visibility = visibleOrGone
        // The listener is attached whatever the visibility and is replaced on each call.
        vb.visitorRegisterPs.psLogout.setOnClickListener {
            DialogUtils.showCFAlertDialog(requireContext(), "确定退出当前账号吗?") { _, _ ->
                AuthUtil.clearLoginAuthorization(requireContext())
                // The stored selection goes back to index 0 with an empty project name.
                AuthUtil.setProjectSelectedIndex(requireContext(), 0)
                AuthUtil.setProjectName(requireContext(), "")
                Thread.sleep(100)
                ClientUser.release()
                ConfigProvider.release()
                // LoginActivity is started only after finishAllActivity has run.
                App.INSTANCE.finishAllActivity()
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        if (visibleOrGone == View.VISIBLE) {
            // The version is appended straight after the app name, with no separator.
            val appInfo = getString(R.string.app_name) + AppApplicationContext.getAppVersion()
            Log.e("appInfo=$appInfo")
            vb.visitorRegisterPs.psAppInfo.text = appInfo
        }
    }
}
