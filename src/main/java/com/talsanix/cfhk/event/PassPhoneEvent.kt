/*
 * Wraps one mutable mobile string set from the constructor argument.
 */
package com.talsanix.cfhk.event

class PassPhoneEvent(mobile: String) {
    var mobile: String
    init {
        this.mobile = mobile
    }
}
