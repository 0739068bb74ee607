/*
 * The start date travels in the fragment arguments under ARG_DATE, so it is read again when the
 * dialog is recreated. The listener lives only in a field and is null in a recreated fragment
 * until it is set again.
 */
package com.talsanix.cfhk.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date picker dialog that starts on the "yyyy-MM-dd" date it is given (today if unreadable)
 * and reports the chosen year, month (0-based) and day.
 */
class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        private const val ARG_DATE = "date"

        fun newInstance(date: String) = DatePickerFragment().apply {
            arguments = Bundle().apply { putString(ARG_DATE, date) }
        }
    }

    private var onDateSelectedListener: ((year: Int, month: Int, dayOfMonth: Int) -> Unit)? = null

    fun setOnDateSelectedListener(listener: (year: Int, month: Int, dayOfMonth: Int) -> Unit) {
        onDateSelectedListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Calendar.getInstance starts at now, so a missing, empty or unparsable date leaves today:
        // parsing "" throws ParseException, which is swallowed.
        val calendar = Calendar.getInstance()
        try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(arguments?.getString(ARG_DATE) ?: "")
                ?.let { calendar.time = it }
        } catch (e: java.text.ParseException) {
        }
        return DatePickerDialog(
            requireContext(), this,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * month is 0-based as DatePicker gives it, so March arrives as 2; nothing is reported if no
     * listener is set.
     */
    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        onDateSelectedListener?.invoke(year, month, dayOfMonth)
    }
}
