/*
 * Kotlin one-argument function that handles the recorder screen's buttons. Index 0 is back: it
 * saves tempPkgFirst under "recorder_app" when that differs from the stored value, then returns.
 * Any other index is done: it needs a selected app, saves tempLastPkgApp, and shows an
 * interstitial ad. That ad's ActivityCallback with index 0 presses back once the ad completes.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.view.View;
import android.widget.Toast;

import com.calrinia.ioslauncher.util.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RecorderClickHandler extends Lambda implements Function1 {
public final int index;
public final RecorderActivity activity;

 public RecorderClickHandler(RecorderActivity activity, int index) {
    super(1);
    this.index = index;
    this.activity = activity;
}

public final void handleButtonClick(View p1) {
 switch (index) {
case 0:{
        // Intrinsics.areEqual handles nulls on either side; the write happens only when the values
        // differ.
        if (!Intrinsics.areEqual(RecorderActivity.tempPkgFirst, SettingsHelper.getPrefs(activity).getString("recorder_app", ""))) {
            String firstPackage = RecorderActivity.tempPkgFirst;
            SettingsHelper.getPrefs(activity).edit().putString("recorder_app", firstPackage).apply();
        }
        Analytics.logEvent(activity, "click", "btn_back", activity.getScreen());
        activity.backPress();
return;}
default:{
        if (!activity.isSelectedApp) {
            // Nothing is saved, and the screen stays open, until an app has been selected.
            Toast.makeText(activity, "Please select your app!", 0).show();
        } else {
            String lastPackage = activity.tempLastPkgApp;
            SettingsHelper.getPrefs(activity).edit().putString("recorder_app", lastPackage).apply();
            // The back press is deferred until the interstitial completes, through
            // ActivityCallback branch 0.
            activity.showInter(false, new ActivityCallback(activity, 0));
            Analytics.logEvent(activity, "click", "btn_done", activity.getScreen());
        }
return;}
}
}

@Override
public Object invoke(Object p1) {
    // The argument is cast to View, so any other type throws ClassCastException.
    handleButtonClick((View) p1);
    return Unit.INSTANCE;
}
}
