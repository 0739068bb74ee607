package com.talsanix.cfhk.entity

/**
 * 记录生成二维码的类
 */

data class QrCode(
    val data : String  = "",
    val msg : String  = "",
    val code : Int
)
