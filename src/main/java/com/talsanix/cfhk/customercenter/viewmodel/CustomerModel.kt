/*
 * Serves the customer-center screens from one AndroidViewModel that covers customer lists,
 * details, follow-ups, tags, tasks and attention state. A screen calls a request method, which
 * launches a coroutine with App.handleException in its context. The screen then reads the outcome
 * by observing the getter that shares that request's field. Only getCustomerByPage does real work
 * before launching, turning a list-type code into a parameter map, and operateTag picks one of two
 * helpers; every other request forwards its arguments, sometimes reordered. Fields are internal,
 * so code elsewhere in the module can reach the MutableLiveData directly, not only through the
 * LiveData getters. A getter may be observed before or after its request is made, because
 * whichever access touches the lazy field first creates it.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Channel
import com.talsanix.cfhk.entity.ClientAdvisor
import com.talsanix.cfhk.entity.ConsultantItem
import com.talsanix.cfhk.entity.Customer
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.CustomerFilter
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.FreeAgent
import com.talsanix.cfhk.entity.MainCount
import com.talsanix.cfhk.entity.MobileItem
import com.talsanix.cfhk.entity.ReferralRecordItem
import com.talsanix.cfhk.entity.ReqChannelQuery
import com.talsanix.cfhk.entity.ReqDayFollow
import com.talsanix.cfhk.entity.ReqDisManager
import com.talsanix.cfhk.entity.ReqGroupSetMember
import com.talsanix.cfhk.entity.ReqRecycleCustomer
import com.talsanix.cfhk.entity.ReqSetNewMember
import com.talsanix.cfhk.entity.ReqTasks
import com.talsanix.cfhk.entity.RespAssisInner
import com.talsanix.cfhk.entity.RespClientCount
import com.talsanix.cfhk.entity.RespCustomerInfo
import com.talsanix.cfhk.entity.RespGetAttation
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.entity.TradingInfoList
import com.talsanix.cfhk.entity.UnReceiveItem
import com.talsanix.cfhk.entity.WaitingWork
import kotlinx.coroutines.launch

/**
 * Each request is a pair: a lazily created MutableLiveData and a read-only getter for observers. A
 * launch into viewModelScope calls the matching request helper of this package. Launches
 * are never cancelled here, so a second call overlaps the first rather than replacing it.
 */
class CustomerModel(application: Application) : AndroidViewModel(application) {

    /**
     * 我的客户情况
     */
    internal val respClientType by lazy { MutableLiveData<BaseResp<RespClientCount>>() }

    /**
     * Returns the same lazily created instance, typed as LiveData so that observers get no setter
     * through this type.
     */
    fun obRespClientType(): LiveData<BaseResp<RespClientCount>> {
        return respClientType
    }

    /**
     * The three ids are forwarded in the order received, and nothing here checks them for empty
     * values.
     */
    fun getClientTypeCount(projectId: String, consultantId: String, tenantId: String) {
        viewModelScope.launch(App.handleException) {
            getClientTypeCountBody(projectId, consultantId,tenantId)
        }

    }

    /**
     * 我的客户列表
     */
    internal val respCustomer by lazy { MutableLiveData<BaseResp<Customer>>() }

    fun obCustomerList(): LiveData<BaseResp<Customer>> {
        return respCustomer
    }

    /**
     * Builds the query for one of several customer-list kinds chosen by type, then launches the
     * page request. Each branch sends only some of the parameters: overTime goes out only for
     * types 1, 2, 7, 8 and 9, reason only for type 2, and channelType and reportDate only for 6
     * and 110. num becomes pageNum. A type other than 0, 1, 2, 3, 5, 6, 7, 8, 9 or 110 matches no
     * branch, so the launch runs with an empty map.
     */
    fun getCustomerByPage(
        consultantId: String, auth: String, identityId: String, num: Int, projectId: String, tenantId: String, type: Int, sortType: String,
        isMain: String, status: String, intentionClass: String, overTime: String, channelType: String,reportDate: String, reason: String, teamId: String,
        pageSize: Int
    ) {
        // Values mix String and Int, hence Any. mutableMapOf keeps insertion order, and putting an
        // existing key again replaces its value without moving it.
        val params = mutableMapOf<String,Any>()
        // 按列表类型组装查询参数
        when(type){
            // Type 0 sends consultantId as given even when it is empty, always blanks teamId and
            // omits identityId and overTimeType. It writes the literal 0 for type, which equals
            // the type argument in this branch.
            0 -> {
                params["consultantId"] = consultantId
                params["intentionClass"] = intentionClass
                params["isMain"] = isMain
                params["sortType"] = sortType
                params["pageNum"] = num
                params["pageSize"] = pageSize
                params["projectId"] = projectId
                params["status"] = status
                params["reason"] = ""
                params["tenantId"] = tenantId
                params["type"] = 0
                params["tagId"] = ""
                params["teamId"] = ""
            }
            // Types 1, 7, 8 and 9 share one body, send the caller's type through and include
            // overTime under the key overTimeType.
            1,7,8,9 ->{
                // TextUtils.isEmpty is true for null or a zero-length string. With no consultant,
                // the request carries identityId and teamId; with one, those two are blanked.
                // Example: consultantId "", identityId "i1", teamId "t1" gives consultantId "",
                // identityId "i1", teamId "t1", while consultantId "c9" gives consultantId "c9",
                // identityId "", teamId "".
                if (TextUtils.isEmpty(consultantId)){
                    params["consultantId"] = ""
                    params["identityId"] = identityId
                    params["teamId"] = teamId
                }else{
                    params["consultantId"] = consultantId
                    params["teamId"] = ""
                    params["identityId"] = ""
                }
                params["intentionClass"] = intentionClass
                params["isMain"] = isMain
                params["sortType"] = sortType
                params["pageNum"] = num
                params["pageSize"] = pageSize
                params["projectId"] = projectId
                params["status"] = status
                params["reason"] = ""
                params["tenantId"] = tenantId
                params["type"] = type
                params["tagId"] = ""
                params["overTimeType"] = overTime
            }
            // Type 2 matches the 1/7/8/9 branch, except that it also sends the caller's reason.
            2 -> {
                if (TextUtils.isEmpty(consultantId)){
                    params["consultantId"] = ""
                    params["identityId"] = identityId
                    params["teamId"] = teamId
                }else{
                    params["consultantId"] = consultantId
                    params["teamId"] = ""
                    params["identityId"] = ""
                }
                params["intentionClass"] = intentionClass
                params["isMain"] = isMain
                params["sortType"] = sortType
                params["pageNum"] = num
                params["pageSize"] = pageSize
                params["projectId"] = projectId
                params["status"] = status
                params["reason"] = ""
                params["tenantId"] = tenantId
                params["type"] = type
                params["tagId"] = ""
                params["overTimeType"] = overTime
                // Overwrites the blank reason put a few lines above. The key already exists, so
                // the map keeps a single reason entry holding the caller's value.
                params["reason"] = reason

            }

            // Types 5 and 3 build identical maps: the same consultant-or-identity choice, with
            // overTimeType always sent blank whatever overTime holds.
            5 -> {
                if (TextUtils.isEmpty(consultantId)){
                    params["consultantId"] = ""
                    params["identityId"] = identityId
                    params["teamId"] = teamId
                }else{
                    params["consultantId"] = consultantId
                    params["teamId"] = ""
                    params["identityId"] = ""
                }
                params["intentionClass"] = intentionClass
                params["isMain"] = isMain
                params["sortType"] = sortType
                params["pageNum"] = num
                params["pageSize"] = pageSize
                params["projectId"] = projectId
                params["status"] = status
                params["reason"] = ""
                params["tenantId"] = tenantId
                params["type"] = type
                params["tagId"] = ""
                params["overTimeType"] = ""
            }
            3 -> {
                if (TextUtils.isEmpty(consultantId)){
                    params["consultantId"] = ""
                    params["identityId"] = identityId
                    params["teamId"] = teamId
                }else{
                    params["consultantId"] = consultantId
                    params["teamId"] = ""
                    params["identityId"] = ""
                }
                params["intentionClass"] = intentionClass
                params["isMain"] = isMain
                params["sortType"] = sortType
                params["pageNum"] = num
                params["pageSize"] = pageSize
                params["projectId"] = projectId
                params["status"] = status
                params["reason"] = ""
                params["tenantId"] = tenantId
                params["type"] = type
                params["tagId"] = ""
                params["overTimeType"] = ""
            }
            // Types 110 and 6 build identical maps. consultantId is sent as given without the
            // empty check, teamId is blank, and channelType and reportDate are the only extras
            // these branches add.
            110-> {
                params["consultantId"] = consultantId
                params["intentionClass"] = intentionClass
                params["isMain"] = isMain
                params["sortType"] = sortType
                params["pageNum"] = num
                params["pageSize"] = pageSize
                params["projectId"] = projectId
                params["status"] = status
                params["reason"] = ""
                params["tenantId"] = tenantId
                params["type"] = type
                params["tagId"] = ""
                params["teamId"] = ""
                params["channelType"] = channelType
                params["reportDate"] = reportDate
            }
            6 -> {
                params["consultantId"] = consultantId
                params["intentionClass"] = intentionClass
                params["isMain"] = isMain
                params["sortType"] = sortType
                params["pageNum"] = num
                params["pageSize"] = pageSize
                params["projectId"] = projectId
                params["status"] = status
                params["reason"] = ""
                params["tenantId"] = tenantId
                params["type"] = type
                params["tagId"] = ""
                params["teamId"] = ""
                params["channelType"] = channelType
                params["reportDate"] = reportDate
            }
        }
        // The map is fully built before the launch, and each call builds a fresh map, so a later
        // call cannot change the params of a launch already under way.
        viewModelScope.launch(App.handleException) {
            // Resolves to a one-argument getCustomerByPage that takes the map, not to this member,
            // whose parameter list is far longer, so this is not recursion.
            getCustomerByPage(params)
        }
    }

    /**
     * 渠道查询客户到访记录
     */
    internal val respClientVistor by lazy { MutableLiveData<BaseResp<ArrayList<ClientAdvisor>>>() }

    fun obRespClientVistor(): LiveData<BaseResp<ArrayList<ClientAdvisor>>> {
        return respClientVistor
    }

    /**
     * projectId comes first here and in the helper call. Unlike getClientTypeCount, no tenantId is
     * sent.
     */
    fun getClientVistor(projectId: String, consultantId: String) {
        viewModelScope.launch(App.handleException) {
            getClientVistorBody(projectId, consultantId)
        }
    }

    /**
     * 渠道查询客户列表
     */
    internal val respChannelQuery by lazy { MutableLiveData<BaseResp<Customer>>() }

    fun obQueryChannelQuery(): LiveData<BaseResp<Customer>> {
        return respChannelQuery
    }

    /**
     * The request object is passed through exactly as the caller built it. Results are read from
     * obQueryChannelQuery, a separate field from obCustomerList although both carry
     * BaseResp<Customer>.
     */
    fun queryChannelCustomer(body: ReqChannelQuery) {
        viewModelScope.launch(App.handleException) {
            requestQueryChannelCustomer(body)
        }
    }


    /**
     * 我的客户详情
     */
    internal val respCustomerInfo by lazy { MutableLiveData<BaseResp<RespCustomerInfo>>() }

    fun obCustomerInfo(): LiveData<BaseResp<RespCustomerInfo>> {
        return respCustomerInfo
    }

    /**
     * auth, customerId and consultantId keep their order, followed by the model itself.
     */
    fun getCustomerInfo(auth: String, customerId: String, consultantId: String) {
        viewModelScope.launch(App.handleException) {
            // Inside launch, plain this is the CoroutineScope, so this@CustomerModel is needed to
            // hand over the ViewModel.
            loadCustomerBaseInfo(auth, customerId, consultantId,this@CustomerModel)
        }

    }

    /**
     * 接收进线/加推/共享
     */
    internal val respReceive by lazy { MutableLiveData<BaseResp<CustomerBaseVO>>() }

    fun obReceiveCustomer(): LiveData<BaseResp<CustomerBaseVO>> {
        return respReceive
    }

    fun receiveCustomer(registerId: String, projectId: String) {
        viewModelScope.launch(App.handleException) {
            // The inner receiveCustomer takes a third argument, the model, so it resolves to a
            // separate three-parameter function rather than calling this method again.
            receiveCustomer(registerId, projectId,this@CustomerModel)
        }

    }

    /**
     * 获取推荐人记录
     */
    internal val respRefRecord by lazy { MutableLiveData<BaseResp<ArrayList<ReferralRecordItem>>>() }

    fun obCustomerRefralRecord(): LiveData<BaseResp<ArrayList<ReferralRecordItem>>> {
        return respRefRecord
    }

    /**
     * Shares its name with the three-argument getCustomerInfo but runs loadCustomerReferRecord
     * instead. Kotlin picks the overload by argument count, so changing the number of arguments at
     * a call site silently switches which request runs.
     */
    fun getCustomerInfo(customerId: String) {
        viewModelScope.launch(App.handleException) {
            loadCustomerReferRecord(customerId,this@CustomerModel)
        }
    }

    /**
     * 获取成交信息
     */

    internal val respTrading by lazy { MutableLiveData<BaseResp<TradingInfoList>>() }

    fun obCustomerTrading(): LiveData<BaseResp<TradingInfoList>> {
        return respTrading
    }

    /**
     * Only the customer id is sent; the model is passed last.
     */
    fun getCustomerTrading(customerId: String) {
        viewModelScope.launch(App.handleException) {
            loadCustomerTransaction(customerId, this@CustomerModel)
        }
    }

    /**
     * 获取顾问列表
     */
    internal val respConsultant by lazy { MutableLiveData<BaseResp<ArrayList<ConsultantItem>>>() }

    fun obConsultantList(): LiveData<BaseResp<ArrayList<ConsultantItem>>> {
        return respConsultant
    }

    /**
     * Takes only projectId; no consultant or tenant id goes with it.
     */
    fun getConsultantList(projectId: String) {
        viewModelScope.launch(App.handleException) {
            getConsultantListBody(projectId)
        }
    }

    /**
     * 归属转出
     */
    internal val respReferConsultant by lazy { MutableLiveData<BaseResp<String>>() }

    fun obRespReferConsultant(): LiveData<BaseResp<String>> {
        return respReferConsultant
    }

    /**
     * ReqDisManager is forwarded untouched, and the outcome is read as BaseResp<String> from
     * obRespReferConsultant.
     */
    fun postReferConsultant(body: ReqDisManager) {
        viewModelScope.launch(App.handleException) {
            requestPostReferConsultant(body)
        }
    }

    /**
     * 增加联系人
     */
    internal val respAddCustomer by lazy { MutableLiveData<BaseResp<String>>() }

    fun obAddCustomer(): LiveData<BaseResp<String>> {
        return respAddCustomer
    }

    /**
     * The body map is passed as is, so its keys must already be in the form requestPostAddCustomer
     * takes; nothing is added or checked here.
     */
    fun postAddCustomer(body: Map<String, Any>) {
        viewModelScope.launch(App.handleException) {
            requestPostAddCustomer(body)
        }
    }

    /**
     * 更新联系人字段
     */
    internal val respUpdateCustomer by lazy { MutableLiveData<BaseResp<String>>() }

    fun obUpdateCustomer(): LiveData<BaseResp<String>> {
        return respUpdateCustomer
    }

    /**
     * customerId travels beside the body rather than inside it, followed by the model.
     */
    fun updateCustomer(customerId: String, body: Map<String, Any>) {
        viewModelScope.launch(App.handleException) {
            updateCustomerSuspend( customerId, body, this@CustomerModel)
        }
    }

    /**
     * Result of updateReceiveCustomer, read through obUpdateReceiveCustomer. It is a separate
     * field from respUpdateCustomer, so the two updates are observed apart.
     */
    internal val respUpdateReceiveCustomer by lazy { MutableLiveData<BaseResp<String>>() }

    fun obUpdateReceiveCustomer(): LiveData<BaseResp<String>> {
        return respUpdateReceiveCustomer
    }

    /**
     * Takes only a body map with no separate customer id, unlike updateCustomer.
     */
    fun updateReceiveCustomer(body: Map<String, Any>) {
        viewModelScope.launch(App.handleException) {
            updateReceiveCustomerSuspend(body,this@CustomerModel)
        }
    }

    /**
     * 增加跟进信息
     */
    internal val respAddFollow by lazy { MutableLiveData<BaseResp<String>>() }

    fun obAddFollow(): LiveData<BaseResp<String>> {
        return respAddFollow
    }

    /**
     * The body is Map<String, String>, so numeric values must be given as strings, unlike
     * postAddCustomer, which takes Any.
     */
    fun postAddFollow(body: Map<String, String>) {
        viewModelScope.launch(App.handleException) {
            requestPostAddFollow(body)
        }
    }

    /**
     * Result field for postAttention whether isDelete is true or false; getAttention has its own
     * field.
     */
    internal val respAttention by lazy { MutableLiveData<BaseResp<String>>() }

    fun obAttention(): LiveData<BaseResp<String>> {
        return respAttention
    }

    /**
     * isDelete is passed to requestPostAttention first, ahead of the ids.
     */
    fun postAttention(consultantId: String, customerId: String, isDelete: Boolean) {
        viewModelScope.launch(App.handleException) {
            requestPostAttention(isDelete,consultantId,customerId)
        }
    }

    //是否已关注
    internal val respGetAttention by lazy { MutableLiveData<RespGetAttation>() }

    /**
     * Unlike the other getters here, this one exposes RespGetAttation directly, with no BaseResp
     * wrapper around it.
     */
    fun obGetAttention(): LiveData<RespGetAttation> {
        return respGetAttention
    }

    /**
     * consultantId then customerId, in the same order as received.
     */
    fun getAttention(consultantId: String, customerId: String) {
        viewModelScope.launch(App.handleException) {
            getAttentionBody(consultantId,customerId)
        }
    }
    /**
     * 导入客户
     */
    internal val respImport by lazy { MutableLiveData<BaseResp<String>>() }

    fun obImport(): LiveData<BaseResp<String>> {
        return respImport
    }

    /**
     * Takes projectId first but passes customerId first to requestPostImport. Keep the order used by
     * the helper, not this one.
     */
    fun postImport(projectId: String, customerId: String) {
        viewModelScope.launch(App.handleException) {
            requestPostImport(customerId,projectId)
        }

    }

    /**
     * 弃置客户
     */
    internal val respAbandon by lazy { MutableLiveData<BaseResp<String>>() }

    fun obAbandon(): LiveData<BaseResp<String>> {
        return respAbandon
    }

    /**
     * customerId and reason pass through in order, and reason is not checked for empty.
     */
    fun abandonCustomer(customerId: String, reason: String) {
        viewModelScope.launch(App.handleException) {
            requestAbandonCustomer(customerId,reason)
        }
    }

    /**
     * 根据客户姓名模糊搜索客户列表
     */

    internal val respCustomerByKeSearch by lazy { MutableLiveData<BaseResp<CustomerFilter>>() }

    fun obCustomerListSearch(): LiveData<BaseResp<CustomerFilter>> {
        return respCustomerByKeSearch
    }

    /**
     * One of three searches, alongside getCustomerBySearchByRemark and getCustomerBySearchByTag.
     * Only this one takes fuzzy, and each search has its own field and getter.
     */
    fun getCustomerBySearch(
        consultantId: String,
        identityId: String,
        key: String,
        pageNo: Int,
        pageSize: Int,
        projectId: String,
        type: Int,
        fuzzy: String
    ) {
        viewModelScope.launch(App.handleException) {
            // Not recursion: the argument types run String, String, String, String, Int, Int,
            // String, Int, which fit no member signature. The call therefore resolves to a
            // same-named function that takes key first, then consultantId, fuzzy and identityId,
            // then the paging values, projectId and type. Keep this order when changing either
            // side.
            getCustomerBySearch(key, consultantId, fuzzy, identityId, pageNo, pageSize, projectId, type)
        }
    }

    /**
     *    根据备注内容模糊搜索客户列表
     */

    internal val respCustomerByRemark by lazy { MutableLiveData<BaseResp<CustomerFilter>>() }

    fun obCustomerListSearchByRemark(): LiveData<BaseResp<CustomerFilter>> {
        return respCustomerByRemark
    }

    /**
     * Arguments are forwarded in the order received, with no fuzzy flag.
     */
    fun getCustomerBySearchByRemark(consultantId: String, identityId: String, key: String, pageNo: Int, pageSize: Int, projectId: String, type: Int) {
        viewModelScope.launch(App.handleException) {
            getCustomerBySearchByRemarkBody(consultantId, identityId, key, pageNo, pageSize, projectId, type)
        }
    }

    /**
     *    根据标签名称模糊搜索客户列表
     */

    internal val respCustomerByTag by lazy { MutableLiveData<BaseResp<CustomerFilter>>() }

    fun obCustomerListSearchByTag(): LiveData<BaseResp<CustomerFilter>> {
        return respCustomerByTag
    }

    /**
     * Same argument order as the remark search; only the helper differs.
     */
    fun getCustomerBySearchByTag(consultantId: String, identityId: String, key: String, pageNo: Int, pageSize: Int, projectId: String, type: Int) {
        viewModelScope.launch(App.handleException) {
            getCustomerBySearchByTagBody(consultantId, identityId, key, pageNo, pageSize, projectId, type)
        }
    }

    /**
     * 资源回收
     */
    internal val respRecyCle by lazy { MutableLiveData<BaseResp<String>>() }

    fun obRecycleCustomer(): LiveData<BaseResp<String>> {
        return respRecyCle
    }

    fun recycleCustomer(req: ReqRecycleCustomer) {
        viewModelScope.launch(App.handleException) {
            // The inner recycleCustomer takes the model as a second argument, so it is a different
            // function from this one-parameter method.
            recycleCustomer( req, this@CustomerModel)
        }
    }

    /**
     * 修改会员类目
     */
    internal val respSetNewMember by lazy { MutableLiveData<BaseResp<String>>() }

    fun obSetMemberNew(): LiveData<BaseResp<String>> {
        return respSetNewMember
    }

    /**
     * Changes a single member. setGroupMemberNew below takes a ReqGroupSetMember instead and has
     * its own result field.
     */
    fun setMemberNew(req: ReqSetNewMember) {
        viewModelScope.launch(App.handleException) {
            setMemberNewSuspend( req, this@CustomerModel)
        }
    }

    /**
     *批量修改会员类目
     */
    internal val respGroupSetNewMember by lazy { MutableLiveData<BaseResp<String>>() }

    fun obSetGroupMemberNew(): LiveData<BaseResp<String>> {
        return respGroupSetNewMember
    }

    fun setGroupMemberNew(req: ReqGroupSetMember) {
        viewModelScope.launch(App.handleException) {
            setGroupMemberNewSuspend(req,this@CustomerModel)
        }
    }

    /**
     * 增加跟进任务
     */
    internal val respTask by lazy { MutableLiveData<BaseResp<String>>() }

    fun obTask(): LiveData<BaseResp<String>> {
        return respTask
    }

    /**
     * ReqTasks is also what updateTask takes; here it goes to requestPostAddTask, and the outcome
     * is observed through obTask, not obUpdateTask.
     */
    fun postAddTask(tasks: ReqTasks) {
        viewModelScope.launch(App.handleException) {
            requestPostAddTask(tasks)
        }
    }

    /**
     * 查询客户所有标签
     */
    internal val respTags by lazy { MutableLiveData<BaseResp<ArrayList<Tag>>>() }
    fun obTag(): LiveData<BaseResp<ArrayList<Tag>>> {
        return respTags
    }

    /**
     * Only consultantId is sent; no customer id is involved.
     */
    fun getTags(consultantId: String) {
        viewModelScope.launch(App.handleException) {
            loadTags(consultantId, this@CustomerModel)
        }
    }

    /**
     * 增加客户标签
     */
    internal val respAddTags by lazy { MutableLiveData<BaseResp<String>>() }
    fun obAddTag(): LiveData<BaseResp<String>> {
        return respAddTags
    }

    /**
     * Adds through requestAddTag with a string map. operateTag is a separate path that adds a tag
     * using explicit customer, tag and consultant ids.
     */
    fun addTag(body: Map<String, String>) {
        viewModelScope.launch(App.handleException) {
            requestAddTag( body)
        }

    }

    /**
     * 删除客户标签
     */
    internal val respDeleteTags by lazy { MutableLiveData<BaseResp<String>>() }
    fun obDeleteTag(): LiveData<BaseResp<String>> {
        return respDeleteTags
    }

    /**
     * flag is passed through unchanged to requestDeleteTag. Nothing here limits its values.
     */
    fun deleteTag(tagId: String, flag: Int) {
        viewModelScope.launch(App.handleException) {
            requestDeleteTag(tagId, flag)
        }
    }
    /**
     * 无效-清除数据
     */
    internal val respAssistant by lazy { MutableLiveData<BaseResp<RespAssisInner>>() }
    fun obAssistant(): LiveData<BaseResp<RespAssisInner>> {
        return respAssistant
    }

    /**
     * The map is forwarded unchanged. The result type RespAssisInner differs from the plain String
     * that many other action requests here use.
     */
    fun assistant(map: Map<String, Any>) {
        viewModelScope.launch(App.handleException) {
            requestAssistant(map)
        }
    }

    /**
     * 转独立客户
     */
    internal val respIndependence by lazy { MutableLiveData<BaseResp<String>>() }
    fun obIndependence(): LiveData<BaseResp<String>> {
        return respIndependence
    }

    /**
     * Only customerId is passed, plus the model.
     */
    fun independence(customerId: String) {
        viewModelScope.launch(App.handleException) {
            loadIndependence(customerId, this@CustomerModel)
        }
    }

    /**
     * 早晚签
     */
    internal val respSign by lazy { MutableLiveData<BaseResp<String>>() }
    fun obSign(): LiveData<BaseResp<String>> {
        return respSign
    }

    /**
     * inOrOut is forwarded as an Int with no range check here.
     */
    fun sign(consultantId: String, inOrOut: Int) {
        viewModelScope.launch(App.handleException) {
            signSuspend(consultantId, inOrOut, this@CustomerModel)
        }
    }

    /**
     * 超时跟进
     */
    internal val respOverdue by lazy { MutableLiveData<BaseResp<Customer>>() }
    fun obOverdueList(): LiveData<BaseResp<Customer>> {
        return respOverdue
    }

    /**
     * num and pageSize pass through unchanged. In getCustomerByPage the same pair of values
     * becomes pageNum and pageSize.
     */
    fun overdueList(consultantId: String, num: Int, pageSize: Int) {
        viewModelScope.launch(App.handleException) {
            requestOverdueList(consultantId, num, pageSize)
        }
    }

    /**
     * 当日有日程客户
     */
    internal val respDay by lazy { MutableLiveData<BaseResp<Customer>>() }
    fun obDayList(): LiveData<BaseResp<Customer>> {
        return respDay
    }

    /**
     * The whole request object is forwarded, with its fields set by the caller.
     */
    fun dayList(req: ReqDayFollow) {
        viewModelScope.launch(App.handleException) {
            requestDayList(req)
        }
    }

    /**
     * 跟进任务
     */
    internal val respWaitingWork by lazy { MutableLiveData<BaseResp<ArrayList<WaitingWork>>>() }
    fun obWaitingWork(): LiveData<BaseResp<ArrayList<WaitingWork>>> {
        return respWaitingWork
    }

    /**
     * date is a String forwarded as given, and no format is enforced here.
     */
    fun getWaitingWork(consultantId: String, date: String) {
        viewModelScope.launch(App.handleException) {
            loadWaitingWorkList(consultantId, date, this@CustomerModel)
        }
    }

    /**
     * 依据类型更新跟进任务
     */
    internal val respUpdateTask by lazy { MutableLiveData<BaseResp<String>>() }
    fun obUpdateTask(): LiveData<BaseResp<String>> {
        return respUpdateTask
    }

    /**
     * Shares ReqTasks with postAddTask but goes to updateTaskSuspend and is observed through
     * obUpdateTask.
     */
    fun updateTask(req: ReqTasks) {
        viewModelScope.launch(App.handleException) {
            updateTaskSuspend( req, this@CustomerModel)
        }
    }

    /**
     * 操作跟进任务
     */
    internal val respControlTask by lazy { MutableLiveData<BaseResp<String>>() }
    fun obTaskById(): LiveData<BaseResp<String>> {
        return respControlTask
    }

    /**
     * The argument order differs from this method's own: isDelete, then taskId.
     */
    fun controlTask(taskId: String, isDelete: Boolean) {
        viewModelScope.launch(App.handleException) {
            requestControlTask(isDelete,taskId)
        }
    }

    /**
     * 常规清单
     */
    internal val respCommonWaiting by lazy { MutableLiveData<BaseResp<Customer>>() }
    fun obCommonWaiting(): LiveData<BaseResp<Customer>> {
        return respCommonWaiting
    }

    /**
     * Takes the same three arguments as overdueList and newWaiting, but each of them goes to a
     * different helper. Only newWaiting's helper also receives the model.
     */
    fun commonWaiting(consultantId: String, num: Int, pageSize: Int) {
        viewModelScope.launch(App.handleException) {
            requestCommonWaiting(consultantId, num, pageSize)
        }
    }

    /**
     * 新生清单
     */
    internal val respNewWaiting by lazy { MutableLiveData<BaseResp<Customer>>() }
    fun obNewWaiting(): LiveData<BaseResp<Customer>> {
        return respNewWaiting
    }

    fun newWaiting(consultantId: String, num: Int, pageSize: Int) {
        viewModelScope.launch(App.handleException) {
            loadNewDistribution(consultantId, num, pageSize, this@CustomerModel)
        }
    }

    /**
     * 等待领取
     */
    internal val respUnReceive by lazy { MutableLiveData<BaseResp<ArrayList<UnReceiveItem>>>() }
    fun obUnReceive(): LiveData<BaseResp<ArrayList<UnReceiveItem>>> {
        return respUnReceive
    }

    /**
     * The order is projectId, then consultantId, then the model.
     */
    fun unReceive(projectId: String, consultantId: String) {
        viewModelScope.launch(App.handleException) {
            unReceiveSuspend(projectId, consultantId, this@CustomerModel)
        }
    }

    /**
     * 拒绝领取
     */
    internal val respReject by lazy { MutableLiveData<BaseResp<String>>() }
    fun obReject(): LiveData<BaseResp<String>> {
        return respReject
    }

    fun reject(receiveHistoryId: String) {
        viewModelScope.launch(App.handleException) {
            // The inner reject has a second parameter for the model, so it is a distinct function
            // rather than a recursive call.
            reject(receiveHistoryId, this@CustomerModel)
        }
    }

    /**
     * 查询渠道
     */
    internal val respChannel by lazy { MutableLiveData<BaseResp<ArrayList<Channel>>>() }
    fun obtenantId(): LiveData<BaseResp<ArrayList<Channel>>> {
        return respChannel
    }

    /**
     * Channels are requested by tenantId alone; observe them through obtenantId.
     */
    fun tenantIdList(tenantId: String) {
        viewModelScope.launch(App.handleException) {
            tenantIdListSuspend(tenantId, this@CustomerModel)
        }
    }

    /**
     * 新增或者删除标签
     */
    internal val respTag by lazy { MutableLiveData<BaseResp<String>>() }
    fun obOperateTag(): LiveData<BaseResp<String>> {
        return respTag
    }

    /**
     * Chooses one of two helpers by isDelete. Both take customerId, tagId and consultantId in that
     * order, and only the delete helper also receives the model.
     */
    fun operateTag(customerId: String, tagId: String, consultantId: String, isDelete: Boolean) {
        if (isDelete){
            //删除标签
            viewModelScope.launch(App.handleException){
                deleteTagFromCustomer(customerId, tagId, consultantId, this@CustomerModel)
            }

        }else{
            //增加标签
            viewModelScope.launch(App.handleException){
                requestOperateTag(customerId, tagId, consultantId)
            }
        }
    }

    /**
     * 查询手机前缀
     */
    internal val respQueryMobile by lazy { MutableLiveData<BaseResp<ArrayList<MobileItem>>>() }
    fun obQueryMobile(): LiveData<BaseResp<ArrayList<MobileItem>>> {
        return respQueryMobile
    }

    fun queryMobile(body: ArrayMap<String, String>) {
        viewModelScope.launch(App.handleException) {
            // The inner queryMobile also takes the model, so it is a separate function, not this
            // method calling itself with the same ArrayMap.
            queryMobile(body, this@CustomerModel)
        }
    }

    /**
     * 我的客户计数
     */
    internal val respMainCount by lazy { MutableLiveData<BaseResp<MainCount>>() }
    fun obMainCount(): LiveData<BaseResp<MainCount>> {
        return respMainCount
    }

    /**
     * projectId, then consultantId, then the model. The result is a MainCount rather than the
     * RespClientCount that getClientTypeCount fills.
     */
    fun mainCount(projectId: String, consultantId: String) {
        viewModelScope.launch(App.handleException) {
            loadMainCount(projectId, consultantId, this@CustomerModel)
        }
    }

    /**
     * 关注客户列表
     */
    internal val respAttentionList by lazy { MutableLiveData<BaseResp<List<CustomerItem>>>() }
    /**
     * The result is a read-only List of CustomerItem, whereas the other list results here use
     * ArrayList.
     */
    fun obAttentionList(): LiveData<BaseResp<List<CustomerItem>>> {
        return respAttentionList
    }

    /**
     * Only consultantId is sent.
     */
    fun attentionList(consultantId: String) {
        viewModelScope.launch(App.handleException) {
            requestAttentionList(consultantId)
        }
    }
    /**
     * 自由人列表
     */
    internal val respFreeAgent by lazy { MutableLiveData<BaseResp<ArrayList<FreeAgent>>>() }
    fun obFreeAgentList(): LiveData<BaseResp<ArrayList<FreeAgent>>> {
        return respFreeAgent
    }

    /**
     * Free agents are requested by tenantId alone.
     */
    fun freeAgentList(tenantId: String) {
        viewModelScope.launch(App.handleException) {
            requestFreeAgentList(tenantId)
        }
    }
}
