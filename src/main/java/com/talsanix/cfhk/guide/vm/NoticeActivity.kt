/*
 * Fills a visit result page from intent extras. For a referred customer whose confirmation flag is
 * -1, it also opens a dialog where the consultant judges the visit valid or invalid. The dialog's
 * two buttons act as a small state machine read from their own label text and the title text. The
 * first press switches to a reason field, and the second builds a ReqGuide and calls
 * GuideModel.postGuide: true for invalid, false for valid. Every submission dismisses the dialog
 * and shows a progress dialog, which registerObserver closes when the view model's guide result
 * arrives.
 */
package com.talsanix.cfhk.guide.vm

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.ActivityNoticeBinding
import com.talsanix.cfhk.entity.NoticePassSuccess
import com.talsanix.cfhk.entity.ReqGuide
import com.talsanix.cfhk.entity.VistorItem
import com.talsanix.cfhk.extension.replaceMiddleToX
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class NoticeActivity : BaseToolBarBindingActivity<ActivityNoticeBinding>() {
    /**
     * Set only when the customer extra is present, and every read sits inside that branch, so it
     * is never read uninitialized.
     */
    private lateinit var vistItem: VistorItem
    private val vm by viewModels<GuideModel>()
    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityNoticeBinding {
        return ActivityNoticeBinding.inflate(inflater, container, true)
    }

    override fun initView() {
        // All three extras are optional: missing notice data skips the page fill, a missing flag
        // means false, and a missing customer skips the dialog.
        val passdata = intent.getSerializableExtra("com.cf.noticepassdata")
        val fromRecord = intent.getBooleanExtra("com.cf.notice.fromrecord", false)
        val customerData = intent.getParcelableExtra<VistorItem>("com.cf.dialog.customer")
        if (customerData != null) {
            vistItem = customerData
            // Only the value -1 opens the confirmation dialog; any other value shows just the
            // page.
            if (vistItem.isNeedConfirm == -1) {
                /**
                 * 那么首先判断 是否在时间截止之前 如果是之前 那么就正常显示弹框
                 * 填写原因  如果是之后。。但是判定状态已经是无效，那么就不需要确认了
                 */
                val view = View.inflate(this, R.layout.dialog_confirm_guide_layout, null)
                val nameTv = view.findViewById<TextView>(R.id.guide_tv_name)
                val timeTv = view.findViewById<TextView>(R.id.guide_tv_time)
                val title = view.findViewById<TextView>(R.id.dialog_tv_top)
                val interTimeTv = view.findViewById<TextView>(R.id.guide_tv_intertime)
                val unUse = view.findViewById<TextView>(R.id.guide_unuse)
                val ok = view.findViewById<TextView>(R.id.guide_ok)
                val et = view.findViewById<EditText>(R.id.guide_et_reason)
                val parent = view.findViewById<RelativeLayout>(R.id.rl_parent)
                val dialog = DialogUtils.showCustomDialog(this, view)
                // Touching outside cannot close it, so the buttons are the way out of the judging
                // flow.
                dialog.setCanceledOnTouchOutside(false)
                val reportTime = vistItem.register?.reportTime
                nameTv.text = vistItem.register?.source
                timeTv.text = reportTime
                // The deadline text and the validity test below both combine the register's
                // reportTime with interceptMinute; a null register passes null reportTime to
                // DateUtil.
                interTimeTv.text = DateUtil.getOverTime(reportTime, vistItem.interceptMinute)
                val twoTime = DateUtil.getTwoTime(reportTime)
                // interceptMinute is scaled to milliseconds, so 30 becomes 1,800,000. When
                // getTwoTime's value reaches that, the full two-step dialog stays; otherwise the
                // confirm button and reason field are hidden and the title is set to the invalid
                // verdict.
                if (twoTime >= vistItem.interceptMinute * 60 * 1000) {
                    Log.e("时间有效")
                } else {
                    Log.e("时间无效")
                    ok.visibility = View.GONE
                    et.visibility = View.GONE
                    title.text = "判客无效"
                    //时间已经过期了
                }
                // The left button's label decides its action. On the invalid-report label it
                // either submits at once, when the title already shows the invalid verdict from
                // the expired case, or switches to the reason-entry layout. On the cancel label it
                // restores the starting layout and title.
                unUse.setOnClickListener {
                    val text = (it as TextView).text
                    if (text == "报备无效") {
                        if ("判客无效" == title.text) {
                            val req = ReqGuide()
                            req.operatorId = AuthUtil.getConsultantId(this)
                            req.remark = et.text.toString().trim()
                            req.senderName = AuthUtil.getName(this)
                            if (vistItem.register != null) {
                                req.registerId = vistItem.register?.registerId
                            }
                            dialog.dismiss()
                            showProgressDialog()
                            // true marks the visit invalid; the remark can be empty on this path
                            // because the reason field is hidden.
                            vm.postGuide(true, req)
                        } else {
                            unUse.text = "取消"
                            ok.text = "确定"
                            parent.visibility = View.GONE
                            et.visibility = View.VISIBLE
                            title.text = "判客无效"
                            et.hint = "请输入无效原因(必填)"


                        }
                    } else if (text == "取消") {
                        unUse.text = "报备无效"
                        ok.text = "带看有效"
                        parent.visibility = View.VISIBLE
                        et.visibility = View.GONE
                        title.text = "该客户是渠道推荐客户,请确认本次带客是否有效"
                    }
                }
                // The right button first switches to the valid-reason layout with an optional
                // hint. Then, on its confirm label, it submits according to the title text: the
                // invalid verdict needs a reason, while the valid one accepts an empty remark.
                ok.setOnClickListener {
                    val text = (it as TextView).text
                    if (text == "带看有效") {
                        unUse.text = "取消"
                        ok.text = "确定"
                        parent.visibility = View.GONE
                        et.visibility = View.VISIBLE
                        et.hint = "请输入有效原因(选填)"
                        title.text = "判客有效"
                    } else if (text == "确定") {
                        // Trimmed, so a reason made only of spaces counts as empty and is refused
                        // for the invalid verdict.
                        val trim = et.text.toString().trim()
                        if ("判客无效" == title.text) {
                            if (TextUtils.isEmpty(trim)) {
                                ToastUtil.showMessage("请输入无效原因")
                            } else {
                                val req = ReqGuide()
                                req.operatorId = AuthUtil.getConsultantId(this)
                                req.remark = et.text.toString().trim()
                                req.senderName = AuthUtil.getName(this)
                                if (vistItem.register != null) {
                                    req.registerId = vistItem.register?.registerId
                                }
                                dialog.dismiss()
                                showProgressDialog()
                                vm.postGuide(true, req)
                            }
                        } else if ("判客有效" == title.text) {
                            val req = ReqGuide()
                            req.operatorId = AuthUtil.getConsultantId(this)
                            req.remark = et.text.toString().trim()
                            req.senderName = AuthUtil.getName(this)
                            if (vistItem.register != null) {
                                req.registerId = vistItem.register?.registerId
                            }
                            dialog.dismiss()
                            showProgressDialog()
                            // false marks the visit valid, whatever the remark holds.
                            vm.postGuide(false, req)
                        }


                    }
                }

            }
        }
        // Both the save button and any path without notice data leave the page only through
        // finish.
        vb.housePushSave.setOnClickListener { finish() }
        // The same page serves a record's assignment details and a fresh registration; only the
        // toolbar title differs.
        if (fromRecord) {
            setToolBarTitle("分配详情")
        } else {
            setToolBarTitle("登记成功")
        }
        if (passdata != null) {
            // The cast assumes the serialized extra is a NoticePassSuccess; another type would
            // throw here.
            val data = passdata as NoticePassSuccess
            if (TextUtils.isEmpty(data.name)) {
                vb.noticeTvName.text = "客户姓名:   " + "暂无客户姓名"
            } else {
                vb.noticeTvName.text = "客户姓名:   " + data.name
            }
            // A missing visit flag counts as a first visit; any value other than null or 1 shows a
            // return visit.
            if (data.isFirstVisit == null || data.isFirstVisit == 1) {
                vb.noticeTvNameStatus.text = "首访"
            } else {
                vb.noticeTvNameStatus.text = "复访"
            }
            if (TextUtils.isEmpty(data.remark)) {
                vb.noticeTvRemark.text = "备注信息:   " + "暂无备注信息"
            } else {
                vb.noticeTvRemark.text = "备注信息:   " + data.remark
            }
            if (TextUtils.isEmpty(data.mobile)) {
                vb.noticeTvMobile.text = "电话号码:   " + "暂无电话号码"
            } else {
                //号码中间打码
                val encryptData = replaceMiddleToX(data.mobile!!, data.mobile!!)
                vb.noticeTvMobile.text = "电话号码:   " + encryptData
            }
            vb.noticeTvCouname.text = data.consuname.toString()
            // The avatar is cropped to a circle, with the female drawable as placeholder while it
            // loads.
            Glide.with(this).load(data.headIconUrl).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.female).into(vb.ivPic)
            // Only channels 1 and 4 reveal the channel block; each of its three fields keeps its
            // layout text when the matching value is empty.
            if (data.sourceChannel == 4 || data.sourceChannel == 1) {
                //需要显示 渠道信息
                vb.parentQudao.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(data.reportName)) {
                    vb.tvQudaoNane.text = "报备人:   " + data.reportName
                }
                if (!TextUtils.isEmpty(data.reportTime)) {
                    vb.tvQudaoReporttime.text = "报备时间:   " + data.reportTime
                }
                if (!TextUtils.isEmpty(data.overTime)) {
                    vb.tvQudaoOvertime.text = "防截客到期时间:   " + data.overTime
                }
            }
        }
    }

    override fun registerObserver() {
        // Closes the progress dialog opened before each postGuide call; the value returned by isOk
        // is not used here.
        vm.obGuide().observe(this) {
            closeProgressDialog()
            isOk(it)
        }
    }
}
