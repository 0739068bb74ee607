/*
 * Restyles the intention-level radio buttons and copies the checked button's FilterCustomer values
 * into the fragment.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.FilterCustomer
import com.talsanix.cfhk.util.ResourceHelper
import kotlin.jvm.internal.Ref

class IntentionLevelCheckedChangeListener(private val rllevel: Ref.ObjectRef<RadioGroup>, private val fragment: AddCustomerFragment) :
        RadioGroup.OnCheckedChangeListener {


    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The group is read from the ObjectRef on each callback. Every child must be a
        // RadioButton. The checked button turns white and the rest turn tag_black.
        rllevel.element.children.forEach {
            val radioButton = it as RadioButton
            if (radioButton.id == checkedId) {
                radioButton.setTextColor(ResourceHelper.getColor(fragment.requireContext(), R.color.white))
            } else {
                radioButton.setTextColor(ResourceHelper.getColor(fragment.requireContext(), R.color.tag_black))
            }
        }

        // The checked button is looked up in the callback's group, and its tag must be a
        // FilterCustomer.
        val rb: RadioButton? = group?.findViewById(checkedId)
        fragment.filterCustomer.codeValue = (rb?.tag as FilterCustomer).codeValue

        fragment.filterCustomer.codeView = (rb?.tag as FilterCustomer).codeView

        // Only codeValue goes into paramCheckMap. codeView is kept just on filterCustomer.
        fragment.paramCheckMap["IntentionLevel"] = fragment.filterCustomer.codeValue

        // As in the other listeners, saving is only enabled here, never disabled.
        if (!fragment.isHasNullValue()) fragment.vb.customerAddSave.isEnabled = true
    }
}
