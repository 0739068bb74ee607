/*
 * Requests the achievement ranking in two ways, and both build the same ReqAchievementRanking,
 * with id sent as businessId. In both, the HTTP call runs inside SafeApi.call, and its
 * ApiResultWrapper result is what callers receive. reqAchievementRanking starts the request in
 * viewModelScope and publishes the result through the achievementRanking LiveData for observers.
 * reqAchievementRankingDirectly suspends and returns the result to its caller. It also accepts
 * null dates.
 */
package com.talsanix.cfhk.ranking

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.ApiResultWrapper
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ReqAchievementRanking
import com.talsanix.cfhk.entity.RespAchievementRankingData
import com.talsanix.cfhk.net.SafeApi
import kotlinx.coroutines.launch

class AchievementRankingModel(
    applicationContext: Application
) : AndroidViewModel(applicationContext) {

    /**
     * Only this model can write to this holder, and outside code reads it through
     * achievementRanking. It is created on first access.
     */
    private val respAchievementRanking: MutableLiveData<ApiResultWrapper<BaseResp<RespAchievementRankingData>>> by lazy {
        MutableLiveData()
    }

    /**
     * Each finished request replaces the value. If calls overlap, the one that finishes last is
     * what observers end up with.
     */
    val achievementRanking: LiveData<ApiResultWrapper<BaseResp<RespAchievementRankingData>>>
        get() = respAchievementRanking

    fun reqAchievementRanking(
        authorization: String,
        id: String,
        scopeType: Int,
        rankedType: Int,
        projectId: String,
        status: Int,
        rankedByType: Int,
        startDate: String,
        endDate: String,
        pageNo: Int
    ) {
        // Clearing the model cancels this coroutine. Starting a new call does not cancel a
        // previous one.
        viewModelScope.launch {
            val reqAchievementRanking = ReqAchievementRanking(
                projectId = projectId,
                status = status,
                rankedByType = rankedByType,
                startDate = startDate,
                endDate = endDate,
                businessId = id,
                scopeType = scopeType,
                rankedType = rankedType,
                pageNo = pageNo
            )
            // Assigning value directly works because viewModelScope runs on the main dispatcher.
            respAchievementRanking.value = SafeApi.call {
                httpService.reqAchievementRanking(authorization, reqAchievementRanking)
            }
        }
    }

    suspend fun reqAchievementRankingDirectly(
        authorization: String,
        id: String,
        scopeType: Int,
        rankedType: Int,
        projectId: String,
        status: Int,
        rankedByType: Int,
        startDate: String?,
        endDate: String?,
        pageNo: Int
    ): ApiResultWrapper<BaseResp<RespAchievementRankingData>> {
        val reqAchievementRanking = ReqAchievementRanking(
            projectId = projectId,
            status = status,
            rankedByType = rankedByType,
            startDate = startDate.orEmpty(),
            endDate = endDate.orEmpty(),
            businessId = id,
            scopeType = scopeType,
            rankedType = rankedType,
            pageNo = pageNo
        )
        // The result goes only to the caller; this path never updates achievementRanking.
        return SafeApi.call {
            httpService.reqAchievementRanking(authorization, reqAchievementRanking)
        }
    }
}
