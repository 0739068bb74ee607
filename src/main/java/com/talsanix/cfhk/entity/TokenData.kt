/*
 * Carries storage access details: key pair, STS token, bucket, endpoint and region.
 */
package com.talsanix.cfhk.entity

data class TokenData(
    val accessKeyId: String = "",
    val accessKeySecret: String = "",
    val bucket: String = "",
    val endpoint: String = "",
    val region: String = "",
    val stsToken: String = ""
)
