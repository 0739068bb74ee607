/*
 * Fetches follow-up records and one-source statistics from httpService inside viewModelScope and
 * publishes each response through LiveData for the UI to observe. reqFollowUpRecordByScope checks
 * the scope against SCOPE_ARRAY and works out the date range. It then awaits the request and
 * stores the result in the LiveData for that scope, so day, week, month and custom observers each
 * see only their own responses. reqOneSourceAll wraps its arguments in a ReqOneSource body and
 * publishes to one shared LiveData. Exceptions from either coroutine go to App.handleException,
 * and no LiveData is updated.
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
import com.talsanix.cfhk.entity.RespFollowUpRecordByScopeData
import com.talsanix.cfhk.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class FollowUpRecordChildModel(applicationContext: Application) : AndroidViewModel(applicationContext){
    /**
     * Produces compact yyyyMMdd strings for the start and end dates sent to the server.
     */
    internal val dateFormatYmd by lazy {
        SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    }

    internal val mutableRespFollowUpRecordByDay by lazy {
        MutableLiveData<BaseResp<ArrayList<RespFollowUpRecordByScopeData>>>()
    }
    internal val mutableRespFollowUpRecordByWeek by lazy {
        MutableLiveData<BaseResp<ArrayList<RespFollowUpRecordByScopeData>>>()
    }
    internal val mutableRespFollowUpRecordByMonth by lazy {
        MutableLiveData<BaseResp<ArrayList<RespFollowUpRecordByScopeData>>>()
    }
    internal val mutableRespFollowUpRecordByCustomize by lazy {
        MutableLiveData<BaseResp<ArrayList<RespFollowUpRecordByScopeData>>>()
    }

    /**
     * The UI observes these read-only views, while this class writes through the internal mutable
     * fields.
     */
    val respFollowUpRecordByDay: LiveData<BaseResp<ArrayList<RespFollowUpRecordByScopeData>>> get() = mutableRespFollowUpRecordByDay
    val respFollowUpRecordByWeek: LiveData<BaseResp<ArrayList<RespFollowUpRecordByScopeData>>> get() = mutableRespFollowUpRecordByWeek
    val respFollowUpRecordByMonth: LiveData<BaseResp<ArrayList<RespFollowUpRecordByScopeData>>> get() = mutableRespFollowUpRecordByMonth
    val respFollowUpRecordByCustomize: LiveData<BaseResp<ArrayList<RespFollowUpRecordByScopeData>>> get() = mutableRespFollowUpRecordByCustomize

    /**
     * startDate and endDate only matter for "customizescope". For every other scope they are
     * replaced by a range from three months ago up to today.
     */
    fun reqFollowUpRecordByScope(authorization : String, scope : String, idType: String, id: String,
                                 startDate : String = "", endDate : String = "") {
        viewModelScope.launch(App.handleException) {
            var start = startDate
            var end = endDate
            // An unknown scope is logged and dropped, with no request sent and no LiveData
            // changed.
            if (scope !in SCOPE_ARRAY) {
                Log.e("ERROR, scope=${scope}")
                return@launch
            }
            // Non-custom scopes query the last three months up to today
            if (scope != "customizescope") {
                val calendar = Calendar.getInstance()
                end = dateFormatYmd.format(calendar.time)
                // Calendar clamps the day of the month, so a 31st becomes the last day of a
                // shorter month three months back.
                calendar.add(Calendar.MONTH, -3)
                start = dateFormatYmd.format(calendar.time)
            }
            val result = httpService.reqFollowUpRecordByScope(authorization, scope, start, end, idType, id)
            // viewModelScope runs on the main dispatcher, so setting value directly from here is
            // allowed.
            when (scope) {
                "dayscope" -> mutableRespFollowUpRecordByDay.value = result
                "weekscope" -> mutableRespFollowUpRecordByWeek.value = result
                "monthscope" -> mutableRespFollowUpRecordByMonth.value = result
                "customizescope" -> mutableRespFollowUpRecordByCustomize.value = result
            }
            Log.e("reqFollowUpRecordByScope() run OK")
        }
    }


    internal val mutableRespOneSource by lazy {
        MutableLiveData<BaseResp<ArrayList<RespClientOneSourceData>>>()
    }
    val respOneSource: LiveData<BaseResp<ArrayList<RespClientOneSourceData>>> get() = mutableRespOneSource

    /**
     * id travels in the request body, while idType and urlType go to the call directly. All calls
     * share mutableRespOneSource, so when requests overlap, the one that finishes last wins.
     */
    fun reqOneSourceAll(authorization : String, urlType : String, idType : String, id : String,
                        listCustomize : List<String>, statisticsDate : String, statisticsEndDate: String, sourceType : String = "") {
        viewModelScope.launch(App.handleException) {
            val req = ReqOneSource(statisticsDate, statisticsEndDate, id, listCustomize, sourceType)
            val result = httpService.reqOneSourceAll(authorization, urlType, idType, req)
            mutableRespOneSource.value = result
        }
    }
}
