package com.talsanix.cfhk.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 客户列表子项
 */
data class RespCustomerListDataChild(
    val customerId: String = "", //客户ID
    val name: String = "", //姓名
    val mobile: String = "", //手机号
    val sex: Int = Int.MIN_VALUE, //性别
    val status: Int = Int.MIN_VALUE, //客户状态
    val sourceChannel: Int = Int.MIN_VALUE, //客户来源渠道
    val sourceName: String = "", //客户来源
    val intentionClass: Int = Int.MIN_VALUE, //意向等级
    val firstVisitTime: String = "", //首次到访时间
    val lastVisitTime: String = "", //最近到访时间
    val lastFollowTime: String = "", //最近跟进时间
    val consultantId: String = "", //咨询员ID
    val consultantName: String = "", //咨询员姓名
    val teamName: String = "", //团队名称
    val headIconUrl: String = "", //头像
    val customerCount: Int = Int.MIN_VALUE, //总数
    val overdue: Int = Int.MIN_VALUE, //待跟进总数
    val recovery: Int = Int.MIN_VALUE, //是否已回收过
    val isMain: Int = Int.MIN_VALUE, //是否是首次认领
    var unfolded: Boolean = false, //是否展开
    override var itemType: Int,
) : MultiItemEntity
