/*
 * Shows one category of customers in a list screen, with the category code and an initial count
 * read from the launching intent. initView reads both extras, sets the toolbar title, and hosts a
 * CustomerListFragment that gets the same category code. It also decides whether the toolbar's
 * right image appears, from the category and, for team leaders, the selected project's permission
 * flags. Tapping that image shows the fragment's bottom view, and resetView hides it again on
 * every onResume. setToolBarByHttp replaces the title's number with a total supplied by its
 * caller.
 */
package com.talsanix.cfhk.customercenter.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ATTATION_CUSTOMER
import com.talsanix.cfhk.base.COMMON_CUSTOMER
import com.talsanix.cfhk.base.CUI_BAN
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.DAY_FOLLOW
import com.talsanix.cfhk.base.MAINFRAGMENTARR_TIP
import com.talsanix.cfhk.base.OverDue_FOLLOW
import com.talsanix.cfhk.base.THREE_DAY_FOLLOW
import com.talsanix.cfhk.customercenter.fragment.CustomerListFragment
import com.talsanix.cfhk.databinding.ActivityCustomerListBinding
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

/**
 *功能:客户列表Activity
 */
class CustomerListActivity : BaseToolBarBindingActivity<ActivityCustomerListBinding>() {
    /**
     * Created in initView; the other methods reach it through safe calls, so before initView they
     * do nothing to it.
     */
    var fragment: CustomerListFragment? = null
    /**
     * The category code, with -1 meaning the intent carried no "com.cf.customerType" extra.
     */
    private var type = -1
    /**
     * The count from the intent, shown in the title for the plain categories by setToolBarByType.
     */
    private var customer_count = -1
    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, att: Boolean)
            : ActivityCustomerListBinding {
        return ActivityCustomerListBinding.inflate(inflater, container, true)
    }

    override fun initView() {
        type = intent.getIntExtra("com.cf.customerType", -1)
        customer_count = intent.getIntExtra("com.cf.customer.count", -1)
        // A missing category is treated as an error: the user sees a toast and the activity is
        // finished.
        if (type == -1) {
            ToastUtil.showMessage("程序异常,请重启应用")
            finish()
        }
        setToolBarByType()
        fragment = CustomerListFragment()
        val bundle = Bundle()
        // The fragment gets the same key and value, so the list it loads matches the category
        // named in the title.
        bundle.putInt("com.cf.customerType", type)
        fragment?.arguments = bundle
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.fragment_container, fragment!!)
        ft.commit()
        // Each case below sets the right image visible first, then hides it only if the
        // team-leader flag checks allow. If the project data is null, the safe call yields null
        // rather than 0, so the image stays visible.
        when (type) {
            // Hidden only when both flags are 0. For example, recovery 0 with allocate-belongs 1
            // keeps the image.
            5 -> {
                setRightImageView(true)
                if (ClientUser.isTeamLeader()) {
                    if (ConfigProvider.getSelectProjectData()?.isManagerAllowedRecoveryOverdueCustomer == 0) {
                        if (ConfigProvider.getSelectProjectData()?.allowManagersAllocateBelongsCustomer == 0) {
                            setRightImageView(false)
                        }
                    }
                }
            }
            // Hidden only when both the allocate-overdue flag and the recovery-overdue flag are 0.
            1 -> {
                setRightImageView(true)
                if (ClientUser.isTeamLeader()) {
                    if (ConfigProvider.getSelectProjectData()?.isManagerAllowedAllocateOverdueCustomer == 0) {
                        if (ConfigProvider.getSelectProjectData()?.isManagerAllowedRecoveryOverdueCustomer == 0) {
                            setRightImageView(false)
                        }
                    }
                }
            }
            3 -> setRightImageView(false)
            // A single flag decides here: allowManagersAllocateCustomer equal to 0 hides the
            // image.
            2 -> {
                setRightImageView(true)
                if (ClientUser.isTeamLeader()) {
                    if (ConfigProvider.getSelectProjectData()?.allowManagersAllocateCustomer == 0) {
                        setRightImageView(false)
                    }
                }
            }
            6, 110 -> setRightImageView(true)
            // Category 0 does not set the image here; it gets the add-customer menu handled in
            // onMenuClick.
            0 -> {
                inflateMenu(R.menu.menu_customer_add)
            }
        }
    }

    /**
     * 根据类型设置标题
     */
    fun setToolBarByType() {
        // Numeric categories use the intent count. The follow-up constants take their numbers from
        // the cached main-count data, falling back to a title without a number when that data is
        // null. Attention and CUI_BAN titles never carry a number.
        when (type) {
            1 ->         //          逾期客户
                setToolBarTitleByCount("逾期客户", customer_count)
            5 ->         //          跟进中客户
                setToolBarTitleByCount("跟进中客户", customer_count)
            3 -> //          全部客户
                setToolBarTitleByCount("全部客户", customer_count)
            2 ->         //          公共客户
                setToolBarTitleByCount("公共客户", customer_count)
            6 ->         //          待分配渠道客户
                setToolBarTitleByCount("渠道待分配客户", customer_count)
            110 ->         //          集团分配客户
                setToolBarTitleByCount("集团分配客户", customer_count)
            0 -> setToolBarTitleByCount("我的客户", customer_count)
            DAY_FOLLOW -> if (null == ClientUser.getRespMainCount()?.data) {
                setToolBarTitle("今日跟进")
            } else {
                ClientUser.getRespMainCount()?.data?.let { setToolBarTitleByCount("今日跟进", it.todayFollowCount)
                }
            }
            THREE_DAY_FOLLOW -> if (null == ClientUser.getRespMainCount()?.data) {
                setToolBarTitle("三日内跟进")
            } else {
                ClientUser.getRespMainCount()?.data?.let { setToolBarTitleByCount("三日内跟进", it.threeDayFollowCount)
                }
            }
            OverDue_FOLLOW -> if (null == ClientUser.getRespMainCount()?.data) {
                setToolBarTitle("逾期客户")
            } else {
                ClientUser.getRespMainCount()?.data?.let{setToolBarTitleByCount("逾期客户", it.overdueCount)
                }
            }
            COMMON_CUSTOMER -> if (null == ClientUser.getRespMainCount()?.data) {
                setToolBarTitle("待跟进客户")
            } else {
                ClientUser.getRespMainCount()?.data?.let{setToolBarTitleByCount("待跟进客户", it.newDistributeCount)
                }
            }
            ATTATION_CUSTOMER -> setToolBarTitle("关注客户")
            CUI_BAN -> setToolBarTitle("业务催办")
        }
    }

    /**
     * Http接口返回客户数量 设置标题
     *
     * @param total 客户总数
     */
    fun setToolBarByHttp(total: Int) {
        // Categories 110 and CUI_BAN have no branch, so their titles keep whatever
        // setToolBarByType set.
        when (type) {
            1 -> setToolBarTitleByCount("逾期客户", total)
            5 -> setToolBarTitleByCount("跟进中客户", total)
            3 -> setToolBarTitleByCount("全部客户", total)
            2 -> setToolBarTitleByCount("公共客户", total)
            6 -> setToolBarTitleByCount("渠道待分配客户", total)
            0 -> setToolBarTitleByCount("我的客户", total)
            DAY_FOLLOW -> setToolBarTitleByCount("今日跟进", total)
            THREE_DAY_FOLLOW -> setToolBarTitleByCount("三日内跟进", total)
            OverDue_FOLLOW -> setToolBarTitleByCount("逾期客户", total)
            COMMON_CUSTOMER -> setToolBarTitleByCount("待跟进客户", total)
            ATTATION_CUSTOMER -> setToolBarTitleByCount("关注客户", total)
        }
    }

    override fun onMenuClick(item: MenuItem?) {
        super.onMenuClick(item)
        if (null != item) {
            when (item.itemId) {
                // The only menu item handled opens the follow dialog, with false as its flag.
                R.id.action_add_customer -> DialogUtils.showFollowDialog(this, false)
            }
        }
    }

    /**
     * Hides the right image only for categories listed in MAINFRAGMENTARR_TIP, but always hides
     * the fragment's bottom view.
     */
    fun resetView() {
        if (MAINFRAGMENTARR_TIP.contains(type)) {
            setRightImageView(false)
        }
        fragment?.setBottomViewVisiable(false)
    }

    override fun onResume() {
        super.onResume()
        resetView()
        // Category 3 is hidden again here as well as in initView, so it stays hidden after
        // resumes.
        if (type == 3) {
            setRightImageView(false)
        }
    }

    override fun onToolbarImageViewClick() {
        super.onToolbarImageViewClick()
        // Reveals the fragment's bottom view, which resetView hides again.
        fragment?.setBottomViewVisiable(true)
    }

    /**
     * Overridden empty, so this screen registers no observers.
     */
    public override fun registerObserver() {}
}
