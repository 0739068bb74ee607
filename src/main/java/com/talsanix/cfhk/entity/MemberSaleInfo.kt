/*
 * Holds one page of consultant sales entries in list, along with the paging fields that place it
 * among all pages.
 */
package com.talsanix.cfhk.entity

/**
 * Unset paging fields default to Int.MIN_VALUE or false, so a real zero can still be told apart;
 * total is text, and list has no default, so it must be passed.
 */
data class MemberSaleInfo(
        val total: String = "",
        val pageNum: Int = Int.MIN_VALUE,
        val pageSize: Int = Int.MIN_VALUE,
        val size: Int = Int.MIN_VALUE,
        val startRow: Int = Int.MIN_VALUE,
        val endRow: Int = Int.MIN_VALUE,
        val prePage: Int = Int.MIN_VALUE,
        val nextPage: Int = Int.MIN_VALUE,
        val isFirstPage: Boolean = false,
        val isLastPage: Boolean = false,
        val hasPreviousPage: Boolean = false,
        val hasNextPage: Boolean = false,
        val navigatePages: Int = Int.MIN_VALUE,
        val navigateFirstPage: Int = Int.MIN_VALUE,
        val navigateLastPage: Int = Int.MIN_VALUE,
        val list: ArrayList<MemberSaleInfoList>
)
