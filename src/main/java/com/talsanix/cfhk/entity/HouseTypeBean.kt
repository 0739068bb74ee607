/*
 * Pairs an Int icon value with a name that defaults to empty.
 */
package com.talsanix.cfhk.entity

data class HouseTypeBean(
        val icon: Int,
        val name: String = "")
