/*
 * A sort option: display name, sort type and whether it is checked.
 */
package com.talsanix.cfhk.entity

data class FilterSort(
        val name: String = "",
        val sortType: String = "",
        var isCheck: Boolean = false
)
