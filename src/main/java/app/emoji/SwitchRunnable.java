/*
 * Runs one of many unrelated deferred actions chosen by caseId. target, payload and extra carry
 * that action's arguments as plain Objects, and each case casts them back to its own types. The
 * cases cover emoji font loading, fragment view transitions, work task completion, a picture
 * notification built from a push message, login results, native ad display and teardown, ad load
 * failures, and delivery of HTTP results. The creator must pass objects matching the casts for its
 * caseId, or run throws ClassCastException. Any caseId without its own case reaches the last
 * branch, which reports an HTTP failure.
 */
package app.emoji;

import app.login.LoginRequest;
import app.login.NativeLoginHandler;
import app.login.WebLoginHandler;

import app.tasks.TaskListener;
import app.tasks.TaskProcessor;
import app.tasks.TaskWrapper;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.D_2;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.s0_2;

import com.calrinia.ioslauncher.screen.activity.SettingActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.allelin.admob.nativead.BitmapApplier;
import com.allelin.admob.nativead.NativeHelper;
import com.allelin.provider.model.NoAdsModel;

import app.http.CallRunner;
import app.http.HttpCall;
import app.http.HttpResponse;
import app.http.ResponseCallback;

import app.nativeads.NativeFullScreenAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import app.ads.CallbackHolder;
import app.async.ResultSource;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import app.collections.SharedElementMap;
import compat.PermissionChecker;
import app.fonts.FontConfig;
import app.fonts.FontConfigFactory;
import app.fonts.FontProviderLoader;
import com.bumptech.glide.request.FutureTarget;
import app.listeners.ParameterListener;
import app.loaders.DefaultFontLoader;
import app.loaders.InterstitialLoader;
import androidx.work.Logger;
import app.notify.NotificationBuilder;
import app.notify.NotificationPoster;
import app.notify.PictureStyle;
import app.sdk.RequestError;
import app.sdk.SdkException;
import app.sdk.ServiceException;
import app.task.TaskRunnable;
import metadata.MetadataList;
import helpers.AdHelper;
import app.work.WorkId;

public final class SwitchRunnable implements Runnable {
    public final int caseId;
    /**
     * Roles depend on caseId; for case 18, for example, target is the CallRunner, payload the
     * ResponseCallback and extra the HttpResponse.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public SwitchRunnable(Object target, Object arg1, Object arg2, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = arg1;
        this.extra = arg2;
    }
    @Override
    public final void run() {
        switch (caseId) {
            // Finds a font provider configuration, gives the loader this executor under the
            // loader's lock, then starts loading with a ShutdownCallback so the executor is shut
            // down once a result arrives.
            case 0: {
                DefaultFontLoader tOfI = (DefaultFontLoader) target;
                MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) payload;
                ThreadPoolExecutor executor = (ThreadPoolExecutor)extra;

                // Catches any Throwable, so failures from create, the lock block or load all reach
                // callback.onFailed before the executor is shut down.
                try {
                    FontConfig resultSet = FontConfigFactory.create(tOfI.context);
                    // A null config means no provider was found; throwing sends that case down the
                    // same failure path as the catch below.
                    if (resultSet == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontProviderLoader loader = (FontProviderLoader) resultSet.loader;
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }

                    resultSet.loader.load(new ShutdownCallback(callback, executor));
                } catch (Throwable throwable) {
                    // notify callback of failure and shutdown executor
                    callback.onFailed(throwable);
                    executor.shutdown();
                }

                return;
            }
            // Ends the container's transition hold on impl, then calls this$0.c.s.c with this$0.
            case 1: {
                ViewGroup viewGroup = (ViewGroup) target;
                View impl = (View) payload;
                androidx.fragment.app.f_2 this$0 = (androidx.fragment.app.f_2) extra;
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                viewGroup.endViewTransition(impl);
                ((s0_2) this$0.c.s).c(this$0);
                return;
            }
            case 2: {
                s0_2 enterTransition = (s0_2) target;
                s0_2 exitTransition = (s0_2) payload;
                androidx.fragment.app.o_2 fragmentTransaction = (androidx.fragment.app.o_2) extra;
                Intrinsics.checkNotNullParameter(fragmentTransaction, "this$0");
                D_2 inFragment = enterTransition.c;
                D_2 outFragment = exitTransition.c;
                SharedElementMap cScopeAttempts = fragmentTransaction.n;
                k0_2 knownTransitionsImpl = f0_2.a;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                Intrinsics.checkNotNullParameter(cScopeAttempts, "sharedElements");
                return;
            }
            case 3: {
                m0_2 transitionImpl = (m0_2) target;
                View childInEpicenter = (View) payload;
                Rect lastInEpicenterRect = (Rect) extra;
                Intrinsics.checkNotNullParameter(transitionImpl, "$impl");
                Intrinsics.checkNotNullParameter(lastInEpicenterRect, "$lastInEpicenterRect");
                m0_2.j(lastInEpicenterRect, childInEpicenter);
                return;
            }
            // Finishes a background task: reads its boolean result, removes it from the processor
            // if it is still the registered entry, and informs every listener, all under the
            // processor lock.
            case 5: {

                TaskProcessor tOfI2 = (TaskProcessor) target;
                Future completion = (Future) payload;
                TaskWrapper data = (TaskWrapper) extra;
                // Starts at true, so a failed or interrupted get() leaves listeners receiving
                // true.
                boolean ret = true;
                try {
                    ret = (Boolean) completion.get();
                } catch (InterruptedException | ExecutionException e) {
                    // reschedule when the result is unavailable
                }
                synchronized (tOfI2.lock) {
                    // The key pairs the spec id with its generation, and listeners receive that
                    // pair.
                    WorkId workId = new WorkId(data.spec.id, data.spec.getGeneration());
                    final String workSpecId = workId.workSpecId;
                    // Identity comparison: if a different TaskWrapper is now registered under the
                    // same id, it is left in place and only this exact entry is removed.
                    if (tOfI2.getTask(workSpecId) == data) {
                        tOfI2.removeTask(workSpecId);
                    }
                    Logger.get().debug(TaskProcessor.TAG, TaskProcessor.class.getSimpleName() + " "
                            + workSpecId + " executed; reschedule = " + ret);
                    // Listeners run while the lock is held, so each one sees the task map already
                    // updated and completions are delivered one at a time.
                    for (TaskListener listener : (ArrayList<TaskListener>) tOfI2.listeners) {
                        listener.onExecuted(workId, ret);
                    }
                }
                return;
            }
            // Builds and posts a big-picture notification for a push message; futureTarget.get()
            // blocks this thread until the image finishes loading or fails.
            case 6: {
                FutureTarget<?> futureTarget = (FutureTarget<?>) target;
                RemoteMessage remoteMessage = (RemoteMessage) payload;
                Context context = (Context) extra;
                Intrinsics.checkNotNullParameter(futureTarget, "$futureTarget");
                Intrinsics.checkNotNullParameter(remoteMessage, "$remoteMessage");
                Intrinsics.checkNotNullParameter(context, "$context");
                try {
                    Object obj = futureTarget.get();
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    Bitmap bitmap = (Bitmap) obj;
                    PictureStyle bigPictureStyle = new PictureStyle();
                    IconCompat icon = IconCompat.createWithBitmap(bitmap);
                    bigPictureStyle.pictureIcon = icon;
                    IconCompat largeIcon = IconCompat.createWithBitmap(bitmap);
                    bigPictureStyle.bigLargeIcon = largeIcon;
                    bigPictureStyle.bigLargeIconSet = true;

                    RemoteMessage.Notification notification2 = remoteMessage.getNotification();
                    // A message without a notification part passes null text to limitText here and
                    // for the title and body below.
                    bigPictureStyle.summaryText = NotificationBuilder.limitText(notification2 != null ? notification2.getBody() : null);
                    bigPictureStyle.summaryTextSet = true;

                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(context, (Class<?>) SettingActivity.class));
                    Bundle extras = new Bundle();
                    Map<String, String> data = remoteMessage.getData();
                    Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
                    // Each data entry is copied as a string extra, so the activity opened from the
                    // notification receives the message's data.
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        extras.putString(entry.getKey(), entry.getValue());
                    }
                    intent.putExtras(extras);
                    intent.setFlags(268468224);
                    // The request code is the data map's hashCode, so messages with different data
                    // usually get separate PendingIntents and do not overwrite each other's
                    // extras.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, data.hashCode(), intent, 67108864);
                    NotificationBuilder builder = new NotificationBuilder(context, "default_channel_id");
                    builder.notification.icon = 2131755008;
                    RemoteMessage.Notification notification3 = remoteMessage.getNotification();
                    builder.contentTitle = NotificationBuilder.limitText(notification3 != null ? notification3.getTitle() : null);
                    RemoteMessage.Notification notification4 = remoteMessage.getNotification();
                    builder.contentText = NotificationBuilder.limitText(notification4 != null ? notification4.getBody() : null);
                    builder.contentIntent = pendingIntent;
                    builder.setLargeIcon(bitmap);
                    builder.setStyle(bigPictureStyle);
                    builder.setAutoCancel(true);
                    builder.priority = 0;
                    NotificationPoster notificationManagerCompat = new NotificationPoster(context);
                    // 0 is the granted result; without POST_NOTIFICATIONS the built notification
                    // is not posted.
                    if (PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                        notificationManagerCompat.post(builder.build());
                    }
                } catch (Exception e2) {
                    // Any failure, including a failed image load, is only printed and ends this
                    // case.
                    e2.printStackTrace();
                } finally {
                    // The Glide target is cleared in finally, so it is released whether the
                    // notification was posted, skipped or failed.
                    com.bumptech.glide.Glide.with(context).clear(futureTarget);
                }
                return;
            }
            // validateResult runs first; if it throws SdkException, the request is completed with
            // that error and null values instead of the values.
            case 7: {
                WebLoginHandler tOfI3 = (WebLoginHandler) target;
                LoginRequest request = (LoginRequest) payload;
                Bundle values = (Bundle)extra;
                Intrinsics.checkNotNullParameter(tOfI3, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(values, "$values");
                try {
                    tOfI3.validateResult(values, request);
                    tOfI3.completeRequest(request, values, null);
                } catch (SdkException facebookException) {
                    tOfI3.completeRequest(request, null, facebookException);
                }
                return;
            }
            // ServiceException is handled first, and its RequestError supplies the type, message
            // and code, with the code turned into a string. Other SdkExceptions pass only their
            // message.
            case 8: {
                NativeLoginHandler tOfI4 = (NativeLoginHandler) target;
                LoginRequest request2 = (LoginRequest) payload;
                Bundle extras = (Bundle) extra;
                Intrinsics.checkNotNullParameter(tOfI4, "this$0");
                Intrinsics.checkNotNullParameter(request2, "$request");
                Intrinsics.checkNotNullParameter(extras, "$extras");

                try {
                    tOfI4.validateResult(extras, request2);
                    tOfI4.handleSuccess(extras, request2);
                } catch (ServiceException error) {
                    RequestError facebookRequestError = error.requestError;
                    tOfI4.handleError(request2, facebookRequestError.errorType, facebookRequestError.getErrorMessage(), String.valueOf(facebookRequestError.errorCode));
                } catch (SdkException error2) {
                    tOfI4.handleError(request2, null, error2.getMessage(), null);
                }
                return;
            }
            // Cases 9 to 11 pass target, payload and extra straight to static helpers, cast to the
            // types those helpers take.
            case 9:
                Utils.e((Callable) target,(Executor) payload,(ResultSource)this.extra);
                return;
            case 10:
                EnhancedIntentService.a((EnhancedIntentService)target, (Intent) payload, (ResultSource)extra);
                return;
            case 11:
                ConfigGetParameterHandler.a((ParameterListener)target, (String) payload, (ConfigContainer)extra);
                return;
            // Tears down a full-screen native ad: destroys the ad view found inside the frame,
            // removes the frame from the app container and clears the owner's container reference.
            case 12: {
                FrameLayout it = (FrameLayout) target;
                ViewGroup appContainer = (ViewGroup) payload;
                NativeFullScreenAd this$02 = (NativeFullScreenAd) extra;

                Intrinsics.checkNotNullParameter(it, "$it");
                Intrinsics.checkNotNullParameter(appContainer, "$appContainer");
                Intrinsics.checkNotNullParameter(this$02, "this$0");

                NativeAdView nativeAdView = (NativeAdView) it.findViewById(2131362347);

                nativeAdView.destroy();
                appContainer.removeView(it);

                this$02.container = null;
                return;
            }
            // Replaces the shown ad: pending state is flushed first, then the view is filled from
            // nativeAd and swapped in for whatever the container held.
            case 13: {
                NativeHelper this$03 = (NativeHelper) target;
                NativeAd nativeAd = (NativeAd) payload;
                NativeAdView unifiedAdView = (NativeAdView) extra;

                this$03.flushPendingState();
                this$03.populateUnifiedAdView(nativeAd, unifiedAdView, this$03.options);
                this$03.adContainer.removeAllViews();
                this$03.adContainer.addView(unifiedAdView);

                // currentAd and showingNoAds change only after the new view is in the container.
                this$03.currentAd = nativeAd;
                this$03.showingNoAds = false;

                // Runs last, after the view is attached and the ad fields are updated.
                this$03.limitBodyLines(nativeAd, unifiedAdView);
                return;
            }
            // Shows the no-ads model in view, flushing pending state first as case 13 does.
            case 14: {
                NativeHelper this$04 = (NativeHelper) target;
                NoAdsModel listItem = (NoAdsModel) payload;
                View view = (View) extra;

                this$04.flushPendingState();
                this$04.populateView(listItem, view);
                return;
            }
            // Loads the ad's first image synchronously through Glide on this thread, rounds it,
            // then posts a task to mainHandler that applies the bitmap to imageView, since views
            // are updated on the main thread.
            case 15: {
                NativeHelper this$05 = (NativeHelper) target;
                NativeAd nativeAd2 = (NativeAd) payload;
                ImageView imageView = (ImageView) extra;

                try {
                    Bitmap originalBitmap = (Bitmap) com.bumptech.glide.Glide.with(this$05.context)
                            .asBitmap()
                            .load(nativeAd2.getImages().get(0).getUri())
                            .submit()
                            .get();

                    Bitmap roundedBitmap = AdHelper.processBitmap(this$05.context, originalBitmap);

                    BitmapApplier applier = new BitmapApplier(imageView, roundedBitmap, 0);

                    this$05.mainHandler.post(new TaskRunnable(14, this$05, applier));
                } catch (Exception e4) {
                    Log.e("NativeHelper", "onResourceReady: ", e4);
                }
                return;
            }
            // Reports an interstitial load failure, then passes any pending callback to i_2.q with
            // 17.
            case 16: {
                InterstitialLoader this$06 = (InterstitialLoader) target;
                String msg = (String) payload;
                CallbackHolder pending = (CallbackHolder) extra;


                Log.d("InterFloorsAdLoader", "loadAd: load failed");

                this$06.reportEvent("ad_load_failed", msg);

                com.google.android.gms.common.api.i_2.q(17, Optional.ofNullable((Runnable) pending.callback));

                // Cleared after the call, so a repeated failure through this holder passes an
                // empty Optional.
                pending.callback = null;
                break;
            }
            // Follows the same pattern as case 16, but uses 23 and tracks the event through the
            // list without a log line.
            case 17: {
                MetadataList this$07 = (MetadataList) target;
                String msg2 = (String) payload;
                CallbackHolder pending2 = (CallbackHolder) extra;

                this$07.trackEvent("ad_load_failed", msg2);

                com.google.android.gms.common.api.i_2.q(23, Optional.ofNullable((Runnable) pending2.callback));

                pending2.callback = null;
                break;
            }
            // A call canceled before this runs is reported as an IOException("Canceled") failure
            // even though a response arrived; otherwise the response is delivered.
            case 18: {
                CallRunner this$08 = (CallRunner) target;
                ResponseCallback callback3 = (ResponseCallback) payload;
                HttpResponse response = (HttpResponse) extra;

                HttpCall networkRequest = (HttpCall) this$08.call;

                if (networkRequest.state.isCanceled()) {
                    callback3.onFailure(networkRequest, new IOException("Canceled"));
                } else {
                    callback3.onResponse(networkRequest, response);
                }
                break;
            }
            // Reports the throwable in extra to the callback together with the runner's call.
            default: {
                CallRunner this$09 = (CallRunner) target;
                ResponseCallback callback4 = (ResponseCallback) payload;
                Throwable t = (Throwable) extra;

                callback4.onFailure((HttpCall) this$09.call, t);
                break;
            }
        }
    }
}
