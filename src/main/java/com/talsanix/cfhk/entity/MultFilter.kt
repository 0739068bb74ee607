/*
 * Three mutable string filter values; as a plain class, instances compare by identity.
 */
package com.talsanix.cfhk.entity

class MultFilter(
    var customer: String,
    var level: String,
    var status: String
)
