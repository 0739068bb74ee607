/*
 * Pairs a project id with building ids; both default to empty.
 */
package com.talsanix.cfhk.entity

import java.util.ArrayList

data class PushBuilding( val buildingIds: ArrayList<String> = ArrayList<String>(),
                         val projectId: String = ""
)
