package com.google.firebase.messaging;

import app.ads.screen.EventTracker;

import kotlin.jvm.functions.Function0;

/**
 * The screen recorder's debug-log text (an app class under the name EventTracker uses), built only
 * when the log is written: kind 6 after an ad was added to a screen, 7 after a screen visit, 8
 * after a full-screen ad, each with the visit history.
 */
public final class g_2 implements Function0<String> {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String invoke() {
        switch (kind) {
            case 6:
                return "onAdShownInScreen: " + EventTracker.screens;
            case 7:
                return "onScreenShown: " + EventTracker.screens;
            default:
                return "onFullScreenAdShown: " + EventTracker.screens;
        }
    }
}
