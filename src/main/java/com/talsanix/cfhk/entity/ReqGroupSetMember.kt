/*
 * Links a manager, members and optional customers to a project and team; all properties have
 * defaults, so an empty instance is valid.
 */
package com.talsanix.cfhk.entity

data class ReqGroupSetMember(var managerId: String = "",
                             var memberIds: List<Any> = mutableListOf(),
                             var projectId: String = "",
                             var customerIds: List<String>? = null,
                             var teamId: String = "")
