/*
 * Drives a customer registration form: a typed or scanned phone number is looked up through
 * GuideModel, the matching visitor record fills the form, and the user then either notifies that
 * record's consultant directly or moves on to ConsultantListActivity to choose one. A phone field
 * reaching 11 characters, or a QR scan handled in onActivityResult, starts a request whose
 * LiveData answer is handled in registerObserver. There, setResultOK or the scan observer copies
 * the record into the views and into mSelect. mSelect, parentChannel and subChannel are the state
 * that dispatchEvent reads when it builds the notice requests. The companion flag editMode keeps
 * the phone number that code writes after a scan from starting a second lookup, and resetData
 * returns the form and this state to empty.
 */
package com.talsanix.cfhk.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.viewModels

import cn.hutool.core.util.PhoneUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cfhk.plugin.zxing.zxing.ZxingCaptureActivity
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.PreferenceSettings
import com.talsanix.cfhk.base.PreferencesManager
import com.talsanix.cfhk.base.isFromNotice
import com.talsanix.cfhk.base.setFromNotice
import com.talsanix.cfhk.base.view.CFListDialog
import com.talsanix.cfhk.databinding.FragmentCustomerRegisterBinding
import com.talsanix.cfhk.entity.LocalScanResult
import com.talsanix.cfhk.entity.NoticePassSuccess
import com.talsanix.cfhk.entity.Registers
import com.talsanix.cfhk.entity.ReqNoticeConsultant
import com.talsanix.cfhk.entity.ReqNoticeUnknown
import com.talsanix.cfhk.entity.ReqNotification
import com.talsanix.cfhk.entity.Tips
import com.talsanix.cfhk.entity.VistorItem
import com.talsanix.cfhk.event.VistorMediaEvent
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.guide.vm.ConsultantListActivity
import com.talsanix.cfhk.guide.vm.GuideModel
import com.talsanix.cfhk.guide.vm.NoticeActivity
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.cfhk.util.hideSoftKeyboard
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.fasterxml.jackson.databind.JsonNode
import com.permissionx.guolindev.PermissionX

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements AdapterView.OnItemClickListener itself so that the multi-source picker built in
 * registerObserver can report taps to onItemClick, which moves the check mark in projectAdapter.
 */
class CustomerRegisterFragment : BaseViewBindingFragment<FragmentCustomerRegisterBinding>(), AdapterView.OnItemClickListener   {

    companion object{
        /**
         * Lives in the companion object, so the value is shared by every instance of this fragment
         * rather than held per form. The scan button sets it false before starting the camera, and
         * focusing the phone field sets it true. The phone watcher starts a lookup only while it
         * is true, so text that code writes after a scan does not query again.
         */
        var editMode = true
    }

    private val vm: GuideModel by viewModels()
    /**
     * Holds the fields decoded from the last QR scan; reset() runs before each decode, and the
     * values are read again in obCompletePhone and when the masked mobile is put back after a
     * failed completion.
     */
    private var localResult=LocalScanResult()
    /**
     * Label text for the media selector, read from ConfigProvider under the CognitiveMedia key and
     * prefixed with 请选择 when it is shown as a prompt.
     */
    private var supMedia: String?=null
    /**
     * Both adapters are created on the first tap of their selector in initSpinner; the two click
     * listeners below fire only from those dialogs, so by then the adapter exists.
     */
    private lateinit var  mediaParentAdapter : ChanneliListAdapter
    private lateinit var  subMediaAdapter : ChanneliListAdapter
    /**
     * Codes of the chosen parent and sub media, where an empty string means nothing is chosen.
     * They are copied into the notice requests built in dispatchEvent (all except the no-phone
     * one), and resetData, setCognMedia and setSubMedia clear them.
     */
    private var parentChannel=""
    private var subChannel=""
    /**
     * Read once, on first use, so later config changes do not reach setChannelEnable, while the
     * observers call isCognitiveMediaEnable() afresh each time. A value of 0 hides the
     * parent-media row.
     */
    private val isChannelEnable: Int by lazy { ConfigProvider.isCognitiveMediaEnable() }
    /**
     * Created once per view in onViewCreated and reused; each direct notice overwrites its fields
     * before posting.
     */
    private lateinit var reqParameter:ReqNoticeConsultant
    /**
     * Current project id from AuthUtil, set in onViewCreated; a scanned registration whose
     * projectId differs is refused.
     */
    private lateinit var mProjectId:String
    /**
     * Picking a parent medium stores its display name and code from the JsonNode, shows the
     * sub-media row and clears any earlier sub choice, because the sub options are filtered by the
     * parent code the next time that dialog opens.
     */
    private val onParentMediaClick = AdapterView.OnItemClickListener { parent, view, position, id ->
        parentMediaDialog?.dismiss()
        vb.spChannel.setText(mediaParentAdapter.getItem(position).get("customizeOptionName").textValue())
        parentChannel =  mediaParentAdapter.getItem(position).get("customizeOptionCode").textValue()
        setSunChannelEnable(true)
        vb.spSubChannel.setText("请选择媒体子类")
        subChannel = ""
    }
    /**
     * Stores the sub medium's name and code; the parent choice is left untouched.
     */
    private val onSubMediaClick = AdapterView.OnItemClickListener { parent, view, position, id ->
        subMediaDialog?.dismiss()
        vb.spSubChannel.setText(subMediaAdapter.getItem(position).get("customizeOptionName").textValue())
        subChannel =   subMediaAdapter.getItem(position).get("customizeOptionCode").textValue()
    }

    /**
     * The visitor record currently shown in the form, or null when none was found or the form was
     * reset. dispatchEvent reads its consultant, customer id, register and first-visit flag.
     */
    private var mSelect: VistorItem?=null
    /**
     * Both dialogs are built lazily on first use in initSpinner and kept for later taps.
     */
    var parentMediaDialog: CFListDialog?=null
    var subMediaDialog: CFListDialog?=null
    /**
     * Backs the dialog shown when one phone matches two or more registrations; onViewCreated
     * replaces it with a fresh adapter.
     */
    private var  projectAdapter = ProjectAdapter()

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerRegisterBinding {
        return FragmentCustomerRegisterBinding.inflate(inflater, container, false)
    }

    /**
     * Handles the QR scan result. The payload must be JSON holding mobile, projectId and
     * registerId; a payload without the text mobile, a JSON error or an empty mobile shows the
     * retry toast. A registration from another project shows a tip and stops. A masked number
     * opens a four-digit dialog, and an unmasked one goes straight to postScanResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is compared, so this path is entered for any returning activity
        // that reports 0x102 with a QRCODE extra.
        if (resultCode==0x102){
            var result= data?.getStringExtra("QRCODE")
            // A null extra becomes the string "null" through toString(), which fails this check
            // and ends in the retry toast of the else branch.
            if(result.toString().contains("mobile")){
                localResult.reset()
                try {
                    // getString throws JSONException when a key is missing, so all three keys are
                    // required.
                    var jsonObject=JSONObject(result)
                    localResult.mobile=jsonObject.getString("mobile")
                    localResult.projectId=jsonObject.getString("projectId")
                    localResult.registerId=jsonObject.getString("registerId")
                } catch (e: JSONException) {
                    ToastUtil.showMessage("请重试扫码")
                    return
                }
                if(TextUtils.isEmpty(localResult.mobile)){
                    ToastUtil.showMessage("请重试扫码")
                    return
                }

                // Compared as strings; a missing projectId would already have thrown above.
                if(mProjectId!=localResult.projectId){
                    DialogUtils.showTipsDialog(requireContext(), "报备的客户不属于当前项目")
                    return
                }

                //补完手机号并提交
                if(localResult.mobile!!.contains("*")){
                    // The number is cut as 11 characters with positions 3 to 6 hidden: the first
                    // three and the last four are shown, and the user types the four hidden
                    // digits. Example: 123****7890 shows 123 and 7890, and entering 4, 5, 6, 7
                    // gives 12345677890 through replaceRange(3, 7, ...).
                    var layoutView = View.inflate(requireContext(), R.layout.dialog_complete_mobile_layout, null)
                    val dialog_tv_bottom = layoutView.findViewById<TextView>(R.id.dialog_tv_bottom)
                    var phone1=layoutView.findViewById<TextView>(R.id.phone1)
                    var phone2=layoutView.findViewById<TextView>(R.id.phone2)
                    var et1=layoutView.findViewById<EditText>(R.id.et1)
                    var et2=layoutView.findViewById<EditText>(R.id.et2)
                    var et3=layoutView.findViewById<EditText>(R.id.et3)
                    var et4=layoutView.findViewById<EditText>(R.id.et4)
                    phone1.setText(localResult.mobile!!.substring(0,3))
                    phone2.setText(localResult.mobile!!.substring(7,11))
                    val completeMobileDialog: AlertDialog =
                        DialogUtils.showCustomDialog(requireContext(), layoutView) as AlertDialog
                    // Each of the first three boxes moves focus to the next once it holds exactly
                    // one character; the fourth has no watcher, so focus stays there.
                    et1.addTextChangedListener(object :TextWatcher{
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            if(s!!.length==1){
                                et2.requestFocus()
                            }
                        }

                    })
                    et2.addTextChangedListener(object :TextWatcher{
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            if(s!!.length==1){
                                et3.requestFocus()
                            }
                        }

                    })
                    et3.addTextChangedListener(object :TextWatcher{
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            if(s!!.length==1){
                                et4.requestFocus()
                            }
                        }

                    })
                    // Touching outside does not close the dialog, so a stray tap does not lose the
                    // typed digits.
                    completeMobileDialog.setCanceledOnTouchOutside(false)
                    dialog_tv_bottom.setOnClickListener {
                        Log.d("okText click")
                        // Checks the combined length of the four boxes, not each box: 1, 2, 3, 4
                        // passes, while three filled boxes give length 3 and are rejected.
                        if ((""+et1.text+et2.text+et3.text+et4.text).length != 4) {
                            ToastUtil.showMessage("手机号无效")
                            return@setOnClickListener
                        }
                        completeMobileDialog.dismiss()
                        // The progress dialog opened here is closed by the obCompletePhone
                        // observer.
                        showProgressDialog()
                        //提交补完成的手机号
                        var complete=""+et1.text+et2.text+et3.text+et4.text
                        var mobile=localResult.mobile!!.replaceRange(3,7,complete).toString()
                        // editMode was set false before scanning, so unless the phone field has
                        // since gained focus, this write does not make the watcher start a lookup.
                        vb.crPhoneNumber.setText(mobile)
                        // On success the obCompletePhone observer posts postScanResult with the
                        // completed number.
                        vm.postCompletePhone(localResult.registerId,mobile)
                    }
                }else{
                    // The reply is handled by the obScanResult observer.
                    vm.postScanResult(localResult.registerId,localResult.mobile)
                }
            }else{
                ToastUtil.showMessage("请重试扫码")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so onMessageEvent receives events only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only logs; a VistorMediaEvent changes no state here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VistorMediaEvent) {
        Log.d("onMessageEvent VistorMediaEvent")
    }

    /**
     * Wires the form in order: project id and observers first, then the click, check and text
     * listeners, then the media selectors. registerObserver has to run here because it uses
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reqParameter=ReqNoticeConsultant()
        mProjectId=AuthUtil.getProjectId(requireContext())
        projectAdapter =  ProjectAdapter()
        registerObserver()

        // The camera permission is requested through PermissionX. Only when it is granted is
        // editMode cleared and the scanner started with request code 0x101, whose result arrives
        // in onActivityResult.
        vb.ivQrScan.setOnClickListener {
              PermissionX.init(this)
                  .permissions(Manifest.permission.CAMERA)
                  .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                      if (allGranted) {
                          editMode=false
                          var docIntent=Intent(requireContext(),ZxingCaptureActivity::class.java)
                          startActivityForResult(docIntent,0x101)
                      } else {
                          ToastUtil.showMessage("您拒绝了录音权限")
                      }
                  }
        }
        /**
         * 性别选择监听器
         */
        vb.crGender.setOnCheckedChangeListener { gp, cId ->
            if (vb.crGenderMale.id == cId) {
                gp.tag = 1
            } else if (vb.crGenderFemale.id == cId) {
                gp.tag = 0
            } else {
                // Any checked id other than the two gender buttons throws, so a new button in this
                // group needs its own branch.
                throw  RuntimeException("checked radio button id = $cId, not found...")
            }
        }

        /**
         * 其他通知顾问监听器
         */
        vb.guideRadioLeft.setOnCheckedChangeListener { buttonView, isChecked ->
            vb.guideRadioLeft.toggle()
            // toggle() inside the listener flips the state back without re-entering it, because
            // CompoundButton does not broadcast again while it is already notifying. The branches
            // then set the button to the value the user chose: checking it forces the label 选择顾问,
            // and unchecking restores 通知顾问 only when mSelect has a consultant. The label decides
            // which branch dispatchEvent takes.
            if (vb.guideRadioLeft.isChecked()) {
                vb.guideRadioLeft.isChecked=false
                vb.crChooseCounselor.text=if (mSelect?.consultant != null) "通知顾问" else "选择顾问"
            }else{
                vb.guideRadioLeft.isChecked=true
                vb.crChooseCounselor.text="选择顾问"
            }
        }

        vb.crReset.setOnClickListener {
            resetData()
        }
        // Apart from its initial value, this is the only place editMode becomes true again after a
        // scan, so typing starts lookups only once the user has focused the field.
        vb.crPhoneNumber.onFocusChangeListener= View.OnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                editMode=true
            }
        }
        vb.crPhoneNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("beforeTextChanged")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("onTextChanged")
            }
            // An emptied field resets the whole form. A lookup starts only at exactly 11
            // characters while editMode is true; an invalid number hides the result and time
            // panels and shows a toast. Example: typing the eleventh digit of a valid mobile hides
            // both panels, opens the progress dialog and calls getVistorProjects.
            override fun afterTextChanged(s: Editable?) {
              var phone=vb.crPhoneNumber.text.toString()
              if(""==phone){
                 resetData()
              }
              if (!TextUtils.isEmpty(phone)&&phone.length==11&&editMode) {
                  if (!PhoneUtil.isMobile(phone)) {
                      vb.guideResult.setVisibility(View.INVISIBLE)
                      vb.clTimeParent.setVisibility(View.INVISIBLE)
                      ToastUtil.showMessage("手机号无效")
                  }else{
                      vb.guideResult.setVisibility(View.INVISIBLE)
                      vb.clTimeParent.setVisibility(View.INVISIBLE)
                      showProgressDialog()
                      vm.getVistorProjects(phone,mProjectId)
                  }
             }
            }
        })
        // dispatchEvent and initSpinner only attach click listeners; the media dialogs are built
        // on the first tap.
        dispatchEvent()
        initSpinner()
        //默认名称
        supMedia = ConfigProvider.getVistValue("CognitiveMedia")
    }

    /**
     * Called at the end of the lookup and scan observers, after setResultOK may have shown
     * clParentChannel, so a disabled media config still hides the row.
     */
    private  fun setChannelEnable() {
       if(isChannelEnable==0){
           vb.clParentChannel.setVisibility(View.INVISIBLE)
       }else{
           vb.clParentChannel.setVisibility(View.VISIBLE)
       }
    }

     /**
      * Shows each media option's customizeOptionName; the click listeners read the code from the
      * same JsonNode by position.
      */
     class ChanneliListAdapter : EzAdapter<JsonNode>(R.layout.filter_popup_sort_item) {

        override fun bindLineData(pojo: JsonNode, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.filter_sort_tv).text =pojo.get("customizeOptionName").textValue()
        }
    }
    /**
     * The parent list is loaded once, when its dialog is first built. The sub list is reloaded on
     * every open with the current parentChannel, so it follows the latest parent choice; with no
     * parent chosen it is filtered by an empty code.
     */
    private fun initSpinner() {
        vb.spChannel.setOnClickListener {
            Log.d("spChannel")
            if (parentMediaDialog == null) {
                parentMediaDialog = CFListDialog(requireContext())
                mediaParentAdapter= ChanneliListAdapter()
                var listc = ConfigProvider.filterCognitiveMedia()
                mediaParentAdapter.replaceListData (listc)
                parentMediaDialog?.let {
                    it.setAdapter(mediaParentAdapter)
                    it.setOnItemClickListener(onParentMediaClick)
                    it.show()
                }
            }else{
                parentMediaDialog?.show()
            }
        }

        vb.spSubChannel.setOnClickListener {
            Log.d("spSubChannel")
            if (subMediaDialog == null) {
                subMediaDialog = CFListDialog(requireContext())
                subMediaAdapter= ChanneliListAdapter()
                subMediaAdapter.replaceListData (ConfigProvider.filterSubMediaForVistor(parentChannel))
                subMediaDialog?.let {
                    it.setAdapter(subMediaAdapter)
                    it.setOnItemClickListener(onSubMediaClick)
                    it.show()
                }
            }else{
                subMediaAdapter.replaceListData (ConfigProvider.filterSubMediaForVistor(parentChannel))
                subMediaDialog?.show()
            }
        }
    }

    /**
     * Shows or hides the sub-media label and selector together; called with true after a parent
     * medium is picked.
     */
    fun setSunChannelEnable(enable:Boolean){
        if (enable) {
            vb.tvSubChannel.setVisibility(View.VISIBLE)
            vb.spSubChannel.setVisibility(View.VISIBLE)
        }else{
            vb.tvSubChannel.setVisibility(View.GONE)
            vb.spSubChannel.setVisibility(View.GONE)
        }
    }

    /**
     * Returns the form to its empty state: media rows hidden and unlocked, texts cleared, gender
     * male, crNumberOfMinders set to rb_1, panels hidden, and mSelect, parentChannel and
     * subChannel dropped.
     */
    private fun resetData(){
        setCognMedia(false)
        setSubMedia(false)
        supMedia = ConfigProvider.getVistValue("CognitiveMedia")
        //默认名称
        vb.spChannel.setText("请选择" + supMedia);
        vb.tvChannel.setText(supMedia);
        vb.spSubChannel.setText("请选择媒体子类")
        vb.spChannel.setEnabled(true)
        vb.spChannel.setClickable(true)
        vb.spSubChannel.setEnabled(true)
        vb.spSubChannel.setClickable(true)
        val phone=vb.crPhoneNumber.text.toString()
        // The phone is cleared only when it is non-blank. Clearing runs the phone watcher, which
        // calls resetData again for the empty field, and this guard stops that second pass from
        // clearing once more.
        if (!TextUtils.isEmpty(phone.trim())) {
            vb.crPhoneNumber.setText("")
        }
        vb.crCustomerName.setText("")
        vb.crNote.setText("")
        vb.crGender.check(R.id.crGenderMale)
        vb.crNumberOfMinders.check(R.id.rb_1)
        vb.guideResult.setVisibility(View.INVISIBLE)
        vb.clTimeParent.setVisibility(View.INVISIBLE)
        vb.guideRadioLeft.isChecked=false
        vb.crChooseCounselor.text="选择顾问"
        mSelect=null
        parentChannel=""
        subChannel=""
        vb.tvFirstvist.setText("首访时间")
    }
    override fun onResume() {
        super.onResume()
        // Each resume scrolls the form back to the top.
        vb.sv?.fullScroll(View.FOCUS_UP)
        Log.d("onResume")
        if (isFromNotice()) {
            resetData()
            setFromNotice(false)
        }
    }

    /**
     * Returns the 1-based position of the first checked child of crNumberOfMinders, or 2 when none
     * is checked. Example: the third button checked gives 3. Every child is cast to RadioButton,
     * so the group must contain only radio buttons.
     */
    private fun getRelativeNum(): Int {
        var num: Int = 2
        val childCount = vb.crNumberOfMinders.childCount
        if (childCount > 0) {
            outside@ for ( item in  0..childCount - 1) {
                val rb: RadioButton = vb.crNumberOfMinders.getChildAt(item) as RadioButton
                if (rb.isChecked()) {
                    num = item + 1
                    break@outside
                }
            }
        }
        return num
    }

    /**
     * Picks one of four actions for the counselor button, tested in this order: the label 通知顾问
     * posts a notice to the known consultant; a checked guideRadioLeft opens
     * ConsultantListActivity with a ReqNotification; an empty phone opens it for an unknown
     * customer; otherwise it opens it to choose a consultant for this phone. A non-empty phone
     * must pass PhoneUtil.isMobile before any branch runs.
     */
    private fun dispatchEvent(){
        vb.crChooseCounselor.setOnClickListener {
            val text =  vb.crChooseCounselor.text
            var phone=vb.crPhoneNumber.text.toString()
            //如果没有手机号可以通知顾问
            if(!TextUtils.isEmpty(phone.trim())&&!PhoneUtil.isMobile(phone.trim())){
                ToastUtil.showMessage("手机号无效")
                return@setOnClickListener
            }
            if("通知顾问" == text){
                // The sign-in rule applies only when the stored setting is exactly 1, and a
                // missing value reads as -1. When it applies, a consultant whose signStatus is 0
                // cannot be notified.
                val isCanToResv = PreferencesManager.getSharedPreferences().getInt(PreferenceSettings.SETTINGS_SINGIN.id, -1) == 1;
                if(isCanToResv){
                   //先判断顾问是否签到
                    if(mSelect?.consultant?.signStatus==0){
                        DialogUtils.showTipsDialog(requireContext(), "该顾问暂未签到，请选择其他顾问进行义务接待")
                        return@setOnClickListener
                    }
                }
                reqParameter.name=vb.crCustomerName.text.toString()
                reqParameter.remark=vb.crNote.text.toString()
                reqParameter.relativeNum=getRelativeNum()
                reqParameter.projectId=mProjectId!!
                reqParameter.sex= getSex()
                // With no selection or no consultant, toString() gives the text null rather than a
                // null value.
                reqParameter.consultantId=mSelect?.consultant?.consultantId.toString()
                reqParameter.customerId= mSelect?.customerId
                reqParameter.senderId= AuthUtil.getConsultantId(requireContext()!!)
                reqParameter.senderName=AuthUtil.getName(requireContext())
                reqParameter.registerId=mSelect?.register?.registerId
                reqParameter.perceptiveMedia=parentChannel
                reqParameter.chanceSubclass=subChannel
                // The reply is handled by the obRespNoticeConsultant observer.
                vm.postNoticeConsultant(reqParameter)
                // The flag is set when the request is posted and cleared again if the notice fails.
                // onResume then clears the form on return and resets the flag.
                setFromNotice(true)
            //其他通知顾问
            }else if (vb.guideRadioLeft.isChecked()){
                // Unlike the last branch, this request gets no projectId or number; the selected
                // record travels to ConsultantListActivity as extras.
                val reqNotice= ReqNotification()
                var phone=vb.crPhoneNumber.text.toString()
                reqNotice.mobile=phone
                reqNotice.name=vb.crCustomerName.text.toString()
                reqNotice.remark=vb.crNote.text.toString()
                reqNotice.chanceSubclass=subChannel
                reqNotice.perceptiveMedia=parentChannel
                // firstVisit is 1 when nothing is selected or the selection is a first visit,
                // otherwise 0. The consultant notice above and obRespNoticeConsultant compute the
                // same value.
                reqNotice.firstVisit=if(mSelect==null||mSelect?.isFirstVisit==true) 1 else 0
                reqNotice.sex=getSex()
                var intent=Intent(requireContext(),ConsultantListActivity::class.java)
                startActivity(intent
                    .putExtra("com.cf.selectConsu",mSelect?.consultant)
                    .putExtra("com.cf.customerId", mSelect?.customerId)
                    .putExtra("com.cf.selecttype", true)
                    .putExtra("com.cf.dialog.customer", mSelect)
                    .putExtra("req", reqNotice)
                )
                // 无电话
            }else if(TextUtils.isEmpty(vb.crPhoneNumber.text.toString())) {
                // An unknown-customer request carries only name, project, remark and minder count,
                // and no media codes.
                val reqNotice= ReqNoticeUnknown()
                reqNotice.name=vb.crCustomerName.text.toString()
                reqNotice.projectId=mProjectId
                reqNotice.remark=vb.crNote.text.toString()
                reqNotice.relativeNum=getRelativeNum()
                var intent=Intent(requireContext(),ConsultantListActivity::class.java)
                startActivity(intent.putExtra("com.cf.notice.unknown", reqNotice).putExtra("com.cf.notice.isunknown",true))
            }
            else{//选择顾问
                // Sends sourceChannel 3 and the minder count as number; the request and mSelect go
                // in a Bundle through startActivitySafely.
                val reqNotice= ReqNotification()
                reqNotice.mobile=vb.crPhoneNumber.text.toString()
                reqNotice.name=vb.crCustomerName.text.toString()
                reqNotice.projectId= mProjectId!!
                reqNotice.remark=vb.crNote.text.toString()
                reqNotice.number=getRelativeNum()
                reqNotice.sourceChannel="3"
                reqNotice.chanceSubclass=subChannel
                reqNotice.sex=getSex()
                reqNotice.perceptiveMedia=parentChannel
                reqNotice.firstVisit=if(mSelect!=null&&!mSelect!!.isFirstVisit)  0 else 1
                Log.d("mselect"+mSelect)
                Log.d("mselect--"+ mSelect?.register?.registerId)
                val b=Bundle()
                b.putParcelable("com.cf.dialog.customer", mSelect)
                b.putParcelable("com.cf.notice.unknown", reqNotice)
                b.putBoolean("com.cf.notice.isunknown",false)
                startActivitySafely(ConsultantListActivity::class,b,false)
              }
            }
    }

    /**
     * Copies a visitor record into the form and makes it mSelect; a null record changes nothing.
     * The consultant panel shows only when showCustomer is true and a consultant exists. The time
     * fields follow register.sourceChannel: 1 and 4 show the report time and, for repeat visits,
     * the first-visit time; 3 shows the create time and last follow-up; other values keep the
     * earlier settings.
     */
    private fun setResultOK(vs: VistorItem?,showCustomer: Boolean) {
                if (vs == null) return
                mSelect = vs
                vb.tvFirstvist.setText("首访时间")
                if (mSelect != null) {
                    vb.etReport.setText(mSelect!!.register.reportTime)
                    vb.etFirstvist.setText(mSelect!!.firstVisitTime)
                    vb.crCustomerName.setText(mSelect!!.register.name)
                    vb.guideRadioLeft.isChecked=false
                    vb.etSource.setText(mSelect!!.register.source)
                    if (mSelect!!.getConsultant() != null && showCustomer) {
                        vb.guideResult.setVisibility(View.VISIBLE)
                        vb.coulName.setText(mSelect!!.getConsultant()?.name)
                        vb.coulTeam.setText(mSelect!!.getConsultant()?.teamName)
                        vb.tvFirstvist.setText("最近跟进")
                        if (!TextUtils.isEmpty(vs.getConsultant()?.headIconUrl)) {
                            Glide.with(this)
                                .load(vs.getConsultant()?.headIconUrl)
                                .apply(RequestOptions.circleCropTransform())
                                .into(vb.ivHead)
                        }
                    } else {
                        vb.guideResult.setVisibility(View.INVISIBLE)
                    }
                }
                vb.clTimeParent.setVisibility(View.VISIBLE)
                vb.clParentChannel.setVisibility(View.VISIBLE)
                when(vs.register.sourceChannel){
                    1,4->{
                        if (vs.isFirstVisit) {
                            vb.tvReport.setText("报备时间")
                            vb.etReport.setText(vs.register.reportTime)
                            vb.tvFirstvist.setVisibility(View.GONE)
                            vb.etFirstvist.setVisibility(View.GONE)
                        } else {
                            vb.tvReport.setText("报备时间")
                            vb.etReport.setText(vs.register.reportTime)
                            vb.etFirstvist.setText(vs.firstVisitTime)
                            vb.tvFirstvist.setVisibility(View.VISIBLE)
                            vb.etFirstvist.setVisibility(View.VISIBLE)
                        }
                    }
                    3->{
                        vb.etSource.setText(vs.register.source)
                        vb.tvReport.setText("新增时间")
                        vb.etReport.setText(vs.createTime)
                        if (TextUtils.isEmpty(vs.lastFollowTime)) {
                            vb.etFirstvist.setText("")
                        } else {
                            vb.etFirstvist.setText(vs.lastFollowTime)
                        }
                        vb.tvFirstvist.setVisibility(View.VISIBLE)
                        vb.etFirstvist.setVisibility(View.VISIBLE)
                    }
                }
                //设置参考媒体信息
                var mediaName=ConfigProvider.findValueMult("1","CognitiveMedia",vs.register?.perceptiveMedia.toString())
                var mediaSubName=ConfigProvider.findValueMult("1","SubMedia",vs.register?.chanceSubclass.toString())
                if(!TextUtils.isEmpty(mediaName)){
                    vb.spChannel.setCompoundDrawables(null, null, null, null)
                    vb.spChannel.setText(mediaName)
                    vb.spChannel.setEnabled(false)
                    vb.spChannel.setClickable(false)
                }else{
                    //默认名称
                    supMedia = ConfigProvider.getVistValue("CognitiveMedia")
                    vb.spChannel.setText("请选择" + supMedia);
                    vb.tvChannel.setText(supMedia);
                    vb.spChannel.setEnabled(true)
                    vb.spChannel.setClickable(true)
                }
                if(!TextUtils.isEmpty(mediaSubName)){
                    vb.spSubChannel.setCompoundDrawables(null, null, null, null)
                    vb.spSubChannel.setText(mediaSubName)
                    vb.spSubChannel.setEnabled(false)
                    vb.spSubChannel.setClickable(false)
                }else{
                    vb.spSubChannel.setText("请选择媒体子类")
                    vb.spSubChannel.setEnabled(true)
                    vb.spSubChannel.setClickable(true)
                }
                // A register.sex of 1 checks female and anything else checks male, matching
                // getSex, which returns 1 for female.
                if (mSelect?.register?.sex==1) {
                    vb.crGenderFemale.isChecked=true
                } else {
                    vb.crGenderMale.isChecked=true
                }
                // The count picks the button at index number - 1, and 0 or less leaves the current
                // choice. Example: 3 checks the third button.
                val number = mSelect?.register?.number as Int
                if (number >= 1) {
                   val rb = vb.crNumberOfMinders.getChildAt(number - 1) as RadioButton
                   rb.isChecked=true
                }
    }

    /**
     * Returns 1 when the female button is checked and 0 otherwise; the initial 1 is always
     * overwritten.
     */
    private fun getSex(): Int {
        var i = 1
        if(vb.crGenderFemale.isChecked){
            i=1
        }else{
            i=0
        }
        return i
    }

    /**
     * true shows the parent media row, resets it to the prompt with no code chosen and adds the
     * down-arrow drawable; false only hides the row and leaves its text and code. setBounds is
     * needed because setCompoundDrawables draws with the bounds already set on the drawable.
     */
    private fun setCognMedia(enable: Boolean) {
        if (enable) {
            vb.tvChannel.setVisibility(View.VISIBLE)
            vb.spChannel.setVisibility(View.VISIBLE)
            supMedia = ConfigProvider.getVistValue("CognitiveMedia")
            //默认名称
            vb.spChannel.setText("请选择" + supMedia)
            parentChannel=""
            vb.tvChannel.setText(supMedia)
            vb.spChannel.setClickable(true)
            vb.spChannel.setEnabled(true)
            var drawable = ResourceHelper.getDrawable(requireContext(), R.drawable.xiangxia)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            vb.spChannel.setCompoundDrawables(null, null, drawable, null)
        } else {
            vb.tvChannel.setVisibility(View.GONE)
            vb.spChannel.setVisibility(View.GONE)
        }
    }
    /**
     * Works like setCognMedia for the sub-media row; false only hides the row.
     */
    private fun setSubMedia(enable: Boolean) {
        if (enable) {
            vb.tvSubChannel.setVisibility(View.VISIBLE)
            vb.spSubChannel.setVisibility(View.VISIBLE)
            vb.spSubChannel.setText("请选择媒体子类")
            subChannel=""
            vb.spSubChannel.setClickable(true)
            vb.spSubChannel.setEnabled(true)
            var drawable = ResourceHelper.getDrawable(requireContext(), R.drawable.xiangxia)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            vb.spSubChannel.setCompoundDrawables(null, null, drawable, null)
        } else {
            vb.tvSubChannel.setVisibility(View.GONE)
            vb.spSubChannel.setVisibility(View.GONE)
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so callbacks run only while the view exists,
     * and each new view registers them again.
     */
    private fun registerObserver() {
        //回调：根据手机号查询多个顾问信息
        vm.obVistorProjects().observe(viewLifecycleOwner) {
            // The lookup answer first undoes what the text watcher set up: whatever the outcome,
            // it closes the progress dialog, hides the keyboard and resets the counselor label.
            closeProgressDialog()
            hideSoftKeyboard(requireActivity())
            vb.spChannel.setEnabled(true)
            vb.spSubChannel.setEnabled(true)
            vb.crChooseCounselor.text="选择顾问"
            if (it.isOk()) {
                // Media rows are shown only when the config flag is 1, and this happens before the
                // empty-result return below.
                if ( ConfigProvider.isCognitiveMediaEnable() == 1 ) {
                    setCognMedia(true)
                    setSubMedia(true)
                }
                // No data leaves no visitor selected and clears its name, besides the label reset above.
                if (it.data == null || (it.data as ArrayList<*>).size == 0) {
                    vb.crChooseCounselor.text="选择顾问"
                    mSelect=null
                    vb.crCustomerName.setText("")
                    return@observe
                }
                // Only the first Registers element is read. A single registration fills the form
                // at once: a recovery of "1" marks a public-pool customer and shows a tip; a
                // public-pool record or one with no consultant gives 选择顾问 without the consultant
                // panel; otherwise the label is 通知顾问 and the panel shows. An empty registers list
                // fills nothing.
                var regs=(it.data as ArrayList<*>)[0] as Registers
                if(regs.registers.size==1){
                    var vis=regs.registers.get(0) as VistorItem
                    if("1"== vis.register.recovery){ // 公共池客户
                        vb.crChooseCounselor.text="选择顾问"
                        vb.crCustomerName.setText(vis.getRegister().name)
                        vb.clTimeParent.setVisibility(View.VISIBLE)
                        DialogUtils.showTipsDialog(requireContext(), "当前登记的是公共池客户")
                        setResultOK(vis,false)
                    }else if(vis.consultant==null){
                        vb.crChooseCounselor.text="选择顾问"
                        setResultOK(vis,false)
                    }else{
                        vb.crChooseCounselor.text="通知顾问"
                        setResultOK(vis,true)
                    }
                }else if(regs.registers.size>=2){
                    // A new dialog is made for each answer, but projectAdapter is shared.
                    // selectPosition starts at 0 so the first row is preselected; onItemClick
                    // moves it, and the OK button passes the marked row to setResultOK without the
                    // consultant panel.
                    var pDialog=CFListDialog(requireContext())
                    pDialog.setTitle("请选择一个来源")
                    pDialog.setAdapter(projectAdapter)
                    pDialog.setCanceledOnTouchOutside(false)
                    projectAdapter.selectPosition = 0
                    projectAdapter.replaceListData(((it.data as ArrayList<*>)[0] as Registers).registers)
                    pDialog.showBottomView()
                    pDialog?.setOnItemClickListener(this)
                    pDialog?.show()
                    pDialog?.mOkButtom?.setOnClickListener {
                        pDialog?.dismiss()
                        setResultOK(projectAdapter.listData.get(projectAdapter.selectPosition),false)
                    }
                }
            }
            // Runs on every answer, success or not, after any direct setResultOK call above, so a
            // disabled config hides the row that setResultOK shows.
            setChannelEnable()
        }
        //回调：通知顾问信息
        vm.obRespNoticeConsultant().observe(viewLifecycleOwner) {
            // On success, the form's name, phone and note and the consultant name go to
            // NoticeActivity together with mSelect; the consultant name becomes the text null when
            // there is none.
            if(it.isOk()){
                val reqNotice= NoticePassSuccess(vb.crCustomerName.text.toString(),
                    vb.crPhoneNumber.text.toString(),
                    vb.crNote.text.toString(),
                    mSelect?.consultant?.name.toString())
                reqNotice.isFirstVisit=if(mSelect==null) 1 else if(mSelect!!.isFirstVisit) 1 else 0
                activity?.let {
                    it.startActivity(Intent(it, NoticeActivity::class.java)
                        .putExtra("com.cf.noticepassdata",reqNotice)
                        .putExtra("com.cf.dialog.customer", mSelect))
                   }
                }else{
                setFromNotice(false)
                ToastUtil.showMessage(it.message)
                }
        }
        //获取扫码结果
        vm.obScanResult().observe(viewLifecycleOwner){
           // Scan lookup answer. The phone field is written only when the returned mobile has no
           // *, so a masked number is never shown there. clearFocus keeps editMode as the scan
           // left it, so this write does not start a lookup. Unlike setResultOK, it does not apply
           // the record's media codes.
           vb.spChannel.setEnabled(true)
           vb.spSubChannel.setEnabled(true)
           vb.crPhoneNumber.clearFocus()
           if(it.isOk()){
               if (ConfigProvider.isCognitiveMediaEnable() == 1) {
                   setCognMedia(true)
                   setSubMedia(true)
               }
               mSelect=it.data as VistorItem?
               if(mSelect!=null){
                   vb.coulName.setText( mSelect?.consultant?.name)
                   vb.coulTeam.setText(mSelect?.consultant?.teamName)
                   if(!mSelect?.getRegister()?.mobile!!.contains("*")){
                       vb.crPhoneNumber.setText(mSelect?.getRegister()?.mobile)
                   }
                   vb.etSource.setText(mSelect?.register?.source)
                   vb.etReport.setText(mSelect?.register?.reportTime)
                   vb.crCustomerName.setText(mSelect?.getRegister()?.name)
                   vb.guideRadioLeft.setChecked(false)
                   if (mSelect!!.isFirstVisit) {
                       vb.etReport.setText(mSelect?.register?.reportTime)
                       vb.tvFirstvist.setVisibility(View.INVISIBLE)
                       vb.etFirstvist.setVisibility(View.INVISIBLE)
                   } else {
                       vb.etReport.setText(mSelect?.register?.reportTime)
                       vb.etFirstvist.setText(mSelect!!.firstVisitTime)
                       vb.tvFirstvist.setVisibility(View.VISIBLE)
                       vb.etFirstvist.setVisibility(View.VISIBLE)
                   }
                   if (mSelect!!.getConsultant() != null) {
                       vb.crChooseCounselor.text="通知顾问"
                       vb.guideResult.setVisibility(View.VISIBLE)
                   } else {
                       vb.crChooseCounselor.text="选择顾问"
                       vb.guideResult.setVisibility(View.INVISIBLE)
                   }
               }
               vb.clTimeParent.setVisibility(View.VISIBLE)
           }else{
               ToastUtil.showMessage(it.message)
           }
            setChannelEnable()
        }

        //手机号补完
        vm.obCompletePhone().observe(viewLifecycleOwner) {
            // A successful reply with null data means the completion was accepted: the full number
            // already in the phone field is trimmed and looked up with postScanResult. Non-null
            // data is a Tips whose text is shown; in that case and on a failed reply, the masked
            // number goes back into the field.
            closeProgressDialog()
            vb.spChannel.setEnabled(true)
            vb.spSubChannel.setEnabled(true)
            if(it.isOk()){
                    if(it.data==null){//成功
                        ToastUtil.showMessage("隐号补全成功")
                        val phone = vb.crPhoneNumber.text.toString()
                        val phone_new=phone.trim()
                        vm.postScanResult(localResult.registerId,phone_new)
                    }else{//可能失败
                        DialogUtils.showTipsDialog(requireContext(), (it.data as Tips).tips)
                        vb.crPhoneNumber.setText(localResult.mobile)
                    }
            }else{
                ToastUtil.showMessage(it.message)
                vb.crPhoneNumber.setText(localResult.mobile)
            }
        }
    }


    /**
     * 项目选择的适配器
     */
    class ProjectAdapter : EzAdapter<VistorItem>(R.layout.item_guide_project) {
        /**
         * Index of the row that shows the check mark; it is set to 0 before each list load and
         * changed only by onItemClick.
         */
        var selectPosition = 0

        override fun bindLineData(
            pojo: VistorItem,
            position: Int,
            vh: ViewHolder
        ) {
            // Every row shows the same project name from ConfigProvider.selectProjectData; rows
            // differ only by register source and check mark.
            vh.findView<TextView>(R.id.tv_project).text =
                ConfigProvider.selectProjectData.projectName
            vh.findView<TextView>(R.id.tv_name).text = pojo.register?.source
            val cb = vh.findView<ImageView>(R.id.filter_sort_cb)
            if (selectPosition == position) {
                cb.visibility = View.VISIBLE
            } else {
                cb.visibility = View.GONE
            }
        }
    }

    /**
     * Used only by the multi-source picker, which registers this fragment as its listener.
     * Redrawing the list moves the check mark, and the OK button reads selectPosition later.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        projectAdapter.selectPosition = position
        projectAdapter.notifyDataSetChanged()
    }

    /**
     * Writing the number runs the phone watcher, so an 11-character number starts a lookup when
     * editMode is true, and an empty one resets the form.
     */
    fun setMobile(mobile: String){
        if(vb.crPhoneNumber!=null){
            vb.crPhoneNumber.setText(mobile)
        }
    }
}
