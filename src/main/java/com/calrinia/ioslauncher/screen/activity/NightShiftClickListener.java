/*
 * One click listener class shared by several night shift views. The index fixed at construction
 * picks which static NightShiftActivity handler gets the activity and the clicked view: back,
 * start time, end time, schedule switch, or night shift switch.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.view.View;

public final class NightShiftClickListener implements View.OnClickListener {

    public final int index;

    public final NightShiftActivity activity;

    public NightShiftClickListener(NightShiftActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                NightShiftActivity.onBackClicked(activity, view);
                break;
            case 1:
                NightShiftActivity.onStartTimeClicked(activity, view);
                break;
            case 2:
                NightShiftActivity.onEndTimeClicked(activity, view);
                break;
            case 3:
                NightShiftActivity.onScheduleSwitchClicked(activity, view);
                break;
            // Any index other than 0 to 3 goes to the night shift switch handler.
            default:
                NightShiftActivity.onNightShiftSwitchClicked(activity, view);
                break;
        }

    }
}
