package com.talsanix.cfhk.entity

/**
 * 用户应答实体
 */
data class RespUserData (
        val consultantId:String = "" ,
        val name :String = "" ,
        val mobile :String = "" ,
        val headIconUrl :String = "" ,
        val identity: Int? = null ,
        val teamId : String = "",// 所在小团队ID
        val teamName :String = "" ,// 所在小团队名称
        val  projectId : String = ""

)
