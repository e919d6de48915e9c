/*
 * Handles a tap on a cross-promotion ad. Both branches log the click with the tapped view's
 * context, open the stored url, and then report the click to AdManager's resume ads manager.
 * Action 0 opens it through NativeHelper.openAppPackage and any other action through
 * NativeHelper.openLink. The stored activity is used as the launching context when present;
 * otherwise the tapped view's context is used.
 */
package com.allelin.admob.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adconfig.AdManager;

public final class NativeAdClickListener implements View.OnClickListener {

    public final int actionType;
    public final String adUnitId;
    public final String placement;
    public final Activity activity;
    public final String url;
    public final Context context;

    public NativeAdClickListener(
            String adUnitId,
            String placement,
            Activity activity,
            String url,
            Context context, int actionType) {
        this.actionType = actionType;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.activity = activity;
        this.url = url;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {

        switch (actionType) {
            case 0:
                NativeHelper.logCrossClick(v.getContext(), adUnitId, placement);
                // A null activity falls back to the view's context, so the listener still works
                // when it was built without an activity.
                NativeHelper.openAppPackage(
                        this.activity == null
                                ? v.getContext()
                                : activity,
                        url,
                        context
                );
                // The resume ads manager is told about the click only after the open call returns.
                // If opening throws, this step does not run.
                AdManager.getInstance().getResumeAdsManager().onAdClicked();
                break;
            default:
                NativeHelper.logCrossClick(v.getContext(), adUnitId, placement);
                NativeHelper.openLink(
                        this.activity == null
                                ? v.getContext()
                                : activity,
                        url,
                        context
                );
                AdManager.getInstance().getResumeAdsManager().onAdClicked();
                break;
        }

    }

}
