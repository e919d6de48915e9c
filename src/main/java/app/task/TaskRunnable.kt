/*
 * Runs one of twenty small, unrelated jobs, picked by taskId when run() is called, using firstArg
 * and secondArg as that job's inputs. Each branch casts both arguments to the types it needs, so a
 * wrong pairing of id and arguments throws ClassCastException at run time, not at construction.
 * The jobs include app event and feature setup, Firebase and transport scheduling hand-offs,
 * native banner binding, ad lifecycle and click logging, device info collection and a batched
 * database insert. Ids 0 to 19 have their own branches, and any other id reaches the batch insert
 * branch.
 */
package app.task

import adtracking.AdEventLogger
import adtracking.AdLifecycle

import deviceinfo.AppDeviceInfoCollector as DeviceInfoCollector

import appevents.AppEvent
import appevents.AppEventsSetup

import app.nativeads.BannerBitmapBinder
import app.nativeads.NativeBannerData as NativeAdData
import app.nativeads.NativeBannerView

import config.ProductSettings

import crashguard.CrashGuard

import androidx.room.RoomDatabase as Database
import database.InsertAdapter

import deviceinfo.DeviceInfo

import features.Feature
import features.FeatureCallback
import features.FeatureManager

import futures.FutureHolder

import holder.ValueHolder

import app.controlcenter.ui.ClickDispatcher

import logging.LogTag

import com.google.android.gms.common.GooglePlayServicesNotAvailableException as PlayServicesException

import reports.TransportSender

import util.AdConstants as AdHeight

import storage.EntityStore

import com.google.android.gms.tasks.TaskCompletionSource as CompletionSource

import transportapi.SendPriority

import transportimpl.DefaultTransport
import transportimpl.TransportHub

import android.app.Activity
import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.internal.t_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.k_2
import com.google.firebase.components.l_2
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.ImageDownload
import com.allelin.admob.banner.BannerCallback
import com.allelin.admob.nativead.NativeHelper
import com.allelin.admob.nativead.NativeAdViewHolder
import com.allelin.provider.model.NoAdsModel

import java.io.IOException
import java.util.Locale
import java.util.Optional
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import kotlinx.coroutines.launch

/**
 * The three properties are fixed at construction, so the same instance runs the same job with the
 * same inputs each time run() is called.
 */
class TaskRunnable(
    val taskId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {
    /**
     * Builds the click-logging job: the arguments swap places, so the logger becomes secondArg and
     * the string becomes firstArg, which is the order branch 17 reads.
     */
    constructor(secondArg: AdEventLogger, firstArg: String) : this(17, firstArg, secondArg)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Ids 0 to 19 each have their own branch; every other value, including negative ids, falls
        // through to the else branch and must carry an EntityStore and a List.
        when (this.taskId) {
            0 -> {
                val applicationId = this.firstArg as String
                val event = this.secondArg as AppEvent

                // Returns before any work when CrashGuard reports InitCallback as disabled, so the
                // single event is dropped without being sent.
                if (CrashGuard.isDisabled(InitCallback::class.java)) return

                try {
                    // sendEvents takes a list, so the one event is wrapped as a single-element
                    // list.
                    val events = listOf(event)

                    // The inner check and catch belong to VolumeAdjustTask, so a failure inside
                    // sendEvents is reported against that class. The outer catch only sees what is
                    // thrown around it.
                    if (CrashGuard.isDisabled(VolumeAdjustTask::class.java)) return
                    try {
                        VolumeAdjustTask.instance.sendEvents(InitState.CUSTOM_APP_EVENTS, applicationId, events)
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(VolumeAdjustTask::class.java, th)
                    }
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(InitCallback::class.java, th)
                }
            }
            1 -> {
                val data = this.firstArg as AppEventsSetup
                // Registers a check for every feature, each with its own callback id
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(15), Feature.AAM))
                // Eleven checks are registered with ids 15 to 25; id 16 is paired with CloudBridge
                // and registered last, so the call order does not follow the numeric order.
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(17), Feature.RestrictiveDataFiltering))
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(18), Feature.PrivacyProtection))
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(19), Feature.EventDeactivation))
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(20), Feature.IapLogging))
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(21), Feature.ProtectedMode))
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(22), Feature.MACARuleMatching))
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(23), Feature.BlocklistEvents))
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(24), Feature.FilterRedactedEvents))
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(25), Feature.FilterSensitiveParams))
                FeatureManager.checkFeature(FeatureCallback(ProductSettings(16), Feature.CloudBridge))
            }
            2 -> {
                val jobService: JobService = this.firstArg as JobInfoSchedulerService
                val jobParameters = this.secondArg as JobParameters
                // Passing false as needsReschedule tells the JobScheduler that the work is done
                // and the job should not be rescheduled.
                jobService.jobFinished(jobParameters, false)
            }

            3 -> ComponentRuntime.b(this.firstArg as l_2, this.secondArg as Provider<Any>)

            4 -> ComponentRuntime.d(this.firstArg as k_2, this.secondArg as Provider<Any>)

            // The handler is taken from the map entry's key, not its value, and is given the event
            // from secondArg.
            5 -> ((this.firstArg as Map.Entry<*, *>).key as EventHandler<Any>)
                .handle(this.secondArg as Event<Any>)

            6 -> {
                val o1 = this.firstArg as com.google.firebase.concurrent.a_2
                val runnable = this.secondArg as Runnable
                // The thread priority and, when one is present, the StrictMode policy from the
                // first argument are applied to the current thread before the wrapped runnable
                // runs. They are not restored afterwards.
                android.os.Process.setThreadPriority(o1.t)
                val threadPolicy: StrictMode.ThreadPolicy? = o1.u
                if (threadPolicy != null)
                    StrictMode.setThreadPolicy(threadPolicy)
                runnable.run()
            }

            7 -> {
                val callable = this.firstArg as Callable<*>
                val governedTaskCompletionSource = this.secondArg as FutureHolder
                // The callable's return value and any Exception it throws are passed to two
                // different methods of the holder's future. Throwables that are not Exceptions are
                // not caught here.
                try {
                    val result = callable.call()
                    val task = governedTaskCompletionSource.future as com.google.firebase.concurrent.g_2
                    task.h(result)
                } catch (exception: Exception) {
                    val task = governedTaskCompletionSource.future as com.google.firebase.concurrent.g_2
                    task.i(exception)
                }
            }

            8 -> {
                val o1 = this.firstArg as com.google.firebase.concurrent.i_2
                val runnable = this.secondArg as Runnable
                val semaphore: Semaphore = o1.s
                // The finally block releases the semaphore permit even when the runnable throws,
                // and o1.a() is called only after that release.
                try {
                    runnable.run()
                } finally {
                    semaphore.release()
                    o1.a()
                }
            }

            9 -> {
                val uploader = this.firstArg as TransportSender
                val countDownLatch = this.secondArg as CountDownLatch

                try {
                    val transport = uploader.transport
                    val priority = SendPriority.HIGHEST

                    // The forced upload happens only for a DefaultTransport. Any other transport
                    // is logged as a warning and nothing is sent.
                    if (transport is DefaultTransport) {
                        val prioritizedContext = transport.destinationContext.withPriority(priority)

                        // The destination context is copied with HIGHEST priority, and that copy
                        // is handed to the shared hub's uploader.
                        TransportHub.getInstance().uploader.upload(prioritizedContext, 1)
                    } else {
                        val tag: String = LogTag.create("ForcedSender")
                        if (Log.isLoggable(tag, 5))
                            Log.w(
                                tag,
                                "Expected instance of " + "`TransportImpl`, got `" + transport + "`."
                            )
                    }
                } catch (ex: Exception) {
                    // a failed forced send is ignored
                }
                // countDown sits after the try/catch, so a thread waiting on the latch is released
                // whether the upload was sent, skipped for a wrong transport type or failed with
                // an Exception.
                countDownLatch.countDown()
            }

            10 -> (this.firstArg as com.google.firebase.messaging.i_2).a(this.secondArg as Intent)

            11 -> ImageDownload.a(this.firstArg as ImageDownload, this.secondArg as CompletionSource<Any?>)

            12 -> {
                val nativeAdViewNative = this.firstArg as NativeBannerView
                val dataBanner = this.secondArg as NativeAdData

                // The banner's visible flag chooses the big layout. The same flag decides the
                // target height, the inflated layout and whether media may be shown.
                val isBigBanner = nativeAdViewNative.visible
                val activity = nativeAdViewNative.activity
                val heightAd = AdHeight.bannerHeight(isBigBanner, activity)
                val container = nativeAdViewNative.container
                // The container's layout params are reassigned only when the height differs, since
                // setting layoutParams requests a new layout pass.
                if (container.layoutParams.height != heightAd) {
                    val layoutParams = container.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = heightAd
                    container.layoutParams = layoutParams
                }

                val params = FrameLayout.LayoutParams(-1, heightAd)
                params.gravity = 80
                val layoutRes = if (nativeAdViewNative.visible) 2131558490 else 2131558449
                val inflatedView = activity.layoutInflater.inflate(layoutRes, container, false)

                val nativeAdView2 = inflatedView as NativeAdView

                // compactHeight is always the non-big banner height. In the big layout it is
                // applied to one inner child, so that child keeps the compact size while the
                // container grows.
                val compactHeight = AdHeight.bannerHeight(false, activity)
                if (nativeAdViewNative.visible && nativeAdView2.findViewById<View>(2131362021) != null) {
                    nativeAdView2.findViewById<View>(2131362021).layoutParams.height = compactHeight
                }
                nativeAdView2.layoutParams = params
                val textView = nativeAdView2.findViewById<TextView>(2131361888)
                val ad = dataBanner.nativeAd
                textView.setText(ad.headline)
                nativeAdView2.setHeadlineView(textView)

                val mediaView = nativeAdView2.findViewById<MediaView>(2131361891)
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The screen width in dp is the pixel width divided by density, truncated. For
                // example, 1080 px at density 2.75 gives 392 dp, which is under 500, so media
                // shows only when the visible flag is set; 1600 px at density 2.0 gives 800 dp,
                // which allows media.
                val n = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                val append = StringBuilder().append("screenWidthDp: ").append(n).append("  ").append(displayMetrics.widthPixels)
                val deviceIsTabWidthDp = 500
                Log.i("NativeView", append.append("  ").append(displayMetrics.density).toString())
                // Media is bound only when the ad has mediaContent. Otherwise the MediaView is
                // hidden even on wide screens.
                if ((n >= deviceIsTabWidthDp || nativeAdViewNative.visible) && ad.mediaContent != null) {
                    Log.d("NativeView", "bindAdView: visible media")
                    mediaView.setVisibility(0)
                    nativeAdView2.setMediaView(mediaView)
                    mediaView.setMediaContent(ad.mediaContent)
                } else {
                    mediaView.setVisibility(8)
                }

                val button = nativeAdView2.findViewById<Button>(2131361879)
                // The call-to-action button is registered with the ad view only when the ad
                // supplies text; otherwise it is hidden.
                if (ad.callToAction != null) {
                    button.setText(ad.callToAction)
                    nativeAdView2.setCallToActionView(button)
                    button.setVisibility(0)
                } else {
                    button.setVisibility(8)
                }

                val imageView = nativeAdView2.findViewById<ImageView>(2131361873)
                val viewById2 = nativeAdView2.findViewById<View>(2131362188)
                // When the compact height is under the dimension resource, the icon frame is
                // shrunk to a square 80% of that height. For example, a compactHeight of 100 px
                // gives an 80 x 80 px frame.
                if (compactHeight < activity.resources.getDimensionPixelSize(2131165268) && viewById2 != null) {
                    val layoutParams = viewById2.layoutParams as ViewGroup.LayoutParams
                    val n3 = compactHeight * 0.8f
                    layoutParams.height = n3.toInt()
                    layoutParams.width = n3.toInt()
                    viewById2.layoutParams = layoutParams
                }
                if (ad.icon != null) {
                    imageView.setVisibility(View.VISIBLE)
                    if (viewById2 != null) {
                        viewById2.setVisibility(View.VISIBLE)
                    }
                    // A ready drawable is used before the icon uri. A Glide load failure is only
                    // logged and leaves the icon views visible. An icon with neither a drawable
                    // nor a uri hides both views, just like a missing icon.
                    if (ad.icon?.drawable != null) {
                        imageView.setImageDrawable(ad.icon?.drawable)
                    } else if (ad.icon?.uri != null) {
                        try {
                            Glide.with(imageView).`as`(Drawable::class.java).load(ad.icon?.uri).into(imageView)
                        } catch (e: Exception) {
                            Log.w("NativeBannerView", "bindAdView: ", e)
                        }
                    } else {
                        imageView.setVisibility(View.GONE)
                        if (viewById2 != null) {
                            viewById2.setVisibility(View.GONE)
                        }
                    }
                } else {
                    imageView.setVisibility(View.GONE)
                    if (viewById2 != null) {
                        viewById2.setVisibility(View.GONE)
                    }
                }
                if (ad.body != null) {
                    val textView2 = nativeAdView2.findViewById<TextView>(2131361876)
                    textView2.setText(ad.body)
                    nativeAdView2.setBodyView(textView2)
                    textView2.setVisibility(0)
                } else {
                    nativeAdView2.findViewById<View>(2131361876).setVisibility(8)
                }
                val viewById3 = nativeAdView2.findViewById<View>(2131362226)
                if (viewById3 != null) {
                    // The click listener is attached only when the layout contains that view, and
                    // it is built from the banner view and its data.
                    viewById3.setOnClickListener(ClickDispatcher(1, nativeAdViewNative, dataBanner))
                }
                val imageView2 = nativeAdView2.findViewById<ImageView>(2131361875)
                Log.d("NativeBannerView", "bindAdView: icon " + nativeAdViewNative.hashCode() + ' ' + (imageView2 != null) + ' ' + ad.images.size)
                if (imageView2 != null) {
                    // Image binding is launched in the banner's own coroutine scope, so it
                    // finishes after this method returns, possibly after the view below is
                    // attached.
                    nativeAdViewNative.scope.launch { BannerBitmapBinder(dataBanner, nativeAdViewNative, imageView2).bind() }
                }
                // setNativeAd is called after all asset views have been registered on the ad view.
                nativeAdView2.setNativeAd(ad)

                val style = nativeAdViewNative.config
                if (style != null) {
                    // Colors are applied only when the banner has a config. Without one, the
                    // inflated layout keeps its own styling.
                    NativeHelper.applyColors(NativeAdViewHolder(nativeAdView2), style, activity)
                }
                // The previous ad view is destroyed before the reference is replaced. The
                // container is then cleared so that only the new ad view remains in it.
                val previousAdView = nativeAdViewNative.adView
                if (previousAdView != null) {
                    previousAdView.destroy()
                }
                nativeAdViewNative.adView = nativeAdView2
                container.removeAllViews()
                container.addView(nativeAdViewNative.adView)
            }

            13 -> {
                val nativeNoAds = this.firstArg as NativeHelper
                val modelAds = this.secondArg as NoAdsModel

                // Pending state is flushed before the view is populated from the no-ads model,
                // with null as the second argument.
                nativeNoAds.flushPendingState()
                nativeNoAds.populateView(modelAds, null)
            }

            14 -> {
                val nativeHelper1 = this.firstArg as NativeHelper
                val runnableHelper1 = this.secondArg as Runnable

                // The UI update is skipped once the helper is destroyed. Exceptions from the
                // update are logged instead of propagating to the calling thread.
                if (!nativeHelper1.destroyed)
                    try {
                        runnableHelper1.run()
                    } catch (exception: Exception) {
                        Log.w("NativeHelper", "safeUpdateUi: ", exception)
                    }
            }
            15 -> {
                val imageIcon = this.firstArg as ImageView
                // secondArg must be a boxed Int resource id; any other type throws on the cast.
                imageIcon.setImageResource(this.secondArg as Int)
            }

            16 -> {
                val lifecycle = this.firstArg as AdLifecycle
                val activityHolder = this.secondArg as ValueHolder

                // The controller detaches the held activity, which may be null, and the holder is
                // cleared afterwards so it no longer keeps that activity.
                lifecycle.controller.detach(activityHolder.value as Activity?)
                activityHolder.value = null
            }

            17 -> {
                (this.secondArg as AdEventLogger).logEvent("ad_click", this.firstArg as String)
            }

            18 -> {
                val logger = this.firstArg as AdEventLogger
                val activityHolder = this.secondArg as ValueHolder
                // BannerCallback runs only when the holder currently has an activity. A null value
                // makes ofNullable empty, so nothing happens.
                Optional.ofNullable(activityHolder.value as Activity?).ifPresent(BannerCallback(6, logger, activityHolder))
            }

            19 -> {
                val obj = this.firstArg as DeviceInfoCollector
                val context: Context = this.secondArg as Application

                // Each section below has its own try, so a failure in one leaves its fields at
                // DeviceInfo(0) defaults while later sections still fill theirs.
                val info = DeviceInfo(0).apply { this.platform = "android" }
                try {
                    val adid: String? = try {
                        // Fetching the advertising id blocks on Play services, so this branch must
                        // not run on the main thread. On IOException or Play services being
                        // unavailable, the id falls back to an empty string and the Firebase
                        // instance id is still read.
                        AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    } catch (e: IOException) {
                        Log.w("AppDeviceInfo", "getAdvertisingId: ", e)
                        ""
                    } catch (e: PlayServicesException) {
                        Log.w("AppDeviceInfo", "getAdvertisingId: ", e)
                        ""
                    }

                    info.advertisingId = adid
                    info.firebaseInstanceId = FirebaseAnalytics.getInstance(context).firebaseInstanceId
                } catch (e: Exception) {
                    Log.e("AppDeviceInfo", "getUserInfo: ", e)
                }
                try {
                    val packageManager = context.packageManager
                    val packageName = context.packageName

                    // The package name comes from ApplicationInfo and the version from
                    // PackageInfo. If the package is not found, all three fields stay unset.
                    val packageName1 = packageManager.getApplicationInfo(packageName, 0).packageName
                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    info.packageName = packageName1
                    info.versionName = packageInfo.versionName
                    info.versionCode = packageInfo.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("AppDeviceInfo", "getAppInfo: ", e)
                }
                try {
                    val sp = context.getSharedPreferences("analytic-pref", Context.MODE_PRIVATE)
                    // The device id is created once as a random UUID and stored in
                    // "analytic-pref". Later runs read the stored value, so it stays the same
                    // until the app data is cleared. apply() writes the value asynchronously.
                    var id = sp.getString("my_device_id", "")

                    if (TextUtils.isEmpty(id)) {
                        id = UUID.randomUUID().toString()
                        sp.edit().putString("my_device_id", id).apply()
                    }

                    info.deviceId = id
                    info.buildType = Build.TYPE
                    info.brand = Build.BRAND
                    info.model = Build.MODEL
                    info.device = Build.DEVICE
                    info.osVersion = Build.VERSION.RELEASE
                    info.locale = Locale.getDefault().toString()
                } catch (e: Exception) {
                    Log.e("AppDeviceInfo", "getDeviceInfo: ", e)
                }
                // deviceInfo is assigned even when some sections failed, so readers can see a
                // partly filled object.
                obj.deviceInfo = info
            }

            else -> {
                val store = this.firstArg as EntityStore
                val entities = this.secondArg as List<*>

                // assertNotMainThread throws if this runs on the main thread. The transaction is
                // opened before any insert.
                val dao = store.appDatabase.entityDao()
                (dao.db as Database).assertNotMainThread()
                (dao.db as Database).beginTransaction()
                try {
                    val insertAdapter = dao.insertAdapter as InsertAdapter
                    // One compiled statement is acquired and reused, rebinding it for each entity.
                    // The inner finally returns it to the adapter even when an insert throws.
                    val statement = insertAdapter.acquire()
                    try {
                        // An empty list inserts nothing but still commits an empty transaction. A
                        // failing insert skips setTransactionSuccessful, so endTransaction rolls
                        // back the whole batch.
                        for (entity in entities) {
                            insertAdapter.bind(statement, entity)
                            statement.executeInsert()
                        }
                    } finally {
                        insertAdapter.release(statement)
                    }
                    (dao.db as Database).setTransactionSuccessful()
                } finally {
                    (dao.db as Database).endTransaction()
                }
            }
        }
    }
}
