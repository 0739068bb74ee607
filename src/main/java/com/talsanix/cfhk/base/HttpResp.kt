/*
 * Names the response status codes and the field keys read from network responses.
 */
package com.talsanix.cfhk.base

//网络请求返回的字段名与状态码
object HttpResp {
    const val STATUS_OK = 200
    const val STATUS_NEED_LOGIN = 401
    const val STATUS_500 = 500
    const val STATUS_KEY = "status"
    const val MESSAGE_KEY = "message"
    const val DATA_KEY = "data"

}
