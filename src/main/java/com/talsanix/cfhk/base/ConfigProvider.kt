/*
 * Holds app-wide configuration in one singleton: a dictionary response (code lists c00003, c00020,
 * c00021, c00028), a customize JSON tree whose sections "1" and "2" hold field definitions, and
 * the project list. initAllNode stores the tree and fills quickMap with IntentionLevel and Gender
 * labels, and initDictory adds C20 and C28 labels; lookup methods then turn codes into display
 * names. initDataByMode sorts one section's fields into the proto, middle, extra and top lists.
 * The lazy values are computed once on first access, so dictoryConfig and projectList must already
 * be set by then.
 */
package com.talsanix.cfhk.base

import android.text.TextUtils
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Dictionary
import com.talsanix.cfhk.entity.FilterCustomer
import com.talsanix.cfhk.entity.RespDictionaryItem
import com.talsanix.cfhk.entity.RespProjectsData
import com.talsanix.cfhk.util.Log
import com.fasterxml.jackson.databind.JsonNode
import java.util.ArrayList
import java.util.LinkedList

object ConfigProvider {
    lateinit var childNode: JsonNode
    /**
     * The JvmName annotations give Java callers accessor names that do not clash with the explicit
     * getDictoryConfig and setDictoryConfig functions further down; customizeJsonNode is handled
     * the same way.
     */
    @get:JvmName("dictoryConfigValue") @set:JvmName("dictoryConfigValue")
    var dictoryConfig: BaseResp<RespDictionaryItem>? = null

    @get:JvmName("customizeJsonNodeValue") @set:JvmName("customizeJsonNodeValue")
    var customizeJsonNode: JsonNode? = null
    /**
     *获取客户状态描述
     */
    fun getStatusDescValue(k: String): String {
        if (dictoryConfig == null) {
            Log.e("getDescValue error ")
            return ""
        }
        // Scans c00003 in order and returns the codeView of the first item whose codeValue equals
        // k; if nothing matches, the result is "".
        dictoryConfig?.data?.c00003?.forEach {
            if (k == (it.codeValue)) {
                return it.codeView
            }
        }
        return ""
    }


    /**
     * Keys carry a prefix plus the option code: "IntentionLevel", "Gender", "C20" or "C28". For
     * example, Gender code "1" is stored under "Gender1".
     */
    var quickMap: MutableMap<String, String> = mutableMapOf()

    fun getQuickValue(k: String): String {
        val b = quickMap?.get(k)
        // A key that is missing or maps to an empty string gives "".
        return if (TextUtils.isEmpty(b)) {
            ""
        } else {
            b.toString()
        }
    }

    /**
     * Cache for getCustomerLevelListFileterAll; clearData empties it and setList replaces it.
     */
    private var list: ArrayList<FilterCustomer> = ArrayList()
    lateinit var selectProjectData: RespProjectsData

    fun isSelectProjectInited(): Boolean {
        return ::selectProjectData.isInitialized
    }
    val isSelectProjectInited @JvmName("selectProjectInited") get() = isSelectProjectInited()

    @JvmName("selectProjectDataValue")
    fun getSelectProjectData(): RespProjectsData = selectProjectData

    /**
     * Evaluated once. For projects with ids 3 and 7 the value is "3,7", and an empty list gives
     * "". Later changes to projectList are not reflected.
     */
    val getProjectIds by lazy {
        val builder = StringBuilder()
        projectList.forEach {
            builder.append(it.projectId).append(",")
        }
        if (builder.isEmpty()) "" else builder.substring(0, builder.length - 1)
    }

    //意向阶段不过滤
    fun getCustomerStatusList(): ArrayList<FilterCustomer> {
        val lists = ArrayList<FilterCustomer>()
        // The first entry, "全部" with an empty code, stands for no filter; the dictionary entries
        // follow.
        lists.add(FilterCustomer("全部", ""))
        dictoryConfig?.data?.c00003?.forEach {
            lists.add(
                FilterCustomer(
                    it.codeView,
                    it.codeValue
                )
            )
        }
        return lists
    }

    fun getCustomerLevelList(): ArrayList<FilterCustomer> {
        val lists = ArrayList<FilterCustomer>()
        lists.add(FilterCustomer("全部", ""))
        // Needs section "1" of customizeJsonNode, which initAllNode sets. Jackson's at() returns a
        // missing node rather than null for an absent path, so an absent IntentionLevel gives just
        // the "全部" entry.
        val findFiled = customizeJsonNode?.get("1")?.at("/IntentionLevel/customizeParameterOptions")

        findFiled!!.elements().forEach {
            val values = it["customizeOptionCode"].textValue() as String
            val v2 = it["customizeOptionName"].textValue() as String
            lists.add(FilterCustomer(v2, values))
        }
        return lists
    }

    fun getCustomerLevelListFileterAll(): ArrayList<FilterCustomer> {
        // The cached list is reused only when it has more than one entry; a list with 0 or 1
        // entries is rebuilt. Unlike getCustomerLevelList, it has no "全部" entry.
        if (list.size > 1) {
            return list
        }
        val findFiled = customizeJsonNode?.get("1")?.at("/IntentionLevel/customizeParameterOptions")
        list.clear()
        findFiled!!.elements().forEach {
            val values = it["customizeOptionCode"].textValue() as String
            val v2 = it["customizeOptionName"].textValue() as String
            val customer = FilterCustomer(v2, values)
            list.add(customer)
        }
        return list
    }


    /**
     * 放弃客户
     */
    val abandon by lazy {
        // Collects the c00028 items whose codeView contains "放弃" or "手动回收". An item whose view
        // contains both is added twice.
        val temp = ArrayList<Dictionary>()
        dictoryConfig?.data?.c00028?.forEach {
            if (it.codeView.contains("放弃")) {
                temp.add(it)
            }
            if (it.codeView.contains("手动回收")) {
                temp.add(it)
            }
        }
        temp
    }

    /**
     * Returns CognitiveMedia's editableScope from section "1", or 0 when the tree or the
     * CognitiveMedia field is absent.
     */
    fun isCognitiveMediaEnable(): Int {
        return if (customizeJsonNode == null) {
            Log.e("isCognitiveMediaEnable")
            0
        } else {
            customizeJsonNode?.get("1")?.get("CognitiveMedia")?.let {
                customizeJsonNode!!["1"]["CognitiveMedia"]["editableScope"]?.intValue()!!
            } ?: 0
        }
    }

    /**
     * Returns the customizeName of field key in section "1", or "" when the tree, the field or the
     * name is absent.
     */
    fun getVistValue(key: String): String {

        return if (customizeJsonNode == null) {
            Log.e("isCognitiveMediaEnable")
            ""
        } else {

            customizeJsonNode?.get("1")?.let {
                it.get(key)?.let {
                    it["customizeName"]?.textValue()
                }
            } ?: ""
        }
    }

    fun isSubMediaEnable():Int {
        return if (customizeJsonNode == null) {
            Log.e("SubMedia")
            0
        } else {
            customizeJsonNode?.get("1")?.get("SubMedia")?.let {
                customizeJsonNode!!["1"]["SubMedia"]["editableScope"]?.intValue()!!
            } ?: 0
        }
    }

    /**
     * Same lookup as isSubMediaEnable, but it reads the required flag.
     */
    fun isSubMediaRequired():Int {
        return if (customizeJsonNode == null) {
            Log.e("isCognitiveMediaEnable")
            0
        } else {
            customizeJsonNode?.get("1")?.get("SubMedia")?.let {
                customizeJsonNode!!["1"]["SubMedia"]["required"]?.intValue()!!
            } ?: 0
        }
    }

    fun isCongMediaRequired():Int {
        return if (customizeJsonNode == null) {
            Log.e("isCognitiveMediaEnable")
            0
        } else {
            customizeJsonNode?.get("1")?.get("CognitiveMedia")?.let {
                customizeJsonNode!!["1"]["CognitiveMedia"]["required"]?.intValue()!!
            } ?: 0
        }
    }

    /**
     * Maps option codes of field outKey in section followType to their names. An empty innerKey
     * gives "". For options A→x, B→y, C→z, innerKey "B" gives "y" and "A,C" gives "x,z".
     */
    fun findValueMult(followType: String, outKey: String, innerKey: String): String {
        if (TextUtils.isEmpty(innerKey)) {
            return ""
        }
        val result = StringBuilder()
        val filterNode = customizeJsonNode
        if (!innerKey.contains(",")) {

            val custNode = filterNode?.get(followType)
            val parameterOptions = custNode?.at("/$outKey/customizeParameterOptions")
            parameterOptions?.elements()?.let {
                // stop at the first matching option
                for (option in it) {
                    val v = option.get("customizeOptionCode").textValue() as String
                    if (v == innerKey) {
                        result.append(option["customizeOptionName"].asText())
                        break
                    }
                }
            }
        } else {
            // Tokens are matched exactly, with no trimming. The output follows the order of the
            // options, not the order of innerKey.
            val innerKeyArr = innerKey.split(",")
            val custNode = filterNode?.get(followType)
            val parameterOptions = custNode?.at("/$outKey/customizeParameterOptions")
            parameterOptions?.elements()?.forEach {
                val v = it.get("customizeOptionCode").textValue() as String
                if (innerKeyArr.contains(v)) {
                    result.append(it["customizeOptionName"].asText()).append(",")
                }
            }
        }
        // Drops the comma that the multi-code branch leaves after the last name.
        return if (result.contains(",")) {
            result.substring(0, result.length - 1)
        } else {
            result.toString()
        }
    }

    /**
     * Keeps the SubMedia options whose parentOptionCode equals the argument. Options without that
     * field are skipped.
     */
    fun filterSubMediaForVistor(parentOptionCode: String): ArrayList<JsonNode> {
        val temp = ArrayList<JsonNode>()
        val findFiled =
            customizeJsonNode?.get("1")?.at("/SubMedia/customizeParameterOptions")
        findFiled?.elements()!!.forEach {
            val v1 = it["parentOptionCode"]?.textValue()
            if (v1 != null && v1 == parentOptionCode) {
                temp.add(it)
            }
        }
        return temp
    }

    fun filterCognitiveMedia(): ArrayList<JsonNode> {
        val temp = ArrayList<JsonNode>()
        val findFiled =
            customizeJsonNode?.get("1")?.at("/CognitiveMedia/customizeParameterOptions")
        findFiled?.elements()!!.forEach {
            temp.add(it)
        }
        return temp
    }

    fun findJsonNode(key: String): JsonNode {
        // at() yields a missing node, not null, for an absent key, so this throws only when the
        // tree or section "1" is absent.
        return customizeJsonNode?.get("1")?.at("/$key")!!
    }

    fun initDataByMode(mode: String, showFollowType: Boolean, showSubMedia: Boolean) {
        // The "来访" mode reads section "1" and any other mode reads "2". Nothing happens while the
        // tree is null.
        if ("来访" == mode)
            customizeJsonNode?.let {
                initNodeByMode(it["1"],showFollowType,showSubMedia)
            }
        else {
            customizeJsonNode?.let {
                initNodeByMode(it["2"],showFollowType,showSubMedia)
            }
        }
    }

    /**
     * 加载首页的筛选条件等
     */
    fun initAllNode(node: JsonNode) {
        // The node must contain section "1". For each option of the IntentionLevel and Gender
        // fields, the code-to-name pair is stored in quickMap.
        customizeJsonNode = node
        node["1"].forEach {
            if ("IntentionLevel" == it["customizeCode"].asText()) {
                it["customizeParameterOptions"].elements().forEach { sub ->
                    val k = sub["customizeOptionCode"].asText()
                    val v = sub["customizeOptionName"].asText()
                    ConfigProvider.let { provider ->
                        quickMap?.put("IntentionLevel${k}", v)
                    }
                }
            }
            if ("Gender" == it["customizeCode"].asText()) {
                it["customizeParameterOptions"].elements().forEach { sub ->
                    val k = sub["customizeOptionCode"].asText()
                    val v = sub["customizeOptionName"].asText()
                    ConfigProvider.let { provider ->
                        quickMap?.put("Gender${k}", v)
                    }
                }
            }
        }
    }

    //来访或 来电,区分顶部的样式不同
    var extraList: LinkedList<JsonNode> = LinkedList()//额外显示

    var topList: LinkedList<JsonNode> = LinkedList()


    var protoList: LinkedList<JsonNode> = LinkedList()//原始的属性

    var middleList: LinkedList<JsonNode> = LinkedList()//中间属性

    @JvmName("topListValue") fun getTopList() = topList
    @JvmName("middleListValue") fun getMiddleList() = middleList
    @JvmName("extraListValue") fun getExtraList() = extraList
    @JvmName("protoListValue") fun getProtoList() = protoList

    /**
     * clearData runs first so repeated calls do not pile up entries; it also empties the level
     * cache. Fields are then sorted by customizeType: 0 goes to protoList except BuyResistance and
     * KeyBehavior, 1 goes to middleList, and 2 goes to extraList. A type-1 MailAddress is held
     * aside, and a type-2 MailAddress is dropped. topList is then built from protoList entries,
     * which stay in protoList as well.
     */
    private fun initNodeByMode(node: JsonNode, showFollowType: Boolean, showSubMedia: Boolean) {
        childNode = node
        clearData()
        //初始化顶部列表和可隐藏列表

        var mailNode: JsonNode?=null
        childNode.forEach {

            val type = it["customizeType"].asInt()
            val key = it["customizeCode"].asText()

            //初始化顶部和中部
            if (type == 0 && "BuyResistance" != key && "KeyBehavior" != key)
                protoList.add(it)
            // When several type-1 MailAddress fields exist, mailNode keeps the last one.
            if (type == 1) {
                if ("MailAddress" != key)
                middleList.add(it)
                else mailNode = it
            }
            if (type == 2){
                if ("MailAddress" != key)
                extraList.add(it)
            }
        }

        // 性别
        getJsonNode("Gender")?.let {
            topList.add(it)
        }
        // 年龄
        getJsonNode("Age")?.let {
            topList.add(it)
        }
        // 跟进类型
        if (showFollowType) {
            getJsonNode("FollowType")?.let {
                topList.add(it)
            }
        }
        // 意向阶段
        getJsonNode("IntentionStages")?.let {
            topList.add(it)
        }
        // 意向等级
        getJsonNode("IntentionLevel")?.let {
            topList.add(it)
        }
        // 认知媒介
        getJsonNode("CognitiveMedia")?.let {
            topList.add(it)
        }
        // 子媒介
       if (showSubMedia) getJsonNode("SubMedia")?.let {
            topList.add(it)
        }
        // 客户身份
        getJsonNode("IdentityType")?.let {
            topList.add(it)
        }
        // A type-0 MailAddress from protoList comes first, then the held type-1 one, so both can
        // appear.
        getJsonNode("MailAddress")?.let {
            topList.add(it)
        }
        mailNode?.let {
            topList.add(it)
        }


    }

    /**
     * Returns the first protoList entry with this customizeCode, or null, so only type-0 fields
     * can reach topList this way.
     */
    private fun getJsonNode(key: String): JsonNode? {
        var ret: JsonNode? = null
        protoList.firstOrNull { it["customizeCode"].asText() == key }?.let {
            ret = it
        }
        return ret
    }

    private fun clearData() {
        list.clear()
        protoList?.clear()
        topList.clear()
        middleList.clear()
        extraList.clear()
    }

    fun initDictory() {
        // forces the lazy message map to load
        messageMap
        dictoryConfig?.data?.c00020?.forEach {
            val v1 = it.codeValue
            val v2 = it.codeView
            ConfigProvider.let { provider ->
                quickMap?.put("C20${v1}", v2)
            }
        }
        dictoryConfig?.data?.c00028?.forEach {
            val v1 = it.codeValue
            val v2 = it.codeView
            ConfigProvider.let { provider ->
                quickMap?.put("C28${v1}", v2)
            }
        }
    }

    /**
     * Maps each c00021 codeValue to its codeView. It is built once; later changes to dictoryConfig
     * do not update it.
     */
    val messageMap by lazy {

        val messagesMap: MutableMap<String, String> = mutableMapOf()

        dictoryConfig?.data?.c00021?.forEach {
            val name = it.codeValue
            val des = it.codeView
            messagesMap?.put(name, des)
        }
        messagesMap
    }


    fun getDictoryConfig(): BaseResp<RespDictionaryItem>? {
        return dictoryConfig
    }

    fun setDictoryConfig(item: BaseResp<RespDictionaryItem>?) {
        dictoryConfig = item
    }

    fun getCustomizeJsonNode(): JsonNode? {
        return customizeJsonNode
    }

    fun setCustomizeJsonNode(customizeJsonNode: JsonNode?) {
        this.customizeJsonNode = customizeJsonNode
    }

    /**
     * Clears the lists, quickMap and the dictionary. customizeJsonNode, projectList, childNode and
     * the lazy values (abandon, messageMap, getProjectIds) keep their earlier contents.
     */
    fun release() {
        clearData()
        quickMap?.clear()
        protoList.clear()
        dictoryConfig = null
    }

    /**
     * Source of getProjectIds, which reads it only once.
     */
    var projectList: ArrayList<RespProjectsData> = ArrayList()
    @JvmName("projectListValue") fun getProjectList() = projectList


    fun getList(): ArrayList<FilterCustomer> {
        return list
    }

    /**
     * A list given here with more than one entry is returned as-is by
     * getCustomerLevelListFileterAll.
     */
    fun setList(list: ArrayList<FilterCustomer>) {
        this.list = list
    }
}
