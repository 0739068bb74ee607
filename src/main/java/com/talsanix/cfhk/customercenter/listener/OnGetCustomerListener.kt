package com.talsanix.cfhk.customercenter.listener

import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespCustomerInfo

/**
 * Implemented by the customer detail screen, which hands the loaded customer to its tabs.
 */
interface OnGetCustomerListener {
    fun onGetCustomerInfo(customerBaseInfo: BaseResp<RespCustomerInfo>)
}
