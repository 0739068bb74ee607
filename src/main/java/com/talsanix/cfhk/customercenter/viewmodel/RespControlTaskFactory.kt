/*
 * Calling this object creates a fresh holder for a string-typed reply, with no value until one is
 * set.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp

// 控制任务
internal object RespControlTaskFactory : () -> MutableLiveData<BaseResp<String>> {
    override fun invoke() = MutableLiveData<BaseResp<String>>()
}
