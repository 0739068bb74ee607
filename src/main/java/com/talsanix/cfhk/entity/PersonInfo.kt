/*
 * Holds a linked list of Jackson JSON nodes, with an item type for multi-item adapters.
 */
package com.talsanix.cfhk.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fasterxml.jackson.databind.JsonNode
import java.util.LinkedList

data class PersonInfo(val list: LinkedList<JsonNode>, override val itemType: Int) : MultiItemEntity
