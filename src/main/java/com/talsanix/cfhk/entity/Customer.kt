package com.talsanix.cfhk.entity

/**
 * One page of a customer list.
 */
data class Customer(
        val total: Int = 0,
        val isLastPage: Boolean = false,
        val list: ArrayList<CustomerItem> = ArrayList()
)
