/*
 * Hosts the signed-in main screen: it checks for an app update, loads the user's projects and
 * identity through MainModel, and builds a bottom navigation bar whose items depend on that
 * identity. Data moves through a chain of LiveData observers registered in onCreate.
 * refreshLeftDrawerData requests projects, and the projects observer picks the selected project,
 * stores its ids through AuthUtil and ConfigProvider, then requests the user. The user observer
 * records the role, issues vm.reqProjects and calls initBottomTab, which fills the menu and routes
 * tab clicks to a lazily built NavigationBarViewSwitcher. EventBus works both ways: the activity
 * subscribes only between onStart and onStop, and it posts events after project selection and
 * after parameter loading.
 */
package com.talsanix.cfhk.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.HttpResp
import com.talsanix.cfhk.base.PreferenceSettings
import com.talsanix.cfhk.base.PreferencesManager
import com.talsanix.cfhk.customercenter.fragment.ClientFragment
import com.talsanix.cfhk.customercenter.fragment.CustomerListFragment
import com.talsanix.cfhk.databinding.ActivityMainBinding
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespProjectsData
import com.talsanix.cfhk.entity.RespUpdateSoft
import com.talsanix.cfhk.entity.RespUserData
import com.talsanix.cfhk.event.HomeQueryCountEvent
import com.talsanix.cfhk.event.VistorMediaEvent
import com.talsanix.cfhk.extension.NavigationBarViewSwitcher
import com.talsanix.cfhk.fragment.HomePageFragment
import com.talsanix.cfhk.fragment.PersonFragment
import com.talsanix.cfhk.fragment.VisitorRegisterFragment
import com.talsanix.cfhk.houseresource.fragment.HousingResourceFragment
import com.talsanix.cfhk.net.EzCallback
import com.talsanix.cfhk.net.handle
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.MarketUtils
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.cfhk.viewmodel.LoginModel
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingActivity
import com.iflytek.cloud.SpeechUtility
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>() {
    /**
     * Activity-scoped model obtained through viewModels(), so it and its LiveData survive
     * configuration changes; every observer in registerModelObservers reads from it.
     */
    internal val vm: MainModel by viewModels()

    /**
     * Computed on first access. In this file that first access happens inside initBottomTab, after
     * ClientUser.identity has been assigned, so the ClientUser flags are read then; later identity
     * changes do not rebuild the list. Each TabData pairs a menu item id with a fragment instance
     * and a tag string, and initBottomTab hands those menu ids to the switcher.
     */
    private val tabs: List<NavigationBarViewSwitcher.TabData> by lazy {
        // Five tabs, including the client tab under main_navi_menu_client and a statistic tab that
        // is a second HomePageFragment created with newInstance(true).
        if (ClientUser.isSalesManager || ClientUser.isTeamLeader) {
            mutableListOf(
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_home_page,
                    HomePageFragment.newInstance(),
                    HomePageFragment::class.simpleName ?: "HomePageFragment"),
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_client,
                    ClientFragment(),
                    ClientFragment::class.simpleName ?: "ClientFragment"),
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_housing_resource,
                    HousingResourceFragment(),
                    HousingResourceFragment::class.simpleName ?: "HousingResourceFragment"),
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_statistic,
                    HomePageFragment.newInstance(true),
                    "StatisticFragment"),
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_person,
                    PersonFragment(), PersonFragment::class.simpleName ?: "PersonFragment"),
            )
        } else if (ClientUser.isSalesLeader) {
            // Home and person only, matching the two items that initBottomTab adds for role 1.
            mutableListOf(
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_home_page,
                    HomePageFragment.newInstance(),
                    HomePageFragment::class.simpleName ?: "HomePageFragment"),
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_person,
                    PersonFragment(), PersonFragment::class.simpleName ?: "PersonFragment"),
            )
        } else {
            // Same five tabs as the first branch, except the client slot uses
            // main_navi_menu_customer with CustomerListFragment.
            mutableListOf(
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_home_page,
                    HomePageFragment.newInstance(),
                    HomePageFragment::class.simpleName ?: "HomePageFragment"),
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_customer,
                    CustomerListFragment(),
                    ClientFragment::class.simpleName ?: "CustomerListFragment"),
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_housing_resource,
                    HousingResourceFragment(),
                    HousingResourceFragment::class.simpleName ?: "HousingResourceFragment"),
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_statistic,
                    HomePageFragment.newInstance(true),
                    "StatisticFragment"),
                NavigationBarViewSwitcher.TabData(R.id.main_navi_menu_person,
                    PersonFragment(), PersonFragment::class.simpleName ?: "PersonFragment"),
            )
        }
    }
    /**
     * Lazy, so tabs are only evaluated when the first switchTo call runs.
     */
    private val switcher: NavigationBarViewSwitcher by lazy {
        NavigationBarViewSwitcher(tabs)
    }

    /**
     * Registration is limited to the started state, so HomeQueryCountEvent posts made while the
     * activity is stopped do not reach onMessageEvent.
     */
    override fun onStart() {
        super.onStart()
        // Register your subscriber
        EventBus.getDefault().register(this)
    }

    /**
     * Balances the register call in onStart; registering twice without this would make EventBus
     * throw on the next onStart.
     */
    override fun onStop() {
        super.onStop()
        // Unregister your subscriber
        EventBus.getDefault().unregister(this)
    }

    /**
     * Requests the update check on every resume until the update observer sets
     * App.isCheckedUpdate, after which no further checks run for the life of the process.
     */
    override fun onResume() {
        super.onResume()

        //检查更新
        if (!App.isCheckedUpdate) vm.updateVersion()
    }

    /**
     * Delivered on the main thread; it is triggered, among others, by the post in the projects
     * observer once a project has been selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeQueryCountEvent) {
        Log.d("onMessageEvent HomeQueryCountEvent")
    }

    //跳转应用市场
    fun gotoMarket(url: String) {
        // Stores are tried in a fixed order and the first installed one wins; url is only used
        // when none of the four is present.
        if (MarketUtils.isInstalled("com.xiaomi.market", this)) {
            MarketUtils.startMarket(this, "com.talsanix.cfhk", "com.xiaomi.market") //小米应用商店
        } else if (MarketUtils.isInstalled("com.huawei.appmarket", this)) {
            MarketUtils.startMarket(this, "com.talsanix.cfhk", "com.huawei.appmarket") //华为应用商店
        } else if (MarketUtils.isInstalled("com.oppo.market", this)) {
            MarketUtils.startMarket(
                this,
                "com.talsanix.cfhk",
                "com.oppo.market"
            ) //oppo应用商店
        } else if (MarketUtils.isInstalled("com.bbk.appstore", this)) {
            MarketUtils.startMarket(
                this,
                "com.talsanix.cfhk",
                "com.bbk.appstore"
            ) //vivo应用商店
        } else {
            // Fallback: hands the update uri from the server to any app that can view it.
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * The binding's root becomes the content view through the base class; the container argument
     * is not used.
     */
    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    /**
     * Order matters here: the update observer is attached before the login check, so an update
     * prompt can still appear when the user is sent to login.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置你申请的应用appid
        try {
            // Initialisation failures are only printed, and startup continues without speech
            // support.
            SpeechUtility.createUtility(application, "appid=YOUR_IFLYTEK_APPID")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // -------------- 检查更新用 ---------------
        vm.obUpdateVersion().observe(this) { data: RespUpdateSoft ->
            //1.标记检查过了
            App.isCheckedUpdate = true
            //2.判断状态
            if (data.status == HttpResp.STATUS_OK) {
                //3.有新版本
                if (AppApplicationContext.isNewVersion(data.data.version)) {
                    //4.是否强跟
                    if (data.data.forcedUpdate == 1) {
                        // Forced update: the dialog is made non-cancelable, so back presses and
                        // outside taps cannot close it, and its button opens the store through
                        // gotoMarket. Only forcedUpdate == 1 takes this path; any other value
                        // shows the normal dialog.
                        val forcedUpdateDialog = DialogUtils.showCFAlert2Dialog(
                            this,
                            "有新版本,是否去更新版本?"
                        ) { _, _ -> gotoMarket(data.data.uri) }
                        //设置不能够点击外部取消
                        forcedUpdateDialog.setCancelable(false)
                        // Reflection reaches the private mShowing flag declared on the dialog's
                        // superclass and sets it to false. If the field is missing or not
                        // accessible, the exception is only printed and the dialog stays as
                        // configured above.
                        try {
                            val field = forcedUpdateDialog.javaClass.superclass
                                .getDeclaredField("mShowing")
                            field.isAccessible = true
                            //将mShowing变量设为false，表示对话框已关闭
                            field.set(forcedUpdateDialog, false)
                        } catch (e1: java.lang.Exception) {
                            e1.printStackTrace()
                        }
                    } else {
                        // Optional update: a regular dialog whose confirm button also calls
                        // gotoMarket with the server-supplied uri.
                        DialogUtils.showCFAlertDialog(
                            this,
                            "有新版本,是否去更新版本?"
                        ) { _, _ -> gotoMarket(data.data.uri) }
                    }
                }
            }
        }
        // -------------- 检查是否需要提前到登录页面 ---------------
        if (AuthUtil.jumpToLoginIfNeeded(this)) {
            // Returning here skips registerModelObservers and refreshLeftDrawerData, so no project
            // or user requests are made and no tabs are built.
            return
        }

        // Observers must be attached before refreshLeftDrawerData fires the first request so its
        // result is observed.
        registerModelObservers()
        // -------------- 数据请求 ---------------
        refreshLeftDrawerData()

        // ---------------- 设置导航栏颜色. ----------------
        window.navigationBarColor = Color.parseColor("#FFFFFFFF")

    }

    /**
     * Sets up the project → user → tabs chain plus the configuration observers. Each LiveData
     * delivers its current value on registration, and again whenever the model publishes a new
     * one.
     */
    private fun registerModelObservers() {
        // A null value means nothing has been loaded yet, so it is ignored.
        vm.getRespProjects_2().observe(this) { respProjects2: BaseResp<ArrayList<RespProjectsData>?>? ->
            if (respProjects2 == null) {
                return@observe
            }
            // handle chooses onSuccess, onFailure or onError from the response; only onSuccess
            // continues the chain.
            handle(respProjects2, object : EzCallback<ArrayList<RespProjectsData>> {
                override fun onSuccess(message: String?, data: ArrayList<RespProjectsData>?) {
                    Log.e("getRespProjects success  $message")

                    // Repeats the outer null check; a response whose data list is null stops here
                    // silently, with no toast.
                    if (respProjects2 == null) return
                    if (respProjects2.data == null) return

                    // Shows the same "request failed" toast when the response is not OK or the
                    // list is empty. A not-OK response with a non-empty list still continues
                    // below.
                    if (respProjects2.isOk()) {
                        if (respProjects2.data.isNullOrEmpty()) Toast.makeText(
                            application,
                            "请求项目失败!",
                            Toast.LENGTH_LONG
                        ).show()
                    } else Toast.makeText(application, "请求项目失败!", Toast.LENGTH_LONG).show()

                    //如果列表为空
                    if (respProjects2.data.isEmpty()) {
                        // An empty list leaves the selected project, ids and user request
                        // untouched.
                        Log.e("Error, resp of projects api return empty data list...")
                        return
                    }

                    //index
                    var projectSelectIndex = AuthUtil.getProjectSelectedIndex(application)
                    // Clamps the stored selection into the list. Example: stored index 5 with 3
                    // projects gives 5 > 2, so the index is reset to 0 and saved; a stored -1 is
                    // reset the same way.
                    if (projectSelectIndex < 0
                        || projectSelectIndex > respProjects2.data!!.size - 1
                    ) {
                        projectSelectIndex = 0
                        AuthUtil.setProjectSelectedIndex(application, projectSelectIndex)
                    }
                    //currentProject
                    val currentProject = respProjects2.data[projectSelectIndex]
                    // The project name is saved only when present; a null name leaves the
                    // previously saved one.
                    currentProject.projectName?.let {
                        AuthUtil.setProjectName(application, it)
                    }

                    // All three ids must be non-empty. Otherwise the method logs and returns
                    // before ConfigProvider or AuthUtil are updated and before reqUser, so the
                    // user observer and the tabs never run.
                    if (currentProject.userId.isEmpty()
                        || currentProject.projectId.isNullOrEmpty()
                        || currentProject.consultantId.isNullOrEmpty()
                    ) {
                        Log.e("userId=${currentProject.userId},projectId=${currentProject.projectId}, consultantId=${currentProject.consultantId}")
                        return
                    }

                    //selectProjectData
                    Log.d("init ConfigProvider.selectProjectData")
                    // Shared global state that other screens read as the current project.
                    ConfigProvider.selectProjectData = currentProject

                    // These ids are persisted before the event below, so subscribers that read
                    // AuthUtil see the new project.
                    AuthUtil.setUserId(application, currentProject.userId)
                    AuthUtil.setProjectId(application, currentProject.projectId)
                    AuthUtil.setConsultantId(application, currentProject.consultantId)
                    AuthUtil.settenantId(application, currentProject.tenantId)

                    // Delivered to this activity's onMessageEvent and to any other registered
                    // subscribers.
                    EventBus.getDefault().post(HomeQueryCountEvent())

                    //单点签到
                    PreferencesManager.savePreference(
                        PreferenceSettings.SETTINGS_SINGIN,
                        respProjects2.data[projectSelectIndex].signIn,
                        true
                    )

                    //获取RoleType, ProjectId
                    val authorization =
                        AuthUtil.getAuthorization(this@MainActivity.applicationContext)
                    // Requests the user for the chosen project. The result arrives in the
                    // getRespUser_2 observer, and the callback only handles a thrown failure.
                    vm.reqUser(object : LoginModel.CallBack {
                        override fun cb(throwable: Throwable) {
                            // Called on the request's IO thread, so the toast and the login screen
                            // are posted to the main thread.
                            runOnUiThread {
                                Toast.makeText(
                                    this@MainActivity.applicationContext,
                                    "请检查网络!",
                                    Toast.LENGTH_LONG
                                ).show()
                                // Opens LoginActivity on top of this one without finishing it.
                                startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                            }
                        }
                    }, authorization, currentProject.projectId, currentProject.consultantId)
                }

                // The server message is shown as-is; nothing further in the chain runs.
                override fun onFailure(message: String?) {
                    Log.e("getRespProjects failed $message")
                    ToastUtil.showMessage(message)
                }

                // Errors are dropped with no log and no toast.
                override fun onError(throwable: Throwable) {}
            })
        }

        // Second link of the chain: turns the user response into a role and builds the navigation
        // for it.
        vm.getRespUser_2().observe(this) { respUser: BaseResp<RespUserData>? ->
            if (respUser == null) return@observe

            handle(respUser, object : EzCallback<RespUserData> {
                override fun onSuccess(message: String?, data: RespUserData?) {
                    // Stays -1 when data or identity is null. That value reaches the else branch
                    // below, which shows the network toast, and no tabs are built.
                    var roleType = -1

                    data?.identity?.let {
                        roleType = it
                    }

                    // The role is stored both persistently through AuthUtil and in memory through
                    // ClientUser, and it must be in place before initBottomTab first touches tabs.
                    AuthUtil.setIdentity(this@MainActivity, roleType)
                    Log.e("identity=$roleType", true)
                    ClientUser.identity = roleType

                    //projects接口请求
                    vm.reqProjects(
                        AuthUtil.getAuthorization(applicationContext),
                        AuthUtil.getPhoneNumber(applicationContext)
                    )
                    // Only roles 0 to 4 build navigation. Example: identity 7 shows the network
                    // toast and leaves the bottom bar empty.
                    if (roleType == 0 || roleType == 1
                        || roleType == 2 || roleType == 3
                        || roleType == 4
                    ) {
                        // Menu.add appends to whatever the menu already holds, so every call here
                        // adds its items to the bar.
                        initBottomTab(roleType)
                    } else {
                        Toast.makeText(applicationContext, "请检查网络!", Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(message: String?) {
                    ToastUtil.showMessage(message)
                }

                override fun onError(throwable: Throwable) {}
            })
        }

        // Loads every node under "data" into ConfigProvider, then posts VistorMediaEvent so
        // subscribers can refresh their media settings from it.
        vm.getRespCustomizeParameters_2().observe(this) { node ->
            Log.e("ConfigProvider.initAllNode")
            ConfigProvider.initAllNode(node.get("data"))
            //更新多媒体权限发送消息
            EventBus.getDefault().post(VistorMediaEvent())
        }

        // A response that is not OK is ignored, leaving any previously stored dictionary in place.
        vm.obDictionary().observe(this) { resp ->
            if (!resp.isOk()) {
                return@observe
            }
            Log.e("dictoryConfig.init")
            // The response is stored first because initDictory builds its data from
            // ConfigProvider.dictoryConfig.
            ConfigProvider.dictoryConfig = resp
            ConfigProvider.initDictory()

        }
    }

    /**
     * Adds the menu items for a role, then wires selection to the switcher. Every item uses order
     * 0, so items appear in insertion order.
     */
    internal fun initBottomTab(roleType: Int) {
        when (roleType) {
            // Role 1: home and person only.
            1 -> {
                val menu: Menu = vb.mainBnv.menu
                menu.add(
                    0,
                    R.id.main_navi_menu_home_page,
                    0,
                    R.string.main_navi_home_page
                )
                    .setIcon(R.drawable.selector_home_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
                menu.add(
                    0,
                    R.id.main_navi_menu_person,
                    0,
                    R.string.main_navi_person
                )
                    .setIcon(R.drawable.selector_wode_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
            }
            // Roles 0 and 2 share the same five-item layout; only the client item id differs
            // between them.
            0, 2 -> {
                val menu: Menu = vb.mainBnv.menu
                menu.add(
                    0,
                    R.id.main_navi_menu_home_page,
                    0,
                    R.string.main_navi_home_page
                )
                    .setIcon(R.drawable.selector_home_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
                // Role 2 uses main_navi_menu_client and role 0 uses main_navi_menu_customer; both
                // items carry the same label and icon.
                when (roleType) {
                    2 -> {
                        menu.add(
                            0,
                            R.id.main_navi_menu_client,
                            0,
                            R.string.main_navi_client
                        )
                            .setIcon(R.drawable.selector_client_3x).setShowAsAction(
                            MenuItem.SHOW_AS_ACTION_IF_ROOM
                        )

                    }
                    else -> {
                        menu.add(
                            0,
                            R.id.main_navi_menu_customer,
                            0,
                            R.string.main_navi_client
                        )
                            .setIcon(R.drawable.selector_client_3x).setShowAsAction(
                            MenuItem.SHOW_AS_ACTION_IF_ROOM
                        )

                    }
                }

                menu.add(
                    0,
                    R.id.main_navi_menu_housing_resource,
                    0,
                    R.string.main_navi_housing_resource
                )
                    .setIcon(R.drawable.selector_fangyun_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
                menu.add(
                    0,
                    R.id.main_navi_menu_statistic,
                    0,
                    R.string.main_navi_statistic
                )
                    .setIcon(R.drawable.selector_tongji_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
                menu.add(
                    0,
                    R.id.main_navi_menu_person,
                    0,
                    R.string.main_navi_person
                )
                    .setIcon(R.drawable.selector_wode_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
            }
            // Role 3: like roles 0 and 2, but with no statistic item.
            3 -> {
                val menu: Menu = vb.mainBnv.menu
                menu.add(
                    0,
                    R.id.main_navi_menu_home_page,
                    0,
                    R.string.main_navi_home_page
                )
                    .setIcon(R.drawable.selector_home_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
                menu.add(
                    0,
                    R.id.main_navi_menu_client,
                    0,
                    R.string.main_navi_client
                )
                    .setIcon(R.drawable.selector_client_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
                menu.add(
                    0,
                    R.id.main_navi_menu_housing_resource,
                    0,
                    R.string.main_navi_housing_resource
                )
                    .setIcon(R.drawable.selector_fangyun_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
                menu.add(
                    0,
                    R.id.main_navi_menu_person,
                    0,
                    R.string.main_navi_person
                )
                    .setIcon(R.drawable.selector_wode_3x).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                )
            }
            // Role 4 gets no bottom bar. The container shows VisitorRegisterFragment directly, and
            // no listeners are set below.
            4 -> {
                vb.mainBnv.visibility = View.GONE
                supportFragmentManager.beginTransaction()
                    .replace(vb.mainFl.id, VisitorRegisterFragment())
                    .commit()
            }
            else -> {
                // Unreachable from the user observer, which only passes 0 to 4.
                Log.e("Error, roleType=$roleType")
            }
        }

        // Listeners and the initial tab apply only to roles that received menu items.
        if (roleType in arrayOf(0, 2, 3, 1)) {
            // 设置 navi bar item选中监听
            vb.mainBnv.setOnItemSelectedListener { menuItem ->

                Log.e("OnItemSelected, menuItem = $menuItem")

                // 检查activity是否正在finish
                if (isFinishing) {
                    // Returning false keeps the tapped item from being shown as selected while the
                    // activity is finishing.
                    return@setOnItemSelectedListener false
                }

                // Returning true below marks the tapped item as selected after its fragment has
                // been switched in.
                switcher.switchTo(supportFragmentManager, vb.mainFl.id, menuItem.itemId)
                true
            }
            // Reselecting the current tab only logs; the fragment is not switched or reset.
            vb.mainBnv.setOnItemReselectedListener { menuItem ->
                Log.e("OnItemReselected...")
            }
            // Shows the home tab first. This is the first use of switcher, so it evaluates tabs
            // here.
            switcher.switchTo(supportFragmentManager, vb.mainFl.id, R.id.main_navi_menu_home_page)

        }
    }

    /**
     * Starts the chain with reqProjects2, whose result feeds the getRespProjects_2 observer.
     */
    private fun refreshLeftDrawerData() {

        // 网络请求: 查询项目
        val auth = AuthUtil.getAuthorization(applicationContext)
        val phone = AuthUtil.getPhoneNumber(applicationContext)
        // If either the authorization or the phone number is empty, no request is sent, so none of
        // the chained observers fire and no tabs appear.
        if (auth.isNotEmpty() && phone.isNotEmpty()) {
            vm.reqProjects2(object : LoginModel.CallBack {
                override fun cb(throwable: Throwable) {
                    // Same main-thread handling as in the reqUser callback.
                    runOnUiThread {
                        Toast.makeText(this@MainActivity.applicationContext, "请检查网络!", Toast.LENGTH_LONG)
                            .show()
                        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    }
                }
            }, auth, phone)
        }

    }

    /**
     * Only logs; EventBus was already unregistered in onStop.
     */
    override fun onDestroy() {
        Log.e("onDestroy()", true)
        super.onDestroy()
    }

}
