package com.talsanix.cfhk.entity

/**
 * receiveStatus, sourceChannel and interceptMinute have no defaults and must always be given; most
 * string fields default to empty but may hold null.
 */
data class ReceptionRecords(
    val consultantName: String? = "",  //顾问昵称
    val headIconUrl: String? = "",  //顾问头像
    val isFirstVisit: Int? = null, //是否首次到访（ 0 非首次 1 首次）
    val mobile: String? = "",  //客户电话
    val name: String? = "",  //姓名
    val receiveStatus: Int, //接收状态 0:拒绝接收  1:正常接收 2:超时接收
    val receiveTime: String? = "",  //接收时间
    val remark: String? = "",  //其他备注说明
    val reportTime: String? = "",  //报备时间
    val source: String = "",  //渠道ID（对应渠道名称）
    val sourceChannel: Int,  //0 接待部技术组   1 施工FAA    2 室内装修    3 线上  4 驻点
    val interceptMinute: Int  //截流剩余时间
)
