/*
 * Holds one CustomerItem as an immutable property for its receiver.
 */
package com.talsanix.cfhk.event

import com.talsanix.cfhk.entity.CustomerItem

class StatisticsClientListActivityToDetailEvent(val detailData: CustomerItem)
