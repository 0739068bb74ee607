package com.talsanix.cfhk.entity

import java.util.ArrayList

/**
 * 字典数据，按字典编码分组
 */
data class RespDictionaryItem(
    val C00024: ArrayList<Dictionary>,
    val C00023:ArrayList<Dictionary>,
    val C00021: ArrayList<Dictionary>,
    val C00020: ArrayList<Dictionary>,
    val C00029: ArrayList<Dictionary>,
    val C00028: ArrayList<Dictionary>,
    val C00027: ArrayList<Dictionary>,
    val C00003: ArrayList<Dictionary>,
    val C00005: ArrayList<Dictionary>,
    val C00026: ArrayList<Dictionary>,
    val C00025: ArrayList<Dictionary>,
)
