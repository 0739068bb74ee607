/*
 * A checkable customer filter entry.
 */
package com.talsanix.cfhk.entity

data class FilterCustomer(
        var codeView: String = "",
        var codeValue: String = "",
        var isCheck: Boolean = false) {
    /**
     * Clears text and value; isCheck keeps its state.
     */
    fun reset() {
        codeView = ""
        codeValue = ""
    }
}
