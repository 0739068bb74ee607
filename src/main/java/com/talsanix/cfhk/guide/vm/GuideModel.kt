/*
 * Exposes a set of independent server requests to the UI. Each request has a private, lazily
 * created MutableLiveData, a read-only LiveData accessor, and a launcher that runs the httpService
 * call in viewModelScope and stores the returned BaseResp. A screen observes the accessor and then
 * calls the launcher, in either order, because LiveData replays its latest value to an observer
 * that attaches after a response. The pairs share no state, and all in-flight requests are
 * cancelled with viewModelScope when the ViewModel is cleared, so late responses are dropped.
 */
package com.talsanix.cfhk.guide.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ConsultantWorkTime
import com.talsanix.cfhk.entity.QrCode
import com.talsanix.cfhk.entity.ReceptionRecords
import com.talsanix.cfhk.entity.Registers
import com.talsanix.cfhk.entity.ReqGuide
import com.talsanix.cfhk.entity.ReqNoticeConsultant
import com.talsanix.cfhk.entity.ReqNoticeUnknown
import com.talsanix.cfhk.entity.ReqNotification
import com.talsanix.cfhk.entity.ReqQrcode
import com.talsanix.cfhk.entity.RespQrItem
import com.talsanix.cfhk.entity.Tips
import com.talsanix.cfhk.entity.VistorItem
import com.talsanix.cfhk.entity.reqVistorRecord
import kotlinx.coroutines.launch

/**
 * The application argument is only forwarded to AndroidViewModel, and the class holds no other
 * constructor state.
 */
class GuideModel (application: Application) : AndroidViewModel(application) {
    /**
     * Either the accessor or the launcher creates this on first access, and it starts without a
     * value, so observers see nothing until the first response is assigned.
     */
    private val respProjects: MutableLiveData<BaseResp<ArrayList<Registers>>> by lazy { MutableLiveData<BaseResp<ArrayList<Registers>>>() }
    fun obVistorProjects(): LiveData<BaseResp<ArrayList<Registers>>> = respProjects
    /**
     * The assignment runs on viewModelScope's main dispatcher, so setting value directly is
     * allowed. If the call throws, the assignment is skipped, the previous value stays, and the
     * exception goes to the App.handleException context. Several quick calls run concurrently, and
     * whichever finishes last sets the value, which is not necessarily the one started last.
     */
    fun getVistorProjects(mobileNo: String, projectId: String) { viewModelScope.launch(App.handleException) { respProjects.value = httpService.getVistorByProjects(mobileNo, projectId) } }


    private val respNoticeConsultant: MutableLiveData<BaseResp<String>> by lazy { MutableLiveData<BaseResp<String>>() }
    fun obRespNoticeConsultant(): LiveData<BaseResp<String>> = respNoticeConsultant
    /**
     * The request is sent through httpService.noticeCustomer, and only its BaseResp<String> result
     * reaches observers of obRespNoticeConsultant.
     */
    fun postNoticeConsultant(req: ReqNoticeConsultant) { viewModelScope.launch(App.handleException) { respNoticeConsultant.value = httpService.noticeCustomer(req) } }


    private val respNotication: MutableLiveData<BaseResp<String>> by lazy { MutableLiveData<BaseResp<String>>() }
    fun obNotification(): LiveData<BaseResp<String>> = respNotication
    fun notification(req: ReqNotification) { viewModelScope.launch(App.handleException) { respNotication.value = httpService.notification(req) } }

    private val respUnknown: MutableLiveData<BaseResp<String>> by lazy { MutableLiveData<BaseResp<String>>() }
    fun obNotificationUnknown(): LiveData<BaseResp<String>> = respUnknown
    fun notificationUnknown(req: ReqNoticeUnknown) { viewModelScope.launch(App.handleException) { respUnknown.value = httpService.notificationUnKnown(req) } }

    /**
     * This holder is read only by obConsultantProject and written only by getConsultant.
     */
    private val resp: MutableLiveData<BaseResp<ArrayList<ConsultantWorkTime>>> by lazy { MutableLiveData<BaseResp<ArrayList<ConsultantWorkTime>>>() }
    fun obConsultantProject(): LiveData<BaseResp<ArrayList<ConsultantWorkTime>>> = resp
    fun getConsultant(projectId: String) { viewModelScope.launch(App.handleException) { resp.value = httpService.consultantProject(projectId) } }

    private val respAssist: MutableLiveData<BaseResp<String>> by lazy { MutableLiveData<BaseResp<String>>() }
    fun obAssistReceive(): LiveData<BaseResp<String>> = respAssist
    /**
     * The map is passed to httpService.assistReceive unchanged, with no key checks here.
     */
    fun assistReceive(map: Map<String, String>) { viewModelScope.launch(App.handleException) { respAssist.value = httpService.assistReceive(map) } }


    private val respVistorRecord: MutableLiveData<BaseResp<ArrayList<ReceptionRecords>>> by lazy { MutableLiveData<BaseResp<ArrayList<ReceptionRecords>>>() }
    fun obRespVistorRecordList(): LiveData<BaseResp<ArrayList<ReceptionRecords>>> = respVistorRecord
    /**
     * The argument is a reqVistorRecord object passed to httpService.receiveHistory as is.
     */
    fun vistorRecordList(map: reqVistorRecord) { viewModelScope.launch(App.handleException) { respVistorRecord.value = httpService.receiveHistory(map) } }

    private val respCompletePhone: MutableLiveData<BaseResp<Tips>> by lazy { MutableLiveData<BaseResp<Tips>>() }
    fun obCompletePhone(): LiveData<BaseResp<Tips>> = respCompletePhone
    /**
     * This takes the same registerId and mobile pair as postScanResult but calls a different
     * endpoint and keeps its own holder, so Tips results never mix with scan results.
     */
    fun postCompletePhone(registerId: String, mobile: String) { viewModelScope.launch(App.handleException) { respCompletePhone.value = httpService.completePhone(registerId, mobile) } }

    /**
     * Both branches of postGuide write here. For example, postGuide(false, r) stores the
     * guideConfirm result and postGuide(true, r) stores the guideInvalid result, so the holder
     * alone does not show which call produced a value.
     */
    private val respGuide: MutableLiveData<BaseResp<String>> by lazy { MutableLiveData<BaseResp<String>>() }
    fun obGuide(): LiveData<BaseResp<String>> = respGuide
    // isInvalid selects between marking the guide invalid and confirming it
    fun postGuide(isInvalid: Boolean, reqGuide: ReqGuide) { viewModelScope.launch(App.handleException) { respGuide.value = if (!isInvalid) httpService.guideConfirm(reqGuide) else httpService.guideInvalid(reqGuide) } }


    private val respScanResult: MutableLiveData<BaseResp<VistorItem>> by lazy { MutableLiveData<BaseResp<VistorItem>>() }
    fun obScanResult(): LiveData<BaseResp<VistorItem>> = respScanResult
    fun postScanResult(registerId: String, mobile: String) { viewModelScope.launch(App.handleException) { respScanResult.value = httpService.guideScan(registerId, mobile) } }

    private val respQrcode: MutableLiveData<BaseResp<QrCode>> by lazy { MutableLiveData<BaseResp<QrCode>>() }
    fun obqrCode(): LiveData<BaseResp<QrCode>> = respQrcode
    fun qrCode(reqQrcode: ReqQrcode) { viewModelScope.launch(App.handleException) { respQrcode.value = httpService.qRCodeUrl(reqQrcode) } }

    private val respQrList: MutableLiveData<BaseResp<ArrayList<RespQrItem>>> by lazy { MutableLiveData<BaseResp<ArrayList<RespQrItem>>>() }
    fun obQrList(): LiveData<BaseResp<ArrayList<RespQrItem>>> = respQrList
    /**
     * The list of QR items is kept apart from the single QrCode that qrCode stores, so the two
     * requests can run together without overwriting each other.
     */
    fun qrList(projectId: String) { viewModelScope.launch(App.handleException) { respQrList.value = httpService.qrList(projectId) } }

}
