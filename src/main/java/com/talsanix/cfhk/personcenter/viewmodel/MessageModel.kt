/*
 * Holds one observable result per server call (message list, message content, version update,
 * token, image upload, logout), each request launched in viewModelScope with App.handleException
 * as coroutine context. Every request method awaits its httpService call and then writes the
 * response into its own MutableLiveData, which screens read through the matching ob getter; a call
 * that throws never reaches the assignment, so observers keep the previous value.
 */
package com.talsanix.cfhk.personcenter.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.MessageContent
import com.talsanix.cfhk.entity.MessageItem
import com.talsanix.cfhk.entity.ReqMessageList
import com.talsanix.cfhk.entity.RespToken
import com.talsanix.cfhk.entity.RespUpdateSoft
import kotlinx.coroutines.launch

class MessageModel(application: Application) : AndroidViewModel(application) {

    // 消息列表
    private val respMessage by lazy { MutableLiveData<BaseResp<ArrayList<MessageItem>>>() }

    /**
     * Exposed as read-only LiveData so only this class can publish values.
     */
    fun obMessageList(): LiveData<BaseResp<ArrayList<MessageItem>>> {
        return respMessage
    }

    /**
     * Each call starts an independent coroutine; two overlapping requests may finish in either
     * order, and whichever completes last is the value observers see.
     */
    fun messageList(consultantId: String) {
        viewModelScope.launch(App.handleException) {
            val resp = httpService.messageList(consultantId)
            // Setting value directly works because viewModelScope runs on the main dispatcher,
            // which LiveData requires for setValue.
            respMessage.value = resp
        }
    }

    // 消息内容
    private val respMessageContent by lazy { MutableLiveData<BaseResp<MessageContent?>>() }

    fun obMessage(): LiveData<BaseResp<MessageContent?>> {
        return respMessageContent
    }

    fun messageContent(body: ReqMessageList) {
        viewModelScope.launch(App.handleException) {
            val resp = httpService.messageContent(body)
            respMessageContent.value = resp
        }
    }

    //版本号更新
    private val respUpdateSoft by lazy { MutableLiveData<RespUpdateSoft>() }
    fun obUpdateVersion(): LiveData<RespUpdateSoft> {
        return respUpdateSoft
    }

    fun updateVersion() {
        viewModelScope.launch(App.handleException) {
            val soft = httpService.versionUpdate()
            respUpdateSoft.value = soft
        }
    }

    //阿里云token刷新
    private val respToken by lazy { MutableLiveData<RespToken>() }
    fun obToken(): LiveData<RespToken> {
        return respToken
    }

    fun token() {
        viewModelScope.launch(App.handleException) {
            val token = httpService.aliyunToken()
            respToken.value = token
        }
    }

    // 上传图片
    private val respUploadPic by lazy { MutableLiveData<BaseResp<String>>() }

    fun obUpload(): LiveData<BaseResp<String>> {
        return respUploadPic
    }

    /**
     * The map is passed straight to httpService.uploadPic.
     */
    fun upload(body: Map<String, String>) {
        viewModelScope.launch(App.handleException) {
            val resp = httpService.uploadPic(body)
            respUploadPic.value = resp
        }
    }

    // 退出登录
    private val respLogOut by lazy { MutableLiveData<BaseResp<String>>() }

    fun obLogout(): LiveData<BaseResp<String>> {
        return respLogOut
    }

    fun logout(mobile: String) {
        viewModelScope.launch(App.handleException) {
            val resp = httpService.logout(mobile)
            respLogOut.value = resp
        }
    }
}
