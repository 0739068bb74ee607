// Stand-in for Android-PickerView's TimePickerView (library not served here): picks the date
// with the platform DatePickerDialog (limited to the range), then hour/minute with a
// TimePickerDialog when those fields are shown, and hands the result to OnTimeSelectListener.
// Fields not shown are zero.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    private boolean shows(int field) {
        return field < type.length && type[field];
    }

    public void show() {
        final Calendar c = Calendar.getInstance();
        if (startDate != null && c.before(startDate)) c.setTimeInMillis(startDate.getTimeInMillis());
        if (endDate != null && c.after(endDate)) c.setTimeInMillis(endDate.getTimeInMillis());
        if (!shows(0) && !shows(1) && !shows(2)) {
            pickTime(c, null);
            return;
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            c.set(year, month, day);
            pickTime(c, view);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        if (endDate != null) dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        dialog.show();
    }

    private void pickTime(final Calendar c, View view) {
        if (!shows(3) && !shows(4)) {
            deliver(c, view);
            return;
        }
        new TimePickerDialog(context, (timeView, hour, minute) -> {
            // TimePickerDialog offers hour and minute together, so a field not shown is zeroed,
            // while the library's wheel picker shows only the chosen columns.
            c.set(Calendar.HOUR_OF_DAY, shows(3) ? hour : 0);
            c.set(Calendar.MINUTE, shows(4) ? minute : 0);
            deliver(c, timeView);
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    private void deliver(Calendar c, View view) {
        if (!shows(3)) c.set(Calendar.HOUR_OF_DAY, 0);
        if (!shows(4)) c.set(Calendar.MINUTE, 0);
        // No seconds are picked here: when shown, the starting time's seconds are kept; the
        // library offers a seconds wheel.
        if (!shows(5)) c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (listener != null) listener.onTimeSelect(c.getTime(), view);
    }
}
