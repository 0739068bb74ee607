/*
 * Bundles consultant, customer, sender and project details for a notice sent to a consultant.
 */
package com.talsanix.cfhk.entity

/**
 * Only customerId and registerId accept null; every other field defaults to an empty string or 1.
 */
data class ReqNoticeConsultant(
        //顾问id
        var consultantId: String = "",
        //客户id
        var customerId: String? = "",
        var senderId: String = "",
        var senderName: String = "",
        var remark: String = "", //内容
        var name: String = "", //客户姓名
        var relativeNum: Int = 1,
        var sex: Int = 1,
        var projectId: String = "",
        var registerId: String? = "",
        var perceptiveMedia: String = "",
        var chanceSubclass: String = ""
)
