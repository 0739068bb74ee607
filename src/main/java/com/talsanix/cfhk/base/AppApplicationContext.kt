/*
 * Static helpers that read app-wide values through the stored Application: version name, dp-to-px
 * conversion, screen size, a role check and a version comparison. appContext is lateinit, so
 * App.onCreate must assign it before any helper runs. Calling a helper earlier throws
 * UninitializedPropertyAccessException.
 */
package com.talsanix.cfhk.base

import android.app.Application
import android.content.Context
import android.view.WindowManager

import com.talsanix.cfhk.util.AuthUtil

object AppApplicationContext {

    lateinit var appContext: Application
    @JvmName("appContextValue") fun getAppContext() = appContext
    val appVersion @JvmName("appVersionValue") get() = getAppVersion()
    val screenWidth @JvmName("screenWidthValue") get() = getScreenWidth()
    val isAdviserOrManager @JvmName("adviserOrManager") get() = isAdviserOrManager()

    fun getAppVersion(): String {
        val manager = appContext.getPackageManager()
        val info = manager.getPackageInfo("com.talsanix.cfhk", 0)
        return info.versionName
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dp2px(dpValue: Float): Int {
        if (dpValue <= 0) {
            return 0
        }
        val scale = appContext.getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28. Non-positive input returns 0 before
        // density is read.
        return (dpValue * scale + 0.5f).toInt()
    }


    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(): Int {
        val windowManager = appContext
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.defaultDisplay.width
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenheight(): Int {

        val windowManager = appContext
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.defaultDisplay.height
    }

    fun isAdviserOrManager(): Boolean {
        val identity = AuthUtil.getIdentity(appContext)
        // Identity codes 0 and 2 return true; every other value returns false.
        return identity== 0 || identity== 2
    }

    fun isNewVersion(newVersion:String):Boolean{
        val versionMsg = getAppVersion()
        // Each version is compared by removing its dots and parsing the remaining digits as one
        // integer. For example, installed "1.2.3" becomes 123, so a newVersion of "1.2.4" (124)
        // counts as newer. A string with non-digit characters left after dot removal throws
        // NumberFormatException.
        val formatVersion = versionMsg.replace(".","",true).toInt()
        val targetVersion = newVersion.replace(".","",true).toInt()
        return targetVersion > formatVersion
    }
}
