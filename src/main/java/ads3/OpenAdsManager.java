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
        FullscreenDialog dialog = new FullscreenDialog(activity);
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("OpenAdsManagerImpl", "show: ", e);
            dialog = null;
        }
        ValueHolder dialogHolder = new ValueHolder(dialog);
        shown.setContentCallback(new AdCallbackTasks(
                new TaskRunnable(this, shown, callback, dialogHolder, 4),
                error -> {
                    Log.d("OpenAdsManagerImpl", "onAdFailedToShowFullScreenContent: " + error);
                    ad = null;
                    showing = false;
                    dismissDialog((FullscreenDialog) dialogHolder.value);
                    dialogHolder.value = null;
                    callback.onAdRewarded();
                },
                null,
                () -> AdManager.getInstance().getResumeAdsManager().onAdClicked()));
        shown.show(activity);
    }

    public static void dismissDialog(FullscreenDialog dialog) {
        t_2.B((Dialog) dialog);
    }
}
