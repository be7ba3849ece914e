// Stand-in for Android-PickerView 3.x's TimePickerView: the wheel picker is replaced by the platform's
// DatePickerDialog (when a year, month or day column is asked for) or TimePickerDialog (hours and minutes
// only); on confirm the app's OnTimeSelectListener gets the chosen date. The content size is not used.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /** The date shown when the picker opens; the columns not shown keep its values. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        boolean[] type = builder.type;
        final Calendar picked = (Calendar) date.clone();
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    picked.set(year, month, dayOfMonth);
                    builder.listener.onTimeSelect(picked.getTime(), null);
                }
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            if (builder.startYear > 0) {
                Calendar start = Calendar.getInstance();
                start.set(builder.startYear, Calendar.JANUARY, 1, 0, 0, 0);
                Calendar end = Calendar.getInstance();
                end.set(builder.endYear, Calendar.DECEMBER, 31, 23, 59, 59);
                dialog.getDatePicker().setMinDate(start.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
            }
            dialog.show();
        } else {
            new TimePickerDialog(builder.context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    picked.set(Calendar.MINUTE, minute);
                    builder.listener.onTimeSelect(picked.getTime(), null);
                }
            }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private int startYear;
        private int endYear;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which columns are shown: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
