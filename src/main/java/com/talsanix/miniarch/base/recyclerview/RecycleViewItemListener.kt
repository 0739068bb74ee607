/*
 * Callback for row taps and long presses, keyed by adapter position.
 */
package com.talsanix.miniarch.base.recyclerview

interface RecycleViewItemListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int): Boolean
}
