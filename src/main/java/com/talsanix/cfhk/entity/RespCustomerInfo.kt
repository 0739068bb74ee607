/*
 * Combines a required base record with follow-up, tag and assistant lists that default to empty.
 */
package com.talsanix.cfhk.entity

import java.util.ArrayList

data class RespCustomerInfo(
    val baseVo: CustomerBaseVO,
    var followVoList: List<FollowVO> = ArrayList(),
    var tags: ArrayList<Tag> = ArrayList(),
    var assistantList: ArrayList<AssisCustomer> = ArrayList()
)
