/*
 * Holds one project's identifiers, name and image string, along with integer settings for what
 * consultants and managers may do with customers and for follow-up expiry, as a data class built
 * on AllowSelect.
 */
package com.talsanix.cfhk.entity

/**
 * Each String parameter defaults to empty, but every Int setting has no default and must be
 * passed. The settings are var, so they can change after construction, and the generated equals,
 * hashCode and copy take every constructor parameter into account.
 */
data class RespProjectsData(val userId:String="",val tenantId:String="",val projectId:String="",
                            val projectName:String = "",val imageUrls:String="",val consultantId:String="",
                            var signIn:Int, //顾问是否需要签到 0不需要 1需要
                            var allowConsultantRegisterCustomer:Int,
                            var allowConsultantAddCustomer:Int,
                            var allowConsultantAddFollow:Int,
                            var allowManagersAllocateCustomer:Int,
                            var isManagerAllowedAllocateOverdueCustomer:Int,
                            var allowManagersAllocateBelongsCustomer:Int,
                            var editDealCustomer:Int,
                            var showCustomer:Int,var allowManagersViewCustomerMobile:Int,
                            var isManagerAllowedRecoveryOverdueCustomer:Int,
                            var followExpireBeforeVisit:Int,var followExpireAfterVisit:Int,
                            var followExpireAfterRecognition:Int
                            ): AllowSelect()
