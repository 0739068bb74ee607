package com.talsanix.cfhk.entity

/**
 * Result of a customer search.
 */
data class CustomerFilter(val list: ArrayList<CustomerItemFilter> = ArrayList())
