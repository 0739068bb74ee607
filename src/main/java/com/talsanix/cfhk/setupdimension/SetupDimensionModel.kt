/*
 * Keeps dimension entries in three areas and moves them between them: a top "my dimensions" list,
 * a bottom pool of single-key entries and a bottom pool of two-level entries, each exposed as
 * read-only LiveData. The preset list is built lazily, once, from the role-specific node of
 * ConfigProvider.customizeJsonNode, using role "1" for visitors and "2" otherwise.
 * initThreeAreaDimensions fills all three areas from saved data. The two bottom areas hold no
 * value until it runs, so it should come before the move methods. A comma in a key marks a
 * two-level entry, and that decides which bottom pool an entry removed from the top returns to.
 */
package com.talsanix.cfhk.setupdimension

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Dimension
import com.talsanix.cfhk.entity.RespStatisticsDimensionData
import com.talsanix.cfhk.extension.update
import com.talsanix.cfhk.net.SafeApi
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.launch
import java.util.LinkedList

class SetupDimensionModel(applicationContext: Application) : AndroidViewModel(applicationContext) {

    private val _respStatisticsDimension by lazy {
        MutableLiveData<BaseResp<ArrayList<RespStatisticsDimensionData>>>()
    }
    val respStatisticsDimension : LiveData<BaseResp<ArrayList<RespStatisticsDimensionData>>>
        get() = _respStatisticsDimension

    /**
     * 预置维度的名称
     */
    private val predefinedDimensionNames = arrayOf(
        "性别",
        "年龄段",
        "认知途径",
        "媒体子类",
        "意向分期",
        "婚姻状况",
        "付款方式",
        "购房用途",
        "意向面积",
        "需求业态",
        "意向户型",
        "意向单价",
        "购房预算",
        "意向等级",
    )

    /**
     * 来自 ConfigProvider 的预置维度列表
     */
    private val _allDimensions by lazy { MutableLiveData(initFromPredefinedDimensions()) }

    /**
     * 上方我的维度
     */
    private val _topMyDimensions  by lazy { MutableLiveData(LinkedList<Dimension>()) }

    /**
     * 下方单个维度
     */
    private val _bottomSingleDimensions  = MutableLiveData<LinkedList<Dimension>>()
    /**
     * 下方两级维度, 多级维度的 key 用 , 隔开
     */
    private val _bottomTwoLevelDimensions  = MutableLiveData<ArrayList<Dimension>>()

    val allDimensions : LiveData<ArrayList<Dimension>>
        get() = _allDimensions
    val topMyDimensions : LiveData<LinkedList<Dimension>>
        get() = _topMyDimensions
    val bottomSingleDimensions : LiveData<LinkedList<Dimension>>
        get() = _bottomSingleDimensions
    val bottomTwoLevelDimensions : LiveData<ArrayList<Dimension>>
        get() = _bottomTwoLevelDimensions


    /**
     * Runs in viewModelScope with App.handleException as the coroutine exception handler, so a
     * failed request goes to that handler and respStatisticsDimension keeps its previous value.
     */
    fun reqStatisticsDimension(authorization: String, consultantId : String, projectId : String) {
        viewModelScope.launch(App.handleException) {
            val resp = httpService.reqStatisticsDimension(authorization, consultantId, projectId)
            _respStatisticsDimension.value = resp as BaseResp<ArrayList<RespStatisticsDimensionData>>
        }
    }

    /**
     * Unlike reqStatisticsDimension, hands the save result straight to the suspending caller
     * instead of posting it to LiveData; the result is nullable, as returned by SafeApi.ezCall.
     */
    suspend fun reqStatisticsDimensionSaveImmediately(authorization: String, reqBody: RespStatisticsDimensionData) : BaseResp<String>? {
        return SafeApi.ezCall { httpService.reqStatisticsDimensionSave(authorization, reqBody) }
    }

    /**
     * 从 ConfigProvider 中加载默认值并作为维度的默认值, 仅加载 predefinedDimensionNames 中的维度, 其他的不需要
     *
     * 这个在 _allDimensions 首次访问时调用
     */
    private fun initFromPredefinedDimensions(): ArrayList<Dimension> {
        val dimensions = ArrayList<Dimension>()

        // An unknown role yields an empty list, and because the lazy LiveData is created only
        // once, allDimensions stays empty for this ViewModel.
        val isVisitors = ClientUser.isVisitors() ?: return dimensions
        val clientUserRole = if (isVisitors) "1" else "2"

        val roleJsonNode = ConfigProvider.customizeJsonNode?.get(clientUserRole) ?: return dimensions

        // Iterating a Jackson JsonNode visits its child values, so each child is expected to carry
        // customizeName and customizeCode fields.
        for (jsonNode in roleJsonNode) {
            // A missing name becomes "", which is not in predefinedDimensionNames, so such entries
            // are skipped.
            val customizeName = jsonNode["customizeName"]?.asText() ?: ""
            //仅加载预置维度
            if (predefinedDimensionNames.contains(customizeName).not()) continue

            // A missing code still adds the entry, with an empty key.
            val customizeCode = jsonNode["customizeCode"]?.asText() ?: ""
            dimensions.add(Dimension(customizeCode, customizeName))
        }

        return dimensions
    }

    fun getTwoLevelDimensions() : ArrayList<Dimension> {
        return _bottomTwoLevelDimensions.value ?: ArrayList()
    }

    fun initThreeAreaDimensions(savedDimensionData: RespStatisticsDimensionData) {
        // 上面
        val listMyDimension = savedDimensionData.listMyDimension ?: ArrayList()
        val topDims = LinkedList<Dimension>()
        for (dimensionList in listMyDimension) {
            // Entries whose codes resolve to no name come back as "" and are left out of the top
            // area.
            val customizeName = findDimensionCustomizeName(dimensionList)
            if (customizeName.isEmpty()) continue
            // For example, the saved key list ["1","32"] becomes the key "1,32".
            val key = dimensionList.joinToString(",")
            topDims.add(Dimension(key, customizeName))
        }
        _topMyDimensions.value = topDims

        // With no preset list, the method returns here and leaves both bottom areas unset.
        val all = _allDimensions.value ?: return
        // 下方单个
        val bottomSingles = LinkedList<Dimension>()
        for (dimension in all) {
            if (dimension.key.contains(",")) continue//单个, 则不能是两级
            // The contains check uses Dimension's equals, so a preset entry already in the top
            // area is not offered again below.
            if (topDims.contains(dimension)) continue//需要再上面那个唯一,不能有相同
            bottomSingles.add(dimension)
        }
        _bottomSingleDimensions.value = bottomSingles

        // 下方两级
        val listTwoLevelDimension = savedDimensionData.listTwoLevelDimension
        val bottomTwos = ArrayList<Dimension>()
        // Unlike the top loop, entries whose name resolves to "" are still kept here.
        for (twoLevelDimension in listTwoLevelDimension) {
            val key = twoLevelDimension.joinToString(",")
            val name = findDimensionCustomizeName(twoLevelDimension)
            val dimension = Dimension(key, name)
            if (topDims.contains(dimension)) continue
            bottomTwos.add(dimension)
        }
        _bottomTwoLevelDimensions.value = bottomTwos
    }

    /**
     * 我的维度，删除某一个
     */
    fun topMyDimensionsDel(dimension: Dimension) {
        // The removed entry goes back to the pool that matches its key shape, so single and
        // two-level entries never mix.
        _topMyDimensions.update { remove(dimension) }
        if (dimension.key.contains(",")) {
            //两级
            _bottomTwoLevelDimensions.update { add(dimension) }
        }else {
            //单级
            _bottomSingleDimensions.update { add(dimension) }
        }
    }

    /**
     * Moves the entry by removing it from the single pool and appending it to the end of the top
     * list, keeping it in only one area.
     */
    fun bottomSingleDimensionsAdd(dimension: Dimension) {
        _bottomSingleDimensions.update { remove(dimension) }
        _topMyDimensions.update { add(dimension) }
    }

    /**
     * Same move as bottomSingleDimensionsAdd, but taken from the two-level pool.
     */
    fun bottomTwoLevelDimensionsAdd(dimension: Dimension) {
        _bottomTwoLevelDimensions.update { remove(dimension) }
        _topMyDimensions.update { add(dimension) }
    }

    /**
     * 根据维度的 key 列表, 拼接出从客源管理数据中获取的 customizeName, 用 + 连接
     *
     * listMyDimension 和 listTwoLevelDimension 中的每一项都是 key 列表
     * ["1","1"], ["1","32"], ["2","3"], ["12"]
     */
    private fun findDimensionCustomizeName(dimensions: List<String>): String {
        val builder = StringBuilder()

        val node = ConfigProvider.customizeJsonNode ?: return builder.toString()

        val isVisitors = ClientUser.isVisitors() ?: return builder.toString()
        val clientUserRole = if (isVisitors) "1" else "2"

        for ((index, customizeCode) in dimensions.withIndex()) {
            // Each code is looked up as a field of the role node; codes that are missing there, or
            // that have an empty name, add nothing.
            val jsonNode = node[clientUserRole]?.get(customizeCode) ?: continue
            val customizeName = jsonNode["customizeName"]?.asText() ?: ""
            if (customizeName.isEmpty()) continue

            builder.append(customizeName)
            // The "+" depends on the code's position in the key list, so ["1","32"] with names A
            // and B gives "A+B".
            if (index != dimensions.lastIndex) {
                builder.append("+")
            }
        }

        return builder.toString()
    }
}
