package com.talsanix.cfhk.util

import com.talsanix.cfhk.regex.RegexDefine

object CFUtil {

    /** Whether [mobile] is a mainland mobile number (the rule the login screen uses). */
    fun isMobileNO(mobile: String?): Boolean =
        mobile != null && Regex(RegexDefine.CHINESE_MAINLAND_PHONE_NUMBER).matches(mobile)
}
