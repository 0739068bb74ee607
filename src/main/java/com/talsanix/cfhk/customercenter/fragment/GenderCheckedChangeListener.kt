/*
 * Records the chosen gender on the fragment, with female as "1" and male as "0", and may enable
 * saving.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.widget.RadioGroup
import com.talsanix.cfhk.R

class GenderCheckedChangeListener(private val fragment: AddCustomerFragment) : RadioGroup.OnCheckedChangeListener{


    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id leaves sex unchanged, but the save check below still runs.
        when (checkedId) {
            R.id.crGenderFemale -> {
                fragment.sex = "1"
                fragment.paramCheckMap["Gender"] = fragment.sex
            }
            R.id.crGenderMale -> {
                fragment.sex = "0"
                fragment.paramCheckMap["Gender"] = fragment.sex
            }
        }
        if(!fragment.isHasNullValue()) fragment.vb.customerAddSave.isEnabled =true
    }
}
