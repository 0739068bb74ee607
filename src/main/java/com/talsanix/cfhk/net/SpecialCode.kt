package com.talsanix.cfhk.net

/**
 * 特殊响应码
 */
enum class SpecialCode(
        /**
         * 值
         */
        val codeValue: Int
) {
}
