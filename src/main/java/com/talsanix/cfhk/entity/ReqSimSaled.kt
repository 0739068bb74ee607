/*
 * Carries project, building and room ids, each reassignable and defaulting to empty.
 */
package com.talsanix.cfhk.entity

data class ReqSimSaled(var projectId: String="",
                       var buildingId:String="",
                       var roomId:String="")
