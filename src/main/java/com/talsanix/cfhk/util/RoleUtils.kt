/*
 * Decides, from the signed-in user's role, a customer record and the selected project's settings,
 * whether a leader sees a block dialog or a masked mobile number. Both checks require a team or
 * sales leader and a customer who is recovered or belongs to another consultant.
 */
package com.talsanix.cfhk.util

import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.entity.RespCustomerListDataChild

import kotlin.ranges.IntRange

object RoleUtils {

    /**
     * 是否彈出不可見提示框
     *
     * @param itemData
     * @return
     */
    fun willShowForbiddenDialog(itemData: RespCustomerListDataChild): Boolean {
        val isRole =
            ClientUser.isTeamLeader || ClientUser.isSalesLeader
        val isIdentify = itemData.recovery == 1 || itemData.consultantId != AuthUtil.getConsultantId(App.INSTANCE)
        val isOpenAuth = ConfigProvider.getSelectProjectData().showCustomer == 0
        return isRole && isIdentify && isOpenAuth
    }

    /**
     * The default range covers indices 3 to 6 inclusive, so "13812345678" becomes "138****5678". A
     * number shorter than seven characters makes replaceRange throw.
     */
    fun customerMobileReplaceWith(itemData: RespCustomerListDataChild, customerMobile: String, range: IntRange = IntRange(3, 6), replacement: CharSequence = "****"): String {
        return if (willHideCustomerMobile(itemData)) customerMobile.replaceRange(range, replacement) else customerMobile
    }

    /**
     * 经理角色、权限未全部打开，客户号码显示****
     *
     * @param itemData
     * @return
     */
    private fun willHideCustomerMobile(itemData: RespCustomerListDataChild): Boolean {
        val isRole    = ClientUser.isTeamLeader || ClientUser.isSalesLeader
        // 已回收或非本人客户
        val isInvalid = itemData.recovery == 1 || itemData.consultantId != AuthUtil.getConsultantId(App.INSTANCE)
        // 经理角色可见客户自身号码，经理角色可见他人客户号码
        val isOpenAuth_01 = ConfigProvider.getSelectProjectData().showCustomer != 1
        val isOpenAuth_02 = ConfigProvider.getSelectProjectData().allowManagersViewCustomerMobile != 1

        // Masking applies when either project flag is not 1, so a leader sees the full number only
        // when both flags equal 1.
        return isRole && isInvalid && (isOpenAuth_01 || isOpenAuth_02)
    }

}
