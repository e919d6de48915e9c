package app.tasks

import ads.FullscreenDialog
import ads.screen.AdCallback
import ads3.FullScreenAd
import ads3.OpenAdsManager
import ads3.OpenAppAdManager
import ads3.ResumeAdsManager
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId as WorkIdentifier
import androidx.work.impl.Scheduler as LayoutSwitchMap
import androidx.work.impl.Schedulers as SchedulerDispatch
import backends.DecoratingBackend
import callbacks.ScheduleCallback
import clicks.ClickListener
import clicks.FeatureBuilder
import clicks.PredictionHistory
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.common.api.i_2
import com.allelin.admob.nativead.BitmapApplier
import com.allelin.admob.nativead.NativeHelper
import adconfig.AdManager
import adconfig.RemoteConfig
import crashguard.CrashGuard as CrashShield
import app.task.TaskRunnable as DispatchRunnable
import events.SuggestedEvents
import holder.ValueHolder
import java.util.Locale
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import ml.ModelTask
import ml.PredictionModels
import org.json.JSONObject
import persistence.EventStore
import scheduling.EventScheduler
import sdk.SdkContext
import store.StoreTask
import rentarix.AppInfo
import transport.BackendContext
import transport.TransportEvent
import androidx.work.Configuration as WorkConfig

// One runnable for several posted tasks; caseIndex selects which one runs.
class TaskRunnable(val receiver: Any?, val argument: Any?, val holder: Any?, val extra: Any?, val caseIndex: Int) :
    Runnable {
    /**
     * Each branch casts the four untyped constructor values to the types its case expects, so a
     * caller must pass them in that case's order and types or the cast throws a
     * ClassCastException. Indexes 0 to 5 pick their own branch, and any other value, negative ones
     * included, runs the last branch.
     */
    override fun run() {
        when (caseIndex) {
            0 -> {
                val attachedReceiver = receiver as List<LayoutSwitchMap>
                val workId = argument as WorkIdentifier
                val configuration = holder as WorkConfig
                val database = extra as WorkDatabase
                // The work spec is cancelled on every scheduler in the list before the same list
                // is handed to SchedulerDispatch.schedule with the configuration and database, so
                // scheduling starts only after all cancels have returned. An empty list skips the
                // cancels and still calls schedule.
                for (r in attachedReceiver) {
                    r.cancel(workId.workSpecId)
                }
                SchedulerDispatch.schedule(configuration, database, attachedReceiver)
            }

            1 -> {
                val jsonMap = receiver as JSONObject
                val buttonText = argument as String
                val ff = holder as ClickListener
                val str = extra as String
                // The whole branch is skipped while CrashShield reports ClickListener as disabled.
                // A Throwable that escapes the inner Exception catch, such as an Error, is passed
                // to handleThrowable instead of propagating.
                if (!CrashShield.isDisabled(ClickListener::class.java)) {
                    try {
                        // Prediction failures are ignored
                        try {
                            val appEventList = AppInfo.getAppName(
                                SdkContext.getApplicationContext()
                            ) as String
                            // The app name is lowercased with the default locale, and that one
                            // string feeds both the dense features and the text feature.
                            val lowerCase = appEventList.lowercase(Locale.getDefault())
                            val denseFeatures = FeatureBuilder.denseFeatures(lowerCase, jsonMap)
                            val textFeature = FeatureBuilder.textFeature(buttonText, ff.activityName, lowerCase)
                            // When no dense features can be built for the app name and JSON, no
                            // prediction is made.
                            if (denseFeatures != null) {
                                // One dense input and one text input are passed as one-element
                                // arrays, so index 0 of the result is the label for this single
                                // click.
                                val predictionResults = PredictionModels.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(
                                        denseFeatures
                                    ), arrayOf(textFeature)
                                )
                                if (predictionResults != null) {
                                    val predictedEvent = predictionResults[0]
                                    // Every non-null prediction is recorded under str, "other"
                                    // included. Only labels other than "other" go on to
                                    // SuggestedEvents.process with the button text and the same
                                    // dense features.
                                    PredictionHistory.addPrediction(str, predictedEvent)
                                    if ("other" != predictedEvent) {
                                        SuggestedEvents.process(
                                            predictedEvent,
                                            buttonText,
                                            denseFeatures
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(ClickListener::class.java, th)
                    }
                }
            }

            2 -> {
                val uploader = receiver as EventScheduler
                val context = argument as BackendContext
                val taskResult = holder as ScheduleCallback
                val data = extra as TransportEvent
                val logger = EventScheduler.LOGGER

                try {
                    // If no backend is registered for the context's name, the callback receives an
                    // IllegalArgumentException and nothing is decorated or stored.
                    val backend = uploader.backendRegistry.get(context.backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + context.backendName + "' is not registered"
                        logger.warning(message)
                        taskResult.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event. The decorated event is then stored
                        // inside the guard's critical section through StoreTask case 1, and
                        // onSchedule(null) reports success only after that call returns.
                        val persistedData = (backend as DecoratingBackend).decorate(data)
                        (uploader.guard as EventStore).runCriticalSection(
                            StoreTask(
                                uploader,
                                context,
                                persistedData,
                                1
                            )
                        )
                        taskResult.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // An exception from the lookup, decoration or storage is logged and passed to
                    // the same callback instead of being thrown to the thread that runs this task.
                    logger.warning("Error scheduling event " + e.message)
                    taskResult.onSchedule(e)
                }

            }

            3 -> {
                val helper = receiver as NativeHelper
                val url = argument as String
                val imageView = holder as ImageView
                val id = extra as Int?
                val mainHandler = helper.mainHandler
                try {
                    val requestBuilder = Glide.with(helper.context).asBitmap().load(url).centerCrop() as RequestBuilder<Bitmap>
                    // submit().get() blocks the calling thread until Glide finishes loading the
                    // center-cropped bitmap or fails. The ImageView is then changed only through
                    // tasks posted to the helper's main handler.
                    val bm: Bitmap = requestBuilder.submit().get()
                    val masterTask = BitmapApplier(imageView, bm, 1)
                    mainHandler.post(DispatchRunnable(14, helper, masterTask))
                } catch (e: Exception) {
                    Log.w("NativeHelper", "populateProAdView: ", e)
                    // Fall back to the given image resource
                    if (id != null) {
                        val maskTask = DispatchRunnable(15, imageView, id)
                        mainHandler.post(DispatchRunnable(14, helper, maskTask))
                    }
                }
            }

            4 -> {
                val r = receiver as OpenAdsManager
                val manager = argument as FullScreenAd
                val callback = holder as AdCallback?
                val activeDialogHolder = extra as ValueHolder

                // The content callback is detached and the stored ad and showing flag are cleared
                // before anything else, so the manager holds no dismissed ad when the callback and
                // dialog steps run.
                manager.setContentCallback(null)
                r.ad = null
                r.showing = false
                Log.d(
                    "OpenAdsManagerImpl",
                    "onAdDismissedFullScreenContent. $callback"
                )
                // When the remote flag is false, the interstitial manager is told to disable one
                // interstitial showing.
                if (!RemoteConfig.getInstance().getBoolean("enable_inter_first_time_after_splash")) {
                    AdManager.getInstance().getInterstitialManager().disableInterShowOneTime()
                }
                // A null callback is passed on as an empty Optional.
                i_2.q(22, Optional.ofNullable(callback))

                val dialog = activeDialogHolder.value
                // The holder may contain null, which the nullable cast allows. The holder is
                // cleared afterwards so the same dialog is not kept for a later dismissal.
                OpenAdsManager.dismissDialog(dialog as FullscreenDialog?)
                activeDialogHolder.value = null
            }

            5 -> {
                val r = receiver as OpenAppAdManager
                val manager = argument as FullScreenAd
                val callback = holder as AdCallback?
                val activeDialogHolder = extra as ValueHolder

                // This branch mirrors case 4, differing only in the manager type, the log tag and
                // the first argument given to i_2.q.
                manager.setContentCallback(null)
                r.ad = null
                r.showing = false
                Log.d(
                    "OpenOrInterAdsManager",
                    "onAdDismissedFullScreenContent. $callback"
                )

                if (!RemoteConfig.getInstance().getBoolean("enable_inter_first_time_after_splash")) {
                    AdManager.getInstance().getInterstitialManager().disableInterShowOneTime()
                }
                i_2.q(27, Optional.ofNullable(callback))

                val dialog = activeDialogHolder.value
                OpenAppAdManager.dismissDialog(dialog as FullscreenDialog?)
                activeDialogHolder.value = null
            }

            else -> {
                val adsManager = receiver as ResumeAdsManager
                val isTimeout = argument as AtomicBoolean
                val activeDialogHolder1 = holder as ValueHolder
                val activeDialogHolder2 = extra as ValueHolder

                // isTimeout acts as a once-only flag. The first run that finds it false tracks a
                // "timeout" event, sets it to true and shows the ad with the stored activity and
                // dialog, and a run that finds it true does nothing.
                if (!isTimeout.get()) {
                    adsManager.trackEvent("timeout", true)
                    isTimeout.set(true)
                    adsManager.showAd(
                        activeDialogHolder1.value as Activity?,
                        false,
                        activeDialogHolder2.value as Dialog?
                    )
                    // Both holders are cleared after showAd returns, so the activity and dialog
                    // they pointed to are no longer held there.
                    activeDialogHolder2.value = null
                    activeDialogHolder1.value = null
                }
            }
        }
    }
}
