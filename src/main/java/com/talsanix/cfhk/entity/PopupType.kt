/*
 * Names the four popup kinds that the code can tell apart.
 */
package com.talsanix.cfhk.entity

enum class PopupType {
    SORT,
    VISTORY,
    FILTER,
    FREE,
}
