package com.talsanix.cfhk.entity

/**
 * 转单记录
 */
data class ReferralRecordItem(
    val content : String = "",  //流转内容说明
    val flowTime : String = "", //流转时间
    val flowType : Int  //转单类型  0:顾问转单   1 副经理转单   2  重置所有核实   3  撤单   4 主动退回   5 客户来电归属   6 专属顾问更换   7 转单
)
