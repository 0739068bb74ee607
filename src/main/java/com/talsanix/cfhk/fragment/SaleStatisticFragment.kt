/*
 * Hosts the sales statistics screen as a TabLayout over the ssFl container. The first three tabs
 * swap in a SaleStatisticChildFragment built with index 0 to 2, each under its own tag. The fourth
 * tab is drawn as an icon-font glyph and opens SelectDateActivity for a custom range. Start and
 * end dates come back through onActivityResult, have their dashes stripped, and go to a child
 * built with index 3. onViewCreated loads index 0 directly rather than waiting for a tab event.
 */
package com.talsanix.cfhk.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.SelectDateActivity
import com.talsanix.cfhk.databinding.FragmentSaleStatisticBinding
import com.talsanix.cfhk.util.Log
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.google.android.material.tabs.TabLayout

class SaleStatisticFragment
    : BaseViewBindingFragment<FragmentSaleStatisticBinding>() {

    companion object{
        /**
         * This request code lets onActivityResult recognise the date picker's result and pass all
         * others to the default handling.
         */
        const val REQUEST_CODE_PICK_DATE = 10004
    }
    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSaleStatisticBinding {
        return FragmentSaleStatisticBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only if a fourth tab exists, it gets a custom TextView that uses the iconfont asset, so
        // its text renders as a glyph. The selector colour list follows the tab's selection state.
        vb.ssTab.getTabAt(3)?.let {
            val textView =
                layoutInflater.inflate(android.R.layout.simple_list_item_1, null, false) as TextView
            textView.textSize = 20f
            textView.gravity = Gravity.CENTER
            textView.setTextColor(resources.getColorStateList(R.color.selector_calendar))
            textView.typeface =
                Typeface.createFromAsset(resources.assets, "iconfont/iconfont.ttf")
            it.customView = textView
        }
        vb.ssTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                when(tab.position){
                    0 -> {
                        // replace removes whatever child currently sits in ssFl, so only one
                        // statistics child is attached at a time.
                        childFragmentManager.beginTransaction()
                            .replace(
                                vb.ssFl.id,
                                SaleStatisticChildFragment.newInstance(0),
                                "SaleStatisticFragment.SaleStatisticChildFragment.0")
                            .commit()
                    }
                    1 -> {
                        childFragmentManager.beginTransaction()
                            .replace(
                                vb.ssFl.id,
                                SaleStatisticChildFragment.newInstance(1),
                                "SaleStatisticFragment.SaleStatisticChildFragment.1")
                            .commit()
                    }
                    2 -> {
                        childFragmentManager.beginTransaction()
                            .replace(
                                vb.ssFl.id,
                                SaleStatisticChildFragment.newInstance(2),
                                "SaleStatisticFragment.SaleStatisticChildFragment.2")
                            .commit()
                    }
                    3 -> {
                        // Selecting this tab changes no fragment by itself. The child is swapped
                        // only once a complete range comes back.
                        startActivityForResult(
                            Intent(requireContext(),SelectDateActivity::class.java),
                            REQUEST_CODE_PICK_DATE)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Reselecting tab 3 reopens the picker so another range can be chosen, while
                // reselecting other tabs does nothing.
                if (tab.position==3) startActivityForResult(
                    Intent(requireContext(),SelectDateActivity::class.java),
                    REQUEST_CODE_PICK_DATE)
            }
        })
        // Shows index 0 immediately so the container is never empty before the user touches a tab.
        childFragmentManager.beginTransaction()
            .replace(vb.ssFl.id,SaleStatisticChildFragment.newInstance(0),"SaleStatisticFragment.SaleStatisticChildFragment.0")
            .commit()

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(REQUEST_CODE_PICK_DATE == requestCode){
            if(Activity.RESULT_OK == resultCode && null != data){
                // Missing extras become empty strings, and the check below drops the result unless
                // both dates are present.
                var startDate = data.getStringExtra("result_data_start_date")?:""
                var endDate = data.getStringExtra("result_data_end_date")?:""
                if(startDate.isNotEmpty() && endDate.isNotEmpty()){
                    // Every '-' is stripped before the dates reach the child fragment, so dashed
                    // dates arrive as continuous strings.
                    val formattedStartDate = startDate.replace("-","")
                    val formattedEndDate = endDate.replace("-","")
                    Log.e("formattedStartDate=$formattedStartDate, formattedEndDate=$formattedEndDate")
                    childFragmentManager.beginTransaction()
                        .replace(
                            vb.ssFl.id,
                            SaleStatisticChildFragment.newInstance(3,formattedStartDate,formattedEndDate),
                            "SaleStatisticFragment.SaleStatisticChildFragment.3")
                        .commit()
                }
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
