/*
 * Groups ConsultantItem entries under one title, and the list starts empty by default.
 */
package com.talsanix.cfhk.entity

data class TeamConsultant(
    var title: String = "",
    var consuList: MutableList<ConsultantItem> = arrayListOf()
)
