/*
 * Fetches project, user, configuration, statistics, dictionary, sign-state and version data
 * through httpService and publishes the results to LiveData holders that screens observe. Most
 * calls go through SafeApi, and a null result usually means the holder is left unchanged.
 * reqProjects runs a fixed sequence inside one coroutine: customize parameters, then statistics
 * dimension, then the dictionary, then sign state. reqUser also writes the user's name and team
 * into AuthUtil and ClientUser. getRequestParamsFromUser reads those stored values back, and
 * updateRequestParams falls back to it when no consultant or team is selected.
 */
package com.talsanix.cfhk.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.ClientAdvisor
import com.talsanix.cfhk.entity.IndexOfClientStatistic
import com.talsanix.cfhk.entity.RespDictionaryItem
import com.talsanix.cfhk.entity.RespProjectsData
import com.talsanix.cfhk.entity.RespStatisticsDimensionData
import com.talsanix.cfhk.entity.RespUpdateSoft
import com.talsanix.cfhk.entity.RespUserData
import com.talsanix.cfhk.entity.SelectedTeamOrAdvisor
import com.talsanix.cfhk.event.SignStatusEvent
import com.talsanix.cfhk.net.SafeApi
import com.talsanix.cfhk.net.getOkData
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainModel(applicationContext: Application) : AndroidViewModel(applicationContext) {
    val respProjects: MutableLiveData<BaseResp<ArrayList<RespProjectsData>?>> by lazy {
        MutableLiveData<BaseResp<ArrayList<RespProjectsData>?>>()
    }
    val respProjects_2: LiveData<BaseResp<ArrayList<RespProjectsData>?>> get() = respProjects
    @JvmName("respProjects_2Value") fun getRespProjects_2() = respProjects_2

    private val respUser: MutableLiveData<BaseResp<RespUserData>> by lazy {
        MutableLiveData<BaseResp<RespUserData>>()
    }
    val respUser_2: LiveData<BaseResp<RespUserData>> get() = respUser
    @JvmName("respUser_2Value") fun getRespUser_2() = respUser_2

    val respCustomizeParameters: MutableLiveData<JsonNode> by lazy {
        MutableLiveData<JsonNode>()
    }
    val respCustomizeParameters_2: LiveData<JsonNode> get() = respCustomizeParameters
    @JvmName("respCustomizeParameters_2Value") fun getRespCustomizeParameters_2() = respCustomizeParameters_2
    /**
     * This function would clash with the JVM getter of respCustomizeParameters, so it is renamed.
     * It returns the read-only view, not the mutable holder.
     */
    @JvmName("respCustomizeParametersValue") fun getRespCustomizeParameters() = respCustomizeParameters_2

    private val respStatisticsDimension: MutableLiveData<BaseResp<ArrayList<RespStatisticsDimensionData>>> by lazy {
        MutableLiveData<BaseResp<ArrayList<RespStatisticsDimensionData>>>()
    }
    val respStatisticsDimension_2: LiveData<BaseResp<ArrayList<RespStatisticsDimensionData>>> get() = respStatisticsDimension
    @JvmName("respStatisticsDimensionValue") fun getRespStatisticsDimension() = respStatisticsDimension_2

    val respClientAdvisor: MutableLiveData<BaseResp<ArrayList<ClientAdvisor>>> by lazy {
        MutableLiveData<BaseResp<ArrayList<ClientAdvisor>>>()
    }

    private val respDictionary: MutableLiveData<BaseResp<RespDictionaryItem>> by lazy {
        MutableLiveData<BaseResp<RespDictionaryItem>>()
    }

    val selectedTeamOrAdvisor: MutableLiveData<SelectedTeamOrAdvisor> by lazy {
        MutableLiveData<SelectedTeamOrAdvisor>()
    }
    val selectedTeamOrAdvisor_2: LiveData<SelectedTeamOrAdvisor> get() = selectedTeamOrAdvisor

    val indexOfClientStatistic: MutableLiveData<IndexOfClientStatistic> by lazy {
        // This starts with a non-null value, so observers receive an initial value as soon as they
        // subscribe and value is never null before the first set.
        MutableLiveData<IndexOfClientStatistic>(IndexOfClientStatistic(0,"",""))
    }
    @JvmName("indexOfClientStatisticValue") fun getIndexOfClientStatistic(): LiveData<IndexOfClientStatistic> = indexOfClientStatistic

    private val respUpdateSoft: MutableLiveData<RespUpdateSoft> by lazy {
        MutableLiveData<RespUpdateSoft>()
    }

    /**
     * 查询顾问客户的订阅客户列表
     * @param projectId：项目ID，
     * @param consultantId：顾问ID
     */
    fun reqClientAdvisor(projectId: String, consultantId: String) {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // If ezCall yields null, the launch returns and observers keep the previous list.
        viewModelScope.launch {
            val respClientAdvisor2 = SafeApi.ezCall {
                httpService.getClientVistorList(projectId, consultantId)
            } ?: return@launch
            respClientAdvisor.value = respClientAdvisor2 as BaseResp<ArrayList<ClientAdvisor>>?
        }
    }


    fun reqProjects2(cb: LoginModel.CallBack, authorization: String, mobile: String) {
        viewModelScope.launch {
            val any = SafeApi.ezCall2(cb) {
                httpService.reqProjects(authorization, mobile)
            }
            // Unlike reqClientAdvisor, this assigns the result even when it is null. Observers
            // must handle a null response.
            respProjects.value = any as BaseResp<ArrayList<RespProjectsData>?>?
        }
    }


    fun reqUser(cb: LoginModel.CallBack, authorization: String, projectId: String, consultantId: String) {
        viewModelScope.launch {
            val any = SafeApi.ezCall2(cb) {
                httpService.reqUser(authorization, projectId, consultantId)
            }

            // This is published before the null check, so observers are notified of a failed call
            // (null) as well as a successful one.
            respUser.value = any as BaseResp<RespUserData>?

            if (any == null) return@launch

            // Only data that getOkData accepts is persisted. The stored name and team later feed
            // getRequestParamsFromUser.
            getOkData(any)?.let {
                AuthUtil.setName(getApplication(), it.name)
                AuthUtil.setTeamId(getApplication(), it.teamId)
                AuthUtil.setTeamName(getApplication(), it.teamName)

                ClientUser.name = it.name
                ClientUser.headIcon = it.headIconUrl
            }
            Log.e("reqUser() run OK")
        }
    }


    fun reqProjects(authorization: String, mobile: String) {
        // These ids are read once, before launching, so every step below uses the values stored at
        // call time.
        val projectId = AuthUtil.getProjectId(getApplication())
        val consultantId = AuthUtil.getConsultantId(getApplication())
        viewModelScope.launch {
            // Awaiting immediately makes the customize-parameters request finish before the later
            // steps start. Each later step also suspends until its call ends. A step whose call
            // yields null just returns, so the following steps still run.
            val deferred = async {
                android.util.Log.e("MainModel", "reqCustomizeParameters................")
                reqCustomizeParameters(authorization, projectId)
            }
            deferred.await()

            Log.e("reqStatisticsDimension()...")
            reqStatisticsDimension(authorization, consultantId, projectId)

            // The dictionary result lands in respDictionary, which is exposed through
            // obDictionary.
            getDictionary("0")

            signState(authorization, consultantId)
        }
    }

    private suspend fun reqCustomizeParameters(authorization: String?, projectId: String) {
        val any = SafeApi.ezCall {
            httpService.reqCustomizeParameters(authorization, projectId)
        } as JsonNode? ?: return
        // postValue hands the value to the main thread, so observers get it asynchronously. The
        // other setters use value, which needs the main thread that viewModelScope launches on by
        // default.
        respCustomizeParameters.postValue(any)
        Log.e("reqCustomizeParameters() run OK")
    }

    suspend fun reqStatisticsDimension(
        authorization: String?,
        consultantId: String,
        projectId: String
    ) {
        val any = SafeApi.ezCall {
            httpService.reqStatisticsDimension(authorization, consultantId, projectId)
        } as BaseResp<ArrayList<RespStatisticsDimensionData>>? ?: return
        respStatisticsDimension.value = any
        Log.e("reqStatisticsDimension() run OK")
    }

    private suspend fun signState(authorization: String, consultantId: String) {
        val any = SafeApi.ezCall {
            httpService.getSignState(authorization, consultantId)
        } as BaseResp<String>? ?: return
        // Subscribers to SignStatusEvent get no payload from the event. They read this field
        // instead.
        ClientUser.signedState = any.data.toString()

        EventBus.getDefault().post(SignStatusEvent())
    }

    fun obDictionary(): LiveData<BaseResp<RespDictionaryItem>> {
        return respDictionary
    }

    suspend fun getDictionary(timestamp: String) {
        val any = SafeApi.ezCall {
            httpService.getDictionary(timestamp)
        } as BaseResp<RespDictionaryItem>? ?: return
        respDictionary.value = any
    }

    /**
     * Setting the value replaces any earlier selection. updateRequestParams reads it on its next
     * call.
     */
    fun setSelectedTeamOrAdvisor(newValue: SelectedTeamOrAdvisor) {
        selectedTeamOrAdvisor.value = newValue
    }

    /**
     * A selection is used only if its type is "consultant" or "team". For example, a selection of
     * type "project", or no selection at all, falls through to the stored user identity.
     */
    fun updateRequestParams(): SelectedTeamOrAdvisor {
        var reqTeamType = ""
        var reqTypeId = ""
        var reqTeamName = ""
        var reqTeamLeader = ""
        val selected = selectedTeamOrAdvisor.value
        if (selected != null) {
            if (selected.type == "consultant" || selected.type == "team") {
                reqTeamType = selected.type
                reqTypeId = selected.id
                reqTeamName = selected.teamName
                reqTeamLeader = selected.userName
            }
        }
        // reqTeamType is non-empty only when the branch above copied a valid selection.
        if (reqTeamType.isNotEmpty()) {
            return SelectedTeamOrAdvisor(reqTeamType, reqTypeId, reqTeamName, reqTeamLeader)
        }
        return getRequestParamsFromUser()
    }

    /** Builds the request parameters from the stored user identity. */
    fun getRequestParamsFromUser(): SelectedTeamOrAdvisor {
        // The identity chooses the scope. 0 gives "consultant" with the consultant id, team name
        // and user name as leader. 2 gives "team" with the team id and team name, and an empty
        // leader. Any other value, such as 1, gives "project" with the project id and an empty
        // name and leader.
        val identity = AuthUtil.getIdentity(getApplication())
        Log.e("identity=$identity")
        var reqTeamType = ""
        var reqTypeId = ""
        var reqTeamName = ""
        var reqTeamLeader = ""
        when (identity) {
            0 -> { // 顾问
                reqTeamType = "consultant"
                reqTypeId = AuthUtil.getConsultantId(getApplication())
                reqTeamName = AuthUtil.getTeamName(getApplication())
                reqTeamLeader = AuthUtil.getName(getApplication())
            }
            2 -> {
                reqTeamType = "team"
                reqTypeId = AuthUtil.getTeamId(getApplication())
                reqTeamName = AuthUtil.getTeamName(getApplication())
            }
            else -> {
                reqTeamType = "project"
                reqTypeId = AuthUtil.getProjectId(getApplication())
            }
        }
        return SelectedTeamOrAdvisor(reqTeamType, reqTypeId, reqTeamName, reqTeamLeader)
    }



    /**
     * This overwrites the initial IndexOfClientStatistic(0,"","") or any earlier value and
     * notifies observers.
     */
    fun setIndexOfClientStatistic(newValue: IndexOfClientStatistic) {
        indexOfClientStatistic.value = newValue
    }


    fun obUpdateVersion(): LiveData<RespUpdateSoft> = respUpdateSoft

    fun updateVersion() {
        // This call bypasses SafeApi. An exception is handled by App.handleException, and
        // respUpdateSoft is not set in that case.
        viewModelScope.launch(App.handleException) {
            val any = httpService.versionUpdate()
            respUpdateSoft.value = any
        }
    }
}
