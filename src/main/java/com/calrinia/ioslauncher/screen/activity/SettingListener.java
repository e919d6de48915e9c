package com.calrinia.ioslauncher.screen.activity;

import app.controlcenter.ui.SelectionListener;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

/**
 * Serves as both result callback and switch listener. In onActivityResult, index 0 expects
 * ActivityResult and any other index expects Boolean; a wrong type throws ClassCastException.
 */
public final class SettingListener implements ActivityResultCallback, SelectionListener {
    public final int index;
    public final SettingActivity activity;

     public SettingListener(SettingActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onActivityResult(Object value) {
        switch (index) {
            case 0:
                SettingActivity.handleSettingChanged(activity, (ActivityResult) value);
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
