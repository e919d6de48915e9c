package com.allelin.admob.banner;

import android.app.Activity;

import java.util.function.Consumer;

import adtracking.AdEventLogger;
import holder.ValueHolder;

// Banner ad callbacks that act on the activity of a show; kind 6 logs an ad click from that screen.
public final class BannerCallback implements Consumer<Activity> {
    public final int kind;
    public final AdEventLogger logger;
    public final ValueHolder activityHolder;

    public BannerCallback(int kind, AdEventLogger logger, ValueHolder activityHolder) {
        this.kind = kind;
        this.logger = logger;
        this.activityHolder = activityHolder;
    }

    @Override
    public void accept(Activity activity) {
        if (this.kind == 6) {
            this.logger.logEvent("ad_click", activity.getClass().getSimpleName());
        }
    }
}
