/*
 * Bundles a clicked list position, a first-dimension flag and two Dimension values into read-only
 * properties.
 */
package com.talsanix.cfhk.event

import com.talsanix.cfhk.entity.Dimension

/**
 * 二级维度选择页面维度选择事件。
 */
class TwoLevelDimensionSelectEvent(callFromListClickPosition: Int, isFirstDimension: Boolean, selectedDimension: Dimension, anotherDimension: Dimension) {
    /**
     * 二级选择界面，获取到点击的维度在列表中的角标
     */
    val callFromListClickPosition: Int
    val selectedDimension: Dimension
    val anotherDimension: Dimension

    /**
     * 是否为第一维度的标识
     */
    val isFirstDimension: Boolean

    /**
     * Each property is assigned exactly once here, so all four stay fixed after construction.
     */
    init {
        this.callFromListClickPosition = callFromListClickPosition
        this.isFirstDimension = isFirstDimension
        this.selectedDimension = selectedDimension
        this.anotherDimension = anotherDimension
    }
}
