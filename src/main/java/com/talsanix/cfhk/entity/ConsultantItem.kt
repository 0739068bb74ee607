package com.talsanix.cfhk.entity

import java.io.Serializable

/**
 * 首席孵化分配 - 选择置业顾问
 * */
data class ConsultantItem(

    val consultantId: String = "",
    val headIconUrl: String = "",
    val name: String = "",
    val overDueNum: Int,
    val projectId: String = "",
    val receiveNum: Int,
    val sort: Int,
    val status: Int,
    val teamId: Any = "",
    val teamName: String = "",

    var isSelected: Boolean = false
) : Serializable
