/*
 * Wraps a single CustomerItem in its own distinct type.
 */
package com.talsanix.cfhk.entity

data class CustomerItemFilter(val customer: CustomerItem)
