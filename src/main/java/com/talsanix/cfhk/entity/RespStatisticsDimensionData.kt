/*
 * Dimension lists for a project and customer.
 */
package com.talsanix.cfhk.entity

import java.util.ArrayList

data class RespStatisticsDimensionData(
    val projectId: String = "",
    val customerId: String = "",
    var listMyDimension: ArrayList<List<String>>? = null,
    val listTwoLevelDimension: ArrayList<List<String>> = arrayListOf()
)
