/*
 * Keeps a most-recent-first history of screen visits and decides whether an ad may be shown based
 * on the ad weight already seen. onScreenShown and onFullScreenAdShown push records onto the
 * shared static history, trimmed to 10. onAdShownInScreen adds ads to the latest record for a
 * screen name. canShowAd and canShowFullScreenAd compute a score from recent records and report
 * each decision through logAdsScreenCheckEvent, which only sends to Firebase Analytics once
 * context is set.
 */
package app.ads.screen;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.tasks.PermissionChecker;
import deviceinfo.AppDeviceInfoCollector;
import kotlin.collections.CollectionsKt;
import util.AdConstants;
import adconfig.RemoteConfig;
import util.LocaleUtils;
import kotlin.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class EventTracker {
    /**
     * Head is the most recent record; the list is never longer than 10.
     */
    public static final LinkedList screens;
    /**
     * Maps a parent screen's name to the record that was taken out of the history when a child
     * screen opened under it.
     */
    public static final HashMap parentScreens;
    /**
     * Holds the latest record per screen name; entries are not removed when the history is
     * trimmed, so a record here may be gone from screens.
     */
    public static final HashMap screensByName;
    /**
     * While null, analytics events are skipped.
     */
    public static Context context;

    static {
        LinkedList history = new LinkedList();
        screens = history;
        parentScreens = new HashMap();
        screensByName = new HashMap();
    }

    /**
     * Returns whether an ad of weight adsRatio may show, in three stages: a back-to-back block, an
     * average-score test, then a fallback on how many recent screens were ad-light.
     */
    public static boolean canShowFullScreenAd(float adsRatio, String adsType, String adsScreen) {
        Float lastRatio;
        boolean blocked;
        Intrinsics.checkNotNullParameter(adsType, "adsType");
        Intrinsics.checkNotNullParameter(adsScreen, "adsScreen");
        LinkedList history = screens;
        ScreenRecord screenRecord = (ScreenRecord) CollectionsKt.firstOrNull(history);
        boolean canShow = false;
        if (screenRecord != null) {
            // This is the head record's own ad weight; its parent is not included.
            lastRatio = screenRecord.getRatio();
        } else {
            lastRatio = null;
        }
        // Example: the head is the record pushed by onFullScreenAdShown for an interstitial (ratio
        // 1.0) and another 1.0 ad is asked for; unless the config flag allows it, the request is
        // denied and logged with score -1.
        if (lastRatio != null && lastRatio.floatValue() == 1.0f && adsRatio == 1.0f
                && !RemoteConfig.getInstance().getBoolean("allow_2_full_screen_ads_in_a_row")) {
            blocked = true;
        } else {
            blocked = false;
        }
        if (c_2.e()) {
            Log.d("AdsScreenRecorder", "canShowAds: " + adsRatio + " " + CollectionsKt.firstOrNull(history));
        }
        if (blocked) {
            logAdsScreenCheckEvent(adsType, adsRatio, adsScreen, false, -1.0f);
        } else {
            // Sums the totalRatio of up to three recent records and the new weight, then divides
            // by 4 even when fewer records exist. Example: totals 0.0, 0.5, 0.0 and adsRatio 1.0
            // give 1.5 / 4 = 0.375, which is allowed.
            float score = (AdConstants.sumOf(CollectionsKt.take(history, 3), AdsScreenMapper.THREE) + adsRatio) / 4;
            c_2.j("AdsScreenRecorder", "canShowAds: " + adsRatio + " " + score);
            if (score <= 0.5f) {
                canShow = true;
                logAdsScreenCheckEvent(adsType, adsRatio, adsScreen, true, score);
            } else {
                int requiredCount = (int) RemoteConfig.getInstance().getLong(-1L, "no_full_screen_ads_count_condition");
                // A missing or non-positive setting means any score over 0.5 is denied.
                if (requiredCount <= 0) {
                    logAdsScreenCheckEvent(adsType, adsRatio, adsScreen, false, score);
                } else {
                    // Allowed only when each of the last screens had less than a full-screen ad.
                    Iterable lastScreens = (Iterable) CollectionsKt.take(history, requiredCount);
                    // An empty history cannot meet a positive count, so the ad is denied.
                    if ((lastScreens instanceof Collection) && ((Collection) lastScreens).isEmpty()) {
                        canShow = false;
                    } else {
                        int i = 0;
                        for (ScreenRecord record : (Iterable<ScreenRecord>) lastScreens) {
                            float ratio = record.getRatio();
                            // Counts records whose own ratio is below 1.0.
                            if ((Float.compare(ratio, 1.0f) < 0) && (i = i + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                        // This needs at least requiredCount records in the history. Example:
                        // requiredCount 2 and recent ratios 0.5 and 0.0 give a count of 2, so the
                        // ad is allowed.
                        canShow = i == requiredCount;
                    }
                    logAdsScreenCheckEvent(adsType, adsRatio, adsScreen, canShow, score);
                }
            }
        }
        return canShow;
    }

    /**
     * Ads not in the full-screen list are scored against the most recent visit of the same screen
     * among the last four records. All other ads, and screens not found there, use
     * canShowFullScreenAd.
     */
    public static boolean canShowAd(AdType adType, String screen) {
        // contains relies on equals, which these singletons inherit from Object, so only the
        // INSTANCE objects match.
        if (!LocaleUtils.listOf(new AdType[]{InterstitialAdType.INSTANCE, AppResumeAdType.INSTANCE,
                AppOpenAdType.INSTANCE, NativeFullAdType.INSTANCE, RewardAdType.INSTANCE}).contains(adType)) {
            List<ScreenRecord> recentScreens = CollectionsKt.take(screens, 4);
            for (ScreenRecord screenRecord : recentScreens) {
                if (Intrinsics.areEqual(screenRecord.screenName, screen)) {
                    Object sameView = null;
                    Iterator iterator = screenRecord.ads.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((AdType) next).getViewId(), adType.getViewId())) {
                            sameView = next;
                            break;
                        }
                    }
                    AdType sameViewAd = (AdType) sameView;
                    float adsRatio = adType.getAdsRatio();
                    if (sameViewAd != null) {
                        // Replacing an ad in the same view only adds the change in weight.
                        // Example: a 0.5 banner replacing a 0.5 banner adds 0.
                        adsRatio -= sameViewAd.getAdsRatio();
                    }
                    // Example: recent totals 0.5, 0, 0, 0 and a weight difference of 0 give 0.125,
                    // which is allowed. The log below records the full ratio, not the difference.
                    float score = (AdConstants.sumOf(recentScreens, AdsScreenMapper.FIRST) + adsRatio) / 4;
                    c_2.j("AdsScreenRecorder", "canShowAds: diff " + screen + " " + adsRatio + " " + score);
                    logAdsScreenCheckEvent(adType.getTypeName(), adType.getAdsRatio(), screen, score <= 0.5f, score);
                    return score <= 0.5f;
                }
            }
        }
        return canShowFullScreenAd(adType.getAdsRatio(), adType.getTypeName(), screen);
    }

    /**
     * Sends one ads_screen_check event describing a decision. Any exception is caught and logged
     * as a warning, so a logging failure never changes a check's result.
     */
    public static void logAdsScreenCheckEvent(String adType, float adsRatio, String adsScreen, boolean canShow, float score) {
        if (RemoteConfig.getInstance().getBoolean("disable_ads_screen_record_event_log")) {
            return;
        }
        try {
            boolean logPreviousScreens = RemoteConfig.getInstance().getBoolean("ads_screen_record_log_previous_screens");
            Pair[] params = new Pair[6];
            params[0] = new Pair("ad_type", adType);
            // String.format without a locale uses the default locale, so the decimal separator can
            // vary by device.
            String ratioText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(adsRatio)}, 1));
            params[1] = new Pair("ad_event", ratioText);
            params[2] = new Pair("ad_place", adsScreen);
            params[3] = new Pair("can_show", String.valueOf(canShow));
            String scoreText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(score)}, 1));
            params[4] = new Pair("action_screen", scoreText);
            String previousScreens = null;
            if (logPreviousScreens) {
                // Oldest screen first.
                Iterable lastScreens = (Iterable) CollectionsKt.take(screens, 3);
                List ordered;
                // With at most one record there is nothing to reverse; otherwise a mutable copy is
                // reversed so the oldest screen comes first. Example: a history of C, B, A gives
                // the label A-0.0|B-0.5|C-1.0.
                if (lastScreens instanceof Collection && ((Collection) lastScreens).size() <= 1) {
                    ordered = CollectionsKt.toList(lastScreens);
                } else {
                    ordered = CollectionsKt.toMutableList(lastScreens);
                    Collections.reverse(ordered);
                }
                previousScreens = CollectionsKt.joinToString(ordered, "|", "", "", -1, "...", AdsScreenMapper.SCREEN_LABEL);
            }
            params[5] = new Pair("ad_format", previousScreens);
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(params);
            if (!AppDeviceInfoCollector.getInstance().analyticsDisabled) {
                Context appContext = context;
                if (appContext != null) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
                    firebaseAnalytics.logEvent("ads_screen_check", bundle);
                }
            }
            if (c_2.e()) {
                Log.d("AdsScreenRecorder", "logAdsScreenCheckEvent: params " + bundle);
            }
        } catch (Exception exception) {
            Log.w("AdsScreenRecorder", "logAdsScreenCheckEvent: ", exception);
        }
    }

    /**
     * An unknown screen name is ignored; the order of the history is not changed.
     */
    public static void onAdShownInScreen(AdType adType, String screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        ScreenRecord screenRecord = (ScreenRecord) screensByName.get(screen);
        if (screenRecord != null) {
            screenRecord.addAd(adType);
        }
        c_2.k("AdsScreenRecorder", new com.google.firebase.messaging.g_2(6));
    }

    /**
     * Pushes a record named after the ad type, with no parent, holding the ad, so the next check
     * sees its weight at the head. The record is not added to screensByName, so later ads cannot
     * attach to it by name.
     */
    public static void onFullScreenAdShown(AdType adType) {
        LinkedList history = screens;
        ScreenRecord screenRecord = new ScreenRecord(adType.getTypeName(), null);
        screenRecord.addAd(adType);
        history.addFirst(screenRecord);
        if (history.size() > 10) {
            history.removeLast();
        }
        c_2.k("AdsScreenRecorder", new com.google.firebase.messaging.g_2(8));
    }

    /**
     * An empty parentScreen, or one with no record, gives a record with no parent. A known parent
     * is moved out of the history and counts only through its child's totalRatio, which avoids
     * counting it twice.
     */
    public static void onScreenShown(String screen, String parentScreen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(parentScreen, "parentScreen");
        HashMap byName = screensByName;
        LinkedList history = screens;
        ScreenRecord parent = null;
        if (parentScreen.length() > 0) {
            ScreenRecord parentRecord = (ScreenRecord) byName.get(parentScreen);
            if (parentRecord != null) {
                parentScreens.put(parentScreen, parentRecord);
                // ScreenRecord does not override equals, so this removes that exact record by
                // identity.
                history.remove(parentRecord);
                parent = parentRecord;
            }
        }
        ScreenRecord screenRecord = new ScreenRecord(screen, parent);
        history.addFirst(screenRecord);
        // Replaces any earlier record with the same name, so later ads attach to this newest
        // visit.
        byName.put(screen, screenRecord);
        if (history.size() > 10) {
            history.removeLast();
        }
        c_2.k("AdsScreenRecorder", new com.google.firebase.messaging.g_2(7));
    }
}
