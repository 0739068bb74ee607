/*
 * Name and status pair shown as a list entry whose multi-item type is fixed at 1.
 */
package com.talsanix.cfhk.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class UnDeal(
        var name: String = "",
        var status: String = ""
) : MultiItemEntity {

    override val itemType: Int get() = 1
}
