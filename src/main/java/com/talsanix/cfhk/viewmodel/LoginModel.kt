/*
 * Drives login: it holds phone and code patterns, fetches a security code on demand, and runs
 * login in viewModelScope, publishing the response through read-only LiveData.
 */
package com.talsanix.cfhk.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ReqLogin
import com.talsanix.cfhk.entity.RespLoginData
import com.talsanix.cfhk.net.SafeApi
import com.talsanix.cfhk.regex.RegexDefine
import com.talsanix.cfhk.util.getDeviceId
import kotlinx.coroutines.launch
import kotlin.text.Regex

class LoginModel(
    applicationContext: Application,
) : AndroidViewModel(applicationContext) {

    /**
     * Compiled on first access only.
     */
    val phoneNumberRegex by lazy { Regex(RegexDefine.CHINESE_MAINLAND_PHONE_NUMBER) }
    val securityCodeRegex by lazy { Regex(RegexDefine.LOGIN_SECURITY_CODE) }

    private val respLogin: MutableLiveData<BaseResp<RespLoginData>> by lazy { MutableLiveData<BaseResp<RespLoginData>>() }
    /**
     * Same object as respLogin, typed read-only so observers cannot set values.
     */
    val respLogin_2: LiveData<BaseResp<RespLoginData>> get() = respLogin

    /**
     * Returns the result directly instead of through LiveData, so callers need a coroutine.
     */
    suspend fun reqSecurityCodeImmediately(phoneNumber: String?): BaseResp<String?>? {
        return SafeApi.ezCall { httpService.reqSecurityCode(phoneNumber) }
    }

    fun reqLogin(
        callBack: CallBack,
        phoneNumber: String,
        securityCode: String,
    ) {
        // viewModelScope runs on the main thread, so assigning value below is allowed, and it
        // cancels a pending login when the model is cleared.
        viewModelScope.launch {
            val deviceId = getDeviceId(getApplication())
            val req = ReqLogin(
                mobile = phoneNumber,
                securityCode = securityCode,
                deviceId = deviceId,
            )
            respLogin.value = SafeApi.ezCall2(callBack) { httpService.reqLogin(req) }
        }
    }

    /**
     * Receives a Throwable; reqLogin only forwards it to ezCall2.
     */
    interface CallBack {
        fun cb(throwable: Throwable)
    }
}
