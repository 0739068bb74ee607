/*
 * Holds the logged-in user's session data in one process-wide object: server responses, identity
 * code, name, signed state and avatar. Role checks compare identity against fixed codes 0 to 4.
 * The @JvmName properties and getters expose the same values to Java callers under distinct names.
 * release clears only baseVO, headIcon and respMainCount; identity, name, signedState and
 * respCustomer keep their values.
 */
package com.talsanix.cfhk.base

import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.MainCount
import com.talsanix.cfhk.entity.RespCustomerInfo

object ClientUser {
    var baseVO: CustomerBaseVO? = null
    /**
     * This field is lateinit, so reading it before assignment throws.
     */
    lateinit var respCustomer: BaseResp<RespCustomerInfo>

    /**
     * The starting value of -1 matches none of the role checks until a real identity is assigned.
     */
    var identity = -1
    lateinit var name: String
    var signedState = ""
    var headIcon = ""
    var respMainCount: BaseResp<MainCount>? = null
    /**
     * Returns true when vo is one of CUSTOMER_DEAL's entries; a null vo is true only if that
     * collection contains null.
     */
    fun isDealCustomer(vo: String?) = vo in CUSTOMER_DEAL

    fun isSalesManager(): Boolean {
        return identity == 3
    }
    fun isSalesLeader(): Boolean {
        return identity == 1
    }
    fun isTeamLeader(): Boolean {
        return identity == 2
    }
    fun isVistor(): Boolean {
        return identity == 0
    }
    fun isGuide(): Boolean{
        return identity == 4
    }
    val isSalesManager @JvmName("salesManager") get() = isSalesManager()
    val isSalesLeader @JvmName("salesLeader") get() = isSalesLeader()
    val isTeamLeader @JvmName("teamLeader") get() = isTeamLeader()
    val isGuide @JvmName("guide") get() = isGuide()

    @JvmName("identityValue") fun getIdentity() = identity
    @JvmName("signedStateValue") fun getSignedState() = signedState
    @JvmName("headIconValue") fun getHeadIcon() = headIcon
    @JvmName("baseVOValue") fun getBaseVO() = baseVO
    @JvmName("respMainCountValue") fun getRespMainCount() = respMainCount

    fun isVisitors() : Boolean?{
        return true
    }
    fun release() {
        baseVO = null
        headIcon = ""
        respMainCount = null
    }
}
