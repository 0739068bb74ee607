/*
 * Holds a new-member request whose fields all have defaults; only managerId, memberId, projectId
 * and registerIds can be reassigned.
 */
package com.talsanix.cfhk.entity

data class ReqSetNewMember(var managerId: String = "",
                           var memberId: List<Any> = mutableListOf(),
                           val operateRemark: String = "",
                           var projectId: String = "",
                           var registerIds: MutableList<String>? = null,
                           val status: String = "",
                           val teamId: String = ""
)
