/*
 * Runs SplashActivity until it starts its next screen, then checks where it goes and how it
 * handles the splash ad setting. runSplash is shared and polls with both real sleeps and simulated
 * main-looper time, because the ad work spans an IO thread and timers. Two tests point the remote
 * config at a temporary JSON file holding splash_ads_type before the run. clearRemoteValues
 * removes that file setting after each test and fetches again.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adconfig.AdManager;
import adconfig.RemoteConfig;
import util.LocaleUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the splash until it moves on and returns the intent that it starts. */
    public static Intent runSplash() throws InterruptedException {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), SplashActivity.class)).setup().get();
        // The ads load with a timeout of at least 5 s; then one is shown and the splash moves on.
        // The ads SDK starts on an IO thread, so each step also leaves it real time.
        for (int i = 0; i < 1000 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            // Up to 1000 rounds of 10 ms real sleep and 100 ms of looper time: at most 100 s of
            // simulated time for the ad timeout and at least 10 s of real time.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // peek in the loop left the intent in place; get removes and returns it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the splash moved on", next);
        return next;
    }

    @Test
    public void firstRunOpensTheLanguagePicker() throws InterruptedException {
        // A fresh install has no start page count stored, so the splash goes to the language
        // picker.
        assertEquals(StartLanguageActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void laterRunOpensTheMainScreen() throws InterruptedException {
        // A count of 1 is what StartPageActivity stores once its pages are done; commit makes it
        // visible before the run.
        LocaleUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(LocaleUtils.KEY_START_PAGE_COUNT, 1).commit();
        assertEquals(LocaleUtils.MAIN_SCREEN, runSplash().getComponent().getClassName());
    }

    @After
    public void clearRemoteValues() {
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
        // With the property cleared, the refetch no longer reads the temporary file.
        RemoteConfig.getInstance().config.fetchAndActivate();
    }

    private static void remoteSplashAdsType(int type) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        // A one-key JSON object such as {"splash_ads_type": 2}.
        Files.writeString(file.toPath(), "{\"splash_ads_type\": " + type + "}");
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.getPath());
    }

    @Test
    public void remoteSplashAdsTypeTwoLoadsTheSplashInterstitial() throws Exception {
        remoteSplashAdsType(2);
        runSplash();
        // A load time above zero shows that the interstitial manager loaded during the splash.
        assertTrue(AdManager.getInstance().getInterShowManager().lastLoadTime > 0);
    }

    @Test
    public void remoteSplashAdsTypeFourLogsTheShownAd() throws Exception {
        remoteSplashAdsType(4);
        // Cleared first, so events logged by earlier runs cannot satisfy the check.
        FirebaseAnalytics.clearLoggedEvents();
        runSplash();
        assertTrue(FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e ->
                e.name.equals("ad_show") && "splash".equals(e.params.getString("screen"))));
    }
}
