/*
 * Provides tolerance-based Float comparison, dp and px conversion using the system display
 * density, and small String helpers for cutting at a space, mapping a literal "null" to empty, and
 * masking characters.
 */
package com.talsanix.cfhk.extension

import android.content.res.Resources
import android.text.TextUtils
import kotlin.math.abs

/**
 * Float的扩展提供方法，判断一个float与另一个浮点数实际比较，大小在精度范围内，然后认为相等，否则认为不相等。
 *
 * @param floatValue 另一个float类型参数。
 * @param precision 精度，默认0.01。
 * @return 差值在精度范围内返回true，否则返回false。
 */
fun Float.isEqual(floatValue: Float, precision: Float = 0.01f) = abs(this - floatValue) < precision

/**
 * Float的扩展提供方法，判断一个float与另一个浮点数实际比较，大小在精度范围外，然后认为不相等，否则认为相等。
 *
 * @param floatValue 另一个float类型参数。
 * @param precision 精度，默认0.01。
 * @return 差值在精度范围外返回true，否则返回false。
 */
fun Float.isNotEqual(floatValue: Float, precision: Float = 0.01f) = !isEqual(floatValue, precision)

/**
 * 由dp获取px值，为了提供直观的获取值方式，强制调用那一方为dp的基本单位,返回值恒为Int,如调用方为负数,返回值为负数
 */
fun Number.getPx() = dp2px()

/**
 * 由px获取dp值，为了提供直观的获取值方式，强制调用那一方为px的基本单位,返回值恒为Float,如调用方为负数,返回值为负数
 */
fun Int.getDp() = px2dp()

/**
 * 由px获取dp值，Int类型，小数部分直接截断
 * 区分getDp()，如调用方为负数,返回值(int)
 */
fun Int.getDpInt() = px2dp().toInt()

/**
 * dp值对应的px值（Float），如 16.px
 */
val Number.px: Float @JvmName("pxFloat") get() = toFloat() * Resources.getSystem().displayMetrics.density

/**
 * Number类型转换为手机像素值
 * @return 调用方的像素值或dp单位的值
 */
private fun Number.dp2px(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // The product is truncated toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
    return ((this.toFloat() * scale) as Number).toInt()
}

/**
 * Int类型转换为手机像素值
 * @return 调用方的像素值或px单位的值
 */
private fun Int.px2dp(): Float {
    val scale = Resources.getSystem().displayMetrics.density
    // An Int divided by a Float density keeps the fraction: 27 px at density 2.75 gives about 9.82
    // dp.
    return (this / scale)
}

/**
 * 截取str中第一个空格之前的部分
 */
fun String.sub(str: String): String {
    // Precondition: str must contain a space; for "ab cd" the result is "ab".
    return str.substring(0, str.indexOf(" "))
}


/**
 * 字符串为"null"时返回空"" 否则原样返回
 */
fun String.nullToEmptr() = if ("null".equals(trim())) "" else this




fun String.replaceMiddleToX(str:String):String{
    // replaceRange(3, 7) swaps indices 3 to 6 for four asterisks, so str needs at least 7
    // characters; "abcdefghijk" becomes "abc****hijk".
    return if (TextUtils.isEmpty(str)) "" else str.replaceRange(3, 7, "****")
}

@JvmName("replaceMiddleToXOf")
fun replaceMiddleToX(receiver: String, str: String) = receiver.replaceMiddleToX(str)
