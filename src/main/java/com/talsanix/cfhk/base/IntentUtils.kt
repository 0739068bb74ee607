/*
 * Holds shared string keys under a com.cf. prefix and integer codes, plus one mutable top-level
 * flag with a getter and setter.
 */
package com.talsanix.cfhk.base

const val IMAGES = "com.cf.images"

const val HOUSE_BUILDING_ARRAY = "com.cf.buildingarray"

const val HOUSE_BUILDING_ID = "com.cf.buildingId"

/**
 * The integer codes DAY_FOLLOW, THREE_DAY_FOLLOW, OverDue_FOLLOW, COMMON_CUSTOMER,
 * ATTATION_CUSTOMER and CUI_BAN take the distinct values 0x1000 through 0x1005, so no two compare
 * equal.
 */
const val DAY_FOLLOW = 0x1000

const val THREE_DAY_FOLLOW = 0x1001

const val OverDue_FOLLOW = 0x1002

const val NEW_TASKS = "com.cf.newTasks"

const val IS_UNKNOWN = "com.cf.notice.isunknown"

const val COMMON_CUSTOMER = 0x1003

const val CUSTOMER_COUNT = "com.cf.customer.count"

const val CUSTOMER_TYPE = "com.cf.customerType"

const val SELECT_TYPE_CUSTOMER = "com.cf.select.type"

const val CUSTOMER_INFO = "com.cf.customerinfo"

const val IS_FROM_RECORD = "com.cf.notice.fromrecord"

/**
 * REFER_TYPE has the same string as SELECT_TYPE_CUSTOMER, so both names refer to one key, and a
 * value stored under either is read back through the other.
 */
const val REFER_TYPE = "com.cf.select.type"

const val CONSULTANT_ID = "com.cf.consultantID"

const val TAG_LIST = "com.cf.taglist"

const val CUSTOMER_ID = "com.cf.customerId"

const val ASSIS_CUSTOMER = "com.cf.assisitem"

const val REGISTER_ID = "com.cf.jiedai.registerId"

const val CUSTOMER_MOBILE = "com.cf.mobile"

/**
 * Process-wide state held in a top-level var keeps its value until it is set again or the process
 * ends. Java callers reach it through the two fromNotice accessors below.
 */
var isFromNotice = false
@JvmName("fromNotice") fun isFromNotice() = isFromNotice
@JvmName("fromNotice") fun setFromNotice(fromNotice: Boolean) { isFromNotice = fromNotice }

const val NOTICE_UNKNOWN = "com.cf.notice.unknown"

const val NOTICE_PASS_DATA = "com.cf.noticepassdata"

const val CUI_BAN = 0x1005

const val FROM_JIEDAI = "com.cf.jiedai"

const val IS_EDITOR = "com.cf.iseditor"

const val MESSAGE_TYPE="com.cf.msgType"

const val UNSALED_HOUSE = "com.cf.house.unsaled"

const val SELECTED_LIST = "com.cf.consultantlist"

const val SELECTED_ITEM = "com.cf.consultant"

const val ATTATION_CUSTOMER = 0x1004

const val DIALOG_CUSTOMER = "com.cf.dialog.customer"

const val FOLLOW_TYPE = "com.cf.follow.type"

const val FOLLOW_NAME = "com.cf.follow.type.name"

const val SELECT_CONSU = "com.cf.selectConsu"

const val SELECT_TYPE = "com.cf.selecttype"

const val FOLLOW_TIME_STATUS = "com.cf.customer.follow.status"

const val HOUSE_SELECT_POSITION = "com.cf.house.selectposition"

const val CUSTOMERID_TD_TAG = "com.cf.customerId.tag"

const val EMPTYFRAGMENTACTIVITY_FLAG = "com.cf.emptyFlag"
