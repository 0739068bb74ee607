/*
 * Installs a process-wide uncaught-exception handler that prints the stack trace, then either
 * relaunches MainActivity or finishes all activities, and kills the process. init must be called
 * with the App instance before any crash reaches the handler.
 */
package com.talsanix.cfhk.base

import android.content.Context
import android.content.Intent
import android.os.Process
import com.talsanix.cfhk.activity.MainActivity
import java.lang.Thread.UncaughtExceptionHandler
import java.text.DateFormat
import java.text.SimpleDateFormat
import kotlin.system.exitProcess

class CrashHandler private constructor() : UncaughtExceptionHandler {

    private var mContext: Context? = null
    private var mDefaultHandler: UncaughtExceptionHandler? = null // 系统默认的UncaughtException处理类
    private val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss") // 用于格式化日期

    fun init(context: Context) {
        mContext = context // 获取Context，方便内部使用
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler() // 获取系统默认的UncaughtException处理器
        // The previous default handler is read before this one replaces it; swapping the two lines
        // would store this handler itself.
        Thread.setDefaultUncaughtExceptionHandler(this) // 设置该CrashHandler为程序的默认处理器
    }

    override fun uncaughtException(t: Thread, ex: Throwable) {
        ex.printStackTrace()
        // The cast throws if init received anything other than the App instance.
        val app = mContext as App
        // A positive mFinalCount starts MainActivity in a new task, which a non-Activity context
        // requires; zero or less finishes every activity instead.
        if (app.mFinalCount > 0) {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext?.startActivity(intent)
        } else app.finishAllActivity()
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    companion object {
        const val TAG = "CrashHandler"
        val instance = CrashHandler()
    }
}
