/*
 * Pairs a numeric code with two describe texts, all mutable, texts defaulting empty.
 */
package com.talsanix.cfhk.entity

data class Message(var code: Int, var describe: String="", var describeCn: String="")
