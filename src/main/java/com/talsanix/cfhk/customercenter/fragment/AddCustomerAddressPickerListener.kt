/*
 * Shows a province, city and district chosen in a picker in an address field and records the
 * choice in the fragment's maps. The three names become the field text. When keyCode names one of
 * three address kinds, the joined ids go into map, and the text goes into paramMap and
 * paramCheckMap. The save button check runs last.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.widget.EditText
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean

class AddCustomerAddressPickerListener(
    private val editText: EditText, private val keyCode: String,
    private val fragment: AddCustomerFragment
) : OnCityItemClickListener() {

    override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {

        // The names are joined with no separator.
        val wholeAddress = province.name + city.name + district.name

        editText.setText(wholeAddress)
        // keyCode is matched ignoring case. If it matches none of the three, only the text is set.
        if ("WorkAddress".equals(keyCode, true)) {
            // The ids are joined with single spaces, so ids a, b and c give "a b c".
            fragment.map["workArea"] = province.id + " " + city.id + " " + district.id
            fragment.paramMap["WorkAddress"] = wholeAddress
            fragment.paramCheckMap["WorkAddress"] = wholeAddress
        }
        if ("HomeAddress".equals(keyCode, true)) {
            fragment.map["homeAddress"] = province.id + " " + city.id + " " + district.id
            fragment.paramMap["HomeAddress"] = wholeAddress
            fragment.paramCheckMap["HomeAddress"] = wholeAddress

        }
        if ("MailAddress".equals(keyCode, true)) {
            fragment.map["mailAddress"] = province.id + " " + city.id + " " + district.id
            fragment.paramMap["MailAddress"] = wholeAddress
            fragment.paramCheckMap["MailAddress"] = wholeAddress

        }
        // The button is only ever enabled here, never disabled, and only when isHasNullValue
        // returns false.
        if (!fragment.isHasNullValue()) fragment.vb.customerAddSave.isEnabled = true

    }

    override fun onCancel() {
    }
}
