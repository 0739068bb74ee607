/*
 * Sectioned-list entity whose only data is whether the row is a header.
 */
package com.talsanix.cfhk.customercenter.adapter

import com.chad.library.adapter.base.entity.SectionEntity

class TeamItem(override val isHeader: Boolean) : SectionEntity
