/*
 * Base class giving subclasses a selection flag under two property names.
 */
package com.talsanix.cfhk.entity

abstract class AllowSelect(var isSelected: Boolean = false) {
    var selected: Boolean
        get() = isSelected
        /**
         * The renamed setter avoids a JVM signature clash with the setSelected setter generated
         * for isSelected.
         */
        @JvmName("setSelectedFlag") set(value) { isSelected = value }
}
