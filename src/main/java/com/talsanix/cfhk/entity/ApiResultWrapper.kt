/*
 * Models an API call's outcome as either a full response or a caught throwable.
 */
package com.talsanix.cfhk.entity

sealed class ApiResultWrapper<out T_BR : BaseResp<*>> {
    data class Success<out T_BR : BaseResp<*>> constructor(val fullData: T_BR) : ApiResultWrapper<T_BR>()
    /**
     * Using Nothing lets one failure value fit any result type.
     */
    data class Exception(val throwable: Throwable) : ApiResultWrapper<Nothing>()
}
