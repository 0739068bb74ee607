/*
 * Runs a phone-number login screen that uses an SMS security code. Both buttons check the typed
 * number against the model's phoneNumberRegex. A successful code request starts a 60-second
 * countdown that keeps the request button disabled. A login request runs only after the number,
 * the code and the agreement checkbox all pass their checks. The observer on respLogin_2 then
 * stores the authorization and the submitted number, opens MainActivity and closes this screen.
 * loginPhoneNumber carries that number across recreation through the saved instance state.
 */
package com.talsanix.cfhk.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.view.PrivacyPolicyDialog
import com.talsanix.cfhk.databinding.ActivityLoginBinding
import com.talsanix.cfhk.entity.RespLoginData
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.EzCallback
import com.talsanix.cfhk.net.handle
import com.talsanix.cfhk.net.handleString
import com.talsanix.cfhk.salemanager.activity.WebActivity
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.cfhk.viewmodel.LoginModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingActivity
import java.io.File
import kotlinx.coroutines.launch

class LoginActivity : BaseViewBindingActivity<ActivityLoginBinding>() {

    private val vm by viewModels<LoginModel>()

    private var loginPhoneNumber = ""

    /**
     * The timer is created lazily on first use and ticks once a second for 60 seconds. While it
     * runs, the button is disabled and shows the remaining seconds; onFinish enables it again.
     * Both callbacks return early once the activity is finishing, so they do not touch its views.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFinishing) {
                    return
                }
                // Integer division rounds down, so a tick at 59500 ms shows 59.
                var seconds = (millisUntilFinished / 1000)
                Log.e("Debug...millisUntilFinished=$seconds")
                vb.loginGetSecurityCode.apply {
                    isEnabled = false
                    text = getString(R.string.get_security_code_again_format, seconds)
                }
            }

            override fun onFinish() {
                if (isFinishing) {
                    return
                }
                Log.e("Debug...")
                vb.loginGetSecurityCode.apply {
                    isEnabled = true
                    text = getString(R.string.get_security_code_again)
                }
            }

        }
    }

    override fun assignViewBinding(inflater: LayoutInflater,
                                   container: ViewGroup?): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    private var APPS_ROOT_DIR = ""

    init {
        APPS_ROOT_DIR = getExternalStorePath() + File.separator + "cfhk"
    }

    private fun getExternalStorePath(): String? {
        return if (isExistExternalStore()) {
            Environment.getExternalStorageDirectory().absolutePath
        } else null
    }

    /**
     * @return 是否存在外部存储
     */
    private fun isExistExternalStore(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    private fun createLog() {
        val dir = File(APPS_ROOT_DIR)
        if (!dir.exists()) { //////判断文件目录是否存在
            dir.mkdir()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This restores the number last submitted for login. It falls back to an empty string on a
        // fresh start.
        loginPhoneNumber = savedInstanceState?.getString("login_phone_number") ?: ""

        // TextUtils.isEmpty is true for both null and "". The privacy dialog therefore appears
        // whenever AuthUtil.isInited gives back either of them.
        if (TextUtils.isEmpty(AuthUtil.isInited(this))) {
            var dialog = PrivacyPolicyDialog(this)
            dialog.show()
            dialog.setOnDismissListener {
                it.dismiss()
            }
        }

        // The observer is registered here, before any click can trigger a login request, so the
        // response is handled once it is posted.
        registerModelObserver()

        vb.loginGetSecurityCode.setOnClickListener {
            val phoneNumber = vb.loginPhoneNumber.text?.toString() ?: ""
            // An invalid number only shows a toast and returns, so no request is sent.
            if (!vm.phoneNumberRegex.matches(phoneNumber)) {
                Toast.makeText(this,
                               R.string.phone_number_format_require,
                               Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // The coroutine runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed. If reqSecurityCodeImmediately returns null, the safe call skips
            // handleString and nothing is shown.
            lifecycleScope.launch {
                vm.reqSecurityCodeImmediately(phoneNumber)?.handleString(object : EzCallback<String> {
                    override fun onError(throwable: Throwable) {
                    }

                    override fun onSuccess(message: String?, data: String?) {
                        ToastUtil.showMessage(R.string.get_security_code_ok, Toast.LENGTH_SHORT)
                        // The countdown starts only after the server accepts the request. A failed
                        // request leaves the button enabled so the user can retry.
                        countDownTimer.start()
                    }

                    override fun onFailure(message: String?) {
                        ToastUtil.showMessage(getString(R.string.get_security_code_error_format,
                                                        message
                                                            ?: ""),
                                              Toast.LENGTH_LONG)
                    }

                })
            }

        }

        // The checks run in order: number, then code, then agreement. Only the first failing check
        // shows its toast, and nothing is sent until all three pass.
        vb.loginLogin.setOnClickListener {
            val phoneNumber = vb.loginPhoneNumber.text?.toString() ?: ""
            if (!vm.phoneNumberRegex.matches(phoneNumber)) {
                Toast.makeText(this,
                               R.string.phone_number_format_require,
                               Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val securityCode = vb.loginSecurityCode.text?.toString() ?: ""
            if (!vm.securityCodeRegex.matches(securityCode)) {
                Toast.makeText(this,
                               R.string.security_code_format_require,
                               Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (!vb.loginAgreeCheck.isChecked) {
                Toast.makeText(this,
                               R.string.please_agree_ua_and_pp,
                               Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // The number is recorded before the request is sent. The success handler then stores
            // this submitted value even if the field is edited while the request is in flight.
            loginPhoneNumber = phoneNumber
            // This callback only logs the throwable it receives. Storing credentials and moving to
            // MainActivity happen in the respLogin_2 observer.
            vm.reqLogin(object : LoginModel.CallBack {
                override fun cb(throwable: Throwable) {
                    Log.e("UI Callback ${throwable.message}")
                }
            }, phoneNumber, securityCode)
        }

        // The title and URL go to WebActivity through the ARG_STRING_TITLE and ARG_STRING_URL
        // bundle keys.
        vb.loginAgreeUserAgreement.setOnClickListener {
            val bundle = Bundle().apply {
                putString("ARG_STRING_TITLE", "用户协议")
                putString("ARG_STRING_URL",
                          "https://scrm.example/digital-manager/disclaimer.html")
            }
            startActivitySafely(WebActivity::class, bundle)
        }

        vb.loginAgreePrivacyPolicy.setOnClickListener {
            val bundle = Bundle().apply {
                putString("ARG_STRING_TITLE", "隐私政策")
                putString("ARG_STRING_URL",
                          "https://scrm.example/digital-manager/policy.html")
            }
            startActivitySafely(WebActivity::class, bundle)
        }
    }

    private fun registerModelObserver() {
        // The observer is bound to this activity's lifecycle, and a null response is ignored.
        vm.respLogin_2.observe(this) { resp ->
            resp ?: return@observe

            resp.handle(object : EzCallback<RespLoginData> {
                override fun onError(throwable: Throwable) {
                    Log.e("login ==========${throwable.message}")
                }

                override fun onSuccess(
                    message: String?,
                    data: RespLoginData?,
                ) {
                    val authorization = data?.authorization
                    val id = data?.id
                    // Both values must be non-empty before anything is stored. Only authorization
                    // is persisted; id is only checked here.
                    if (authorization.isNullOrEmpty() || id.isNullOrEmpty()) {
                        Log.e("Error, authorization=$authorization")
                        Log.e("Error, id=$id")
                        ToastUtil.showMessage("登录失败, authorization或id为空！",
                                              Toast.LENGTH_LONG)
                        return
                    }

                    AuthUtil.setAuthorization(applicationContext, authorization)
                    // The stored number is the one submitted with the login request.
                    AuthUtil.setPhoneNumber(applicationContext, loginPhoneNumber)
                    startActivitySafely(MainActivity::class, null, true)
                    // Finishing removes the login screen from the back stack once MainActivity has
                    // been started.
                    finish()
                }

                override fun onFailure(message: String?) {
                    ToastUtil.showMessage(getString(R.string.login_error_format, message ?: ""),
                                          Toast.LENGTH_LONG)
                }

            })
        }
    }

    /**
     * This saves the submitted number so that onCreate can read it back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("login_phone_number", loginPhoneNumber)
    }

    override fun onDestroy() {
        Log.e("onDestroy()", true)
        super.onDestroy()

        // Cancelling stops any pending ticks after destruction. If the timer was never used, this
        // access creates it first and then cancels it.
        countDownTimer.cancel()
    }
}
