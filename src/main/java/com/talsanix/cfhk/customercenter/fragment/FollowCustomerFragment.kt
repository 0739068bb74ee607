/*
 * Builds the screen for recording a follow-up on one customer and submits it through
 * CustomerModel. Four option rows (follow mode, intention level, key behaviour, purchase
 * resistance) come from ConfigProvider JSON and are drawn by ChooseAdapter, with one
 * GridViewAdapter per row. Taps write option codes into the shared map or into keyList and
 * buyList. A footer holds the content box, quick phrases, voice input and the next-follow date. On
 * submit, checkData validates the map and views, the remaining fields are added, vm.postAddFollow
 * sends the map, and the observer set up in initOb closes the screen on success or re-enables the
 * button on failure.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.Manifest
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.view.SimpleGridView
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentFollowCustomerBinding
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.extension.toSeparatorString
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.permissionx.guolindev.PermissionX

import java.util.Calendar

import org.json.JSONObject
import org.json.JSONTokener

class FollowCustomerFragment : BaseViewBindingFragment<FragmentFollowCustomerBinding>() , RecognizerDialogListener,
    InitListener , DatePickerDialog.OnDateSetListener {

    companion object{
        /**
         * Both values travel in the arguments bundle. customerId and status are read back lazily
         * from it, so the fragment must be built through this method or given the same keys.
         */
        fun newInstance(customerId:String,status:String): FollowCustomerFragment {
            val bundle = Bundle()
            bundle.putString("customerId",customerId)
            bundle.putString("status",status)

            return FollowCustomerFragment().apply {
                arguments = bundle
            }
        }
    }
    /**
     * The four option rows in display order. Their index is the layoutPosition that ChooseAdapter
     * and GridViewAdapter switch on: 0 is follow mode, 1 intention level, 2 key behaviour, 3
     * purchase resistance.
     */
    private val list : MutableList<JsonNode> = mutableListOf()

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?) : FragmentFollowCustomerBinding
    = FragmentFollowCustomerBinding.inflate(inflater, container, false)

    private val vm by viewModels<CustomerModel>()

    // 跟进提交参数
    var map = mutableMapOf<String,String>()

    /**
     * Option codes chosen in the key behaviour row. It is a multi-select set, and fillData toggles
     * a code in or out on each tap.
     */
    var keyList = mutableSetOf<String>()

    /**
     * Option codes chosen in the purchase resistance row, toggled the same way as keyList.
     */
    var buyList = mutableSetOf<String>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearData()
    }

    /**
     * Empties the row list and the submit parameters. keyList, buyList and selectPosition are left
     * untouched here.
     */
    private fun clearData(){
        list.clear()
        map.clear()
    }



     /**
      * Checks the fields in a fixed order and toasts only the first missing one, returning false.
      * Each map key is set by a tap in its grid. The content box must be non-empty, and the date
      * text must be neither empty nor the placeholder prompt.
      */
     private fun checkData() : Boolean{

         if (map["followMode"].isNullOrEmpty()){
             ToastUtil.showMessage("跟进方式不能为空")
             return false
         }else if (map["intentionClass"].isNullOrEmpty()){
             ToastUtil.showMessage("意向等级不能为空")
             return false
         }else if (map["keyBehavior"].isNullOrEmpty()){
             ToastUtil.showMessage("关键行为不能为空")
             return false
         }else if (map["purchaseResistance"].isNullOrEmpty()){
             ToastUtil.showMessage("购房抗性不能为空")
             return false
         }else if (TextUtils.isEmpty(editText.text.toString())){
             ToastUtil.showMessage("跟进内容不能为空")
             return false
         }else if (TextUtils.isEmpty(dateTv.text.toString())){
             ToastUtil.showMessage("跟进日期不能为空")
             return false
         }else if ("请选择日期" == dateTv.text.toString()){
             ToastUtil.showMessage("请选择日期")
             return false
         }

         return true
    }

    private val customerId : String by  lazy {
        // If the argument is absent, the safe call yields null and toString turns it into the text
        // "null", so the value is never a Kotlin null.
        arguments?.getString("customerId").toString()
    }

    private val status : String by lazy {
        arguments?.getString("status").toString()
    }

    private val selectAdapter = StatusAdapter()

    /**
     * Index of the tapped follow mode option, or -1 when none is chosen. GridViewAdapter reads it
     * to highlight row 0 again after a rebind.
     */
    private var selectPosition = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data =resources.getStringArray(R.array.follow_arr).toList()

        selectAdapter.replaceListData(ArrayList(data))

        // Clearing first keeps the indexed adds below valid. list.add(index, …) needs the list
        // size to be at least the index, so the four rows land at 0..3 only when the list starts
        // empty.
        clearData()

        initOb()

        list.add(0, ConfigProvider.findJsonNode("FollowType"))
        list.add(1,ConfigProvider.findJsonNode("IntentionLevel"))
        list.add(2,ConfigProvider.findJsonNode("KeyBehavior"))
        list.add(3,ConfigProvider.findJsonNode("BuyResistance"))

        val adapter =ChooseAdapter(R.layout.item_follow_add,list)

        vb.customerFollowRv.adapter = adapter
        vb.customerFollowRv.addLayoutManager(requireContext(),isVertical =true)

        val divide =DividerItemDecoration(activity,DividerItemDecoration.VERTICAL)

        divide.setDrawable(ContextCompat.getDrawable(activity!!,R.drawable.divide_gray_ten)!!)
        vb.customerFollowRv.addItemDecoration(divide)
        val footer =View.inflate(requireContext(), R.layout.footer_add_follow,null)
        editText =footer.findViewById<EditText>(R.id.follow_add_content)
        val gvSelect = footer.findViewById<SimpleGridView>(R.id.gv_select)
        gvSelect.adapter =selectAdapter


        // Appends the tapped quick phrase to the trimmed content, separated by a comma. For
        // example, "A" followed by a tap on "B" gives "A,B", and an empty box simply takes the
        // phrase.
        gvSelect.setOnItemClickListener { _, _, position, _ ->
            val s = editText.text.toString().trim()
            if (TextUtils.isEmpty(s)){
                editText.setText(selectAdapter.getItem(position))
            }else{
                editText.setText("$s,${selectAdapter.getItem(position)}")
            }
        }
        val rrDate = footer.findViewById<TextView>(R.id.rrDate)

        // Prefills the date label with the latest allowed follow-up date. Status "0", "1" and "2"
        // take their day count from the matching project setting, and any other value uses 7. The
        // date picker below applies the same day counts as its maximum.
        when(status){
            "0"->{
                val beforeTime = DateUtil.getMaxTime( ConfigProvider.selectProjectData.followExpireBeforeVisit)
                val maxTime = DateUtil.getActiveTimelong(beforeTime)
                rrDate.text = DateUtil.forMatTime(maxTime)
            }
            "1"->{
                val afterTime = DateUtil.getMaxTime( ConfigProvider.selectProjectData.followExpireAfterVisit)
                val maxTime = DateUtil.getActiveTimelong(afterTime)
                rrDate.text = DateUtil.forMatTime(maxTime)
            }
            "2" ->{
                val afterTime = DateUtil.getMaxTime( ConfigProvider.selectProjectData.followExpireAfterRecognition)
                val maxTime = DateUtil.getActiveTimelong(afterTime)
                rrDate.text = DateUtil.forMatTime(maxTime)
            }
            else->{
                val afterTime = DateUtil.getMaxTime(7)
                val maxTime = DateUtil.getActiveTimelong(afterTime)
                rrDate.text = DateUtil.forMatTime(maxTime)
            }
        }

        adapter.addFooterView(footer)

        val submit = footer.findViewById<Button>(R.id.follow_add_submit)

        // The map entries for key behaviour and purchase resistance are rebuilt from the sets, so
        // the sent value always matches the current selection. The button stays disabled until the
        // observer in initOb reacts to the result.
        submit.setOnClickListener {
            if (!checkData())return@setOnClickListener
             map["content"] =editText.editableText.toString()
            map["consultantId"] = AuthUtil.getConsultantId(requireContext())
            map["customerId"] = customerId
             map["nextFollowDate"] = dateTv.text.toString()
             map["keyBehavior"] = keyList.toSeparatorString().toString()
             map["purchaseResistance"] = buyList.toSeparatorString().toString()

            showProgressDialog()
            vm.postAddFollow(map)
            submit.isEnabled =false
        }

        val ivRecord = footer.findViewById<ImageView>(R.id.iv_record)

        ivRecord.setOnClickListener {
            //动态申请权限
            PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The fragment acts both as the InitListener passed to the constructor and
                        // as the result listener. iatBuffer is emptied first, so text from an
                        // earlier session cannot leak into this one.
                        val dialog = RecognizerDialog(requireContext(),this)
                        dialog.setListener(this)
                        iatBuffer.setLength(0)
                        dialog.show()
                    } else {
                        ToastUtil.showMessage("您拒绝了录音权限")
                    }
                }
        }
        // dateTv must be assigned before checkData or onDateSet runs. Both read it, and it is
        // lateinit.
        dateTv = rrDate
        dateTv.setOnClickListener {
            val ca = Calendar.getInstance()
            val iYear = ca.get(Calendar.YEAR)
            val iMonth = ca.get(Calendar.MONTH)
            val iDay = ca.get(Calendar.DAY_OF_MONTH)
            // The picker opens on today's date. Its selectable range runs from getMaxTime(0) up to
            // the same status-dependent day count used for the initial label.
            val datePickerDialog = DatePickerDialog(requireContext(),this, iYear, iMonth, iDay)
            //最大以及最小时间
            val datePicker =datePickerDialog.datePicker
            when(status){
                "0"->{
                    datePicker.minDate =DateUtil.getActiveTimelong(DateUtil.getMaxTime(0))
                    datePicker.maxDate = DateUtil.getActiveTimelong(DateUtil.getMaxTime(ConfigProvider.selectProjectData.followExpireBeforeVisit))
                }
                "1"->{
                    datePicker.minDate =DateUtil.getActiveTimelong(DateUtil.getMaxTime(0))
                    datePicker.maxDate = DateUtil.getActiveTimelong(DateUtil.getMaxTime( ConfigProvider.selectProjectData.followExpireAfterVisit))
                }
                "2"->{
                    datePicker.minDate =DateUtil.getActiveTimelong(DateUtil.getMaxTime(0))
                    datePicker.maxDate = DateUtil.getActiveTimelong(DateUtil.getMaxTime( ConfigProvider.selectProjectData.followExpireAfterRecognition))
                }
                else->{
                    datePicker.minDate =DateUtil.getActiveTimelong(DateUtil.getMaxTime(0))
                    datePicker.maxDate =DateUtil.getActiveTimelong(DateUtil.getMaxTime(7))
                }
            }
            datePickerDialog.show()
        }
    }

 /**
  * Draws one option row per JsonNode. Each row gets a title and a GridView of choices, and a tap
  * routes the option code into the map or a selection set depending on the row index.
  */
 inner class ChooseAdapter(layoutResId: Int, data: MutableList<JsonNode>?
 ) : BaseQuickAdapter<JsonNode, BaseViewHolder>(layoutResId, data ), LoadMoreModule {

    /**
     * Toggles membership. A tag already in the set is removed, otherwise it is added, which gives
     * multi-select behaviour.
     */
    private fun fillData(c:MutableSet<String>,tag:String){
        if (c.contains(tag)){
           c.remove(tag)
        }else{
            c.add(tag)
        }
    }
     /**
      * Single-select styling. Every child of the grid is reset to the normal background and black
      * text, and then only the child at position is shown with the red background and white text.
      */
     private fun setBackGround(gv:GridView,position: Int){
         for (view in gv.children){
             view.background = ResourceHelper.getDrawable(requireContext(),R.drawable.house_top_normal)

             val tab =view.findViewById<TextView>(R.id.follow_tv_item)
             tab.setTextColor(ResourceHelper.getColor(requireContext(),R.color.tag_black))
         }
         gv.getChildAt(position).background = ResourceHelper.getDrawable(requireContext(),R.drawable.global_textview_red_bg)

         val tab = gv.getChildAt(position).findViewById<TextView>(R.id.follow_tv_item)

         tab.setTextColor(ResourceHelper.getColor(requireContext(),R.color.white))
    }
    override fun convert(holder: BaseViewHolder, item: JsonNode) {
        com.talsanix.cfhk.util.Log.e(item.toPrettyString())
        holder.setText(R.id.follow_tv,item.get("customizeName").asText())
        // The row index is captured once per bind and used both for GridViewAdapter's highlight
        // rules and for the click branches below.
        val mPosition =holder.layoutPosition
        val gv = holder.getView<GridView>(R.id.follow_add_gv)

        val adapter = GridViewAdapter(mPosition)
        gv.adapter = adapter
        val data = (item.get("customizeParameterOptions") as ArrayNode)

        //不允许顾问添加来访时，跟进方式中去掉来访选项

        val nowStatus =arrayListOf<JsonNode>()
        com.talsanix.cfhk.util.Log.e("convert${holder.position}")
        // Holders are not reused, so each row keeps its own GridView and adapter instead of one
        // being rebound to another row's data.
        holder.setIsRecyclable(false)
        data.forEach {
            // Only row 0, the follow mode row, is filtered, and only when allowConsultantAddFollow
            // is 0. Every other row keeps all its options.
            if (holder.layoutPosition ==0 && ConfigProvider.selectProjectData.allowConsultantAddFollow ==0){
                if (it.get("customizeOptionName").asText() != "来访"){
                    nowStatus.add(it)
                }
            }else{
                nowStatus.add(it)
            }
        }

        if (holder.layoutPosition ==2){
            gv.numColumns =3
        }


       adapter.replaceListData(nowStatus, true)

        // The tapped child's tag holds its customizeOptionCode, set in GridViewAdapter. Rows 0 and
        // 1 store one code in the map, while rows 2 and 3 toggle the code in their set and then
        // repaint every child by set membership.
        gv.setOnItemClickListener { _, _, position, _ ->
            com.talsanix.cfhk.util.Log.d("position is $position,p is ${holder.layoutPosition}",true)
            val v = gv.getChildAt(position)

            when(mPosition){
                0 ->{
                    selectPosition = position
                    map["followMode"] = v.tag as String
                    setBackGround(gv,position)
                }
                1->{
                    map["intentionClass"] = v.tag  as String
                    //变色
                    setBackGround(gv,position)
                }
                2->{
                    fillData(keyList,v.tag.toString())
                    map["keyBehavior"] = keyList.toSeparatorString().toString()
                    // Repaints all children rather than only the tapped one, because a toggle can
                    // change the state of the tapped item while the others keep theirs.
                    for (p in 0 until  gv.childCount){
                        val d = gv.getChildAt(p)
                        if (keyList.contains(d.tag.toString())){
                            gv.getChildAt(p).background = ResourceHelper.getDrawable(requireContext(),R.drawable.global_textview_red_bg)
                            val tab = gv.getChildAt(p).findViewById<TextView>(R.id.follow_tv_item)
                            tab.setTextColor(ResourceHelper.getColor(requireContext(),R.color.white))
                        }else{
                            gv.getChildAt(p).background = ResourceHelper.getDrawable(requireContext(),R.drawable.house_top_normal)
                            val tab = gv.getChildAt(p).findViewById<TextView>(R.id.follow_tv_item)
                            tab.setTextColor(ResourceHelper.getColor(requireContext(),R.color.tag_black))
                        }
                    }
                }
                3->{
                    fillData(buyList,v.tag.toString())
                    map["purchaseResistance"] = buyList.toSeparatorString().toString()
                    for (p in 0 until  gv.childCount){
                        val d = gv.getChildAt(p)
                        if (buyList.contains(d.tag.toString())){
                            gv.getChildAt(p).background = ResourceHelper.getDrawable(requireContext(),R.drawable.global_textview_red_bg)
                            val tab = gv.getChildAt(p).findViewById<TextView>(R.id.follow_tv_item)
                            tab.setTextColor(ResourceHelper.getColor(requireContext(),R.color.white))
                        }else{
                            gv.getChildAt(p).background = ResourceHelper.getDrawable(requireContext(),R.drawable.house_top_normal)
                            val tab = gv.getChildAt(p).findViewById<TextView>(R.id.follow_tv_item)
                            tab.setTextColor(ResourceHelper.getColor(requireContext(),R.color.tag_black))
                        }
                    }
                }
            }
        }
    }
    /**
     * Binds one option cell. Its tag is the option code, and the cell is painted as selected when
     * the current state says so. That state is selectPosition for row 0, the map value for row 1,
     * and set membership for rows 2 and 3.
     */
    inner class GridViewAdapter(val mPosition : Int) : EzAdapter<JsonNode>(R.layout.item_add_follow){
        override fun bindLineData(pojo: JsonNode, position: Int, vh: ViewHolder) {
            val tv = (vh.findView(R.id.follow_tv_item) as TextView)
            tv.text = pojo.get("customizeOptionName").asText()
            val itemRl = (vh.findView(R.id.item_rl) as View)
            itemRl.tag = pojo.get("customizeOptionCode").asText()

            // Only row 0 uses the remembered index. The other rows compare the option code, so
            // their highlight follows the code rather than the position.
            if (selectPosition != -1 && mPosition == 0 && position== selectPosition){
                itemRl.background =ResourceHelper.getDrawable(requireContext(),R.drawable.global_textview_red_bg)
                tv.setTextColor(ResourceHelper.getColor(requireContext(),R.color.white))
            }
            when(mPosition){
                1->{
                    if (map["intentionClass"] ==  itemRl.tag){
                        itemRl.background =ResourceHelper.getDrawable(requireContext(),R.drawable.global_textview_red_bg)
                        tv.setTextColor(ResourceHelper.getColor(requireContext(),R.color.white))
                    }
                }
                2->{
                    if (keyList.contains(itemRl.tag)){
                        itemRl.background = ResourceHelper.getDrawable(requireContext(),R.drawable.global_textview_red_bg)
                        tv.setTextColor(ResourceHelper.getColor(requireContext(),R.color.white))
                    }
                }
                3->{
                    if (buyList.contains(itemRl.tag)){
                        itemRl.background = ResourceHelper.getDrawable(requireContext(),R.drawable.global_textview_red_bg)
                        tv.setTextColor(ResourceHelper.getColor(requireContext(),R.color.white))
                    }
                }
            }
        }

    }
}
 /**
  * Binds the quick-phrase strings from the follow_arr resource into the footer grid.
  */
 inner class StatusAdapter : EzAdapter<String>(R.layout.item_quick_select){
    override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
        val tv = (vh.findView(R.id.follow_tv_item) as TextView)
        tv.text = pojo
    }
}
    private lateinit var editText: EditText

    private lateinit var  dateTv : TextView

    /**
     * Collects partial speech recognition results across onResult calls until the last one
     * arrives.
     */
    private val iatBuffer = StringBuilder()


     /**
      * Reads recognizer JSON of the form {"ws":[{"cw":[{"w":…}]}]} and joins the first candidate
      * word of each entry. If parsing throws, the exception is printed and the words gathered up
      * to that point are returned, which may be an empty string.
      */
     private fun parseIatResult(json: String?): String {
        val ret = StringBuffer()
        try {
            val tokener = JSONTokener(json)
            val joResult = JSONObject(tokener)
            val words = joResult.getJSONArray("ws")
            for (i in 0 until words.length()) {
                // 转写结果词，默认使用第一个结果
                val items = words.getJSONObject(i).getJSONArray("cw")
                val obj = items.getJSONObject(0)
                ret.append(obj.getString("w"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }

    private fun initOb() {

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. On
        // success the hosting activity is finished. On failure the server message is toasted and
        // the submit button is looked up again and re-enabled.
        vm.obAddFollow().observe(viewLifecycleOwner) {
            closeProgressDialog()
            if (it.isOk()) {
                ToastUtil.showMessage(R.string.action_success)
                activity?.finish()
            } else {
                ToastUtil.showMessage(it.message)
                view?.findViewById<Button>(R.id.follow_add_submit)?.isEnabled = true
            }
        }
    }



    override fun onInit(p0: Int) {

    }

    /**
     * DatePicker months are zero-based, so month + 1 is shown, and months 0..8 get a leading zero.
     * Days below 10 are also zero-padded. For example, month 2 and dayOfMonth 5 give
     * "<year>-03-05", and month 10 and day 21 give "<year>-11-21".
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val addDateStr: String? = when {
            month < 9 -> {
                "$year" + "-0" + (month + 1) + "-"
            }
            month == 9 -> {
                "$year" + "-" + (month + 1) + "-"
            }
            else -> {
                "$year" + "-" + (month + 1) + "-"
            }
        }
        dateTv.text = when {
            dayOfMonth < 10 -> {
                addDateStr.toString() + "0" + dayOfMonth
            }
            else -> {
                addDateStr.toString() + dayOfMonth
            }
        }
    }

    /**
     * Partial results are buffered. Only when isLast is true is the whole text written, and it
     * replaces the content box rather than being appended to what was typed.
     */
    override fun onResult(results: RecognizerResult?, isLast: Boolean) {
        iatBuffer.append(parseIatResult(results?.resultString))
        if (isLast) {
            val text: String = iatBuffer.toString()
            iatBuffer.setLength(0)
            editText.setText(text)
        }
    }

    override fun onError(p0: SpeechError?) {

    }
}
