/*
 * Attaches a year-month-day picker to an EditText, starting at today's date, with the year range
 * 1900 to 2050 passed to the picker.
 */
package com.calranix.www.calranix.base.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.Date;

import wss.www.ycode.cn.rxandroidlib.utils.Time;

public class TimePickUtils {
    /**
     * Replaced on each initTimeView call, so the field's click listener always shows the most
     * recent picker.
     */
    TimePickerView pvTime;

    /**
     * Opens a year-month-day picker now and on each later tap of the field, and writes the chosen
     * date back through Time.getYMD.
     */
    public void initTimeView(Context context, final EditText edittextDataPersonInfo) {
        pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);

        pvTime.setRange(1900, 2050);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                edittextDataPersonInfo.setText(Time.getYMD(date));
            }
        });
        // Replaces any earlier click listener on the field.
        edittextDataPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
        pvTime.show();

    }
}
