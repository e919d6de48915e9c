package ads3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.t_2;

import java.util.Collections;

import adconfig.AdManager;
import ads.AdCallbackTasks;
import ads.FullscreenDialog;
import ads.screen.AdCallback;
import ads.screen.LoadStep;
import ads2.AdLoadListener;
import app.tasks.TaskRunnable;
import holder.ValueHolder;
import metadata.MetadataList;

/** The splash app-open ad: loaded together with the other splash ads, then shown behind a loading dialog. */
public final class OpenAdsManager implements LoadStep {
    public FullScreenAd ad;
    public boolean showing;
    public String placement = "";
    public Context context;
    public MetadataList loader;

    public void init(Context context, String adUnitId, String configKey) {
        this.context = context;
        this.loader = new MetadataList(context, configKey, Collections.singletonList(adUnitId));
    }

    public void setPlacement(String name) {
        this.placement = name;
    }

    /** Loads the ad unless one is held; done runs when the load ends, with or without an ad. */
    @Override
    public void start(AdCallback done) {
        if (loader == null || ad != null) {
            done.run();
            return;
        }
        loader.screenName = placement;
        loader.load(new AdLoadListener(this, done::run, 2));
    }

    /** Shows the held ad; callback runs once it is closed, or at once when there is nothing to show. */
    public void show(Activity activity, AdCallback callback) {
        FullScreenAd shown = ad;
        if (shown == null || !shown.isLoaded() || showing) {
            callback.onAdRewarded();
            return;
        }
        showing = true;
        showBehindDialog(activity, this, shown, callback, 4, "OpenAdsManagerImpl", () -> {
            ad = null;
            showing = false;
        }, () -> loader.trackEvent("ad_show", ""));
    }

    /**
     * Shows the owner's ad behind a non-cancelable loading dialog. Its dismissal runs TaskRunnable
     * case dismissCase (owner, ad, callback, the dialog's holder); a failed show runs failed, closes
     * the dialog and then runs callback. The impression runs shown (may be null). A click tells the
     * resume ad.
     */
    static void showBehindDialog(Activity activity, Object owner, FullScreenAd ad, AdCallback callback, int dismissCase, String tag, Runnable failed, Runnable shown) {
        FullscreenDialog dialog = new FullscreenDialog(activity);
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e(tag, "show: ", e);
            dialog = null;
        }
        ValueHolder dialogHolder = new ValueHolder(dialog);
        ad.setContentCallback(new AdCallbackTasks(
                new TaskRunnable(owner, ad, callback, dialogHolder, dismissCase),
                error -> {
                    Log.d(tag, "onAdFailedToShowFullScreenContent: " + error);
                    failed.run();
                    dismissDialog((FullscreenDialog) dialogHolder.value);
                    dialogHolder.value = null;
                    callback.onAdRewarded();
                },
                shown,
                () -> AdManager.getInstance().getResumeAdsManager().onAdClicked()));
        ad.show(activity);
    }

    public static void dismissDialog(FullscreenDialog dialog) {
        t_2.B((Dialog) dialog);
    }
}
