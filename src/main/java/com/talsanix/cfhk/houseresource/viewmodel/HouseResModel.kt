/*
 * Fetches house resource data from the HTTP service in coroutines tied to this view model's
 * lifetime and hands each reply to the UI through LiveData. Each request method has its own
 * private MutableLiveData and a read-only getter for screens to observe. A call starts a fetch,
 * and the reply later arrives on the matching channel. Exceptions go to App.handleException, so a
 * failed call posts no new value.
 */
package com.talsanix.cfhk.houseresource.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Data
import com.talsanix.cfhk.entity.PushBuilding
import com.talsanix.cfhk.entity.RespHouseResItem
import com.talsanix.cfhk.entity.RoomInfo

import kotlinx.coroutines.launch

class HouseResModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created on first access, so observers may subscribe before or after the first request.
     */
    private val respHouseRes by lazy { MutableLiveData<BaseResp<ArrayList<RespHouseResItem>>>() }

    fun obRespHouseRes(): LiveData<BaseResp<ArrayList<RespHouseResItem>>> {
        return respHouseRes
    }

    fun requestHouseRes(projectId: String) {
        viewModelScope.launch(App.handleException) {
            val resp = httpService.getHouseResByProjectId(projectId)
            // The cast is unchecked for list elements, and a null reply would throw here and reach
            // the exception handler. Assigning value is allowed because viewModelScope runs on the
            // main thread.
            respHouseRes.value = resp as BaseResp<ArrayList<RespHouseResItem>>
        }
    }

    private val respPush by lazy { MutableLiveData<BaseResp<String>>() }

    fun obPushRes(): LiveData<BaseResp<String>> {
        return respPush
    }

    fun pushHouseRes(req: PushBuilding) {
        viewModelScope.launch(App.handleException) {
            val resp = httpService.buildingPush(req)
            respPush.value = resp
        }
    }

    private val houseBuildingRes by lazy { MutableLiveData<BaseResp<ArrayList<Data>>>() }

    fun obBuildingRes(): LiveData<BaseResp<ArrayList<Data>>> {
        return houseBuildingRes
    }

    fun requestHouseBuilding(buildingId: String) {
        viewModelScope.launch(App.handleException) {
            val resp = httpService.getHouseBuildingByBuildingId(buildingId)
            // The nullable cast lets a null reply reach observers as null instead of throwing.
            houseBuildingRes.value = resp as BaseResp<ArrayList<Data>>?
        }
    }

    private val roomInfo by lazy { MutableLiveData<BaseResp<ArrayList<RoomInfo>>>() }

    fun obRoomRes(): LiveData<BaseResp<ArrayList<RoomInfo>>> {
        return roomInfo
    }

    fun requestRoomInfo(roomId: String, consultantId: String) {
        viewModelScope.launch(App.handleException) {
            val resp = httpService.getRoomInfoByRoomId(roomId, consultantId)
            roomInfo.value = resp as BaseResp<ArrayList<RoomInfo>>?
        }
    }

    private val respSaled by lazy { MutableLiveData<BaseResp<String>>() }

    fun obSimulateSales(): LiveData<BaseResp<String>> {
        return respSaled
    }

    /**
     * The map is passed to the service as given, and its values may be null.
     */
    fun simulateSales(body:Map<String, Any?>){
        viewModelScope.launch(App.handleException) {
            val resp = httpService.simulateSales(body)
            respSaled.value = resp
        }
    }
}
