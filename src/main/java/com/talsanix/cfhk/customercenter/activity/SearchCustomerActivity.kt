/*
 * Hosts SearchCustomerFragment for the customer type read from the intent. For types 6 and 110 it
 * shows a toolbar image, and tapping it reveals the fragment's bottom view.
 */
package com.talsanix.cfhk.customercenter.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsanix.cfhk.R
import com.talsanix.cfhk.customercenter.fragment.SearchCustomerFragment
import com.talsanix.cfhk.databinding.ActivitySearchCustomerBinding
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

/**
 * 搜索界面
 */
class SearchCustomerActivity : BaseToolBarBindingActivity<ActivitySearchCustomerBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = intent.getIntExtra("com.cf.customerType", -1)

        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    SearchCustomerFragment.newInstance(type),
                    "SearchCustomerFragment"
                )
                .commit()
        }

        if (type == 6 || type == 110) {
            setRightImageView(true)
        }

    }

    override fun onToolbarImageViewClick() {
        super.onToolbarImageViewClick()
        // Assumes the search fragment is the first attached fragment; any other fragment at index
        // 0 makes the cast throw.
        val fragment = supportFragmentManager.fragments[0] as SearchCustomerFragment
        fragment.setBottomViewVisiable(true)
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivitySearchCustomerBinding =
        ActivitySearchCustomerBinding.inflate(inflater, container, true)

    override fun initView() {
        setToolBarTitle(R.string.customer_search)
    }

    override fun registerObserver() {}

}
