/*
 * Lets a user pick a redistribution cause and write a note, then sends a customer reassignment
 * request for the customers passed in the intent. Cause options come from dictionary config c00026
 * and are stored in an ArrayMap. The list dialog and the submit step share that map's index. The
 * note can be typed, or dictated through the iFlytek recognizer once the record-audio permission
 * is granted. The intent type chooses one of three request builders, and the matching view-model
 * observer closes the progress dialog, returns result code 17 on success and finishes.
 */
package com.talsanix.cfhk.customercenter.activity

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.view.CFListDialog
import com.talsanix.cfhk.customercenter.adapter.RedistriListAdapter
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.ActivityRedistributionCauseBinding
import com.talsanix.cfhk.entity.ConsultantItem
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.ReqDisManager
import com.talsanix.cfhk.entity.ReqGroupSetMember
import com.talsanix.cfhk.entity.ReqSetNewMember
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.permissionx.guolindev.PermissionX
import org.json.JSONObject
import org.json.JSONTokener

/**
 * 重分配原因
 */
class RedistributionCauseActivity :
    BaseToolBarBindingActivity<ActivityRedistributionCauseBinding>(),
    InitListener, RecognizerDialogListener, AdapterView.OnItemClickListener {

    var adapter: RedistriListAdapter? = null
    var dialog: CFListDialog? = null
    private var item: ConsultantItem? = null
    private var selectList: ArrayList<CustomerItem>? = null
    /**
     * Index of the chosen cause in both the adapter list and map; -1 means nothing is chosen yet,
     * and submit rejects that.
     */
    var mPosition = -1
    private val vm: CustomerModel by viewModels()
    /**
     * 6 and 110 select the member requests; any other value, including the -1 default, falls
     * through to the general reassignment.
     */
    var type: Int = -1//表示从哪个页面跳转过来
    /**
     * Maps cause code to display text; a repeated codeValue overwrites the earlier entry, so each
     * code appears once.
     */
    private val map = ArrayMap<String, String>()
    /**
     * Holds recognizer text segments for one dictation session.
     */
    private val iatBuffer = StringBuilder()

    override fun initView() {
        setToolBarTitle("重分配原因")

        val dicConfig = ConfigProvider.getDictoryConfig()

        if (dicConfig != null && dicConfig.data != null && dicConfig.data!!.c00026 != null) {
            dicConfig.data!!.c00026?.forEach {
                map[it.codeValue] = it.codeView
            }
        }

        // ArrayMap orders entries by its own key index, not by config order; reading values in
        // that index order keeps each list position equal to the matching keyAt index.
        val list = arrayListOf<String>()
        map.values.forEach {
            list.add(it)
        }

        adapter = RedistriListAdapter()
        adapter?.replaceListData(list)

        type = intent.getIntExtra("com.cf.select.type", -1)
        selectList = intent.getParcelableArrayListExtra("com.cf.consultantlist")
        // The cast needs the consultant extra; if it is absent this throws while the screen opens.
        item = intent.getSerializableExtra("com.cf.consultant") as ConsultantItem

        vb.ivRecord.setOnClickListener {
            PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Drops partial text left by an earlier session that never delivered its
                        // last segment.
                        iatBuffer.setLength(0)
                        // The activity acts as both the init listener and the result listener for
                        // this dialog.
                        val dialog = RecognizerDialog(this, this)
                        dialog.setListener(this)
                        dialog.show()
                    } else {
                        ToastUtil.showMessage("您拒绝了录音权限")
                    }
                }
        }

        vb.feedBackCause.setOnClickListener {
            // A new dialog is built on each tap and kept in the field so onItemClick can dismiss
            // it.
            dialog = CFListDialog(this)
            dialog?.apply {
                setAdapter(adapter)
                setOnItemClickListener(this@RedistributionCauseActivity)
            }?.show()
        }

        vb.dismanagerSubmit.setOnClickListener {
            if (mPosition == -1) {
                ToastUtil.showMessage("请选择重分配原因")
                return@setOnClickListener
            }

            val s: String = vb.feedBackContent.text.toString()
            // A whitespace-only note counts as empty.
            if (s.trim().isEmpty()) {
                ToastUtil.showMessage("请输入备注")
                return@setOnClickListener
            }

            when (type) {
                6 -> {
                    showProgressDialog()
                    buildReqNewMember()
                }
                110 -> {
                    showProgressDialog()
                    buildGroupReqNewMember()
                }
                else -> {
                    showProgressDialog()
                    // Only this path reads item!! and the chosen cause; nothing is sent when
                    // selectList is null.
                    selectList?.let { it1 -> buildReqData(item!!, it1) }
                }
            }
        }

    }

    /**
     * 通用情况下的重分配
     */
    private fun buildReqData(
        consultant: ConsultantItem,
        list: ArrayList<CustomerItem>
    ) {
        // Filled in step, so customerIds[i] and oldConsultantIds[i] belong to the same customer;
        // toString turns a null id into the text "null".
        val customerIds = arrayListOf<String>()
        val oldConsultantIds = arrayListOf<String>()
        list.forEach {
            customerIds.add(it.customerId.toString())
            oldConsultantIds.add(it.consultantId.toString())
        }

        val consultantId = AuthUtil.getConsultantId(this)

        val name = AuthUtil.getName(this)

        // The cause is sent as its code, not the shown text. For example, choosing the second row
        // gives mPosition 1, and keyAt(1) is the code behind that row's text.
        val manager = ReqDisManager(
            customerIds = customerIds,
            newConsultantId = consultant.consultantId,
            note = vb.feedBackContent.text.toString(),
            oldConsultantIds = oldConsultantIds,
            operatorId = consultantId,
            operatorName = name,
            redistributionCause = map.keyAt(mPosition).toString()// 用 map 中的 key
        )

        showProgressDialog()
        vm.postReferConsultant(manager)
    }

    private fun buildGroupReqNewMember() {
        val list = arrayListOf<String>()
        val dataList = arrayListOf<String>()

        // The chosen consultant becomes the only member id; the list stays empty when it has no
        // id.
        if (this.item?.consultantId != null) {
            dataList.add(this.item?.consultantId!!)
        }

        val member = ReqGroupSetMember()
        selectList?.forEach {
            // Customers without an id are skipped rather than sent as null.
            if (it.customerId == null) return@forEach
            list.add(it.customerId!!)
        }
        member.customerIds = list
        // The cast requires both item and its teamId to be non-null; if either is missing, this
        // throws.
        member.teamId = this.item?.teamId as String
        member.projectId = AuthUtil.getProjectId(this)
        member.managerId = AuthUtil.getConsultantId(this)
        member.memberIds = dataList

        showProgressDialog()
        vm.setGroupMemberNew(member)
    }

    private fun buildReqNewMember() {
        val list = arrayListOf<String>()
        val dataList = arrayListOf<String>()
        if (this.item?.consultantId != null) {
            dataList.add(this.item?.consultantId!!)
        }
        val member = ReqSetNewMember()
        selectList?.forEach {
            // This path collects register ids, not customer ids; entries without a register id are
            // skipped.
            if (it.registerId == null) return@forEach
            list.add(it.registerId!!)
        }
        member.projectId = AuthUtil.getProjectId(this)
        member.managerId = AuthUtil.getConsultantId(this)
        member.registerIds = list
        member.memberId = dataList

        showProgressDialog()
        vm.setMemberNew(member)
    }

    override fun registerObserver() {
        // All three observers behave alike: on success they return result code 17 to the caller
        // and finish; on failure the screen stays open and shows the server message.
        vm.obRespReferConsultant().observe(this) {
            closeProgressDialog()
            if (it.isOk()) {
                ToastUtil.showSuccess()
                setResult(17)
                finish()
            } else {
                ToastUtil.showMessage(it.message)
            }
        }

        vm.obSetMemberNew().observe(this) {
            closeProgressDialog()
            if (it.isOk()) {
                ToastUtil.showSuccess()
                setResult(17)
                finish()
            } else {
                ToastUtil.showMessage(it.message)
            }
        }

        vm.obSetGroupMemberNew().observe(this) {
            closeProgressDialog()
            if (it.isOk()) {
                ToastUtil.showSuccess()
                setResult(17)
                finish()
            } else {
                ToastUtil.showMessage(it.message)
            }
        }
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityRedistributionCauseBinding =
        ActivityRedistributionCauseBinding.inflate(inflater, container, true)

    override fun onInit(code: Int) {

    }

    /**
     * Joins the first candidate word of each segment. For example,
     * {"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"。"}]}]} yields "你好。".
     */
    private fun parseIatResult(json: String?): String {
        val ret = StringBuffer()
        try {
            val tokener = JSONTokener(json)
            val joResult = JSONObject(tokener)
            val words = joResult.getJSONArray("ws")
            for (i in 0 until words.length()) {
                val turnWord = words.getJSONObject(i)
                val wsArray = turnWord.getJSONArray("cw")
                val wordObject = wsArray.getJSONObject(0)
                ret.append(wordObject.getString("w"))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }

    override fun onResult(results: RecognizerResult?, isLast: Boolean) {
        // Each segment is collected, and when the session ends the joined text fills the note. It
        // replaces whatever text was already typed there.
        iatBuffer.append(parseIatResult(results?.resultString))
        if (isLast) {//本次会话结束
            vb.feedBackContent.setText(iatBuffer.toString())
            iatBuffer.setLength(0)
        }
    }

    override fun onError(error: SpeechError?) {

    }

    /**
     * position indexes the adapter list, which shares map's index order, so submit can read the
     * code with keyAt.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        mPosition = position
        vb.feedBackCause.setText(adapter?.getItem(position))
        dialog?.dismiss()
    }

}
