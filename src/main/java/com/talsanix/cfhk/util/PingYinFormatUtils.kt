package com.talsanix.cfhk.util

import net.sourceforge.pinyin4j.PinyinHelper

/**
 * Pinyin initials of a name, for filtering people by typed letters.
 */
object PingYinFormatUtils {

    /** First pinyin letter of each Chinese character, other characters as they are: "张三" gives "zs". */
    fun getPinYinHeadChar(str: String?): String {
        val result = StringBuilder()
        str?.forEach { c ->
            val pinyin = PinyinHelper.toHanyuPinyinStringArray(c)
            if (pinyin != null && pinyin.isNotEmpty()) result.append(pinyin[0][0]) else result.append(c)
        }
        return result.toString()
    }
}
