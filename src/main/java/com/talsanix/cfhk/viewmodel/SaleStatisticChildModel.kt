/*
 * Fetches sales statistics for a named scope and publishes each response to a LiveData stream kept
 * for that scope. Callers observe the read-only respSalesBy properties and start loads through
 * reqSalesByScope, which runs in viewModelScope with App.handleException as its error handler. The
 * scope name sets both the date range sent to httpService and the stream that receives the result.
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
import com.talsanix.cfhk.entity.RespSalesByScopeData
import com.talsanix.cfhk.util.Log
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class SaleStatisticChildModel(applicationContext: Application) : AndroidViewModel(applicationContext) {

    /**
     * Produces eight-digit year-month-day strings with no separators, the form both computed range
     * ends are sent in.
     */
    private val dateFormatYmd: SimpleDateFormat by lazy { SimpleDateFormat("yyyyMMdd",  Locale.getDefault()) }

    /**
     * Each scope has its own stream, so loading one scope never replaces another scope's data.
     */
    private val respSalesByDayData: MutableLiveData<BaseResp<ArrayList<RespSalesByScopeData>>> by lazy { MutableLiveData<BaseResp<ArrayList<RespSalesByScopeData>>>() }
    private val respSalesByWeekData: MutableLiveData<BaseResp<ArrayList<RespSalesByScopeData>>> by lazy { MutableLiveData<BaseResp<ArrayList<RespSalesByScopeData>>>() }
    private val respSalesByMonthData: MutableLiveData<BaseResp<ArrayList<RespSalesByScopeData>>> by lazy { MutableLiveData<BaseResp<ArrayList<RespSalesByScopeData>>>() }
    private val respSalesByCustomizeData: MutableLiveData<BaseResp<ArrayList<RespSalesByScopeData>>> by lazy { MutableLiveData<BaseResp<ArrayList<RespSalesByScopeData>>>() }

    /**
     * Only this model can set values; observers get a read-only view.
     */
    val respSalesByDay: LiveData<BaseResp<ArrayList<RespSalesByScopeData>>> get() = respSalesByDayData
    val respSalesByWeek: LiveData<BaseResp<ArrayList<RespSalesByScopeData>>> get() = respSalesByWeekData
    val respSalesByMonth: LiveData<BaseResp<ArrayList<RespSalesByScopeData>>> get() = respSalesByMonthData
    val respSalesByCustomize: LiveData<BaseResp<ArrayList<RespSalesByScopeData>>> get() = respSalesByCustomizeData

    /**
     * startDate and endDate are read only for customizescope and ignored for every other scope.
     */
    fun reqSalesByScope(auth: String, scopeName: String, type: String, targetId: String, startDate: String = "", endDate: String = "") {
        viewModelScope.launch(App.handleException) {
            // An unknown scope is logged and dropped before any request, so no stream changes.
            if (scopeName !in SCOPE_ARRAY) {
                Log.e("ERROR, scope=$scopeName")
                return@launch
            }

            // 除咗自訂日期，開始同截止日期可以留空，會自動計算
            var startDateValue: String
            var endDateValue: String

            if (scopeName == "customizescope") { // 自訂日期就要使用傳進來個開始同截止日期
                startDateValue = startDate
                endDateValue = endDate
            } else {    // 截止日期係今日，開始日期係三個月前
                val calendarNow = Calendar.getInstance()

                endDateValue = dateFormatYmd.format(calendarNow.time)
                // Calendar.add clamps the day of month, so day 31 going back to a 30-day month
                // becomes day 30.
                calendarNow.add(Calendar.MONTH, -3)
                startDateValue = dateFormatYmd.format(calendarNow.time)
            }

            // If this throws, App.handleException ends the coroutine and no stream is set.
            val resp = httpService.reqSalesByScope(auth, scopeName, startDateValue, endDateValue, type, targetId)
            when (scopeName) {
                "dayscope" -> {
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // dispatcher.
                    respSalesByDayData.value = resp
                }
                "weekscope" -> {
                    respSalesByWeekData.value = resp
                }
                "monthscope" -> {
                    respSalesByMonthData.value = resp
                }
                "customizescope" -> {
                    respSalesByCustomizeData.value = resp
                }
            }

            Log.e("reqSalesByScope() run OK")
        }
    }

}
