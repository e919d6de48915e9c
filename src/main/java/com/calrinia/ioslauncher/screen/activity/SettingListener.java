package com.calrinia.ioslauncher.screen.activity;

import app.controlcenter.ui.SelectionListener;
import result.ResultCallback;
import result.ResultData;

/**
 * Serves as both result callback and switch listener. In onValueChanged, index 0 expects
 * ResultData and any other index expects Boolean; a wrong type throws ClassCastException.
 */
public final class SettingListener implements ResultCallback, SelectionListener {
    public final int index;
    public final SettingActivity activity;

     public SettingListener(SettingActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onValueChanged(Object value) {
        switch (index) {
            case 0:
                SettingActivity.handleSettingChanged(activity, (ResultData) value);
                break;
            default:
                SettingActivity.handleBooleanSettingChanged(activity, (Boolean) value);
                break;
        }
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        SettingActivity.handleSwitchChanged(activity, isSelected);
    }
}
