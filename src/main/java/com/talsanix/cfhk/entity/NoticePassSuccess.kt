/*
 * Serializable record of a notice with contact, report and visit details. The four-argument
 * constructor fills in everything else, and firstVisit reads and writes the same value as
 * isFirstVisit.
 */
package com.talsanix.cfhk.entity

import java.io.Serializable

data class NoticePassSuccess(val name:String = "",
                            val mobile:String = "",
						    val remark:String = "",
						    val consuname:String = "",
                            var reportName: String = "",
                            var reportTime: String = "",
                            var headIconUrl: String = "",
                            var overTime: String = "",
                            var isFirstVisit: Int? = null,
                            var sourceChannel: Int) : Serializable {
    /**
     * Sets isFirstVisit and sourceChannel to 0, not null, because sourceChannel has no default of
     * its own.
     */
    constructor(name: String, mobile: String, remark: String, consuname: String) :
            this(name, mobile, remark, consuname, "", "", "", "", 0, 0)

    /** The same value as [isFirstVisit], under the name the senders write. */
    var firstVisit: Int?
        get() = isFirstVisit
        /**
         * Renamed on the JVM because isFirstVisit's setter already takes the name setFirstVisit.
         */
        @JvmName("firstVisitValue") set(value) { isFirstVisit = value }
}
