/*
 * Carries a mobile, project id and receive time, each defaulting to empty.
 */
package com.talsanix.cfhk.entity

data class reqVistorRecord(var mobile: String = "",
						   var projectId: String = "",
						   var receiveTime: String = "")
