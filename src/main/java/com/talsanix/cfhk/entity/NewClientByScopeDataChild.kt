/*
 * Immutable record of a new-client count for a source channel, status code, consultant and
 * statistics date.
 */
package com.talsanix.cfhk.entity

/**
 * Int fields default to Int.MIN_VALUE, so an unset number stays distinct from a real zero count.
 */
data class NewClientByScopeDataChild(val sourceChannel: Int = Int.MIN_VALUE,//来源渠道
                                     val optionCode: Int = Int.MIN_VALUE,//新建状态
                                     val count: Int = Int.MIN_VALUE,      //数量
                                     val consultantId: String = "",      //顾问ID
                                     val statisticsDate: String = ""  //统计日期
)
