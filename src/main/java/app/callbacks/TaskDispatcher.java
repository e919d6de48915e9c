/*
 * Packs several callbacks into one object that implements seven callback interfaces. lambdaId
 * chooses a branch only in a(), message() and then(); the other methods ignore it and always read
 * receiver and argument in one fixed way. Each method casts receiver and argument to the types its
 * own callback needs, so an instance only works through the interface that its constructor pair
 * was built for. The work covers deleting or recording rows through l_2 stores, building log text,
 * storing a file and running a follow-up, gated one-time submission of an executor task, laying
 * out a page from intent extras, fanning a provider out to two handlers, completing consent on
 * failure and chaining Task continuations.
 */
package app.callbacks;

import E2.v_2;

import androidx.core.graphics.Insets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import X2.c_2;

import com.google.android.gms.tasks.Task;

import Z2.h_2;

import a3.l_2;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import ads.TimeoutHelper;

import ads.screen.AdCallback;

import adconfig.AdConfig;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.t_2;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.allelin.admob.nativead.NativeAdModel;
import com.allelin.startpage.startpage.LoadActionPageActivity;

import databinding.LoadActionPageBinding;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.LogMessage;

import p2.P_2;
import p2.u_2;

import helpers.AdHelper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import y2.i_2;

// Runs one of several callbacks, chosen by lambdaId.
public final class TaskDispatcher implements i_2, b3.b_2, Deferred.DeferredHandler, com.google.android.gms.tasks.Continuation, ConsentInformation.OnConsentInfoUpdateFailureListener, LogMessage, OnApplyWindowInsetsListener {
    /**
     * Selects the branch in a(), message() and then() only.
     */
    public final int lambdaId;
    public final Object receiver;
    public final Object argument;

    public TaskDispatcher(int lambdaId, Object receiver, Object argument) {
        this.lambdaId = lambdaId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * For id 4 argument must be an Iterable used for a delete, and for any other id it must be a
     * Map of String to Integer counts; both branches return null.
     */
    @Override // y2.i_2
    public final Object a() {
        int id = this.lambdaId;
        Object arg = this.argument;
        Z2.i_2 uploader = (Z2.i_2) this.receiver;
        switch (id) {
            case 4:
                {
                    Iterable iterable = (Iterable) arg;
                    l_2 eventStore = (l_2) uploader.c;
                    // An empty iterable runs no SQL at all, and the store's database is opened
                    // only when there is something to delete.
                    if (iterable.iterator().hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in " + l_2.w(iterable);
                        eventStore.a().compileStatement(sql).execute();
                    }
                    return null;
                }
            default:
                {
                    Map map = (Map) arg;
                    // Each entry becomes one h_2 record with the Integer count widened to long and
                    // the reason INVALID_PAYLOD, so ("k", 3) records h_2("k", 3L, INVALID_PAYLOD);
                    // an empty map records nothing.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        long count = ((Integer) entry.getValue()).intValue();
                        c_2 reason = c_2.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        l_2 metricsStore = (l_2) uploader.i;
                        metricsStore.h(new h_2(key, count, reason));
                    }
                    return null;
                }
        }
    }

    /**
     * Builds log text only; for example, with two tracked hashes, id 12 gives "trackReloadNative:
     * 2 " followed by the bundle's string form.
     */
    @Override // logging.LogMessage
    public final String message() {
        int id = this.lambdaId;
        Object arg = this.argument;
        Object target = this.receiver;
        switch (id) {
            case 12:
                NativeAdModel model = (NativeAdModel) target;
                Bundle bundle = (Bundle) arg;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullParameter(bundle, "$params");
                return "trackReloadNative: " + model.trackedAdHashes.size() + " " + bundle;
            default:
                List list = (List) target;
                // The default branch prints the view list and the config's marginUnit, with a
                // single space between them.
                AdConfig config = (AdConfig) arg;
                return "marginViews: " + list + " " + config.marginUnit;
        }
    }

    @Override // b3.b_2
    public final void c(File file) {
        z2.d_2 slave = (z2.d_2) this.receiver;
        z2.b_2 source = (z2.b_2) this.argument;
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        slave.g = source;
        slave.f = file;
        Runnable runnable = slave.h;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Work happens only when J2.a_2.b returns false for t2.d_2, and any Throwable raised inside is
     * handed to J2.a_2.a instead of propagating to the caller.
     */
    public final void activateAppEvents() {
        v_2 rentaRix = (v_2) this.receiver;
        String appId = (String) this.argument;
        t2.d_2 manager = t2.d_2.a;
        if (!J2.a_2.b(t2.d_2.class)) {
            try {
                Intrinsics.checkNotNullParameter(appId, "$appId");
                boolean setupEnabled = false;
                // A null rentaRix counts as disabled, and setupEnabled stays false if the P_2 step
                // throws, so both must be true to go on.
                boolean loaderEnabled = rentaRix != null && rentaRix.g;
                u_2 executors = u_2.a;
                P_2 settings = P_2.a;
                if (!J2.a_2.b(P_2.class)) {
                    try {
                        P_2.a.e();
                        setupEnabled = P_2.g.a();
                    } catch (Throwable th) {
                        J2.a_2.a(P_2.class, th);
                    }
                }
                if (loaderEnabled && setupEnabled) {
                    t2.d_2 instance = t2.d_2.a;
                    if (!J2.a_2.b(instance)) {
                        try {
                            // The static h is set before the task is submitted, so once it is true
                            // later calls submit nothing.
                            if (!t2.d_2.h) {
                                t2.d_2.h = true;
                                u_2.c().execute(new androidx.activity.d_2(appId, 24));
                            }
                        } catch (Throwable th) {
                            J2.a_2.a(instance, th);
                        }
                    }
                }
            } catch (Throwable th2) {
                J2.a_2.a(t2.d_2.class, th2);
            }
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        LoadActionPageActivity loadActionPageActivity = (LoadActionPageActivity) this.receiver;
        LoadActionPageBinding binding = (LoadActionPageBinding) this.argument;
        int defaultState = LoadActionPageActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(loadActionPageActivity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Insets insets = windowInsets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Each hasExtra check keeps an absent extra as null instead of the default 0 that
        // getIntExtra would return.
        Integer backgroundColor = loadActionPageActivity.getIntent().hasExtra("extra_background_color_res") ? Integer.valueOf(loadActionPageActivity.getIntent().getIntExtra("extra_background_color_res", 0)) : null;
        Integer textColor = loadActionPageActivity.getIntent().hasExtra("extra_text_color_res") ? Integer.valueOf(loadActionPageActivity.getIntent().getIntExtra("extra_text_color_res", 0)) : null;
        Integer backgroundImage = loadActionPageActivity.getIntent().hasExtra("extra_background_image_res") ? Integer.valueOf(loadActionPageActivity.getIntent().getIntExtra("extra_background_image_res", 0)) : null;
        String stringExtra = loadActionPageActivity.getIntent().getStringExtra("extra_text");
        if (stringExtra == null) {
            stringExtra = "";
        }
        // Argument order differs from the reads above: background image comes before text colour,
        // the sixth slot is always null, and the light animation key is read as spelled,
        // extra_light_ainim.
        AdHelper.bindPage(binding, insets, backgroundColor, backgroundImage, textColor, null, stringExtra, loadActionPageActivity.getIntent().hasExtra("extra_dark_anim") ? Integer.valueOf(loadActionPageActivity.getIntent().getIntExtra("extra_dark_anim", 0)) : null, loadActionPageActivity.getIntent().hasExtra("extra_light_ainim") ? Integer.valueOf(loadActionPageActivity.getIntent().getIntExtra("extra_light_ainim", 0)) : null);
        // Returning CONSUMED leaves no insets to dispatch further down the view hierarchy.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        Deferred.DeferredHandler deferredHandler = (Deferred.DeferredHandler) this.receiver;
        Deferred.DeferredHandler deferredHandler2 = (Deferred.DeferredHandler) this.argument;
        deferredHandler.handle(provider);
        deferredHandler2.handle(provider);
    }

    @Override // w4.d_2
    public final void onConsentInfoUpdateFailure(FormError error) {
        TimeoutHelper timeoutHelper = (TimeoutHelper) this.receiver;
        AdCallback adCallback = (AdCallback) this.argument;
        Log.d("ConsentManagerImpl", "gatherConsent: request error  " + error.getMessage());
        if (timeoutHelper.markDone()) {
            adCallback.onComplete();
        }
    }

    @Override // X3.b_2
    public final Object then(Task task) {
        switch (this.lambdaId) {
            case 7:
                t_2 lock = (t_2) this.receiver;
                String key = (String) this.argument;
                // Locking on the t_2 object serializes this removal from b with any other code
                // that synchronizes on the same object.
                synchronized (lock) {
                    lock.b.remove(key);
                }
                return task;
            case 8:
                return ConfigFetchHandler.c((ConfigFetchHandler) this.receiver, (Date) this.argument, task);
            case 9:
                return ConfigFetchHandler.d((ConfigFetchHandler) this.receiver, (Map) this.argument, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.receiver, (Task) this.argument, task);
        }
    }
}
