/*
 * Fetches client visit statistics and single-source client data through httpService and exposes
 * each reply as read-only LiveData. reqVisitClientByScope validates the scope, builds a date
 * range, calls the API and stores the reply in the LiveData for that scope, so day, week, month
 * and custom results stay apart. reqOneSourceAll wraps its filters in a ReqOneSource body and
 * stores the reply in respOneSource. Both run in viewModelScope under App.handleException, so a
 * call that throws sets no value.
 */
package com.talsanix.cfhk.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.SCOPE_ARRAY
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ReqOneSource
import com.talsanix.cfhk.entity.RespClientOneSourceData
import com.talsanix.cfhk.entity.RespVisitClientByScopeData
import com.talsanix.cfhk.util.Log
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VisitClientChildModel(applicationContext: Application) : AndroidViewModel(applicationContext) {

    /**
     * Formats range bounds as yyyyMMdd in the device locale; it is created on first use and reused
     * by every scope request.
     */
    private val dateFormatYmd: SimpleDateFormat by lazy { SimpleDateFormat("yyyyMMdd", Locale.getDefault()) }
    /**
     * Each scope has its own holder, so a late week reply cannot overwrite what the day view is
     * showing.
     */
    private val _respVisitClientByDay by lazy { MutableLiveData<BaseResp<ArrayList<RespVisitClientByScopeData>>>() }
    private val _respVisitClientByWeek by lazy { MutableLiveData<BaseResp<ArrayList<RespVisitClientByScopeData>>>() }
    private val _respVisitClientByMonth by lazy { MutableLiveData<BaseResp<ArrayList<RespVisitClientByScopeData>>>() }
    private val _respVisitClientByCustomize by lazy { MutableLiveData<BaseResp<ArrayList<RespVisitClientByScopeData>>>() }
    private val _respOneSource by lazy { MutableLiveData<BaseResp<ArrayList<RespClientOneSourceData>>>() }

    val respVisitClientByDay: LiveData<BaseResp<ArrayList<RespVisitClientByScopeData>>>
        get() = _respVisitClientByDay
    val respVisitClientByWeek: LiveData<BaseResp<ArrayList<RespVisitClientByScopeData>>>
        get() = _respVisitClientByWeek
    val respVisitClientByMonth: LiveData<BaseResp<ArrayList<RespVisitClientByScopeData>>>
        get() = _respVisitClientByMonth
    val respVisitClientByCustomize: LiveData<BaseResp<ArrayList<RespVisitClientByScopeData>>>
        get() = _respVisitClientByCustomize

    /**
     * 呼叫web api，按日/周/月/自定義範圍獲取數據
     */
    fun reqVisitClientByScope(authorization: String, scope: String, idType: String, id: String, startDate: String = "",
                              endDate: String = "") {
        // 按顯示類型搜索
        viewModelScope.launch(App.handleException) {
            // Scopes not in SCOPE_ARRAY are logged and dropped before any request is made, so no
            // LiveData changes.
            if (!SCOPE_ARRAY.contains(scope)) {
                Log.e("ERROR, scope=$scope")
                return@launch
            }
            var queryStartDate: String
            var queryEndDate: String
            // Only the custom scope uses the caller's dates, which default to empty strings when
            // omitted.
            if ("customizescope" == scope) {
                // 自定義
                queryStartDate = startDate
                queryEndDate = endDate
            } else {
                // 日、周和月
                val calendarNow: Calendar = Calendar.getInstance()
                queryEndDate = dateFormatYmd.format(calendarNow.time)
                // 過去三個月
                calendarNow.add(Calendar.MONTH, -3)
                queryStartDate = dateFormatYmd.format(calendarNow.time)
            }
            // 請求數據
            val resp = httpService.reqVisitClientByScope(authorization, scope, queryStartDate, queryEndDate, idType, id)
            // A scope that passes the check but matches none of these four names is still
            // requested, but its reply is stored nowhere.
            when (scope) {
                "weekscope" -> _respVisitClientByWeek.value = resp
                "monthscope" -> _respVisitClientByMonth.value = resp
                "customizescope" -> _respVisitClientByCustomize.value = resp
                "dayscope" -> _respVisitClientByDay.value = resp
            }
            Log.e("reqNewClientByScope() run OK")
        }
    }

    val respOneSource: LiveData<BaseResp<ArrayList<RespClientOneSourceData>>>
        get() = _respOneSource

    /**
     * 請求單一來源數據
     */
    fun reqOneSourceAll(authorization: String, urlType: String, idType: String, id: String,
                        listCustomize: List<String>,
                        statisticsDate: String, statisticsEndDate: String, sourceType: String = "") {

        viewModelScope.launch(App.handleException) {
            // The body carries the date range, id, custom list and sourceType, while idType is
            // passed to the call separately.
            val bodyInfo = ReqOneSource(statisticsDate, statisticsEndDate, id, listCustomize, sourceType)
            val response = httpService.reqOneSourceAll(authorization, urlType, idType, bodyInfo)
            _respOneSource.value = response
        }
    }
}
