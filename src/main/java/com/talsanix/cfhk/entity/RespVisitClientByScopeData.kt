package com.talsanix.cfhk.entity

/**
 * 访客统计界面数据
 */
data class RespVisitClientByScopeData(

        val startDate: String = "",

        val endDate: String = "",

        val statisticsDate: String = "",

        val visitCustomer: Int = Int.MIN_VALUE,

        val totalVisitCustomer: Int = Int.MIN_VALUE,

        val firstVisitCustomer: Int = Int.MIN_VALUE,

        val secondVisitCustomer: Int = Int.MIN_VALUE,

        val visitCount: Int = Int.MIN_VALUE,
        val firstVisitCount: Int = Int.MIN_VALUE,
        val visitSourceAgent: Int = Int.MIN_VALUE,
        val visitSourceDevelopment: Int = Int.MIN_VALUE,
        val visitSourceShowroom: Int = Int.MIN_VALUE,

        val visitSourceFreeagent: Int = Int.MIN_VALUE,
        val visitSourceOther: Int = Int.MIN_VALUE,
        val listNewCustomerGender: ArrayList<NewClientByScopeDataChild> = ArrayList(),

        val listNewCustomerAge: ArrayList<NewClientByScopeDataChild> = ArrayList(),
        val listNewCustomerIntention: ArrayList<NewClientByScopeDataChild> = ArrayList(),

        val listNewCustomerMedia: ArrayList<NewClientByScopeDataChild> = ArrayList(),

        val listNewCustomerMediaSub: ArrayList<NewClientByScopeDataChild> = ArrayList()

)
