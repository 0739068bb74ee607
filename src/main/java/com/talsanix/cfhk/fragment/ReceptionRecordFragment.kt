/*
 * Shows one day's visitor reception records for the current project, fetched through GuideModel
 * and narrowed locally by a status spinner. The single reqRecord object holds the query (date,
 * project, mobile). onResume, the search action and the date picker all call vistorRecordList with
 * it. The observer caches the full response in listData, and both the observer and onItemSelected
 * map spinner positions 0 to 3 onto all records or receiveStatus 0, 1, 2 before handing the result
 * to the adapter. Tapping a row copies that record into a NoticePassSuccess and opens
 * NoticeActivity with it.
 */
package com.talsanix.cfhk.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.ReceptionRecordsAdapter
import com.talsanix.cfhk.databinding.FragmentReceptionRecordBinding
import com.talsanix.cfhk.entity.NoticePassSuccess
import com.talsanix.cfhk.entity.ReceptionRecords
import com.talsanix.cfhk.entity.reqVistorRecord
import com.talsanix.cfhk.guide.vm.GuideModel
import com.talsanix.cfhk.guide.vm.NoticeActivity
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import java.util.Calendar
import java.util.Date

class ReceptionRecordFragment
    : BaseViewBindingFragment<FragmentReceptionRecordBinding>(), DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener {
    private val listAdapter = ReceptionRecordsAdapter()
    private val vm: GuideModel by viewModels()
    // This one query instance is mutated and resent by every fetch, so a mobile or date set
    // earlier stays in force until overwritten.
    private var reqRecord = reqVistorRecord()
    // Holds the unfiltered result of the last successful response, so changing the status filter
    // needs no new request.
    private val listData= arrayListOf<ReceptionRecords>()

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, including after returning from NoticeActivity. By the first
        // resume, onViewCreated has already filled in the date and project.
        vm.vistorRecordList(reqRecord)
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReceptionRecordBinding {
        return FragmentReceptionRecordBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rrStatus.onItemSelectedListener = this

        // The default query date is today, formatted by DateUtil.dayFormat. Reading it back from
        // the label keeps the request and the displayed date identical.
        vb.rrDate.text = DateUtil.dayFormat.format(Date())
        reqRecord.receiveTime = vb.rrDate.text.toString()
        reqRecord.projectId = AuthUtil.getProjectId(requireContext())

        vb.rrPhoneNumber.setHintText(R.string.phone_or_lastnum)
        // Returning true consumes every editor action, but only the search action copies the typed
        // mobile into the query and fetches.
        vb.rrPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                reqRecord.mobile = vb.rrPhoneNumber.searchContent
                vm.vistorRecordList(reqRecord)
            }
            true
        }

        vb.rrDate.setOnClickListener {
            // The picker always opens on today's date rather than on the date currently shown. The
            // chosen date arrives in onDateSet.
            val calendar = Calendar.getInstance()
            val dialog = DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            dialog.show()
        }
        // Non-OK responses are ignored, so the previous list stays on screen. On success listData
        // is fully replaced, and null data leaves it empty.
        vm.obRespVistorRecordList().observe(viewLifecycleOwner, Observer { resp->
            if(resp.isOk){
                listData.clear()
                resp.data?.let { listData.addAll(it) }
                // Uses the same position-to-receiveStatus mapping as onItemSelected, so the
                // current filter survives a refresh. Keep both in step if the spinner entries
                // change.
                when(vb.rrStatus.selectedItemPosition){
                    0 -> listAdapter.setList(listData)
                    1 -> listAdapter.setList(listData.filter { it.receiveStatus==0 })
                    2 -> listAdapter.setList(listData.filter { it.receiveStatus==1 })
                    3 -> listAdapter.setList(listData.filter { it.receiveStatus==2 })
                    else -> {}
                }
            }
        })
        listAdapter.setOnItemClickListener { _, _, position ->
                // the shown list may be filtered by status, so take the item from the adapter
                val data = listAdapter.getItem(position)
                val noticePassData = NoticePassSuccess(
                    data.name.toString(),
                    data.mobile.toString(),
                    data.remark.toString(),
                    data.consultantName.toString(),
                    "",
                    "",
                    "",
                    "",
                    0,
                    0
                )
                noticePassData.reportName = data.source
                noticePassData.reportTime = data.reportTime.toString()
                noticePassData.sourceChannel = data.sourceChannel
                noticePassData.headIconUrl = data.headIconUrl.toString()
                noticePassData.isFirstVisit = data.isFirstVisit
                // overTime is set only for records with a positive intercept window: reportTime
                // plus interceptMinute via DateUtil.addTwoTime. Otherwise it is left as
                // constructed.
                if(data.interceptMinute>0) {
                    noticePassData.overTime = DateUtil.addTwoTime(noticePassData.reportTime, data.interceptMinute)
                }
                // The record travels as an extra under a fixed key, together with a boolean flag,
                // and the receiver must use the same key strings.
                activity?.startActivity(Intent(requireContext(), NoticeActivity::class.java)
                    .putExtra("com.cf.noticepassdata", noticePassData)
                    .putExtra("com.cf.notice.fromrecord",true)
                )
        }
        vb.rrContent.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
        val linearDecoration = DividerItemDecoration(requireActivity(),DividerItemDecoration.VERTICAL)
        // This requires an attached activity and a resolvable drawable, because the !! throws if
        // either is null.
        linearDecoration.setDrawable(activity?.let { ContextCompat.getDrawable(it,R.drawable.divide_gray_ten) }!!)
        vb.rrContent.addItemDecoration(linearDecoration)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so one is added before padding. For example, month 2
        // and day 5 give "03" and "05", so the label reads year-03-05.
        val m:String = when{
            (month+1)<10 -> "0"+(month+1)
            (month+1)==10 -> ""+(month+1)
            else -> ""+(month+1)
        }
        val d:String = when{
            dayOfMonth<10 -> "0"+dayOfMonth
            else -> ""+dayOfMonth
        }

        vb.rrDate.text = "$year-$m-$d"
        reqRecord.receiveTime = vb.rrDate.text.toString()
        // Re-reads the search box, so a number that was typed but not yet submitted also applies
        // to the newly picked date.
        reqRecord.mobile = vb.rrPhoneNumber.searchContent
        vm.vistorRecordList(reqRecord)
    }

    // Filters the cached listData without a network call. Positions beyond 3 leave the adapter
    // unchanged.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(position){
            0 -> listAdapter.setList(listData)
            1 -> listAdapter.setList(listData.filter { it.receiveStatus==0 })
            2 -> listAdapter.setList(listData.filter { it.receiveStatus==1 })
            3 -> listAdapter.setList(listData.filter { it.receiveStatus==2 })
            else -> {}
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
