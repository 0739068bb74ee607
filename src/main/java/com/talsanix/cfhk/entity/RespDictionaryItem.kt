package com.talsanix.cfhk.entity

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

/**
 * 字典数据，按字典编码分组
 */
data class RespDictionaryItem(
    @JsonProperty("C00024") val c00024: ArrayList<Dictionary>,
    @JsonProperty("C00023") val c00023:ArrayList<Dictionary>,
    @JsonProperty("C00021") val c00021: ArrayList<Dictionary>,
    @JsonProperty("C00020") val c00020: ArrayList<Dictionary>,
    @JsonProperty("C00029") val c00029: ArrayList<Dictionary>,
    @JsonProperty("C00028") val c00028: ArrayList<Dictionary>,
    @JsonProperty("C00027") val c00027: ArrayList<Dictionary>,
    @JsonProperty("C00003") val c00003: ArrayList<Dictionary>,
    @JsonProperty("C00005") val c00005: ArrayList<Dictionary>,
    @JsonProperty("C00026") val c00026: ArrayList<Dictionary>,
    @JsonProperty("C00025") val c00025: ArrayList<Dictionary>,
)
