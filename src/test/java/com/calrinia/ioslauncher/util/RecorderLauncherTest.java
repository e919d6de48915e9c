package com.calrinia.ioslauncher.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;


import com.calrinia.ioslauncher.screen.activity.RecorderActivity;

import android.os.Looper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

// The panel's recorder tile: chosen app, else a "recorder" package, else the picker.
@RunWith(RobolectricTestRunner.class)
public class RecorderLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String pkg) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private String launchAndGetStartedPackage() throws InterruptedException {
        // On Main as from the panel; the looper runs until the IO step has come back.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> new RecorderLauncher(app).launch(cont));
        for (int i = 0; i < 400 && !job.isCompleted(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started = shadowOf(app).getNextStartedActivity();
        return started.getComponent() != null ? started.getComponent().getPackageName() + "/" + started.getComponent().getClassName() : started.getPackage();
    }

    @Test
    public void launchesTheChosenApp() throws Exception {
        install("com.example.chosen");
        install("com.example.recorder");
        SettingsHelper.getPrefs(app).edit().putString("recorder_app", "com.example.chosen").apply();
        assertEquals("com.example.chosen/com.example.chosen.Main", launchAndGetStartedPackage());
    }

    @Test
    public void withoutAChoice_launchesARecorderPackage() throws Exception {
        install("com.example.recorder");
        assertEquals("com.example.recorder/com.example.recorder.Main", launchAndGetStartedPackage());
    }

    @Test
    public void withNothingToLaunch_opensThePicker() throws Exception {
        SettingsHelper.getPrefs(app).edit().putString("recorder_app", "com.example.gone").apply();
        assertEquals(app.getPackageName() + "/" + RecorderActivity.class.getName(), launchAndGetStartedPackage());
    }
}
