/*
 * Immutable login request in which all three values must be supplied and none may be null.
 */
package com.talsanix.cfhk.entity

data class ReqLogin(val mobile: String,//手机号
                    val securityCode: String,//验证码
                    val deviceId: String)//设备号
