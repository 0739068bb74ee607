/*
 * Holds a consultant's id, name and mobile number as mutable strings that default to empty.
 */
package com.talsanix.cfhk.entity

data class ConsultantMobile(
    var consultantId: String="",
    var name: String="",
    var mobile: String=""
)
