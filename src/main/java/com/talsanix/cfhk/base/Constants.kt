/*
 * Holds the app-wide constants: a preference key, date patterns, server URLs built from one shared
 * host, id-type, scope and URI-type strings grouped into arrays, and fixed value tables.
 */
package com.talsanix.cfhk.base

/**
 * app全局常量在这声明
 */
//region sp 内key
const val SP_KEY_STRING_DEVICE_ID = "SP_STRING_DEVICE_ID"//sp key
//endregion

const val APP_PACKAGE_NAME = "com.talsanix.cfhk"

//日期格式
const val DATE_FORMAT_YMD = "yyyyMMdd"
const val DATE_FORMAT_YMD_HYPHEN = "yyyy-MM-dd"
const val DATE_TIME_FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss"

const val START_PAGE_NO_DEFAULT = 1

//网络请求相关
const val NET_BASE_URL_HOST = "https://scrm.service.example/"
const val Net_BASE_URL_PRE = "https://scrm.service.example/iCloud-rest/"
/**
 * Concatenates onto Net_BASE_URL_PRE, so changing that prefix moves this URL too; it resolves to
 * the iCloud-rest path followed by digital-rest/.
 */
const val Net_BASE_URL = "${Net_BASE_URL_PRE}digital-rest/"

const val ID_TYPE_PROJECT = "project"
const val ID_TYPE_CONSULTANT = "consultant"
const val ID_TYPE_TEAM = "team"
/**
 * Keeps the three id types in project, consultant, team order, so position 0 is project.
 */
val ID_TYPE_ARRAY = arrayOf(ID_TYPE_PROJECT, ID_TYPE_CONSULTANT, ID_TYPE_TEAM)

/**
 * These page URLs append their paths to NET_BASE_URL_HOST, not to the REST prefixes above.
 */
const val USER_AGREEMENT_URL = "${NET_BASE_URL_HOST}digital-manager/disclaimer.html"
const val PRIVACY_POLICY_URL = "${NET_BASE_URL_HOST}digital-manager/policy.html"
const val WEB_CALCULATOR = "${NET_BASE_URL_HOST}calculator/"
const val ICP_URL = "https://beian.miit.gov.cn"

const val SCOPE_DAY = "dayscope"
const val SCOPE_WEEK = "weekscope"
const val SCOPE_MONTH = "monthscope"
const val SCOPE_CUSTOMIZE = "customizescope"
val SCOPE_ARRAY = arrayOf(SCOPE_DAY, SCOPE_WEEK, SCOPE_MONTH, SCOPE_CUSTOMIZE)

//uri type
const val URI_TYPE_NEW_CUSTOMER = "newcustomer"
const val URI_TYPE_VISIT = "visit"
const val URI_TYPE_FOLLOW_LOG = "followlog"
val URI_TYPE_ARRAY = arrayOf(URI_TYPE_NEW_CUSTOMER, URI_TYPE_VISIT, URI_TYPE_FOLLOW_LOG)

//科大讯飞语音
const val SPEECH_APPID = "YOUR_SPEECH_APPID"

//全局mainfragment内容
var FILE_NAME = ""
val MAINFRAGMENTARR = arrayOf(0x1000, 0x1001, 0x1002, 0x1003, 0x1004, 0x1005)
/**
 * Matches MAINFRAGMENTARR in its first five values and has 0x0 in place of the sixth.
 */
val MAINFRAGMENTARR_TIP = arrayOf(0x1000, 0x1001, 0x1002, 0x1003, 0x1004, 0x0)

//客户交易状态
val CUSTOMER_DEAL = arrayOf("2", "3", "4")

//团队管理 查看手机号码
val TEAM_MANAGER_VIEW_MOBILE = arrayOf(1, 2, 3, 5)

//客户信息多选标签最多选择4个
const val MAX_TAG = 4

/**
 * Includes space-padded variants, so a lookup in this array matches "null" with one leading or
 * trailing space, but not other spacing.
 */
val NULL_ARRAY = arrayOf("null", " null", "null ")

//地址等字段名
val THREE_AREA = arrayOf("HomeAddress", "MailAddress", "WorkAddress")
/**
 * Repeats THREE_AREA's three names in the same order and appends two more field names.
 */
val THREE_AREA_PARENT = arrayOf("HomeAddress", "MailAddress", "WorkAddress", "CognitiveMedia", "IdentityType")

//证件号码长度
val CARD_LENGTH = arrayOf(15, 18)
