/*
 * Fetches new-client statistics and per-source client data over HTTP and publishes each response
 * to observers through LiveData. Each request runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared, and any exception goes to App.handleException. New-client results are sent
 * to one of four streams, chosen by the scope string. The scope validation and date-window
 * calculation must happen before the request is made.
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
import com.talsanix.cfhk.entity.RespNewClientByScopeData
import com.talsanix.cfhk.util.Log

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

class NewClientChildModel(applicationContext: Application): AndroidViewModel(applicationContext) {

    // != static
    private val dateFormatYmd by lazy { SimpleDateFormat("yyyyMMdd", Locale.getDefault()) }

    /**
     * Each scope has its own stream, so day, week, month and custom results never overwrite each
     * other.
     */
    private val mutableRespNewClientByDay by lazy { MutableLiveData<BaseResp<ArrayList<RespNewClientByScopeData>>>() }
    private val mutableRespNewClientByWeek by lazy { MutableLiveData<BaseResp<ArrayList<RespNewClientByScopeData>>>() }
    private val mutableRespNewClientByMonth by lazy { MutableLiveData<BaseResp<ArrayList<RespNewClientByScopeData>>>() }
    private val mutableRespNewClientByCustomize by lazy { MutableLiveData<BaseResp<ArrayList<RespNewClientByScopeData>>>() }
    private val mutableRespOneSource by lazy { MutableLiveData<BaseResp<ArrayList<RespClientOneSourceData>>>() }

    val respNewClientByDay: LiveData<BaseResp<ArrayList<RespNewClientByScopeData>>>
            get() = mutableRespNewClientByDay
    val respNewClientByWeek: LiveData<BaseResp<ArrayList<RespNewClientByScopeData>>>
        get() = mutableRespNewClientByWeek
    val respNewClientByMonth: LiveData<BaseResp<ArrayList<RespNewClientByScopeData>>>
        get() = mutableRespNewClientByMonth
    val respNewClientByCustomize: LiveData<BaseResp<ArrayList<RespNewClientByScopeData>>>
        get() = mutableRespNewClientByCustomize
    val respOneSource: LiveData<BaseResp<ArrayList<RespClientOneSourceData>>>
        get() = mutableRespOneSource

    // http request
    fun reqNewClientByScope(authorization: String, scope: String, idType: String, id: String, startDate: String = "", endDate: String = "") {
        viewModelScope.launch(App.handleException) {
            // Unknown scopes are logged and dropped before any network call. In that case, no
            // LiveData emits.
            if (!SCOPE_ARRAY.contains(scope)) {
                Log.e("ERROR, scope=$scope")
                return@launch
            }

            var start = startDate
            var end = endDate
            // For every scope except "customizescope", the caller's dates are ignored. The window
            // is replaced by one running from three months before today up to today, in yyyyMMdd
            // form. Calendar.add clamps the day, so a day-31 start moved into a 30-day month
            // becomes the 30th.
            if (scope != "customizescope") {
                val cal = Calendar.getInstance()
                end = dateFormatYmd.format(cal.time)

                cal.add(Calendar.MONTH, -3)
                start = dateFormatYmd.format(cal.time)
            }

            // The dates are passed before idType and id, which differs from this method's own
            // parameter order.
            val resp = httpService.reqNewClientByScope(authorization, scope, start, end, idType, id)
            // There is no else branch. A SCOPE_ARRAY value other than these four would still be
            // fetched, but its result would not be published.
            when (scope) {
                "dayscope" -> mutableRespNewClientByDay.value = resp
                "weekscope" -> mutableRespNewClientByWeek.value = resp
                "monthscope" -> mutableRespNewClientByMonth.value = resp
                "customizescope" -> mutableRespNewClientByCustomize.value = resp
            }
            Log.e("reqNewClientByScope() run OK")
        }
    } // reqNewClientByScope()

    fun reqOneSourceAll(authorization: String, urlType: String, idType: String, id: String, listCustomize: List<String>, statisticsDate: String, statisticsEndDate: String, sourceType: String = "") {
        viewModelScope.launch(App.handleException) {
            val source = ReqOneSource(statisticsDate, statisticsEndDate, id, listCustomize, sourceType)
            val resp = httpService.reqOneSourceAll(authorization, urlType, idType, source)

            // A single stream serves every urlType, so whichever response completes last replaces
            // the previous value.
            mutableRespOneSource.value = resp
        }
    }
}
