/*
 * Implements Serializable, so every field type must stay serializable; registerId is the only
 * property that may be null.
 */
package com.talsanix.cfhk.entity

import java.io.Serializable

data class ReqGuide(
        var operatorId: String = "",
        var registerId: String? = "",
        var remark: String = "",
        var senderName: String = ""
): Serializable
