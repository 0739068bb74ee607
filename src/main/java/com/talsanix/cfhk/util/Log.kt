/*
 * Wraps android.util.Log with debug and error calls, all of which return at once while
 * GLOBAL_OPEN_LOG is false, as it is declared. Messages go through printLog, which uses either the
 * fixed tag "Log" or a tag built in the shared tagExtInfo buffer from a stack frame's file name
 * and line number. The one-argument and tag-plus-message overloads request the built tag.
 * printException sends the full stack trace string under the fixed tag.
 */
package com.talsanix.cfhk.util

import android.os.Build

/**
 * 用于本地调试的Log对象
 *
 * 其中的信息不会在版本中发布
 */
object Log {

    /** log tag 附加信息最大长度*/
    private const val TAG_MAX_LENGTH = 23
    private const val defaultLogTag = "Log"
    private const val ERROR_TAG_INFO = "ERROR"

    /**
     * 是否打开log开关
     */
    @JvmField
    val GLOBAL_OPEN_LOG = false

    /**
     * tag标签附加信息
     */
    private val tagExtInfo = StringBuffer(TAG_MAX_LENGTH)

    private enum class LogLevel {
        DEBUG,
        ERROR
    }

    fun d(msg: String, needExtInfo: Boolean = false) {
        if (!GLOBAL_OPEN_LOG) {
            return
        }
        printLog(LogLevel.DEBUG, msg, needExtInfo)
    }

    /**
     * A call with a single String resolves here rather than to the version with a default
     * parameter, so it gets the built tag.
     */
    fun d(msg: String) {
        d(msg, true)
    }

    fun e(msg: String) {
        e(msg, true)
    }

    fun d(tag: String, msg: String) {
        d(tag + "::" + msg, true)
    }

    fun e(tag: String, msg: String) {
        e(tag + "::" + msg, true)
    }

    fun e(logMsg: String, isNeedLine: Boolean = false, withTime: Boolean = false) {
        if (!GLOBAL_OPEN_LOG) {
            return
        }
        // withTime prefixes the message with the current milliseconds since the epoch.
        printLog(LogLevel.ERROR, if (withTime) "${System.currentTimeMillis()} $logMsg" else logMsg, isNeedLine)
    }

    fun printException(throwable: Throwable) {
        if (!GLOBAL_OPEN_LOG) {
            return
        }
        val item = android.util.Log.getStackTraceString(throwable)
        printLog(LogLevel.ERROR, item)
    }

    private fun printLog(level: LogLevel, msg: String, needTagExtInfo: Boolean = false) {
        if (!GLOBAL_OPEN_LOG) {
            return
        }
        val logTag: String
        logTag = if (needTagExtInfo) {
            buildTagExtInfo()
        } else {
            defaultLogTag
        }
        when (level) {
            Log.LogLevel.DEBUG -> android.util.Log.d(logTag, msg)
            Log.LogLevel.ERROR -> android.util.Log.e(logTag, msg)
        }
    }

    /**
     * 构建log tag
     */
    private fun buildTagExtInfo(): String {
        var logTag = ERROR_TAG_INFO
        try {
            if (tagExtInfo.length > 0) {
                tagExtInfo.delete(0, tagExtInfo.length)
            }
            val stackElement = Thread.currentThread().stackTrace
            // The frame at index 5 is taken from the current thread's stack; which caller it names
            // depends on how many overload calls sit above this one.
            if (stackElement.size > 5) {
                // A missing file name, too short a stack or any exception leaves the tag as ERROR.
                val fileName = stackElement[5].fileName ?: return ERROR_TAG_INFO
                val lineNumber = stackElement[5].lineNumber
                tagExtInfo.append(fileName)
                tagExtInfo.append("($lineNumber)")
                // Below Android N, tags longer than 23 characters are cut:
                // "VeryLongActivityName.kt(120)" keeps only its first 23 characters.
                logTag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && tagExtInfo.length > TAG_MAX_LENGTH) {
                    tagExtInfo.substring(0, TAG_MAX_LENGTH)
                } else {
                    tagExtInfo.toString()
                }
            }
        } catch (e: Exception) {

            // ignore
        }

        return logTag
    }
}
