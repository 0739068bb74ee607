/*
 * Drives the house-resource and guide screens under Robolectric against the backend that Backend
 * sets up, checking both what the screens show and what httpService reports afterwards. Each test
 * first calls login, which stores project P1, a consultant id and ClientUser.identity. Here
 * identity 3 is the manager, 4 the guide and 2 the lower-ranked "leader" account in the push test.
 * Many steps click a control, read the Intent that startedActivity reports and build the next
 * screen from it, so screens are chained by hand. Backend changes made inside a test, such as
 * pushes, locks and assignments, are read back through httpService calls wrapped in runBlocking.
 */
package com.talsanix.cfhk

import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.talsanix.cfhk.activity.MainActivity
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.EmptyFragmentActivity
import com.talsanix.cfhk.base.httpService
import com.talsanix.cfhk.entity.Consultant
import com.talsanix.cfhk.entity.HouseUnit
import com.talsanix.cfhk.entity.NoticePassSuccess
import com.talsanix.cfhk.entity.PushBuilding
import com.talsanix.cfhk.entity.ReqNoticeUnknown
import com.talsanix.cfhk.entity.ReqNotification
import com.talsanix.cfhk.entity.RespProjectsData
import com.talsanix.cfhk.entity.RespQrItem
import com.talsanix.cfhk.entity.RoomKV
import com.talsanix.cfhk.event.PassPhoneEvent
import com.talsanix.cfhk.fragment.CustomerRegisterFragment
import com.talsanix.cfhk.fragment.VisitorRegisterFragment
import com.talsanix.cfhk.guide.vm.ConsultantListActivity
import com.talsanix.cfhk.guide.vm.NoticeActivity
import com.talsanix.cfhk.guide.vm.QrCodeListActivity
import com.talsanix.cfhk.houseresource.activity.HouseBuildingInfoActivity
import com.talsanix.cfhk.houseresource.activity.HousePushStateCtrlActivity
import com.talsanix.cfhk.houseresource.activity.ImageViewActivity
import com.talsanix.cfhk.houseresource.activity.LockHouseActivity
import com.talsanix.cfhk.houseresource.activity.RoomInfoActivity
import com.talsanix.cfhk.houseresource.fragment.adapter.HouseBuildingDetailAdapter
import com.talsanix.cfhk.houseresource.fragment.adapter.RoomInfoAdapter
import com.talsanix.cfhk.util.AuthUtil
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Jobs H1–H4 (buildings, rooms, locks) and G1–G3 (visitor assignment, verdict, QR code). */
@RunWith(RobolectricTestRunner::class)
class HouseGuideJobsTest {
    /**
     * A getter, so each use asks RuntimeEnvironment for the application of the test that is
     * running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Backend.use comes before Backend.login, and both come before the AuthUtil ids and identity
     * are set. Activities read this session when they are built, so a second login in the same
     * test affects only screens built after it.
     */
    private fun login(mobile: String, consultantId: String, identity: Int) {
        Backend.use()
        Backend.login(app, mobile)
        AuthUtil.setProjectId(app, "P1")
        AuthUtil.setConsultantId(app, consultantId)
        ClientUser.identity = identity
    }


    /**
     * Flattens building, floors and rooms into a map from room id to status. The lock test expects
     * -1 after a lock and 0 after an unlock. The !! calls fail the test if the response or its
     * data is null, and associate keeps the last status if a room id repeats.
     */
    private fun rooms(buildingId: String) = runBlocking { httpService.getHouseBuildingByBuildingId(buildingId) }!!.data!!
        .flatMap { it!!.floorVos }.flatMap { it.roomVos }.associate { it.roomId to it.status }

    /**
     * Passes the whole P1 building list, the id and the index of the wanted building, so the
     * screen opens on that building. indexOfFirst gives -1 if the id is missing.
     */
    private fun buildingInfo(buildingId: String): HouseBuildingInfoActivity {
        val items = runBlocking { httpService.getHouseResByProjectId("P1") }.data!!.filterNotNull()
        val intent = Intent(app, HouseBuildingInfoActivity::class.java).putExtra("com.cf.buildingId", buildingId)
            .putExtra("com.cf.house.selectposition", items.indexOfFirst { it.buildingId == buildingId })
            .putParcelableArrayListExtra("com.cf.buildingarray", ArrayList(items))
        val info = Robolectric.buildActivity(HouseBuildingInfoActivity::class.java, intent).setup().get()
        // The floor list fills only after loading, so the test waits up to 20000 for at least one
        // floor before returning.
        assertTrue(waitUntil(20000) { info.vb.houseBuildingBottom.adapter!!.itemCount > 0 })
        return info
    }

    /**
     * Reads the floor adapter's current datas, so the result reflects whatever unit or
     * availability filter the screen has applied.
     */
    private fun shownRooms(info: HouseBuildingInfoActivity) =
        (info.vb.houseBuildingBottom.adapter as HouseBuildingDetailAdapter).datas.flatMap { it.roomVos }.map { it.roomName }

    /**
     * A leader (identity 2) sees only the one pushed building. A manager (identity 3) sees both,
     * with the pushed one first and the unpushed one unchecked. Checking the second building and
     * saving must finish the screen, toast 推盘成功 and leave both buildings with pushStatus 1.
     */
    @Test
    fun buildingsListPushedOnesAndAManagerPushesMore() {
        login("13800000004", "104", 2)
        val leader = Robolectric.buildActivity(HousePushStateCtrlActivity::class.java).setup().get()
        val leaderRows = leader.findViewById<RecyclerView>(R.id.house_rv_botton)
        assertTrue(waitUntil(20000) { leaderRows.adapter!!.itemCount == 1 })

        login("13800000005", "105", 3)
        val manager = Robolectric.buildActivity(HousePushStateCtrlActivity::class.java).setup().get()
        val rows = manager.findViewById<RecyclerView>(R.id.house_rv_botton)
        assertTrue(waitUntil(20000) { rows.adapter!!.itemCount == 2 })
        // Row 0 must be the building that is already pushed, so its push-state label is shown and
        // worded.
        val pushed = rows.row(0).findViewById<TextView>(R.id.house_item_tv_pushstate)
        assertTrue(pushed.isShown && pushed.text.isNotBlank())
        assertEquals(emptyList<String>(), blankControls(manager.window.decorView))
        val box = rows.row(1).findViewById<CheckBox>(R.id.house_item_cb)
        assertTrue(!box.isChecked)
        box.performClick()
        manager.findViewById<View>(R.id.house_push_save).performClick()
        assertTrue(waitUntil(20000) { manager.isFinishing })
        assertEquals("推盘成功", ShadowToast.getTextOfLatestToast())
        // Compares the list in backend order, so [1, 1] means every building of P1 is now pushed.
        assertEquals(listOf(1, 1), runBlocking { httpService.getHouseResByProjectId("P1") }.data!!.map { it!!.pushStatus })
        // Posts a PushBuilding for B1 in P1 after the checks have run.
        runBlocking { httpService.buildingPush(PushBuilding(arrayListOf("B1"), "P1")) }
    }

    /**
     * B1 shows 24 rooms. The 可售 filter cuts this to 22 but keeps room 302. Choosing the second
     * unit gives 23 rooms without 601. Choosing the second building and its first cell then opens
     * RoomInfoActivity for a room in 1单元.
     */
    @Test
    fun buildingShowsUnitsFloorsAndRoomsWithTheAvailableFilter() {
        login("13800000005", "105", 3)
        val info = buildingInfo("B1")
        assertEquals(24, shownRooms(info).size)
        // The manager's grid draws a subscribed room as 认购 and a signed one as 签约.
        fun cell(room: String): View {
            val floors = (info.vb.houseBuildingBottom.adapter as HouseBuildingDetailAdapter).datas
            val floor = floors.indexOfFirst { f -> f.roomVos.any { it.roomName == room } }
            val grid = info.vb.houseBuildingBottom.row(floor).findViewById<GridView>(R.id.house_building_gv)
            return grid.getChildAt(floors[floor].roomVos.indexOfFirst { it.roomName == room })
        }
        // createdFromResId on the background's shadow tells which drawable resource the cell was
        // painted with.
        assertEquals(R.drawable.house_rengou, shadowOf(cell("101").background).createdFromResId)
        assertEquals(R.drawable.house_qianyue, shadowOf(cell("201").background).createdFromResId)
        // the legend words those colours
        assertEquals(listOf("认购", "签约"), listOf(info.vb.tvRg, info.vb.tvQy).map { it.text.toString() })
        assertEquals(listOf(R.drawable.house_rengou, R.drawable.house_qianyue), listOf(info.vb.tvRg, info.vb.tvQy).map { shadowOf(it.background).createdFromResId })
        assertEquals(emptyList<String>(), blankControls(info.window.decorView))
        // Setting isChecked directly is expected to re-filter the adapter at once, because the
        // count is read without waiting.
        info.vb.cbKeshoui.isChecked = true
        assertEquals(22, shownRooms(info).size)
        assertTrue("302" in shownRooms(info))

        // The unit list is scrolled first so that row 1 has a view holder that can be clicked.
        info.vb.houseRvUnit.apply { scrollToPosition(1) }.row(1).performClick()
        assertEquals(23, shownRooms(info).size)
        assertTrue("601" !in shownRooms(info))

        info.vb.houseRvTop.row(1).performClick()
        // Picking another building reloads the units, so the test waits until exactly one unit is
        // listed before touching the grid.
        assertTrue(waitUntil(20000) { info.vb.houseRvUnit.adapter!!.itemCount == 1 })
        val grid = info.vb.houseBuildingBottom.row(0).findViewById<GridView>(R.id.house_building_gv)
        info.vb.houseRvUnit.laidOut()
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        // The room goes to RoomInfoActivity as a Parcelable HouseUnit under the key "room".
        assertEquals("1单元", startedActivity(RoomInfoActivity::class.java)!!.getParcelableExtra<HouseUnit>("room")!!.unit)
    }

    @Test
    fun roomDetailShowsDealAndLockRowsAndOpensTheFloorPlans() {
        login("13800000005", "105", 3)
        fun detail(roomId: String): RoomInfoActivity {
            val intent = Intent(app, RoomInfoActivity::class.java).putExtra("room", HouseUnit("1号楼", "1单元", roomId))
                .putExtra("buildName", "1号楼")
            val room = Robolectric.buildActivity(RoomInfoActivity::class.java, intent).setup().get()
            // The detail rows arrive after loading, so each screen waits for a non-empty
            // RoomInfoAdapter.
            assertTrue(waitUntil(20000) { (room.vb.houseRoomRv.adapter as RoomInfoAdapter).datas.isNotEmpty() })
            return room
        }
        fun RoomInfoActivity.rows(): List<RoomKV> = (vb.houseRoomRv.adapter as RoomInfoAdapter).datas

        val sold = detail("B1U1-201")
        assertTrue(RoomKV("楼栋名称:", "1号楼") in sold.rows())
        assertTrue(sold.rows().any { it.name == "成交总价:" && it.value == "2537000" })
        sold.vb.ivPic.performClick()
        val plans = startedActivity(ImageViewActivity::class.java)!!
        // The plan images travel as one string joined by ';', and the viewer makes one pager page
        // per name, so "a.jpg;a2.jpg" gives 2 pages.
        assertEquals("a.jpg;a2.jpg", plans.getStringExtra("com.cf.images"))
        val viewer = Robolectric.buildActivity(ImageViewActivity::class.java, plans).setup().get()
        assertEquals(2, viewer.vb.imgVp.adapter!!.count)

        val locked = detail("B1U1-302")
        assertTrue(RoomKV("锁定人:", "钱经理") in locked.rows())
        assertTrue(RoomKV("锁定原因:", "领导预留") in locked.rows())
    }

    @Test
    fun managerLocksRoomsWithAReasonThenUnlocksThem() {
        login("13800000005", "105", 3)
        // Opens B2, picks lock (item 0) or unlock (item 1) from the title menu, and builds the
        // EmptyFragmentActivity that starts with emptyFlag 6. It then taps the first cell of the
        // first floor. The tapped cell's text must turn white in lock mode and stay any other
        // colour in unlock mode.
        fun control(isLock: Boolean): EmptyFragmentActivity {
            val info = buildingInfo("B2")
            info.findViewById<View>(R.id.title_rightTv).performClick()
            ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list).performItemClick(null, if (isLock) 0 else 1, 0)
            val intent = startedActivity(EmptyFragmentActivity::class.java)!!
            assertEquals(6, intent.getIntExtra("com.cf.emptyFlag", -1))
            val host = Robolectric.buildActivity(EmptyFragmentActivity::class.java, intent).setup().get()
            val floors = host.findViewById<RecyclerView>(R.id.house_building_bottom).laidOut()
            val grid = floors.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<GridView>(R.id.house_building_gv)
            grid.performItemClick(grid.getChildAt(0), 0, 0)
            // After the tap the list is rebound and laid out again so the cell redraws its state.
            // The grid is looked up afresh because rebinding can hand position 0 a different view.
            floors.adapter!!.notifyDataSetChanged()
            floors.laidOut()
            val redrawn = floors.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<GridView>(R.id.house_building_gv)
            val mark = redrawn.getChildAt(0).findViewById<TextView>(R.id.house_tv_item).currentTextColor
            assertEquals(isLock, mark == Color.WHITE)
            return host
        }

        val lockHost = control(true)
        lockHost.findViewById<View>(R.id.title_rightTv).performClick()
        // The selected room ids go to LockHouseActivity as a string list under "list". Tapping the
        // first cell of B2 selects only B2U1-401.
        val next = startedActivity(LockHouseActivity::class.java)!!
        assertEquals(listOf("B2U1-401"), next.getStringArrayListExtra("list"))
        val lock = Robolectric.buildActivity(LockHouseActivity::class.java, next).setup().get()
        assertEquals(emptyList<String>(), blankControls(lock.window.decorView))
        assertTrue(!lock.vb.lockReason.hint.isNullOrBlank())
        // The lock button stays disabled with no reason and with a whitespace-only reason. The
        // click further down relies on it being enabled once real text is typed.
        assertTrue(!lock.vb.lock.isEnabled)
        lock.vb.lockReason.setText("  ")
        assertTrue(!lock.vb.lock.isEnabled)
        lock.vb.lockReason.setText("留给老客户")
        // Tapping the top row opens a date dialog. After confirming it, the looper is idled so the
        // time dialog that follows is showing before it is cast and filled. Minutes are always set
        // to 30.
        fun pick(screen: LockHouseActivity, end: Calendar, hour: Int) {
            screen.vb.llTop.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH))
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
                updateTime(hour, 30)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // Tomorrow, so that the chosen end time lies in the future.
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        pick(lock, end, 15)
        // %tF formats end's date as year-month-day, and the screen is expected to show the chosen
        // 15:30 as 15:00:00 on that date.
        val unLockTime = String.format("%tF 15:00:00", end)
        assertEquals(unLockTime, lock.vb.selectTime.text.toString())
        lock.vb.lock.performClick()
        assertTrue(waitUntil(20000) { lock.isFinishing })
        assertEquals(-1, rooms("B2")["B2U1-401"])
        // The lock must also store the shown end time in the room's lock info under
        // unLockRoomTime, read here for consultant 105.
        val lockInfo = runBlocking { httpService.getRoomInfoByRoomId("B2U1-401", "105") }!!.data!!.single().roomLockInfo!!
        assertEquals(unLockTime, lockInfo["unLockRoomTime"])

        val unlockHost = control(false)
        // In unlock mode the host's title button applies the unlock and finishes, with no reason
        // screen in between.
        unlockHost.findViewById<View>(R.id.title_rightTv).performClick()
        assertTrue(waitUntil(20000) { unlockHost.isFinishing })
        assertEquals(0, rooms("B2")["B2U1-401"])

        // an end time already past only shows the tip; the lock then goes without one and holds
        val again = Robolectric.buildActivity(LockHouseActivity::class.java, next).setup().get()
        again.vb.lockReason.setText("留给老客户")
        val now = Calendar.getInstance()
        // Today at the current hour is picked, which the screen treats as already past.
        pick(again, now, now.get(Calendar.HOUR_OF_DAY))
        assertEquals("", again.vb.selectTime.text.toString())
        again.vb.lock.performClick()
        assertTrue(waitUntil(20000) { again.isFinishing })
        assertEquals(-1, rooms("B2")["B2U1-401"])
    }

    /**
     * Each call builds ConsultantListActivity from extras, waits for two groups and searches "ls"
     * in the first, allocable group. It picks the single match, saves, and returns the
     * NoticeActivity intent that follows. The tests expect each assigned visitor to show up in
     * consultant 102's unreceived list, so that match is consultant 102.
     */
    @Test
    fun guideAssignsAVisitorToAnAllocableConsultantInItsThreeForms() {
        login("13800000007", "107", 4)
        fun assign(vararg extras: Pair<String, Any>): Intent {
            val intent = Intent(app, ConsultantListActivity::class.java)
            // Extras are put by runtime type, Boolean, String or Parcelable, and any other type
            // fails the cast.
            extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else if (v is String) intent.putExtra(k, v) else intent.putExtra(k, v as Parcelable) }
            val list = Robolectric.buildActivity(ConsultantListActivity::class.java, intent).setup().get()
            val groups = list.vb.coulsantRv
            assertTrue(waitUntil(20000) { groups.adapter?.itemCount == 2 })
            fun allocable() = groups.row(0).findViewById<RecyclerView>(R.id.item_rv)
            assertEquals(emptyList<String>(), blankControls(list.window.decorView))
            // 可分配顾问 heads its own grid
            assertTrue(allocable().top > (allocable().parent as View).findViewById<View>(R.id.tv_top).top)
            assertTrue(allocable().adapter!!.itemCount > 1)
            list.vb.customerSearchEt.setText("ls")
            // Typing into the search field is expected to filter the allocable list at once, down
            // to one consultant.
            assertEquals(1, allocable().adapter!!.itemCount)
            allocable().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.consul_rb).performClick()
            list.vb.dismanagerSave.performClick()
            assertTrue(waitUntil(20000) { list.isFinishing })
            return startedActivity(NoticeActivity::class.java)!!
        }
        fun received() = runBlocking { httpService.unReceive("P1", "102") }.data!!

        // The known-visitor form, with a ReqNotification and isunknown false, which must hand
        // NoticeActivity a NoticePassSuccess naming 李思.
        val notice = assign("com.cf.notice.isunknown" to false,
            "com.cf.notice.unknown" to ReqNotification(name = "钱多多", mobile = "13900000123", projectId = "P1", sourceChannel = "3"))
        assertEquals("李思", (notice.getSerializableExtra("com.cf.noticepassdata") as NoticePassSuccess).consuname)
        assertTrue(received().any { it.name == "钱多多" })
        // The unknown-visitor form, with a ReqNoticeUnknown and isunknown true.
        assign("com.cf.notice.isunknown" to true, "com.cf.notice.unknown" to ReqNoticeUnknown(name = "无名氏", projectId = "P1"))
        assertTrue(received().any { it.name == "无名氏" })
        // The assist form passes an existing customer id and the consultant being helped. The
        // resulting entry must carry a remark naming that consultant, 张晓明.
        assign("com.cf.selecttype" to true, "req" to ReqNotification(projectId = "P1"), "com.cf.customerId" to "K1001",
            "com.cf.selectConsu" to Consultant(name = "张晓明", consultantId = "101", signStatus = 1))
        assertTrue(received().any { it.name == "陈一" && it.remark == "协助接待张晓明的客户" })
    }

    @Test
    fun noticeShowsTheResultAndConfirmsAChannelVisit() {
        login("13800000007", "107", 4)
        // Reads the first register of the first project entry for the visitor's mobile, and is
        // called again while waiting for the confirmation.
        fun visitor() = runBlocking { httpService.getVistorByProjects("13900000007", "P1") }.data!!
            .first().registers.first()
        val pass = NoticePassSuccess("王七", "13900000007", "", "张晓明").apply { sourceChannel = 4; firstVisit = 1 }
        val intent = Intent(app, NoticeActivity::class.java).putExtra("com.cf.noticepassdata", pass)
            .putExtra("com.cf.dialog.customer", visitor())
        val notice = Robolectric.buildActivity(NoticeActivity::class.java, intent).setup().get()
        assertEquals("首访", notice.vb.noticeTvNameStatus.text.toString())
        assertEquals(View.VISIBLE, notice.vb.parentQudao.visibility)
        // Walks up the parent chain from the report-time view until it ends in null, and requires
        // that some ancestor is the channel panel itself.
        assertTrue(generateSequence(notice.vb.tvQudaoReporttime.parent) { it.parent }.any { it === notice.vb.parentQudao })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(emptyList<String>(), blankControls(notice.window.decorView) + blankControls(dialog.window!!.decorView))
        val ok = dialog.findViewById<TextView>(R.id.guide_ok)
        ok.performClick()
        // the report details hide while the reason is typed
        assertTrue(!dialog.findViewById<View>(R.id.guide_tv_name).isShown)
        dialog.findViewById<EditText>(R.id.guide_et_reason).setText("本人到场")
        ok.performClick()
        assertTrue(waitUntil(20000) { visitor().isNeedConfirm == 1 })
    }

    /**
     * Records the mobile of the last PassPhoneEvent posted while it is registered. EventBus's
     * default posting mode delivers the event on the posting thread during the post, so the value
     * is set by the time the click returns.
     */
    class PhoneCatcher {
        var mobile: String? = null
        @Subscribe fun onEvent(e: PassPhoneEvent) { mobile = e.mobile }
    }

    /**
     * NATIVE graphics mode makes the bitmaps hold real pixels, which ZXing needs to read the code.
     * The test opens the guide's QR screen from the visitor register menu, titles it with the
     * project name and checks that the image decodes to the project path. It then checks that
     * picking a report from the list fills the phone and name on the customer register form.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qrCodeShowsTheProjectCodeAndItsReportsFillThePhone() {
        login("13800000007", "107", 4)
        // The title is read from this project data, so projectName is what the host screen must
        // show.
        ConfigProvider.selectProjectData = RespProjectsData(projectId = "P1", projectName = "滨江花园", tenantId = "T1",
            signIn = 1, allowConsultantRegisterCustomer = 1, allowConsultantAddCustomer = 1, allowConsultantAddFollow = 1,
            allowManagersAllocateCustomer = 1, isManagerAllowedAllocateOverdueCustomer = 1, allowManagersAllocateBelongsCustomer = 1,
            editDealCustomer = 0, showCustomer = 1, allowManagersViewCustomerMobile = 1, isManagerAllowedRecoveryOverdueCustomer = 1,
            followExpireBeforeVisit = 3, followExpireAfterVisit = 7, followExpireAfterRecognition = 15)
        // The guide's QR menu item opens the project's code, which Glide shows from the backend's image.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(10000) { allFragments(main).any { it is CustomerRegisterFragment && it.view != null } })
        allFragments(main).filterIsInstance<VisitorRegisterFragment>().first().vb.visitorRegisterTb.menu.performIdentifierAction(R.id.action_sc_qr_code, 0)
        val host = Robolectric.buildActivity(EmptyFragmentActivity::class.java, startedActivity(EmptyFragmentActivity::class.java)).setup().get()
        assertEquals("滨江花园", host.findViewById<TextView>(R.id.title_name).text.toString())
        val fragment: Fragment = host.supportFragmentManager.fragments.first()
        val qr = fragment.requireView().findViewById<ImageView>(R.id.iv_qrcode)
        // The image loads asynchronously, so the test waits until the ImageView holds a
        // BitmapDrawable before reading pixels.
        assertTrue(waitUntil(20000) { qr.drawable is BitmapDrawable })
        val png = (qr.drawable as BitmapDrawable).bitmap
        // getPixels copies the bitmap row by row as ARGB ints, with the stride equal to the width,
        // which is the layout RGBLuminanceSource expects.
        val pixels = IntArray(png.width * png.height).also { png.getPixels(it, 0, png.width, 0, 0, png.width, png.height) }
        assertEquals("/pages/mine/guide/guide?projectId=P1",
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(png.width, png.height, pixels)))).text)
        fragment.requireView().findViewById<View>(R.id.bu_register).performClick()
        // The register button must close the QR host screen.
        assertTrue(host.isFinishing)

        // The picked number reaches the guide's register form, passes its phone check and finds the visitor.
        val register = allFragments(main).filterIsInstance<CustomerRegisterFragment>().first { it.view != null }
        // The phone field gets focus before the list screen is used.
        register.vb.crPhoneNumber.requestFocus()

        // Builds the report list from the QrCodeListActivity Intent that startedActivity reports.
        val list = Robolectric.buildActivity(QrCodeListActivity::class.java, startedActivity(QrCodeListActivity::class.java)).setup().get()
        @Suppress("UNCHECKED_CAST") val rows = (list.vb.rvQrList.adapter as BaseQuickAdapter<RespQrItem, *>)
        assertTrue(waitUntil(20000) { rows.data.size == 1 })
        val catcher = PhoneCatcher().also { EventBus.getDefault().register(it) }
        // Clicking the row must post the phone event, finish the list and let the register form
        // look up the visitor, which fills the name 何十二.
        list.vb.rvQrList.row(0).performClick()
        EventBus.getDefault().unregister(catcher)
        assertEquals("13900000012", catcher.mobile)
        assertTrue(list.isFinishing)
        assertTrue(waitUntil(10000) { register.vb.crCustomerName.text.toString() == "何十二" })
        assertEquals("13900000012", register.vb.crPhoneNumber.text.toString())
    }
}
