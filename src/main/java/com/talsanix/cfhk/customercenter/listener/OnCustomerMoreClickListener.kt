package com.talsanix.cfhk.customercenter.listener

import com.talsanix.cfhk.entity.CustomerItem

/**
 * Row actions of the customer list, handled by the list's fragment.
 */
interface OnCustomerMoreClickListener {
    fun onItemClick(position: Int, customer: CustomerItem, isDelete: Boolean)

    fun onGetAttation(consultantId: String, customerId: String)
}
