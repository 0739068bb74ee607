/*
 * Locks a set of rooms. The caller passes room ids in the "list" extra along with a building id.
 * The user may pick an unlock time and must type a reason, and tapping lock sends one request map
 * through HouseResModel. The observer set up in registerObserver closes the progress dialog opened
 * on submit. It then either finishes with a success toast or shows the returned message.
 */
package com.talsanix.cfhk.houseresource.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.ActivityLockHouseBinding
import com.talsanix.cfhk.houseresource.viewmodel.HouseResModel
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity
import java.util.Calendar
import java.util.Date

/**
 * 鎖定房源
 * **/
class LockHouseActivity : BaseToolBarBindingActivity<ActivityLockHouseBinding>() {
    private val vm: HouseResModel by viewModels()
    private var time: String? = null
    /**
     * Column flags for the picker's setType. In that library's order of year, month, day, hour,
     * minute and second, only the first four columns are shown.
     */
    private val booleanArr = booleanArrayOf(true, true, true, true, false, false)


    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, att: Boolean): ActivityLockHouseBinding {
        return ActivityLockHouseBinding.inflate(inflater, container, true)
    }

    override fun initView() {
        vb.llTop.setOnClickListener {
            val rangeStart = Calendar.getInstance()
            val rangeEnd = Calendar.getInstance()
            // Setting the fields from their own current values leaves rangeStart at the present
            // moment, so the picker cannot go earlier than now.
            rangeStart.set(
                rangeStart.get(Calendar.YEAR),
                rangeStart.get(Calendar.MONTH),
                rangeStart.get(Calendar.DAY_OF_MONTH),
                rangeStart.get(Calendar.HOUR_OF_DAY), rangeStart.get(Calendar.MINUTE)
            )
            // Calendar months are zero-based, so this upper bound is 1 February 2099 at 12:12.
            rangeEnd.set(2099, 1, 1, 12, 12)
            TimePickerBuilder(
                this@LockHouseActivity,
            ) { d1: Date, _ ->
                val picked = DateUtil.forMatLockTime(d1)
                Log.e("$picked")
                // A picked time equal to or earlier than the current clock is rejected, and time
                // keeps whatever value it had before.
                if (System.currentTimeMillis() - d1.time >= 0) {
                    DialogUtils.showTipsDialog(
                        this@LockHouseActivity,
                        "选择的锁定结束时间不能早于当前时间!"
                    )
                } else {
                    time = picked
                    vb.selectTime.text = time
                }
            }.setType(booleanArr).setRangDate(rangeStart, rangeEnd).build().show()
        }

        val proId = AuthUtil.getProjectId(this)
        val buildId = intent.getStringExtra("buildId")
        setToolBarTitle("房源锁定")
        // The cast throws if the extra is missing, because the getter returns null in that case.
        val list = intent.getStringArrayListExtra("list") as ArrayList<String>
        vb.lock.setOnClickListener {
            val list2 = mutableListOf<ArrayMap<String, Any?>>()
            // Builds one entry per room id, and each entry is tagged with the same buildId.
            for (i in list) {
                val map = ArrayMap<String, Any?>()
                map["roomId"] = i
                map["buildingId"] = buildId
                list2.add(map)
            }
            val map = mutableMapOf<String, Any?>()
            // If no time has been picked, unLockTime is left out of the request entirely.
            if (!TextUtils.isEmpty(time)) {
                map["unLockTime"] = "$time"
            }
            map["projectId"] = proId
            map["roomVos"] = list2
            map["lockRemark"] = vb.lockReason.text.toString().trim()
            map["lockUserId"] = AuthUtil.getConsultantId(this)
            // The dialog is closed again in the obSimulateSales observer, whatever the result
            // turns out to be.
            showProgressDialog()
            vm.simulateSales(map)
        }

        vb.lockReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val trim = s.toString().trim()
                // The lock button is enabled only while the trimmed reason is non-empty, so
                // whitespace alone does not count as a reason.
                vb.lock.isEnabled = trim.isNotEmpty()
            }
        })
    }

    override fun registerObserver() {
        vm.obSimulateSales().observe(this) {
            closeProgressDialog()
            if (isOk(it)) {
                ToastUtil.showMessage(R.string.action_success)
                finish()
            } else {
                ToastUtil.showMessage(it.message)
            }
        }
    }


}
