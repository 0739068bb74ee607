package com.talsanix.cfhk.extension

import android.text.TextUtils
import android.widget.EditText

/**
 * 清除list中,从前数第n项后元素,当n小于list.len
 */
fun <T : Any> MutableList<T>.retainFirst(n: Int) {
    // Zero, negative or oversized n leaves the list unchanged. Example: size 5, n 2 removes the
    // last 3.
    if (n in 1..this.size)
        removeLast(this.size - n)
}

/**
 * 清除list中,从后数第n项前元素,当n小于list.len
 */
fun <T : Any> MutableList<T>.retainLast(n: Int) {
    // Example: size 5, n 2 removes the first 3 and keeps the last 2.
    if (n in 1..this.size)
        removeFirst(this.size - n)
}

/**
 * 清除list中,从前数第n项前元素,当n小于list.len时,否则清除所有元素
 */
fun <T : Any> MutableList<T>.removeFirst(n: Int) = remove(n, -1)

/**
 * 清除list中,从后数第n项后元素,当n小于list.len时,否则清除所有元素
 */
fun <T : Any> MutableList<T>.removeLast(n: Int) = remove(n, 1)


/**
 * 在list集合中移除前/后n项元素
 * @param n 移除n项
 * @param removeFrom 从集合的开头/末尾移除元素
 * @return 实际移除元素的个数
 */
private fun <T : Any> MutableList<T>.remove(n: Int, removeFrom: Int): Int {
    val size: Int
    size = when {
        // An n at or above the size empties the list in one call.
        n >= this.size -> {
            clear()
            this.size
        }
        n == 0 -> 0
        else -> {
            var i = 0
            while (i < n) {
                // The index is recomputed on each pass because every removeAt shifts the remaining
                // elements.
                val index = when (removeFrom) {
                    -1 -> 0
                    1 -> lastIndex
                    else -> throw IllegalArgumentException("removeFrom value must be -1 or 1")
                }
                removeAt(index)
                i++
            }
            n
        }
    }
    return size
}

/**
 * 扩展方法，将set用逗号进行连接成字符串
 * @return
 */
fun Set<String>.toSeparatorString(): String {
    return when (this.size) {
        0 -> ""
        1 -> this.elementAt(0)
        else -> {
            // Each element is followed by a comma, and the trailing one is cut off; e.g. {a, b}
            // gives a,b.
            StringBuilder().let {
                for (s in this) {
                    it.append(s)
                    it.append(",")
                }
                it.substring(0, it.length - 1)
            }
        }
    }
}

/**
 * 用于扩展只应用于处理需要提前判断是否为空再放入map中的情况的操作。
 */
fun MutableMap<String, Any?>.filterBeforePut(key: String, editText: EditText) {
    val s = editText.text.toString()
    // Empty text is not put into the map; whitespace-only text still is.
    if (TextUtils.isEmpty(s)) return
    put(key, s)
}
