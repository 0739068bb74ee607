package com.talsanix.cfhk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 记录线上来电注册客户的类
 */
@Parcelize
data class Register (
    val chanceSubclass: String? = null,
    val isNeedConfirm: Int,
    val mobile: String = "",
    val name: String = "",
    val number: Int,
    val perceptiveMedia: String? = null,
    val recovery: String? = null,
    val registerId: String = "",
    val reportTime: String = "",
    val sex: Int, //性别 0：未知 1：男 2：女
    val source: String = "",
    val sourceChannel: Int,
    val status: Int //0未邀约 1 已邀约 4 已到访 10 已复访 2 未到访 3 放弃跟踪 11 无兴趣 5 转已签约 900 意向未定 12 黑名单 13 无效客户
) : Parcelable
