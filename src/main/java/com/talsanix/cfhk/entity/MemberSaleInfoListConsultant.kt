/*
 * Holds one consultant's sales figures; amount is text and defaults to "0".
 */
package com.talsanix.cfhk.entity

data class MemberSaleInfoListConsultant(
        val memberId: String,
        val name: String,
        val amount: String = "0",// 成交金额
        val ranking: Int, // 排名
        val count: Int // 成交量
)
