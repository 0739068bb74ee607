/*
 * Builds a separate, empty holder for a string-typed reply on every invocation; no value is set
 * beforehand.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

internal object RespAddCustomerFactory : () -> MutableLiveData<BaseResp<String>> {
    override fun invoke() = MutableLiveData<BaseResp<String>>()
}
