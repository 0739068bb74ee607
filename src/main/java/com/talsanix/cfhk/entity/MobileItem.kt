/*
 * Holds an optional consultant and customer, each null unless passed in.
 */
package com.talsanix.cfhk.entity

data class MobileItem(
    var consultant: ConsultantMobile? = null,
    var customer: CustomerMobile? = null
)
