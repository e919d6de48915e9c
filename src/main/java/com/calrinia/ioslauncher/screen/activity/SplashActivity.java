package com.calrinia.ioslauncher.screen.activity;

import android.content.Intent;

import com.allelin.provider.splash.BaseSplashActivity;
import com.calrinia.ioslauncher.R;

import util.LocaleUtils;

/** The launcher: the splash of BaseSplashActivity, then the language picker or the main screen. */
public final class SplashActivity extends BaseSplashActivity {
    @Override
    public void initView() {
        setContentView(R.layout.splash_activity);
    }

    @Override
    public void launchMainScreen() {
        startActivity(new Intent().setClassName(this, LocaleUtils.MAIN_SCREEN));
        finish();
    }

    @Override
    public void launchStartScreen() {
        startActivity(new Intent(this, StartLanguageActivity.class));
        finish();
    }
}
