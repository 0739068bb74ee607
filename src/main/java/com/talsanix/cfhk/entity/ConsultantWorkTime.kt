package com.talsanix.cfhk.entity

/**
 * overDueNum, receiveNum, sort and status have no defaults and must be passed; the three flags
 * start false.
 */
data class ConsultantWorkTime(
    val consultantId: String = "", //置业顾问
    val headIconUrl: String = "", //头像
    val name: String = "", //置业顾问名称
    val overDueNum: Int, //过期量
    val projectId: String = "", //项目id
    val receiveNum: Int, //接待量
    val sort: Int, //序号
    val status: Int, //可用状态
    val teamId: String = "", //团队
    var teamName: String = "",//团队

    // 是否选中该顾问
    var isCheck: Boolean = false,
    //该顾问是否可分配
    var canAllocable: Boolean = false,
    //是否已分配
    var isLock: Boolean = false


)
