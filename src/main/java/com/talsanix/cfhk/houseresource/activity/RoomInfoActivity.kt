/*
 * Shows the details of one room. initView sets the toolbar title and then runs initData, which
 * sizes the header image and reads the HouseUnit passed under "room". If that unit has a roomId,
 * initData shows a progress dialog and asks HouseResModel for the room's info along with the
 * consultant id. The observer on obRoomRes closes the dialog and, on a successful response, loads
 * the layout image and builds label/value rows in result for RoomInfoAdapter. Which rows appear
 * depends on the intent extras, the room's transaction status and whether the user is a sales
 * manager.
 */
package com.talsanix.cfhk.houseresource.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.databinding.ActivityRoomInfoBinding
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.HouseUnit
import com.talsanix.cfhk.entity.RoomInfo
import com.talsanix.cfhk.entity.RoomKV
import com.talsanix.cfhk.extension.nullToEmptr
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.houseresource.fragment.adapter.RoomInfoAdapter
import com.talsanix.cfhk.houseresource.viewmodel.HouseResModel
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

/**
 * 房间/户型详情
 * */
class RoomInfoActivity : BaseToolBarBindingActivity<ActivityRoomInfoBinding>() {

    private lateinit var detailAdapter: RoomInfoAdapter

    /**
     * Set only inside the response observer, which is why the image click listener checks
     * isInitialized before using it.
     */
    lateinit var roomInfo: RoomInfo
    private var roomPar: HouseUnit? = null

    private val vm: HouseResModel by viewModels()

    /**
     * Cleared once in initData, then filled row by row in the observer and passed to the adapter
     * as its data.
     */
    var result: MutableList<RoomKV> = mutableListOf()

    /**
     * Null when the intent has no "buildName" extra, and then the building row is left out.
     */
    private val buildName: String? by lazy {
        intent.getStringExtra("buildName")
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityRoomInfoBinding {
        // Inflates with attachToParent set to true, so the binding's root is added to the given
        // container.
        return ActivityRoomInfoBinding.inflate(inflater, container, true)
    }

    override fun registerObserver() {
    }

    private fun initData() {
        vb.ivPic.adjustViewBounds = true
        val width = AppApplicationContext.screenWidth
        val layoutParams = vb.ivPic.layoutParams
        layoutParams.width = width
        // Keeps the image at 0.536 of the screen width; a 1080 px wide screen gives a height of
        // (1080 × 0.536 = 578.88).toInt() = 578 px.
        layoutParams.height = (width * 0.536).toInt()
        vb.ivPic.layoutParams = layoutParams
        // Tapping does nothing until a response has set roomInfo with a non-empty patternImg; the
        // whole patternImg string, including any ';'-separated parts, goes to ImageViewActivity
        // under "com.cf.images".
        vb.ivPic.setOnClickListener({ v ->
            if (::roomInfo.isInitialized && !TextUtils.isEmpty(roomInfo.patternImg)) {
                val bundle = Bundle()
                bundle.putString("com.cf.images", roomInfo.patternImg)
                startActivitySafely(ImageViewActivity::class, bundle, false)
            }
        })

        roomPar = intent.getParcelableExtra<HouseUnit>("room")
        // No request is sent without a roomId, so no progress dialog appears and the list stays
        // empty.
        roomPar?.roomId?.let {
            showProgressDialog()
            vm.requestRoomInfo(it, AuthUtil.getConsultantId(this))
        }


        result.clear()
        detailAdapter = RoomInfoAdapter(this)
        vb.houseRoomRv.adapter = detailAdapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        vb.houseRoomRv.layoutManager = layoutManager
        vm.obRoomRes().observe(this) { resp: BaseResp<ArrayList<RoomInfo>> ->
            closeProgressDialog()
            if (resp.isOk()) {
                val roomInfoList = resp.data
                // Only the first room in the response data is shown.
                roomInfo = roomInfoList?.get(0) as RoomInfo

                if (null == roomInfo.patternImg || roomInfo.patternImg.isNullOrEmpty()) {
                    //                默认图片
                    vb.ivPic.setImageResource(R.drawable.zwtp_tu)
                } else {
                    //                图片处理
                    if (roomInfo.patternImg.contains(";")) {
                        // patternImg can hold several image names separated by ';', and only the
                        // first one is loaded. For example, "a.jpg;b.jpg" loads the media prefix
                        // followed by "a.jpg".
                        val split = roomInfo.patternImg.split(";")
                        Glide.with(this)
                            .load("https://media.example/" + split[0])
                            .apply(RequestOptions.centerCropTransform())
                            .into(vb.ivPic)
                    } else {
                        Glide.with(this)
                            .load("https://media.example/" + roomInfo.patternImg)
                            .apply(RequestOptions.centerCropTransform())
                            .into(vb.ivPic)
                    }
                }

                //                户型外的房间展示
                if (null != buildName) {
                    result.add(RoomKV("楼栋名称:", buildName!!))
                }
                roomPar?.let {
                    result.add(RoomKV("单元名称:", it.unit))
                }


                result.add(RoomKV("房间名称:", roomInfo.roomName))

                result.add(RoomKV("房间户型:", roomInfo.patternName))
                result.add(RoomKV("房间结构:", roomInfo.roomStruct))
                result.add(RoomKV("所在楼层:", roomInfo.floorName))
                // The area rows get no unit suffix, while the three price rows below append "元".
                result.add(RoomKV("建筑面积:", roomInfo.outArea.toString() + ""))
                result.add(RoomKV("套内面积:", roomInfo.innerArea.toString() + ""))
                result.add(RoomKV("套内单价:", roomInfo.presentInnerPrice.toString() + "元"))
                result.add(RoomKV("标准总价:", roomInfo.presentTotalPrice.toString() + "元"))
                result.add(RoomKV("建筑单价:", roomInfo.presentOutPrice.toString() + "元"))

                val transactionInfo = roomInfo.transactionInfo
                // String.toBoolean is true only for "true" in any letter case, so a missing or
                // other "canView" value adds no transaction rows. Status "4" (signed) reads
                // ContractAmount and ContractDate, status "3" (subscribed) reads ProtocolAmount
                // and SubscribingDate, and any other status adds nothing.
                if (transactionInfo != null && transactionInfo["canView"].toBoolean()) {
                    if (transactionInfo["status"] == "4") {
//                已签约
                        result.add(RoomKV("权益人:", "  " + transactionInfo["CstName"]))
                        // A map value that is absent turns into the text "null" through toString.
                        result.add(RoomKV("成交总价:", transactionInfo["ContractAmount"].toString()))
                        result.add(RoomKV("建筑成交单价:", transactionInfo["BuiltPrice"].toString()))
                        result.add(
                            RoomKV(
                                "签署日期:",
                                transactionInfo["ContractDate"].toString()
                            )
                        )
                        result.add(
                            RoomKV(
                                "顾问:",
                                "  " + transactionInfo["Zygw"].toString().nullToEmptr()
                            )
                        )
                    } else if (transactionInfo["status"] == "3") {
//                已认购
                        result.add(RoomKV("权益人:", transactionInfo["CstName"].toString()))
                        result.add(RoomKV("成交总价:", transactionInfo["ProtocolAmount"].toString()))
                        result.add(RoomKV("建筑成交单价:", transactionInfo["BuiltPrice"].toString()))
                        result.add(
                            RoomKV(
                                "签署日期:",
                                transactionInfo["SubscribingDate"].toString()
                            )
                        )
                        result.add(
                            RoomKV(
                                "顾问:",
                                "  " + transactionInfo["Zygw"].toString().nullToEmptr()
                            )
                        )
                    }
                }

                // Lock rows appear only for sales managers and only when the room carries
                // roomLockInfo.
                if (ClientUser.isSalesManager()) {
                    if (null != roomInfo.roomLockInfo) {
                        roomInfo.roomLockInfo?.let {
                            result.add(RoomKV("锁定人:", it["lockUser"].toString()))
                            result.add(RoomKV("锁定原因:", it["lockRemark"].toString()))
                            val unLockRoomTime = it["unLockRoomTime"]
                            // The auto-unlock row is added only when unLockRoomTime is non-empty,
                            // and its value gets the "时" suffix.
                            if (!TextUtils.isEmpty(unLockRoomTime)) {
                                result.add(RoomKV("自动解锁时间:", "${unLockRoomTime}时"))
                            }
                        }
                    }
                }
                // The adapter receives this same list object, and notifyDataSetChanged redraws
                // every row.
                detailAdapter.datas = result
                detailAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        // The title is set before initData, which starts the request and attaches the observer.
        setToolBarTitle(resources.getString(R.string.house_room_info))
        initData()
    }

}
