/*
 * Holds one page of a paged customer list: paging counters, first/last and previous/next flags,
 * navigation page numbers, and the list of child records.
 */
package com.talsanix.cfhk.entity

/**
 * Omitted numeric fields default to Int.MIN_VALUE, so they stay distinct from a real zero; total
 * is a String, and list has no default and must always be passed.
 */
data class RespCustomerListData(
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

        val navigatepageNums: ArrayList<Int> = ArrayList(),
        val list: ArrayList<RespCustomerListDataChild>
)
