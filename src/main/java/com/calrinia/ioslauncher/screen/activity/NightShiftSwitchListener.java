/*
 * Passes a switch's selection state to NightShiftActivity. Index 0 sends it to the schedule switch
 * handler, and every other index sends it to the night shift handler.
 */
package com.calrinia.ioslauncher.screen.activity;

import app.controlcenter.ui.SelectionListener;

public final class NightShiftSwitchListener implements SelectionListener {

    public final int index;

    public final NightShiftActivity activity;

    public NightShiftSwitchListener(NightShiftActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(boolean isSelected) {
        switch (index) {
            case 0:
                NightShiftActivity.onScheduleSwitchChecked(activity, isSelected);
                break;
            // Every index other than 0 lands here.
            default:
                NightShiftActivity.onNightShiftChecked(activity, isSelected);
                break;
        }

    }
}
