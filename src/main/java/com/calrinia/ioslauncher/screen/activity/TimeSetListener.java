/*
 * Receives a time chosen in a TimePickerDialog and forwards it to NightShiftActivity. Mode 0 sets
 * the start time, and any other mode sets the end time.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final int mode;

    public final NightShiftActivity activity;

    public TimeSetListener(NightShiftActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int by, int minute) {
        switch (mode) {
            case 0:
                NightShiftActivity.onStartTimeSet(activity, view, by, minute);
                break;
            // Any mode other than 0 sets the end time.
            default:
                NightShiftActivity.onEndTimeSet(activity, view, by, minute);
                break;
        }


    }
}
