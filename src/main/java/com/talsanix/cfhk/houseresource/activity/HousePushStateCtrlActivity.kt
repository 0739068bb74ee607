/*
 * Hosts HousingResourceFragment inside R.id.fragment_container under a toolbar. assignViewBinding
 * supplies the layout, initView adds the fragment, and registerObserver only sets the toolbar
 * title from R.string.house_push.
 */
package com.talsanix.cfhk.houseresource.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.ActivityHousePushStateCtrlBinding
import com.talsanix.cfhk.houseresource.fragment.HousingResourceFragment
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

/**
 * 房源推送模式設置activity
 */
class HousePushStateCtrlActivity
    : BaseToolBarBindingActivity<ActivityHousePushStateCtrlBinding>() {

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?,
                                   att: Boolean): ActivityHousePushStateCtrlBinding {
        return ActivityHousePushStateCtrlBinding.inflate(inflater, container, true)
    }

    override fun initView() {
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment in the container, so adding it again would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, HousingResourceFragment())
            .commit()
    }

    override fun registerObserver() {
        setToolBarTitle(R.string.house_push)
    }
}
