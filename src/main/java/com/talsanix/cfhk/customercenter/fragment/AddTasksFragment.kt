/*
 * Lets the user enter a task remark for a customer, by typing or by voice dictation, pick a date,
 * and submit it. The ReqTasks from the arguments fills the form. The date picker and recognizer
 * callbacks write into the form fields. Submit copies the form back into that same ReqTasks object
 * and then calls the view model. The view model's two LiveData report the outcome, and success
 * closes the host activity.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.Manifest
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.viewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.FragmentAddTasksBinding
import com.talsanix.cfhk.entity.ReqTasks
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.permissionx.guolindev.PermissionX
import org.json.JSONObject
import org.json.JSONTokener
import java.util.Calendar

/**
 * One screen for both adding and editing a task. An empty taskRemark on reqTasks means a new task;
 * otherwise the existing task is updated. reqTasks is kept in the arguments, so a fragment that the
 * framework recreates with the no-argument constructor gets it back.
 */
class AddTasksFragment()
    : BaseViewBindingFragment<FragmentAddTasksBinding>(), DatePickerDialog.OnDateSetListener,
    InitListener, RecognizerDialogListener {

    /**
     * This replaces any existing arguments with a new Bundle holding reqTasks under the key that
     * the lazy property reads.
     */
    constructor(reqTasks: ReqTasks) : this() {
        arguments = Bundle().apply { putSerializable("com.cf.newTasks", reqTasks) }
    }

    /**
     * requireArguments throws if no Bundle was set. The cast fails if the key is missing. The
     * value is read once and cached, and submit later mutates this same object.
     */
    private val reqTasks by lazy { requireArguments().getSerializable("com.cf.newTasks") as ReqTasks }

    /**
     * The view model is scoped to this fragment, so it lives as long as the fragment and not just
     * its view.
     */
    private val vm: CustomerModel by viewModels()

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddTasksBinding =
        FragmentAddTasksBinding.inflate(inflater, container, false)


    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vb) {
            tvCustomerName.text = "\u5ba2\u6237\u59d3\u540d   ${reqTasks.name}"
            with(llInputAudio) {
                // When editing, the stored remark is prefilled. A null remark leaves the field
                // empty.
                reqTasks.taskRemark?.let {
                    followAddContent.setText(it)
                }
                followAddContent.hint = "\u8bf7\u8f93\u5165\u5f85\u529e\u4e8b\u9879"
                rrStatus.text = "\u5f85\u529e\u65f6\u95f4"
                // The date field starts at DateUtil's current time and is only replaced by a date
                // picked in onDateSet.
                rrDate.text = DateUtil.currentTime()
                ivRecord.setOnClickListener {
                    // The permission is requested on every tap. A new recognizer dialog is built
                    // each time, with this fragment as both its init listener and its result
                    // listener.
                    PermissionX.init(this@AddTasksFragment)
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                                val mIatDialog = RecognizerDialog(requireContext(), this@AddTasksFragment)
                                mIatDialog.setListener(this@AddTasksFragment)
                                mIatDialog.show()
                            } else {
                                ToastUtil.showMessage("\u60a8\u62d2\u7edd\u4e86\u5f55\u97f3\u6743\u9650")
                            }
                        }

                }

                rrDate.setOnClickListener {
                    val calendar = Calendar.getInstance()
                    // The dialog opens on today's year, month and day from Calendar, and its
                    // callback is onDateSet.
                    val datePickerDialog = DatePickerDialog(
                        requireContext(),
                        this@AddTasksFragment,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )

                    val datePicker = datePickerDialog.datePicker

                    // Both picker bounds come from DateUtil, from the arguments 0 and 365.
                    datePicker.minDate = DateUtil.getActiveTimelong(
                            DateUtil.getMaxTime(
                                0
                            )
                    )

                    datePicker.maxDate = DateUtil.getActiveTimelong(
                            DateUtil.getMaxTime(
                                    365
                            )
                    )

                    datePickerDialog.show()
                }
            }
            submit.setOnClickListener {

                // The text is trimmed, so a remark of only spaces is rejected like an empty one.
                val text = vb.llInputAudio.followAddContent.text.toString().trim()
                val choiceTime = vb.llInputAudio.rrDate.text.toString()

                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showMessage("\u8bf7\u8f93\u5165\u5f85\u529e\u5185\u5bb9")
                    return@setOnClickListener
                } else {
                    // The add-or-update choice is made from the remark stored before this submit.
                    // Both branches write the same two fields.
                    if (TextUtils.isEmpty(reqTasks.taskRemark)) {
                        reqTasks.taskTime = choiceTime
                        reqTasks.taskRemark = text
                        vm.postAddTask(reqTasks)
                    } else {
                        reqTasks.taskTime = choiceTime
                        reqTasks.taskRemark = text
                        vm.updateTask(reqTasks)
                    }
                }
            }

            // Each operation has its own LiveData. Observing with viewLifecycleOwner drops the
            // observers when the view is destroyed. On failure, the screen stays open and shows
            // resp.message.
            vm.obTask().observe(viewLifecycleOwner) { resp ->
                if (resp.isOk()) {
                    ToastUtil.showMessage(R.string.action_success)
                    activity?.finish()
                } else {
                    ToastUtil.showMessage(resp.message)
                }
            }

            vm.obUpdateTask().observe(viewLifecycleOwner) { resp ->
                if (resp.isOk()) {
                    ToastUtil.showMessage(R.string.action_success)
                    activity?.finish()
                } else {
                    ToastUtil.showMessage(resp.message)
                }
            }


        }

    }


    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month argument counts from 0, so 8 becomes 9 and is padded to "09". Months 10 to 12
        // are used as they are.
        val monthInt = month + 1
        var monthStr = ""
        monthStr = if (monthInt < 10) {
            "0$monthInt"
        } else if (monthInt == 10) {
            "10"
        } else {
            monthInt.toString()
        }

        val dayOfMonthStr = dayOfMonth.toString()
        // Days below 10 get a leading zero, so 5 becomes "05". The result is year-month-day joined
        // by dashes.
        val wholeTime = "$year" + "-" + monthStr + "-" + (if (dayOfMonth < 10) "0$dayOfMonthStr" else dayOfMonthStr)

        vb.llInputAudio.rrDate.text = wholeTime
    }

    /**
     * The init status is ignored.
     */
    override fun onInit(p0: Int) {
    }

    /**
     * Joins the first candidate word of each segment in a dictation result.
     */

    private fun parseIatResult(json: String?): String {
        // The input must be an object with a "ws" array, where each element has a "cw" array. For
        // example, ws [{cw:[{w:"ab"}]},{cw:[{w:"c"}]}] gives "abc".
        val ret = StringBuffer()
        // Any exception is caught, so the words gathered before the failure are returned. If
        // nothing could be read, an empty string is returned.
        try {
            val tokener = JSONTokener(json)
            val joResult = JSONObject(tokener)
            val words = joResult.getJSONArray("ws")
            var i = 0
            val j = words.length()
            while (i < j) {
                val wsObject = words.getJSONObject(i)
                val items = wsObject.getJSONArray("cw")
                val obj = items.getJSONObject(0)
                val word = obj.getString("w")
                ret.append(word)
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }

    override fun onResult(p0: RecognizerResult?, p1: Boolean) {
        // Only when the flag is true is the result parsed, and it replaces the field text.
        // Otherwise a toast is shown and the field is left unchanged.
        if (p1) {
            val text = parseIatResult(p0?.resultString)
            vb.llInputAudio.followAddContent.setText(text)
        } else {
            ToastUtil.showMessage("\u8bc6\u522b\u5931\u8d25,\u8bf7\u91cd\u8bd5")
        }
    }

    /**
     * Recognition errors are ignored.
     */
    override fun onError(p0: SpeechError?) {
    }
}
