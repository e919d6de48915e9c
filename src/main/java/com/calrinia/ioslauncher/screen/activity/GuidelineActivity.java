package com.calrinia.ioslauncher.screen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.calrinia.ioslauncher.R;

// A short hint over the system permission page (init_param 1: find the app and allow drawing over other apps); a tap closes it.
public final class GuidelineActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setPadding(48, 48, 48, 48);
        hint.setText(getIntent().getIntExtra("init_param", 0) == 1 ? getString(R.string.set_guideline_overlay) : getString(R.string.app_name));
        hint.setOnClickListener(v -> finish());
        setContentView(hint);
    }
}
