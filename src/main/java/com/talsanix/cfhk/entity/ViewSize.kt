/*
 * Width and height pair, each defaulting to Integer.MIN_VALUE when omitted.
 */
package com.talsanix.cfhk.entity

data class ViewSize(var w:Int = Integer.MIN_VALUE,var h:Int = Integer.MIN_VALUE)
