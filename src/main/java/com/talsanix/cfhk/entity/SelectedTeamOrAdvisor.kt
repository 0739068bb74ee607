/*
 * Holds a selected team or advisor's type, id and names, all defaulting to empty.
 */
package com.talsanix.cfhk.entity

data class SelectedTeamOrAdvisor(
        val type: String = "",
        val id: String = "",
        val teamName: String = "",
        val userName: String = ""
)
