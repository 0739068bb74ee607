/*
 * Holds one new-client statistics response for a date range: several count fields plus five
 * breakdown lists of NewClientByScopeDataChild entries.
 */
package com.talsanix.cfhk.entity

import java.util.ArrayList

/**
 * Count fields not given to the constructor default to Int.MIN_VALUE rather than 0, so an unset
 * count differs from a real zero; strings default to empty and each list to its own new empty
 * ArrayList.
 */
data class RespNewClientByScopeData(
    val startDate: String ="",
    val endDate: String ="",
    val statisticsDate: String ="",
    val newCustomerCount: Int = Int.MIN_VALUE,
    val newSourceShowroom: Int = Int.MIN_VALUE,
    val newSourceFreeagent: Int = Int.MIN_VALUE,
    val newSourceOther: Int = Int.MIN_VALUE,
    val newSourceAgent: Int = Int.MIN_VALUE,
    val newSourceDevelopment: Int = Int.MIN_VALUE,
    val newSourceShare: Int = Int.MIN_VALUE,
    val listNewCustomerGender: ArrayList<NewClientByScopeDataChild> = arrayListOf(),
    val listNewCustomerAge: ArrayList<NewClientByScopeDataChild> = arrayListOf(),
    val listNewCustomerIntention: ArrayList<NewClientByScopeDataChild> = arrayListOf(),
    val listNewCustomerMedia: ArrayList<NewClientByScopeDataChild> = arrayListOf(),
    val listNewCustomerMediaSub: ArrayList<NewClientByScopeDataChild> = arrayListOf()
)
