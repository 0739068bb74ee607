/*
 * Lets the user pick a start date and an end date, then hands both back to the caller. Each row
 * opens a DatePickerFragment that starts at today and writes the picked date into that row's
 * TextView, which is the only place the choice is kept. Done reads both TextViews and stops while
 * either still shows its hint. Otherwise it returns both values as RESULT_OK extras and finishes.
 */
package com.talsanix.cfhk.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.ActivitySelectDateBinding
import com.talsanix.cfhk.fragment.DatePickerFragment
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SelectDateActivity : BaseViewBindingActivity<ActivitySelectDateBinding>() {

    companion object {
        /**
         * Keys of the two string extras in the result Intent that is set when Done succeeds.
         */
        const val RESULT_DATA_STRING_START_DATE = "result_data_start_date"
        const val RESULT_DATA_STRING_END_DATE = "result_data_end_date"
        /**
         * Format for a picked date: the year is at least four wide, and the month and day are
         * padded to two digits.
         */
        const val YMD_HYPHEN_STRING = "%4d-%02d-%02d"
    }

    /**
     * Built on first use, only to turn today's date into the string the picker starts from.
     */
    private val dataFormatYmdHyphen: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivitySelectDateBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb.sdInclude.commonActivityToolBar.apply {
            navigationIcon = AppCompatResources.getDrawable(this@SelectDateActivity, R.drawable.ic_back)
            setNavigationOnClickListener { finish() }
        }.findViewById<TextView?>(R.id.title_name)?.setText(R.string.select_time)

        vb.sdContainerStart.setOnClickListener {
            onSelectDateListener(vb.sdTvStartTimeHint)
        }

        vb.sdContainerEnd.setOnClickListener {
            onSelectDateListener(vb.sdTvEndTimeHint)
        }

        vb.sdCvDone.setOnClickListener {
            val startDateString = vb.sdTvStartTimeHint.text.toString()
            val endDateString = vb.sdTvEndTimeHint.text.toString()
            Log.e("startDateString=$startDateString, endDateString=$endDateString")

            // A row that still shows its hint means no date was chosen for it, so the hint itself
            // is shown as the toast and no result is set.
            if (startDateString == getString(R.string.select_time_start_time_hint)) {
                ToastUtil.showMessage(startDateString)
                return@setOnClickListener
            }

            if (endDateString == getString(R.string.select_time_end_time_hint)) {
                ToastUtil.showMessage(endDateString)
                return@setOnClickListener
            }

            val resultBundle = Bundle()
            resultBundle.putString(RESULT_DATA_STRING_START_DATE, startDateString)
            resultBundle.putString(RESULT_DATA_STRING_END_DATE, endDateString)
            Intent().putExtras(resultBundle).let {
                setResult(RESULT_OK, it)
            }
            finish()
        }
    }

    /**
     * The picker always starts at today, not at the date already shown in the TextView.
     */
    private fun onSelectDateListener(textViewNeedSetDate: TextView) {
        val selectedDate = dataFormatYmdHyphen.format(Date())

        DatePickerFragment.newInstance(selectedDate).apply {
            // One is added to the month before formatting, so a callback with month 0 and day 5
            // gives a text ending in -01-05.
            setOnDateSelectedListener { year, month, dayOfMonth ->
                textViewNeedSetDate.text =
                    String.format(YMD_HYPHEN_STRING, year, month + 1, dayOfMonth)
            }
        }.show(supportFragmentManager, "SelectDateActivity.DatePickerFragment.1")
    }

    override fun onDestroy() {
        Log.e("onDestroy()...", true)
        super.onDestroy()
    }
}
