/*
 * Declares the app's server endpoints as one Retrofit interface whose suspend functions Retrofit
 * turns into HTTP calls at runtime. Each method's annotation fixes the HTTP verb and a path
 * relative to the base URL. @Path values fill the braces, @Query values are appended, and @Body
 * objects or maps are serialized by the converter configured on the Retrofit instance. Most calls
 * return the server reply wrapped in BaseResp, while versionUpdate, aliyunToken, getAttention and
 * reqCustomizeParameters decode straight into their own types. The interface keeps no state of its
 * own, so each call stands alone.
 */
package com.talsanix.cfhk.net

import android.util.ArrayMap

import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Channel
import com.talsanix.cfhk.entity.ClientAdvisor
import com.talsanix.cfhk.entity.ConsultantItem
import com.talsanix.cfhk.entity.ConsultantWorkTime
import com.talsanix.cfhk.entity.Customer
import com.talsanix.cfhk.entity.CustomerBaseVO
import com.talsanix.cfhk.entity.CustomerFilter
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.Data
import com.talsanix.cfhk.entity.FreeAgent
import com.talsanix.cfhk.entity.MainCount
import com.talsanix.cfhk.entity.MessageContent
import com.talsanix.cfhk.entity.MessageItem
import com.talsanix.cfhk.entity.MobileItem
import com.talsanix.cfhk.entity.PushBuilding
import com.talsanix.cfhk.entity.QrCode
import com.talsanix.cfhk.entity.ReceptionRecords
import com.talsanix.cfhk.entity.ReferralRecordItem
import com.talsanix.cfhk.entity.Registers
import com.talsanix.cfhk.entity.ReqAchievementRanking
import com.talsanix.cfhk.entity.ReqChannelQuery
import com.talsanix.cfhk.entity.ReqCustomerList
import com.talsanix.cfhk.entity.ReqDayFollow
import com.talsanix.cfhk.entity.ReqDisManager
import com.talsanix.cfhk.entity.ReqGroupSetMember
import com.talsanix.cfhk.entity.ReqGuide
import com.talsanix.cfhk.entity.ReqLogin
import com.talsanix.cfhk.entity.ReqMessageList
import com.talsanix.cfhk.entity.ReqNoticeConsultant
import com.talsanix.cfhk.entity.ReqNoticeUnknown
import com.talsanix.cfhk.entity.ReqNotification
import com.talsanix.cfhk.entity.ReqOneSource
import com.talsanix.cfhk.entity.ReqQrcode
import com.talsanix.cfhk.entity.ReqRecycleCustomer
import com.talsanix.cfhk.entity.ReqSalesSubtype
import com.talsanix.cfhk.entity.ReqSearchFuzzy
import com.talsanix.cfhk.entity.ReqSearchKey
import com.talsanix.cfhk.entity.ReqSearchTag
import com.talsanix.cfhk.entity.ReqSetNewMember
import com.talsanix.cfhk.entity.ReqTasks
import com.talsanix.cfhk.entity.RespAchievementRankingData
import com.talsanix.cfhk.entity.RespAssisInner
import com.talsanix.cfhk.entity.RespClientCount
import com.talsanix.cfhk.entity.RespClientOneSourceData
import com.talsanix.cfhk.entity.RespCustomerInfo
import com.talsanix.cfhk.entity.RespCustomerListData
import com.talsanix.cfhk.entity.RespDictionaryItem
import com.talsanix.cfhk.entity.RespFollowUpRecordByScopeData
import com.talsanix.cfhk.entity.RespGetAttation
import com.talsanix.cfhk.entity.RespHouseResItem
import com.talsanix.cfhk.entity.RespLoginData
import com.talsanix.cfhk.entity.RespNewClientByScopeData
import com.talsanix.cfhk.entity.RespProjectsData
import com.talsanix.cfhk.entity.RespQrItem
import com.talsanix.cfhk.entity.RespSalesByScopeData
import com.talsanix.cfhk.entity.RespSalesData
import com.talsanix.cfhk.entity.RespStatisticsDimensionData
import com.talsanix.cfhk.entity.RespToken
import com.talsanix.cfhk.entity.RespUpdateSoft
import com.talsanix.cfhk.entity.RespUserData
import com.talsanix.cfhk.entity.RespVisitClientByScopeData
import com.talsanix.cfhk.entity.RoomInfo
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.entity.Tips
import com.talsanix.cfhk.entity.TradingInfoList
import com.talsanix.cfhk.entity.UnReceiveItem
import com.talsanix.cfhk.entity.VistorItem
import com.talsanix.cfhk.entity.WaitingWork
import com.talsanix.cfhk.entity.reqVistorRecord
import com.fasterxml.jackson.databind.JsonNode

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HttpService {
    /**
     * 获取验证码
     */
    @GET("login/securityCode/{mobile}")
    suspend fun reqSecurityCode(@Path("mobile") mobile: String?): BaseResp<String?>

    /**
     * 登录
     */
    @POST("login/android")
    suspend fun reqLogin(@Body body: ReqLogin): BaseResp<RespLoginData>

    /**
     * 小区楼栋
     */
    @GET("house/building/{projectId}")
    suspend fun getHouseResByProjectId(
        @Path("projectId") projectId: String?
    ): BaseResp<ArrayList<RespHouseResItem?>?>

    /**
     * 根据楼栋获取楼层
     */
    @GET("house/building/{buildingId}/room")
    suspend fun getHouseBuildingByBuildingId(
        @Path("buildingId") buildingId: String?
    ): BaseResp<ArrayList<Data?>?>?

    /**
     * 字典
     */
    @GET("dictionary/{code}")
    suspend fun getDictionary(@Path("code") code: String?): BaseResp<RespDictionaryItem?>?

    /**
     * 房源
     */
    @GET("house/room/{roomId}/{consultantId}")
    suspend fun getRoomInfoByRoomId(
        @Path("roomId") roomId: String?,
        @Path("consultantId") consultantId: String?
    ): BaseResp<ArrayList<RoomInfo>?>?

    /**
     * 案场分配设置manager
     */
    @PUT("customer/redistribution")
    suspend fun redistribution(@Body map: Map<String, String>): BaseResp<String>

    /**
     * 获取销售顾问 经营主管获取销售顾问列表
     */
    @GET("consultant/authorized/project/{projectId}")
    suspend fun getConsultantList(@Path("projectId") projectId: String?): BaseResp<ArrayList<ConsultantItem>>

    /**
     * 简化案场分配
     */
    @POST("customer/redistribution/manager")
    suspend fun postReferCoulatant(@Body body: ReqDisManager): BaseResp<String>

    /**
     * 退出登陆
     */
    @GET("logout/{mobile}")
    suspend fun logout(@Path("mobile") mobile: String): BaseResp<String>

    /**
     * 最新版本号
     */
    @GET("tenant/appliance/version/single?sign=szacAndriod")
    suspend fun versionUpdate(): RespUpdateSoft

    /**
     * 报备统计
     */
    @GET("customer/homeStatistics/{projectId}/{consultantId}")
    suspend fun mainCount(
        @Path("projectId") projectId: String?,
        @Path("consultantId") consultantId: String?
    ): BaseResp<MainCount>

    /**
     * 获取系统消息列表
     */
    @GET("customer/message/{consultantId}")
    suspend fun messageList(
        @Path("consultantId") consultantId: String
    ): BaseResp<ArrayList<MessageItem>>

    /**
     * 获取系统消息详情
     */
    @POST("customer/message")
    suspend fun messageContent(@Body body: ReqMessageList): BaseResp<MessageContent?>

    /**
     * 根据项目和用户id获取待办任务列表
     */
    @GET("schedule/tasks/{consultantId}/{date}")
    suspend fun getWaitingWorkList(
        @Path("consultantId") consultantId: String,
        @Path("date") date: String
    ): BaseResp<ArrayList<WaitingWork>>

    /**
     * 插入待办事件
     */
    @POST("schedule/tasks")
    suspend fun addTask(@Body body: ReqTasks): BaseResp<String>

    /**
     * 根据id删除事件
     */
    @DELETE("schedule/tasks/{id}")
    suspend fun deleteTasks(@Path("id") id: String): BaseResp<String>

    /**
     * 根据id更新事件
     */
    @PUT("schedule/tasks/{id}")
    suspend fun updateTasks(@Path("id") id: String): BaseResp<String>

    /**
     * 修改待办事件
     */
    @PUT("schedule/tasks")
    suspend fun updateTask(@Body body: ReqTasks): BaseResp<String>

    /**
     * 添加标签
     */
    @POST("grouping/tag")
    suspend fun addTag(@Body body: Map<String, String>): BaseResp<String>

    @POST("me/headIcon")
    suspend fun uploadPic(@Body body: Map<String, String>): BaseResp<String>

    /**
     * 获取标签
     */
    @GET("grouping/tag/{consultantId}")
    suspend fun getTags(@Path("consultantId") consultantId: String): BaseResp<ArrayList<Tag>>

    /**
     * 获取未接收列表
     */
    @GET("customer/unReceive/{projectId}/{consultantId}")
    suspend fun unReceive(
        @Path("projectId") projectId: String,
        @Path("consultantId") consultantId: String
    ): BaseResp<ArrayList<UnReceiveItem>>

    /**
     * 客户拒绝接受
     */
    @PUT("customer/abandonReceive/{receiveHistoryId}")
    suspend fun reject(@Path("receiveHistoryId") receiveHistoryId: String): BaseResp<String>

    /**
     * 通知客户记录未知
     */
    @POST("customer/notification/unknown")
    suspend fun notificationUnKnown(@Body body: ReqNoticeUnknown): BaseResp<String>

    /**
     * 获取企服
     */
    @GET("customer/identity/{tenantId}")
    suspend fun tenantList(@Path("tenantId") tenantId: String?): BaseResp<ArrayList<Channel>>

    /**
     * 签到
     */
    @POST("customer/sign/{consultantId}/{inOrOut}")
    suspend fun sign(
        @Path("consultantId") consultantId: String,
        @Path("inOrOut") inOrOut: Int
    ): BaseResp<String>

    /**
     * 查询销售签到状态
     */
    @GET("customer/sign/{consultantId}")
    suspend fun getSignState(
        @Header("Authorization") authorization: String,
        @Path("consultantId") consultantId: String
    ): BaseResp<String>

    /**
     * 逾期客户列表
     */
    @GET("customer/overdue/{consultantId}/{pageNum}")
    suspend fun overdueList(
        @Path("consultantId") consultantId: String,
        @Path("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResp<Customer>

    /**
     * 新分配
     */
    @GET("customer/commonNewRecom/{consultantId}/{pageNum}")
    suspend fun newDistribution(
        @Path("consultantId") consultantId: String,
        @Path("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResp<Customer>

    /**
     * 公共分配列表
     */
    @GET("customer/commonDistribution/{consultantId}/{pageNum}")
    suspend fun commonDistribution(
        @Path("consultantId") consultantId: String,
        @Path("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResp<Customer>

    /**
     * 回收客户
     */
    @POST("customer/regain")
    suspend fun recycleCustomer(@Body req: ReqRecycleCustomer): BaseResp<String>

    /**
     * 添加跟进（销售经理、独立销售）
     */
    @POST("customer/follow")
    suspend fun postAddFollow(@Body body: Map<String, String>): BaseResp<String>

    /**
     * 客户独立
     */
    @POST("customer/independence/{customerId}")
    suspend fun independence(@Path("customerId") customerId: String): BaseResp<String>

    /**
     * 关注列表
     */
    @GET("customer/attention/{consultantId}")
    suspend fun attentionList(
        @Path("consultantId") consultantId: String
    ): BaseResp<List<CustomerItem>>

    /**
     * 截流返回二维码
     */
    @POST("customer/QRCodeUrl")
    suspend fun qRCodeUrl(@Body body: ReqQrcode): BaseResp<QrCode>

    /**
     * 加入关注（独立销售、经理）
     */
    @POST("customer/attention/{consultantId}/{customerId}")
    suspend fun postAttention(
        @Path("consultantId") consultantId: String,
        @Path("customerId") customerId: String
    ): BaseResp<String>

    /**
     * Removes the attention link that postAttention creates. Both use the same path template,
     * getAttention reads it with GET, and attentionList lists a consultant's links one level up,
     * so the HTTP verb alone chooses add, remove or query. For consultantId "c1" and customerId
     * "k9", the request is DELETE customer/attention/c1/k9 with no body. Both ids are non-null
     * String, so the null-path exception cannot come from Kotlin callers. An empty string,
     * however, would leave an empty segment, as in customer/attention//k9.
     */
    @DELETE("customer/attention/{consultantId}/{customerId}")
    suspend fun deleteAttention(
        @Path("consultantId") consultantId: String,
        @Path("customerId") customerId: String
    ): BaseResp<String>

    /**
     * 删除标签
     */
    @DELETE("grouping/tag/{tagId}")
    suspend fun deleteTag(
        @Path("tagId") tagId: String,
        @Query("flag") flag: Int
    ): BaseResp<String>

    /**
     * 添加客户时根据手机号查询所属项目
     */
    @POST("customer/mobile")
    suspend fun queryMobileInProject(
        @Body body: ArrayMap<String, String>
    ): BaseResp<ArrayList<MobileItem>>

    /**
     *  获取独立销售列表
     **/
    @GET("consultant/project/{projectId}")
    suspend fun consultantProject(@Path("projectId") projectId: String): BaseResp<ArrayList<ConsultantWorkTime>>

    /**
     * 二维码来访
     */
    @POST("customer/scan/{registerId}/{mobile}")
    suspend fun guideScan(
        @Path("registerId") registerId: String,
        @Path("mobile") mobile: String
    ): BaseResp<VistorItem>

    /**
     * 载入现场
     */
    @POST("customer/confirm")
    suspend fun guideConfirm(@Body body: ReqGuide): BaseResp<String>

    /**
     * 录入手机号
     */
    @POST("customer/complete/{registerId}/{mobile}")
    suspend fun completePhone(
        @Path("registerId") registerId: String,
        @Path("mobile") mobile: String
    ): BaseResp<Tips>

    /**
     * 关闭客户
     */
    @POST("customer/guideInvalid")
    suspend fun guideInvalid(@Body body: ReqGuide): BaseResp<String>

    /**
     * 根据手机号查询项目
     */
    @GET("customer/mobile/{mobileNo}/{projectIds}")
    suspend fun getVistorByProjects(
        @Path("mobileNo") mobileNo: String,
        @Path("projectIds") projectIds: String
    ): BaseResp<ArrayList<Registers>>

    /**
     * 修改客户
     */
    @PUT("customer/{customerId}")
    suspend fun updateCustomer(
        @Path("customerId") customerId: String,
        @Body body: @JvmSuppressWildcards Map<String, Any>
    ): BaseResp<String>

    /**
     * 新增客户
     */
    @POST("customer/register")
    suspend fun postAddCustomer(@Body body: @JvmSuppressWildcards Map<String, Any?>): BaseResp<String>

    /**
     * 添加辅助销售
     */
    @POST("customer/assistant")
    suspend fun addAssistant(@Body body: @JvmSuppressWildcards Map<String, Any?>): BaseResp<RespAssisInner>

    /**
     * 销售备注
     */
    @POST("customer/remarkSearch")
    suspend fun getCustomerByRemark(@Body body: ReqSearchKey): BaseResp<CustomerFilter>

    /**
     * 搜索后筛选搜索
     */
    @POST("customer/followSearch")
    suspend fun getCustomerByKey(@Body body: ReqSearchKey): BaseResp<CustomerFilter>

    /**
     * 搜索后跟进
     */
    @POST("customer/followCustomer")
    suspend fun follow(@Body req: ReqDayFollow): BaseResp<Customer>

    /**
     * 筛选分页
     */
    @POST("customer/filter")
    suspend fun getCustomerByPage(@Body body: @JvmSuppressWildcards Map<String, Any?>): BaseResp<Customer>

    /**
     * 获取关联的楼栋
     */
    @POST("house/building/push")
    suspend fun buildingPush(@Body pushBuilding: PushBuilding): BaseResp<String>

    /**
     * 获取客户经纪
     */
    @GET("customer/identity/{tenantId}")
    suspend fun getFreeAgent(@Path("tenantId") tenantId: String): BaseResp<ArrayList<FreeAgent>>

    /**
     * Unlike the other paths, this one starts with a slash. Retrofit therefore resolves it from
     * the root of the base URL's host and drops any path segments the base URL carries, while the
     * other paths append to the base URL's full path. The rest of the template matches tenantList
     * and getFreeAgent. This method names the segment consultantId and declares BaseResp<String>
     * as its reply type, where those two declare lists.
     */
    @GET("/customer/identity/{consultantId}")
    suspend fun identityList(@Path("consultantId") consultantId: String): BaseResp<String>

    /**
     * 加入用户标签
     */
    @POST("customer/{customerId}/tag/{tagId}/consultant/{consultantId}")
    suspend fun addTagToCustomer(
        @Path("customerId") customerId: String,
        @Path("tagId") tagId: String,
        @Path("consultantId") consultantId: String
    ): BaseResp<String>

    /**
     * 删除客户标签
     */
    @DELETE("customer/{customerId}/tag/{tagId}/consultant/{consultantId}")
    suspend fun deleteTagFromCustomer(
        @Path("customerId") customerId: String,
        @Path("tagId") tagId: String,
        @Path("consultantId") consultantId: String
    ): BaseResp<String>

    /**
     * 模拟销售
     */
    @POST("house/lock")
    suspend fun simulateSales(@Body body: @JvmSuppressWildcards Map<String, Any?>): BaseResp<String>

    /**
     * 客户信息
     */
    @GET("customer/{customerId}/consultant/{consultantId}")
    suspend fun getCustomerBaseInfo(
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String,
        @Path("consultantId") consultantId: String
    ): BaseResp<RespCustomerInfo>

    /**
     * 收件记录
     */
    @POST("customer/receiveInfo")
    suspend fun updateReceiveCustomer(@Body body: @JvmSuppressWildcards Map<String, Any>): BaseResp<String>

    /**
     * 转独家推广
     */
    @POST("customer/notification/exclusive")
    suspend fun noticeCustomer(@Body body: ReqNoticeConsultant): BaseResp<String>

    /**
     * 客户通知
     */
    @POST("customer/notification")
    suspend fun notification(@Body body: ReqNotification): BaseResp<String>

    /**
     * 分配记录
     */
    @POST("distributor/receiveHistory")
    suspend fun receiveHistory(@Body map: reqVistorRecord): BaseResp<ArrayList<ReceptionRecords>>

    /**
     * 获取阿里云oss token
     */
    @GET("projects/Aliyun/token")
    suspend fun aliyunToken(): RespToken

    /**
     * 客户修改记录
     */
    @GET("customer/{customerId}/flow")
    suspend fun getCustomerReferRecord(@Path("customerId") customerId: String): BaseResp<ArrayList<ReferralRecordItem>>

    /**
     * 客户交易记录
     */
    @GET("customer/{customerId}/transaction")
    suspend fun getCustomerTransaction(@Path("customerId") customerId: String): BaseResp<TradingInfoList>

    @GET("customer/getReportOrderList/{projectId}")
    suspend fun qrList(@Path("projectId") projectId: String): BaseResp<ArrayList<RespQrItem>>

    /**
     * 设置外展接待分配新客户
     */
    @POST("customer/redistribution/setMemberNew")
    suspend fun setMemberNew(@Body map: ReqSetNewMember): BaseResp<String>

    /**
     * 集团案场重新分配
     */
    @POST("customer/group-customer/setMember")
    suspend fun setGroupMemberNew(@Body map: ReqGroupSetMember): BaseResp<String>

    /**
     * 重新分配
     */
    @POST("customer/assistReceive")
    suspend fun assistReceive(@Body map: Map<String, String>): BaseResp<String>

    /**
     * 经理 获取对应项目人员
     */
    @GET("team/statistics/{projectId}/{consultantId}")
    suspend fun getClientVistorList(
        @Path("projectId") projectId: String,
        @Path("consultantId") consultantId: String
    ): BaseResp<ArrayList<ClientAdvisor>>

    /**
     * 根据选择人员的id获取渠道客户数量统计
     */
    @GET("customer/channelCustomerStatics/{projectId}/{consultantId}/{tenantId}")
    suspend fun getClientTypeCount(
        @Path("projectId") projectId: String,
        @Path("consultantId") consultantId: String,
        @Path("tenantId") tenantId: String
    ): BaseResp<RespClientCount>

    /**
     * 根据条件查询相应渠道的客户
     */
    @POST("customer/filter")
    suspend fun getChannelCustomerByPage(@Body body: ReqChannelQuery): BaseResp<Customer>

    /**
     * 获取客户关注状态
     */
    @GET("customer/attention/{consultantId}/{customerId}")
    suspend fun getAttention(
        @Path("consultantId") consultantId: String,
        @Path("customerId") customerId: String
    ): RespGetAttation

    /**
     * 根据标签进行搜索
     */
    @POST("customer/tagSearch")
    suspend fun getCustomerByTag(@Body body: ReqSearchTag): BaseResp<CustomerFilter>

    /**
     * 根据客户姓名和手机号进行模糊搜索
     */
    @POST("customer/fuzzy")
    suspend fun getCustomerByFuzzy(@Body body: ReqSearchFuzzy): BaseResp<CustomerFilter>

    /**
     * 导入客户
     */
    @POST("customer/import/{customerId}/{projectId}")
    suspend fun importCustomer(
        @Path("customerId") customerId: String,
        @Path("projectId") projectId: String
    ): BaseResp<String>

    /**
     * 根据registerId获取,客户基本信息
     */
    @GET("customer/register/{registerId}/{projectId}")
    suspend fun getCustomerByRegisterId(
        @Path("registerId") registerId: String,
        @Path("projectId") projectId: String
    ): BaseResp<CustomerBaseVO>

    /**
     * 得到用户自定义的权限参数列表
     */
    @GET("project/{projectId}/customizeparameters")
    suspend fun reqCustomizeParameters(
        @Header("Authorization") authorization: String?,
        @Path("projectId") projectId: String?
    ): JsonNode?

    /**
     * 用户查询所属的权限下的项目信息
     */
    @GET("account/projects")
    suspend fun reqProjects(
        @Header("Authorization") authorization: String,
        @Query("mobile") mobile: String?
    ): BaseResp<ArrayList<RespProjectsData?>>

    /**
     * 根据视觉获取来访客户的信息及数量
     */
    @GET("statistics/visit/{scope}/{startDate}/{endDate}/{idType}/{id}")
    suspend fun reqVisitClientByScope(
        @Header("Authorization") authorization: String,
        @Path("scope") scope: String,
        @Path("startDate") startDate: String,
        @Path("endDate") endDate: String,
        @Path("idType") idType: String,
        @Path("id") projectId: String?
    ): BaseResp<ArrayList<RespVisitClientByScopeData>>

    /**
     * 根据视觉获取跟进的信息及数量
     */
    @GET("statistics/followlog/{scope}/{startDate}/{endDate}/{idType}/{id}")
    suspend fun reqFollowUpRecordByScope(
        @Header("Authorization") authorization: String,
        @Path("scope") scope: String,
        @Path("startDate") startDate: String,
        @Path("endDate") endDate: String,
        @Path("idType") idType: String,
        @Path("id") projectId: String?
    ): BaseResp<ArrayList<RespFollowUpRecordByScopeData>>

    /**
     * 根据视觉获取新增客户的信息及数量
     */
    @GET("statistics/newcustomer/{scope}/{startDate}/{endDate}/{idType}/{id}")
    suspend fun reqNewClientByScope(
        @Header("Authorization") authorization: String,
        @Path("scope") scope: String,
        @Path("startDate") startDate: String,
        @Path("endDate") endDate: String,
        @Path("idType") idType: String,
        @Path("id") id: String?
    ): BaseResp<ArrayList<RespNewClientByScopeData>>

    /**
     * 根据视觉获取成销客户的信息及数量
     */
    @GET("statistics/sales/{scope}/{startDate}/{endDate}/{idType}/{id}")
    suspend fun reqSalesByScope(
        @Header("Authorization") authorization: String,
        @Path("scope") scope: String,
        @Path("startDate") startDate: String,
        @Path("endDate") endDate: String,
        @Path("idType") idType: String,
        @Path("id") id: String?
    ): BaseResp<ArrayList<RespSalesByScopeData>>

    /**
     * 视觉选择获取权限下的所有项目
     */
    @GET("statistics/sales/total/{idType}/{id}")
    suspend fun reqSales(
        @Header("Authorization") authorization: String?,
        @Path("idType") idType: String?,
        @Path("id") id: String?
    ): BaseResp<RespSalesData>

    /**
     * 根据视觉获取用户的信息
     */
    @GET("account/user/{projectId}/{consultantId}")
    suspend fun reqUser(
        @Header("Authorization") authorization: String,
        @Path("projectId") projectId: String?,
        @Path("consultantId") consultantId: String?
    ): BaseResp<RespUserData>

    /**
     * 视觉-统计绣  ，项目选择
     */
    @POST("statistics/{urlType}/onesource/{idType}")
    suspend fun reqOneSourceAll(
        @Header("Authorization") authorization: String,
        @Path("urlType") urlType: String,
        @Path("idType") idType: String,
        @Body body: ReqOneSource
    ): BaseResp<ArrayList<RespClientOneSourceData>>

    /**
     * 视觉-统计绣  ，项目选择
     */
    @POST("statistics/followlog/onesource/project")
    suspend fun reqFollowUpRecordOneSource(
        @Header("Authorization") authorization: String,
        @Body body: ReqOneSource
    ): BaseResp<ArrayList<RespClientOneSourceData?>>

    /**
     * 视觉-统计绣  ，项目选择
     */
    @POST("statistics/visit/onesource/project")
    suspend fun reqVisitClientOneSource(
        @Header("Authorization") authorization: String,
        @Body body: ReqOneSource
    ): BaseResp<ArrayList<RespClientOneSourceData?>>

    /**
     * 视觉-统计绣  ，项目选择
     */
    @POST("statistics/newcustomer/onesource/project")
    suspend fun reqNewClientOneSource(
        @Header("Authorization") authorization: String,
        @Body body: ReqOneSource
    ): BaseResp<ArrayList<RespClientOneSourceData?>>

    /**
     * 视觉-统计绣  ，统计细项选择
     */
    @POST("statistics/sales/total")
    suspend fun reqSalesSubtype(
        @Header("Authorization") authorization: String,
        @Body body: ReqSalesSubtype?
    ): BaseResp<RespCustomerListData>

    /**
     * 视觉-统计绣  ，销售所属的顾问选择
     */
    @POST("statistics/{urlType}/onesource/consultantList/{idType}")
    suspend fun reqConsultantList(
        @Header("Authorization") authorization: String,
        @Path("urlType") urlType: String,
        @Path("idType") idType: String,
        @Body body: ReqCustomerList
    ): BaseResp<RespCustomerListData>

    /**
     * 视觉-统计绣  ，统计细项选择 测值客户例表
     */
    @POST("statistics/{urlType}/onesource/customerList/{idType}")
    suspend fun reqCustomerList(
        @Header("Authorization") authorization: String,
        @Path("urlType") urlType: String,
        @Path("idType") idType: String,
        @Body body: ReqCustomerList
    ): BaseResp<RespCustomerListData>

    /**
     * 获取用户统计维度
     */
    @GET("account/statisticsDimension/{consultantId}/{projectId}")
    suspend fun reqStatisticsDimension(
        @Header("Authorization") authorization: String?,
        @Path("consultantId") consultantId: String?,
        @Path("projectId") projectId: String?
    ): BaseResp<ArrayList<RespStatisticsDimensionData?>>

    /**
     * 用户设置统计维度
     */
    @POST("account/statisticsDimension")
    suspend fun reqStatisticsDimensionSave(
        @Header("Authorization") authorization: String,
        @Body body: RespStatisticsDimensionData
    ): BaseResp<String>

    /**
     * 放弃客户
     */
    @DELETE("customer/{customerId}/{reason}/abandon")
    suspend fun abandonCustomer(
        @Path("customerId") customerId: String?,
        @Path("reason") reason: String?
    ): BaseResp<String>

    /**
     * 顾问业绩排名
     */
    @POST("statistics/sales/rank/consultant")
    suspend fun reqAchievementRanking(
        @Header("Authorization") authorization: String,
        @Body body: ReqAchievementRanking?
    ): BaseResp<RespAchievementRankingData>
}
