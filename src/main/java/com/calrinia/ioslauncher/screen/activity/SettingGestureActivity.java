/*
 * Hosts a GestureSettingsView inside a CustomScrollView. The view is built in code, added as the
 * scroll view's child, and then handed the scroll view through setSv.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.os.Bundle;

import app.controlcenter.ui.GestureSettingsView;

import com.allelin.provider.base.BaseAdsActivity;
import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.controlcenter.custom.CustomScrollView;

// Handle and gesture settings: where the edge handle sits, its size, transparency and colour.
public class SettingGestureActivity extends BaseAdsActivity {
    public GestureSettingsView gestureSettingsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctl_activity_setting_gesture);
        CustomScrollView scrollView = findViewById(R.id.ctl_gesture_scroll);
        gestureSettingsView = new GestureSettingsView(this);
        scrollView.addView(gestureSettingsView);
        // setSv runs after addView, so the settings view is already the scroll view's child when
        // it receives it.
        gestureSettingsView.setSv(scrollView);
    }

    @Override
    public String getScreen() {
        return "drawer_setting_scr";
    }
}
