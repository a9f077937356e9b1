/*
 * Builds a date picker from three code-made NumberPickers laid side by side in an AlertDialog.
 * Changing year or month recomputes the day wheel's upper bound through updateDays. setRange and
 * setTime call it too, because setValue in code does not fire the change listener. On confirm the
 * three values become a Date at midnight in the default time zone, and cancel closes without a
 * callback. Call setRange before setTime, because the year wheel cannot hold a value outside its
 * range.
 */
package com.calranix.www.calranix.base.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month and day wheels (NumberPickers built in code) in a dialog; "确定" hands the chosen date
 * to the OnTimeSelectListener.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private boolean cyclic;
    private AlertDialog dialog;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        year = new NumberPicker(context);
        month = new NumberPicker(context);
        day = new NumberPicker(context);
        // Calendar months are zero-based, which is why the code converts with -1 and +1.
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        // One listener serves both wheels. The day wheel needs none because its value does not
        // change a month's length.
        NumberPicker.OnValueChangeListener onValueChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(onValueChangeListener);
        month.setOnValueChangedListener(onValueChangeListener);
        updateDays();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(year);
        layout.addView(month);
        layout.addView(day);
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (onTimeSelectListener != null) {
                            Calendar c = Calendar.getInstance();
                            // clear zeroes the time fields, so two picks of the same day give
                            // equal Dates.
                            c.clear();
                            c.set(year.getValue(), month.getValue() - 1, day.getValue());
                            onTimeSelectListener.onTimeSelect(c.getTime());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * The day wheel ends at the number of days of the chosen month, e.g. 29 for February 2016.
     */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 is used so that a stale day such as 31 cannot roll April into May before the
        // maximum is read. For April this gives 30.
        c.set(year.getValue(), month.getValue() - 1, 1);
        // If the day wheel stood at 31 and the month turns to April, NumberPicker pulls its value
        // down to 30.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Changing the max lets NumberPicker reset wrapping from the range size, so the cyclic
        // choice is applied again here.
        day.setWrapSelectorWheel(cyclic);
    }

    public void setRange(int startYear, int endYear) {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        updateDays();
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        // This runs before day.setValue so that a day like 31 fits the new month's range.
        updateDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
    }

    /**
     * This only affects back-press and outside-touch dismissal; the two buttons still close the
     * dialog.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    public void show() {
        dialog.show();
    }
}
