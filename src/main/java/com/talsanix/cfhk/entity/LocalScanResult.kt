/*
 * Holds three mutable strings, and reset() clears all of them to empty so the same instance can be
 * reused.
 */
package com.talsanix.cfhk.entity

data class LocalScanResult(
        var mobile: String = "",
        var projectId: String = "",
        var registerId: String = "") {

    fun reset() {
        mobile = ""
        projectId = ""
        registerId = ""
    }
}
