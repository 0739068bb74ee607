/*
 * Request data with mutable path, project and tenant ids; type defaults to 7.
 */
package com.talsanix.cfhk.entity

data class ReqQrcode(
    var path:String="",
    var projectId:String="",
    var tenantId:String="",
    val type:Int=7
)
