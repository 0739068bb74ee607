/*
 * A ViewModel that turns a date range, business id, page number and follow-mode code/name pairs
 * into a ReqCustomerList filter and sends it through httpService wrapped in SafeApi.call.
 * reqCustomerList and reqConsultantList launch in viewModelScope and publish into their own
 * LiveData, stamping every returned item's itemType with 0 or 1 respectively. The two suspend
 * methods return the wrapped result to the caller, touch no LiveData and set no itemType. The
 * methods differ mainly in how they build the child filter list.
 */
package com.talsanix.cfhk.clientlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ApiResultWrapper
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ReqCustomerList
import com.talsanix.cfhk.entity.ReqCustomerListChild
import com.talsanix.cfhk.entity.RespCustomerListData
import com.talsanix.cfhk.net.SafeApi
import kotlinx.coroutines.launch

/**
 * 統計各类型子列表數據
 *
 */
class StatisticsClientListModel(applicationContext: Application) : AndroidViewModel(applicationContext) {

    /**
     * Filter names sent as ReqCustomerListChild names; only FOLLOW_MODE_NAME_CONSULTANT_ID is used
     * in this class, by reqCustomerListUnfold.
     */
    companion object {
        const val FOLLOW_MODE_NAME_CONSULTANT_ID = "ConsultantId"
        const val FOLLOW_MODE_NAME_FOLLOW_TYPE = "FollowType"
        const val FOLLOW_MODE_NAME_SOURCE_CHANNEL = "sourceChannel"
    }

    /**
     * Writable backing holder, created on first access and exposed read-only through
     * respCustomerList_2; each call replaces the previous value, so with overlapping calls the
     * last response to finish wins.
     */
    private val respCustomerList: MutableLiveData<ApiResultWrapper<BaseResp<RespCustomerListData>>> by lazy { MutableLiveData() }
    val respCustomerList_2: LiveData<ApiResultWrapper<BaseResp<RespCustomerListData>>>
        get() = respCustomerList

    fun reqCustomerList(authorization: String, urlType: String, idType: String, statisticsDate: String,
                        statisticsEndDate: String, businessId: String, pageNo: Int,
                        followModeCode: String, followModeName: String, fuzzy: String = "") {

        viewModelScope.launch {
            // An empty or non-numeric code maps to -1 and yields no child filter, e.g. "abc" gives
            // an empty list while "12" gives one child (12, name); "0" still passes here because
            // the test is < 0.
            val followModeCodeNumber = followModeCode.toLongOrNull() ?: -1
            val reqCustomerList = ReqCustomerList(statisticsDate, statisticsEndDate, businessId, pageNo,
                if (followModeCodeNumber < 0) {
                    arrayListOf<ReqCustomerListChild>()
                } else {
                    arrayListOf(ReqCustomerListChild(followModeCode, followModeName))
                }, fuzzy = fuzzy)
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            respCustomerList.value = SafeApi.call {
                httpService.reqCustomerList(authorization, urlType, idType, reqCustomerList).apply {
                    data?.list?.forEach { it.itemType = 0 }
                }
            }
        }
    }

    /**
     * Backing holder for consultant results, read through respConsultantList.
     */
    private val reqConsultantList: MutableLiveData<ApiResultWrapper<BaseResp<RespCustomerListData>>> by lazy { MutableLiveData() }
    val respConsultantList: LiveData<ApiResultWrapper<BaseResp<RespCustomerListData>>>
        get() = reqConsultantList

    fun reqConsultantList(authorization: String, urlType: String, idType: String, statisticsDate: String,
                        statisticsEndDate: String, businessId: String, pageNo: Int,
                        followModeCode: String, followModeName: String, fuzzy: String = "") {
        viewModelScope.launch {
            val followModeCodeNumber = followModeCode.toLongOrNull() ?: -1
            val reqCustomerList = ReqCustomerList(statisticsDate, statisticsEndDate, businessId, pageNo,
                if (followModeCodeNumber < 0) {
                    arrayListOf<ReqCustomerListChild>()
                } else {
                    arrayListOf(ReqCustomerListChild(followModeCode, followModeName))
                }, fuzzy = fuzzy)
            reqConsultantList.value = SafeApi.call {
                httpService.reqConsultantList(authorization, urlType, idType, reqCustomerList).apply {
                    // itemType 1 marks rows from the consultant endpoint, against 0 in
                    // reqCustomerList.
                    data?.list?.forEach { it.itemType = 1 }
                }
            }
        }
    }

    suspend fun reqCustomerListImmediately(authorization: String, urlType: String, idType: String, statisticsDate: String,
                        statisticsEndDate: String, businessId: String, pageNo: Int,
                        followModeCode: String, followModeName: String, fuzzy: String = ""): ApiResultWrapper<BaseResp<RespCustomerListData>> {

        // Children are built from string presence, not numeric parsing: an empty name sends no
        // filter, and a name without a code sends (null, name).
        val reqChildList = if (followModeName.isNullOrEmpty()) {
            arrayListOf<ReqCustomerListChild>()
        } else {
            if (followModeCode.isNullOrEmpty()) {
                arrayListOf(ReqCustomerListChild(null, followModeName))
            } else {
                // Only the name is checked for commas; name "A" with code "1,2" sends one child
                // ("1,2", "A").
                if (followModeName.contains(",")) {
                    val list = arrayListOf<ReqCustomerListChild>()
                    val fns = followModeName.split(",")
                    val fcs = followModeCode.split(",")
                    // Pairs by name position: name "A,B" with code "1," splits into codes ["1",
                    // ""] and gives (1, A), (null, B); codes beyond the name count are dropped.
                    fns.forEachIndexed { index, s ->
                        // a missing or empty code is sent as null
                        val f = if (fcs.getOrNull(index).isNullOrEmpty()) {
                            null
                        } else {
                            fcs[index]
                        }
                        list.add(ReqCustomerListChild(f, s))
                    }
                    list
                } else {
                    arrayListOf(ReqCustomerListChild(followModeCode, followModeName))
                }
            }
        }
        val reqCustomerList = ReqCustomerList(statisticsDate, statisticsEndDate, businessId, pageNo,
            reqChildList, fuzzy = fuzzy)
        // Unlike the LiveData methods, the returned list items keep whatever itemType the response
        // carries.
        return SafeApi.call {
            httpService.reqCustomerList(authorization, urlType, idType, reqCustomerList)
        }
    }

    suspend fun reqCustomerListUnfold(authorization: String, urlType: String, idType: String, statisticsDate: String,
                       statisticsEndDate: String, businessId: String, pageNo: Int,
                       followModeCodeConsultantId: String, followModeCode: String, followModeName: String, fuzzy: String = ""):ApiResultWrapper<BaseResp<RespCustomerListData>> {
        val childList = arrayListOf<ReqCustomerListChild>()
        // Only strictly positive numbers add a child, so "0", "" or non-numeric input is skipped;
        // consultant "5" with code "" sends just (5, ConsultantId), and both set sends two
        // children, consultant first.
        if ((followModeCodeConsultantId.toLongOrNull() ?: -1) > 0) {
            childList.add(ReqCustomerListChild(followModeCodeConsultantId, FOLLOW_MODE_NAME_CONSULTANT_ID))
        }
        if ((followModeCode.toLongOrNull() ?: -1) > 0) {
            childList.add(ReqCustomerListChild(followModeCode, followModeName))
        }
        val reqCustomerList = ReqCustomerList(statisticsDate, statisticsEndDate, businessId, pageNo, childList, fuzzy = fuzzy)
        return SafeApi.call {
            httpService.reqCustomerList(authorization, urlType, idType, reqCustomerList)
        }
    }


}
