/*
 * Binds CustomerItem rows into a load-more RecyclerView list, choosing which badge, reason line,
 * mobile masking and "more" icon each row shows from mType and the item's overdue, recovery and
 * isMain flags. Batch selection is held in map, keyed by layout position; setPosition and
 * clearSelect write it, and checkData reads it back. Tapping a row's more icon stores
 * selectPosition and calls onGetAttation on the listener. showPopupWindow then builds the popup
 * menu on first use, places it below or above that icon, and forwards the chosen entry with
 * data[selectPosition]. The menu therefore opens only after a more-icon click has set
 * selectPosition, and release drops the context references.
 */
package com.talsanix.cfhk.customercenter.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.MAINFRAGMENTARR_TIP
import com.talsanix.cfhk.base.OverDue_FOLLOW
import com.talsanix.cfhk.base.TEAM_MANAGER_VIEW_MOBILE
import com.talsanix.cfhk.base.view.PopupMenuListView
import com.talsanix.cfhk.customercenter.fragment.CustomerListFragment
import com.talsanix.cfhk.customercenter.listener.OnCustomerMoreClickListener
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.extension.replaceMiddleToX
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateStyle
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.dip2px
import java.lang.ref.WeakReference

/**
 *  客户列表Adapter
 */
class CustomerListAdapter : BaseQuickAdapter<CustomerItem, BaseViewHolder>, LoadMoreModule {

    /**
     * Context handed to the PopupWindow constructor; set only by the fragment constructor and
     * cleared in release.
     */
    private var weakRef: WeakReference<Context>? = null

    private var listPopupWindow: PopupWindow? = null

    private var mContext: Context? = null

    private var lv: PopupMenuListView? = null

    /**
     * Created in initPopupWindow; notifyData uses it, so it must run only after showPopupWindow
     * has built the popup, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MenuAdapter

    private var height: Int = 0

    /**
     * Menu labels in display order; index 0 is rewritten by notifyData, and the click handler maps
     * list position 4 to action 11 while passing other indexes through unchanged.
     */
    val array = arrayListOf("关注TA", "添加跟进", "编辑资料", "设置待办", "导入客户")

    private var isCanEditable = false

    private var onCustomerMoreListener: OnCustomerMoreClickListener? = null

    /**
     * Selects the branch in convert's when block; it stays -1 unless the four-argument constructor
     * sets it.
     */
    var mType: Int = -1

    /**
     * Layout position of the row whose more icon was last tapped, read when a menu entry is
     * picked; -1 after release.
     */
    var selectPosition: Int = -1

    /**
     * Holds only true values, since unchecking removes the key, so containsKey means the row is
     * checked.
     */
    var map: MutableMap<Int, Boolean> = LinkedHashMap()

    constructor(layoutResId: Int, data: MutableList<CustomerItem>?) : super(layoutResId, data)

    /**
     * The fragment must implement OnCustomerMoreClickListener or the cast throws
     * ClassCastException, and requireContext throws if the fragment is not attached.
     */
    constructor(layoutResId: Int, data: MutableList<CustomerItem>?, c: Fragment) : this(layoutResId, data) {
        mContext = c.requireContext()
        onCustomerMoreListener = c as OnCustomerMoreClickListener
        weakRef = WeakReference<Context>(mContext)
    }

    constructor(
        layoutResId: Int,
        data: MutableList<CustomerItem>?,
        customerListFragment: CustomerListFragment,
        type: Int
    ) : this(layoutResId, data, customerListFragment) {
        mType = type
    }

    /**
     * Inflates the menu layout as the popup content and fills its list with the current labels.
     */
    private fun initPopupWindow() {
        listPopupWindow = PopupWindow(weakRef?.get())
        val view = View.inflate(mContext, R.layout.customer_list_popup, null)
        listPopupWindow?.contentView = view
        lv = view.findViewById(R.id.follow_tv_item)
        adapter = MenuAdapter()

        adapter.replaceListData(array, true)


        lv!!.adapter = adapter
    }

    /**
     * A full notifyDataSetChanged makes every bound checkbox re-read map in convert.
     */
    fun setPosition(position: Int, isChecked: Boolean) {
        if (isChecked) {
            map[position] = true
        } else {
            map.remove(position)
        }

        notifyDataSetChanged()
    }

    /**
     * Toggles checkbox visibility for all rows and discards any existing selection.
     */
    fun clearSelect(enable: Boolean) {
        isCanEditable = enable

        //清空选择数据
        map.clear()
        notifyDataSetChanged()
    }

    /**
     * Sets the first label to the opposite action; the click handler later compares array[0] with
     * "关注TA" to tell the listener whether the pick means follow.
     */
    private fun notifyData(enable: Boolean) {
        if (enable) {
            array[0] = "取消关注"
        } else {
            array[0] = "关注TA"
        }
        adapter.replaceListData(array, true)
    }

    override fun convert(holder: BaseViewHolder, item: CustomerItem) {
        // layoutPosition is the key for map and the value captured for selectPosition by the click
        // lambda below.
        val position = holder.layoutPosition
        val cb = holder.getView<CheckBox>(R.id.customer_cb)

        // Both states are set explicitly because a recycled holder keeps the previous row's
        // checkbox state.
        if (map != null && map.containsKey(position)) {
            cb.isChecked = true
        } else {
            cb.isChecked = false
        }



        if (isCanEditable) {
            cb.visibility = View.VISIBLE
        } else {
            cb.visibility = View.GONE
        }

        val avatar = holder.getView<ImageView>(R.id.person_iv_avatar)
        val causeTv: TextView = holder.getView(R.id.tv_item_cause)
        val td: TextView = holder.getView(R.id.customer_tv_type)
        val time: TextView = holder.getView(R.id.customer_tv_time)
        // Clears the badge and time left over from the row this holder showed before, since not
        // every mType branch sets them.
        td.text = ""
        td.background = null
        holder.setText(R.id.customer_tv_time, "")

        if(isCanEditable) {
            cb.visibility = View.VISIBLE
        }else{
            cb.visibility = View.GONE
        }

        // Any lookup result other than "男", including null, shows the woman icon.
        if ("男" == ConfigProvider.getQuickValue("Gender" + item.sex)) {
            avatar.setImageResource(R.drawable.icon_man)
        } else {
            avatar.setImageResource(R.drawable.icon_woman)
        }

        if (item.name.isNullOrBlank()) {
            holder.setText(R.id.customer_tv_name, "无姓名")
        } else {
            holder.setText(R.id.customer_tv_name, item.name)
        }
        holder.setText(R.id.customer_tv_mobile, item.mobile)



        // For team leaders in the listed types, the mobile is masked with replaceMiddleToX when
        // either project setting is 0. A null mobile stays null. The owner check afterwards
        // restores the full number whenever item.recovery is 0, even if a rule above masked it.
        if (ClientUser.isTeamLeader() && (this.mType in TEAM_MANAGER_VIEW_MOBILE)) {
            val consultantId = AuthUtil.getConsultantId(context)
            val isOwner = consultantId == item.consultantId

            when {
                //经理无权限时
                ConfigProvider.getSelectProjectData()?.allowManagersViewCustomerMobile == 0 -> {
                    holder.setText(
                        R.id.customer_tv_mobile,
                        item.mobile?.let { replaceMiddleToX(it, "${item.mobile}") })
                }
                //销售无权限时
                ConfigProvider.getSelectProjectData()?.showCustomer == 0 -> {
                    holder.setText(
                        R.id.customer_tv_mobile,
                        item.mobile?.let { replaceMiddleToX(it, "${item.mobile}") })
                }

            }
            //总监是归属人，是个人客户
            if (isOwner && item.recovery == 0)
                holder.setText(R.id.customer_tv_mobile, item.mobile)

        }



        // Parses lastFollowTime as a full timestamp and shows only its date part.
        holder.setText(
            R.id.customer_tv_time,
            DateUtil.getDate(
                DateUtil.StringToDate(
                    item.lastFollowTime,
                    DateStyle.YYYY_MM_DD_HH_MM_SS
                ), DateStyle.YYYY_MM_DD
            )
        )
        val intentionLevel = holder.getView<TextView>(R.id.customer_tv_class)
        val status = holder.getView<TextView>(R.id.customer_tv_status)

        intentionLevel.text = ConfigProvider.getQuickValue("IntentionLevel" + item.intentionClass)
        status.text = ConfigProvider.getStatusDescValue(item.status)
        val more = holder.getView<ImageView>(R.id.customer_iv_more)
        // Each mType branch sets the type badge td and the reason line causeTv. Branches 1 and 2
        // set td's text without touching its visibility, so the badge stays visible or hidden as
        // it was on the recycled view.
        when (mType) {
            0 -> {
                if (item.overdue >= 1) {
                    causeTv.visibility = View.VISIBLE
                    // The reason text combines the quick-value label looked up under "C20" plus
                    // the cause code with the item's overdue-days description.
                    causeTv.text =
                        "逾期原因:" + ConfigProvider.getQuickValue("C20" + item.overdueCause) + item.overdueDayNumDesc
                } else {
                    causeTv.visibility = View.INVISIBLE
                }
            }

            // Recovery takes precedence: a recovered item shows the public badge and recovery
            // reason even if it is also overdue.
            3 -> {
                if (item.recovery == 1) {
                    td.text = "公共"
                    td.visibility = View.VISIBLE
                    td.setBackgroundResource(R.drawable.textview_gonggong)
                    td.setTextColor(
                        ResourceHelper.getColor(
                            AppApplicationContext.getAppContext(),
                            R.color.tv_gongong
                        )
                    )
                    causeTv.visibility = View.VISIBLE
                    causeTv.text =
                        "回收原因:" + ConfigProvider.getQuickValue("C28" + item.recoveryCause)
                } else if (item.overdue >= 1) {
                    causeTv.visibility = View.VISIBLE
                    td.setTextColor(
                        ResourceHelper.getColor(
                            AppApplicationContext.getAppContext(),
                            R.color.tv_yuqi
                        )
                    )
                    td.setBackgroundResource(R.drawable.textview_yuqi)
                    causeTv.text =
                        "逾期原因:" + ConfigProvider.getQuickValue("C20" + item.overdueCause) + item.overdueDayNumDesc
                    td.text = "逾期"
                    td.visibility = View.VISIBLE
                } else {
                    causeTv.visibility = View.INVISIBLE
                    td.visibility = View.INVISIBLE
                }
            }

            2 -> {
                td.text = "公共"
                td.visibility = View.VISIBLE
                td.setTextColor(
                    ResourceHelper.getColor(
                        AppApplicationContext.getAppContext(),
                        R.color.tv_gongong
                    )
                )
                causeTv.visibility = View.VISIBLE
                causeTv.text =
                    "回收原因:" + ConfigProvider.getQuickValue("C28" + item.recoveryCause)

            }

            1 -> {

                td.text = "逾期"
                causeTv.visibility = View.GONE
                td.setTextColor(
                    ResourceHelper.getColor(
                        AppApplicationContext.getAppContext(),
                        R.color.tv_yuqi
                    )
                )
                causeTv.text =
                    "逾期原因:" + ConfigProvider.getQuickValue("C20" + item.overdueCause) + item.overdueDayNumDesc
            }

            // Replaces the intention-level text with reporter name and source, and strips its
            // padding and background so it reads as plain text; status and time are hidden.
            6 -> {
                td.visibility = View.GONE
                holder.setText(R.id.customer_tv_class, "报备人: ${item.reporterName}(${item.reportSourceName})")
                causeTv.visibility = View.VISIBLE
                causeTv.text = "报备时间: ${item.reportTime}"
                intentionLevel.setPadding(0, 0, 0, 0)
                intentionLevel.background = null
                status.background = null
                status.visibility = View.GONE
                time.visibility = View.GONE
            }

            110 -> {
                td.visibility = View.GONE
                holder.setText(R.id.customer_tv_class, "分配人: ${item.reporterName}")
                causeTv.visibility = View.VISIBLE
                causeTv.text = "分配时间: ${item.reportTime}"
                intentionLevel.setPadding(0, 0, 0, 0)
                intentionLevel.background = null
                status.background = null
                status.visibility = View.GONE
                time.visibility = View.GONE
            }

            5 ->{
                td.visibility = View.INVISIBLE
                causeTv.visibility = View.INVISIBLE
            }

            OverDue_FOLLOW -> {
                td.visibility = View.GONE
                causeTv.visibility = View.VISIBLE
                td.setBackgroundResource(R.drawable.textview_yuqi)
                causeTv.text = "逾期原因:" + ConfigProvider.getQuickValue("C20" + item.overdueCause) + item.overdueDayNumDesc
            }
        }

        // Visibility of the more icon depends only on whether mType is listed in
        // MAINFRAGMENTARR_TIP.
        if (mType in MAINFRAGMENTARR_TIP) {
            more.visibility = View.VISIBLE
        } else {
            more.visibility = View.GONE
        }

        //联名客户不显示更多菜单
        if (item.isMain == 0 && mType == 0) {
            td.text = "联名"
            td.visibility = View.VISIBLE
            td.setTextColor(
                ResourceHelper.getColor(
                    AppApplicationContext.getAppContext(),
                    R.color.green
                )
            )

            more.visibility = View.GONE
        }

        // Only records the row and notifies the listener; the menu itself is opened by
        // showPopupWindow.
        more.setOnClickListener {
            selectPosition = position
            onCustomerMoreListener?.onGetAttation(item.consultantId, item.customerId)
        }
    }

    //enable 为 true 时首项显示“取消关注”，否则显示“关注TA”
    fun showPopupWindow(enable: Boolean) {
        // The early return when already showing keeps repeated calls from re-placing an open
        // popup.
        if (listPopupWindow == null) {
            initPopupWindow()
        }
        val pw = listPopupWindow!!
        if (pw.isShowing) return
        notifyData(enable)

        // The offset moves an upward popup down onto the icon: at density 2 it is 40px, so an icon
        // at y=1000 with a 300px menu gives y=740.
        val offset: Int = dip2px(context, 20f)
        pw.isOutsideTouchable = true
        // Gives the window a background, which together with isOutsideTouchable lets a touch
        // outside dismiss it.
        pw.setBackgroundDrawable(BitmapDrawable())

        val lv = pw.contentView.findViewById<View>((R.id.follow_tv_item))
        // The menu opens only if selectPosition points at a row that is still laid out, since the
        // more icon is looked up among bound views. It is set by the more-icon click in convert.
        val targetView = getViewByPosition(selectPosition, R.id.customer_iv_more) ?: return
        val parent = lv.parent as LinearLayout

        // Assumes the icon's parent is the row root and that root's parent is the RecyclerView;
        // deeper nesting would make this cast fail.
        val recyclerView =
            targetView.parent.parent as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Drops down when fewer than six rows reach the screen, or when the row is at least four
        // rows above the last visible one. For example, with last visible 12, row 7 gives 5 and
        // drops down, while row 10 gives 2 and opens above.
        if (lastVisiblePosition < 5) {
            lv.setBackgroundResource(R.drawable.tc_bgup)
            pw.showAsDropDown(targetView)
        } else {
            if ((lastVisiblePosition - selectPosition) >= 4) {
                lv.setBackgroundResource(R.drawable.tc_bgup)
                pw.showAsDropDown(targetView)
            } else {
                val location = IntArray(2)
                pw.setBackgroundDrawable(BitmapDrawable())
                lv.setBackgroundResource(R.drawable.tc_bg)
                targetView.getLocationOnScreen(location)
                // Measures the content first so parent.measuredHeight is known before the window
                // is placed above the icon.
                pw.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.heightPixels, View.MeasureSpec.AT_MOST))
                pw.showAtLocation(
                    targetView,
                    Gravity.NO_GRAVITY,
                    location[0],
                    location[1] - parent.measuredHeight + offset
                )
            }
        }


        // The listener is set again on each show and reads selectPosition and data when clicked; a
        // position no longer in data would throw IndexOutOfBoundsException.
        this.lv!!.setOnItemClickListener { _, _, position, _ ->
            Log.d("position is $position")
            pw.dismiss()
            if (position == 0) {
                onCustomerMoreListener?.onItemClick(
                    position,
                    data[selectPosition],
                    ("关注TA" == array[0])
                )
            } else {
                onCustomerMoreListener?.onItemClick(if (position == 4) 11 else position, data[selectPosition], false)
            }
        }
    }

    /**
     * Walks indexes 0 until data.size, so keys beyond the current list are ignored and the result
     * follows list order, not check order.
     */
    val checkData: ArrayList<CustomerItem> get() {
        val list = ArrayList<CustomerItem>()

        val size = data.size
        if (size > 0) {
            for (i in 0 until size) {
                if (map.containsKey(i)) {
                    val isChecked = map[i]
                    if (isChecked == true)
                        list.add(data[i])
                }
            }
        }

        return list
    }

    /**
     * Resets selectPosition so a later showPopupWindow cannot act on the previously tapped row.
     */
    fun release() {
        weakRef?.clear()
        weakRef = null
        dismissPopup()
        mContext = null

        selectPosition = -1
    }

    fun dismissPopup() {
        listPopupWindow?.run {
            if (isShowing) dismiss()
        }
    }

    /**
     * Binds each label into a menu row; the icon is chosen by position, and for position 0 by
     * whether the label reads "取消关注".
     */
    inner class MenuAdapter : EzAdapter<String>(
        R.layout.item_mycustomer_list_menu
    ) {

        override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
            val tv = vh.findView(R.id.follow_tv_item) as TextView
            tv.text = pojo
            val iv = vh.findView(R.id.iv_list_dialog) as ImageView
            when (position) {
                0 -> if ("取消关注" == pojo) {
                    iv.setImageResource(R.drawable.guanzhu_sel)
                } else {
                    iv.setImageResource(R.drawable.guanzhu_selector)
                }
                1 -> iv.setImageResource(R.drawable.genjin_selector)
                2 -> iv.setImageResource(R.drawable.bianji_selector)
                3 -> iv.setImageResource(R.drawable.shezhi_selector)
            }
        }

    }
}
