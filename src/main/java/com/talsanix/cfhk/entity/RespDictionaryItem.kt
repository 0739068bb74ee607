package com.talsanix.cfhk.entity

import java.util.ArrayList

/**
 * 字典数据，按字典编码分组
 */
data class RespDictionaryItem(
    val c00024: ArrayList<Dictionary>,
    val c00023:ArrayList<Dictionary>,
    val c00021: ArrayList<Dictionary>,
    val c00020: ArrayList<Dictionary>,
    val c00029: ArrayList<Dictionary>,
    val c00028: ArrayList<Dictionary>,
    val c00027: ArrayList<Dictionary>,
    val c00003: ArrayList<Dictionary>,
    val c00005: ArrayList<Dictionary>,
    val c00026: ArrayList<Dictionary>,
    val c00025: ArrayList<Dictionary>,
)
