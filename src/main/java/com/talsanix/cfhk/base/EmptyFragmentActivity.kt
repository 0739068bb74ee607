/*
 * Hosts one fragment chosen by an integer flag from the launching intent, and sets the toolbar
 * title and, for house control, a right-side button. initView builds the fragment through
 * getFragment and adds it to the container unless a restored one is already there. In the
 * house-control case, onRightViewClick reads the fragment's selection. It then either posts an
 * unlock request through HouseResModel, whose result registerObserver handles, or forwards the
 * selection to LockHouseActivity.
 */
package com.talsanix.cfhk.base

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.talsanix.cfhk.R
import com.talsanix.cfhk.customercenter.fragment.AddCustomerFragment
import com.talsanix.cfhk.customercenter.fragment.AddTasksFragment
import com.talsanix.cfhk.customercenter.fragment.FollowCustomerFragment
import com.talsanix.cfhk.databinding.ActivityEmptyFragmentBinding
import com.talsanix.cfhk.entity.ReqTasks
import com.talsanix.cfhk.entity.UnReceiveItem
import com.talsanix.cfhk.entity.FloorVo
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.guide.vm.fragment.QrCodeFragment
import com.talsanix.cfhk.houseresource.activity.LockHouseActivity
import com.talsanix.cfhk.houseresource.fragment.ControlHouseFragment
import com.talsanix.cfhk.houseresource.viewmodel.HouseResModel
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.quickentry.fragment.DailyApplicationFragment
import com.talsanix.cfhk.salemanager.activity.fragment.FollowFragment
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class EmptyFragmentActivity : BaseToolBarBindingActivity<ActivityEmptyFragmentBinding>() {

    /**
     * Only the house-control case sets this; onRightViewClick acts only when it holds a
     * ControlHouseFragment.
     */
    private var fragment: Fragment? = null
    private val vm by viewModels<HouseResModel>()
    /**
     * Assigned only in the house-control case, which is also the only path that reads it.
     */
    private lateinit var mBuildId: String

    override fun initView() {
        // getFragment runs even on restore, so title, right-view text and mBuildId are set again;
        // a missing flag defaults to -1 and throws.
        val newFragment = getFragment(intent.getIntExtra("com.cf.emptyFlag", -1))
        // After a restore the container already holds the earlier fragment, which is kept.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (restored != null) {
            // Only the house-control case leaves fragment non-null here, so only it switches to
            // the restored instance, keeping onRightViewClick tied to the fragment on screen.
            if (fragment != null) fragment = restored
            return
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, newFragment)
            .commit()

    }

    /**
     * Each branch sets the toolbar and returns a new fragment built from intent extras; flag 3 and
     * anything outside 0 to 7 reach the else branch and throw.
     */
    private fun getFragment(flage: Int): androidx.fragment.app.Fragment {

        when (flage) {
            0 -> {
                setToolBarTitle("日常应用")
                return DailyApplicationFragment()
            }
            1 -> {
                val isEditor = intent.getBooleanExtra("com.cf.iseditor", false)
                val followType = intent.getIntExtra("com.cf.follow.type",-1)

              val jiedai =   intent.getBooleanExtra("com.cf.jiedai",false)
                val customerId =       intent.getStringExtra("com.cf.customerId")
                val bundle = Bundle()
                // An absent or empty extra becomes an empty string rather than null.
                val followTypeName = if (TextUtils.isEmpty(intent.getStringExtra("com.cf.follow.type.name"))) "" else intent.getStringExtra("com.cf.follow.type.name").toString()

             var registerId : UnReceiveItem?= null
                if (jiedai){
                    // registerId is read only in the reception flow; otherwise null is passed to
                    // the fragment.
                    registerId = intent.getParcelableExtra("com.cf.jiedai.registerId")
                    setToolBarTitle("处理接待")
                    bundle.putBoolean("com.cf.jiedai",jiedai)
                    bundle.putParcelable("com.cf.jiedai.registerId",registerId)

                }else{
                if (isEditor){
                    setToolBarTitle("编辑客户")

                }else{
                    setToolBarTitle("新增客户")

                }
                }


                return AddCustomerFragment.newInstance(isEditor,customerId,followType,followTypeName,jiedai,registerId)
            }

            2 -> {
                setToolBarTitle("新增跟进")
                val customerId = intent.getStringExtra("com.cf.customerId")
                val dealStatus = intent.getStringExtra("com.cf.customer.follow.status")


                // A missing extra becomes the text "null" through toString, not an empty value.
                return FollowCustomerFragment.newInstance(customerId.toString(), dealStatus.toString())
            }

            4 -> {
                setToolBarTitle("设置待办")
                // The cast throws if the extra is absent or is not a ReqTasks.
                val reqTasks = intent.getSerializableExtra("com.cf.newTasks") as ReqTasks
                return AddTasksFragment(reqTasks)

            }
            5 -> {
                setToolBarTitle(R.string.unReceive)
                return FollowFragment()

            }
            6 -> {
                var un = false
                // isLock picks the right-button text that onRightViewClick later compares to
                // choose the lock or unlock path; un is true only for locking.
                if (intent.getBooleanExtra("isLock", false)) {
                    setToolBarTitle(R.string.lock_house)
                    setRightView("下一步")

                    un = true
                } else {
                    setToolBarTitle(R.string.un_lock_house)
                    setRightView("确认")

                }

                var unsold = intent.getParcelableArrayListExtra<FloorVo>("com.cf.house.unsaled")
                // An empty list hides the button; a missing list leaves it visible and then fails
                // at the !! below.
                if (unsold?.size == 0) {
                    setRightViewVisible(false)
                } else setRightViewVisible(true)

                // An absent building id is stored as the text "null".
                mBuildId = intent.getStringExtra("com.cf.buildingId").toString()

                this.fragment = ControlHouseFragment.newInstance(un, unsold!!)
                return fragment as ControlHouseFragment
            }

        7 -> {

                // The title changes only when a selected project with a non-null name exists.
                val selectProjectData = ConfigProvider.getSelectProjectData()
                var s: String? = null
                if(selectProjectData!= null)  s = selectProjectData.projectName
                if (s != null) {
                    setToolBarTitle(s)
                }
                return QrCodeFragment()
            }
            else -> throw (RuntimeException("startEmptyFragmentActivity error flage is $flage"))
        }

    }

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, att: Boolean): ActivityEmptyFragmentBinding {
        // Attaches the inflated layout to the container directly, regardless of the att argument.
        return ActivityEmptyFragmentBinding.inflate(inflater, container, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.fragment = null
    }

    override fun onRightViewClick() {
        super.onRightViewClick()
        val projectId = AuthUtil.getProjectId(this)
        if (this.fragment is ControlHouseFragment) {
            var list = ArrayList<ArrayMap<String, String>>()
            var selectList = (fragment as ControlHouseFragment).getSelectList()
            val rightContent = getRightContent()
            // The "确认" path unlocks: each selected room id becomes one map paired with the same
            // mBuildId, so the selection ["r1","r2"] gives two roomVos entries that both carry the
            // building id.
            if (rightContent == "确认") {

                when (selectList.size < 1) {
                    true -> ToastUtil.showMessage("请先选择房源")
                    else -> {

                        for (i in selectList) {
                            val map = ArrayMap<String, String>()
                            map["roomId"] = i
                            map["buildingId"] = mBuildId
                            list.add(map)
                        }

                        val params = mutableMapOf<String, Any?>()

                        params["projectId"] = projectId
                        params["lockUserId"] = AuthUtil.getConsultantId(this)
                        params["roomVos"] = list
                        // The dialog opened here is closed by the simulateSales observer in
                        // registerObserver.
                        showProgressDialog()
                        vm.simulateSales(params)
                    }
                }

            } else if (rightContent == "下一步") {
                when (selectList.size < 1) {
                    true -> ToastUtil.showMessage("请先选择房源")
                    else -> {
                        var bundle = Bundle()
                        bundle.putString("buildId", mBuildId)
                        bundle.putStringArrayList("list", selectList)
                        startActivitySafely(LockHouseActivity::class, bundle, false)
                        finish()
                    }
                }
            }

        }

    }

    override fun registerObserver() {
        // Closes the progress dialog on every response; success shows a toast and finishes, any
        // other result shows the server message.
        vm.obSimulateSales().observe(this, Observer { resp ->
            closeProgressDialog()
            when (resp.isOk()) {
                true -> {
                    ToastUtil.showMessage(R.string.action_success)
                    finish()
                }
                else -> ToastUtil.showMessage(resp.message)
            }
        })
    }

}
