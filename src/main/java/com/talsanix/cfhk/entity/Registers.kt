/*
 * Holds one project's name and id with its list of VistorItem entries.
 */
package com.talsanix.cfhk.entity

import java.util.ArrayList

data class Registers(val projectName: String = "", var projectId: String = "", val registers: ArrayList<VistorItem>)
