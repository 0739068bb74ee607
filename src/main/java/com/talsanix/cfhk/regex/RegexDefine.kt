/*
 * Holds regex pattern strings that match whole inputs made only of digits.
 */
package com.talsanix.cfhk.regex

object RegexDefine {
    // 中国大陆手机号码正则
    const val CHINESE_MAINLAND_PHONE_NUMBER = "^[0-9]{11}$"

    // 6位数字
    const val LOGIN_SECURITY_CODE = "^[0-9]{6}$"
}
