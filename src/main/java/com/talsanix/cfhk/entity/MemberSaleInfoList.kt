/*
 * Wraps a single consultant record as one element of the paged list.
 */
package com.talsanix.cfhk.entity

data class MemberSaleInfoList(
        val consultant: MemberSaleInfoListConsultant
)
