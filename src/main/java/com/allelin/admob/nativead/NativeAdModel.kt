/*
 * Loads AdMob native ads for one screen, trying the configured ad unit IDs in order until one
 * returns an ad, and records analytics around loads. loadAd calls loadSingleAd directly when there
 * is one ID and goes through loadFromAdIds otherwise. loadSingleAd builds an AdLoader on the IO
 * dispatcher, applies the AdChoices corner and an optional media aspect ratio, then suspends until
 * a listener resumes the wrapped continuation. trackedAdHashes links trackReloadNative calls, so a
 * "load_success" for an ad lets one later "impressed" report for that same ad through.
 */
package com.allelin.admob.nativead

import androidx.core.os.bundleOf
import adconfig.AdPosition
import adconfig.MediaOrientation
import ads.screen.AdCallback
import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.bumptech.glide.c_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import adconfig.RemoteConfig
import analytics.Analytics
import kotlin.coroutines.suspendCoroutine

class NativeAdModel(
    @JvmField val context: Context,
    @JvmField var screen: String,
    @JvmField var adUnitIds: List<String>
) {
    @JvmField var loader: AdCallback? = null
    @JvmField var fallbackLoader: AdCallback? = null

    /**
     * Holds hash codes of ads reported as "load_success". An "impressed" report passes only if its
     * hash is here and then removes it, so each loaded ad's impression is tracked at most once.
     */
    @JvmField val trackedAdHashes = hashSetOf<Int>()
    /**
     * Time of the last loaded ad (set by NativeAdLoadListener); Long.MAX_VALUE while a load runs,
     * 0 before the first. Read from Java by CachedNativeAdManager and AdsViewModel.
     */
    @JvmField var deadline: Long = 0L

    fun logSimpleEvent(event: String) {
        logEvent2(event, .0, "")
    }

    suspend fun loadSingleAd(
        orientation: MediaOrientation,
        adSize: AdPosition,
        adUnitId: String
    ) : NativeAd? {
        // Only the builder is created on the IO dispatcher; the options, listeners and request
        // below run back in the caller's context.
        val adLoader = withContext(Dispatchers.IO, AdLoaderCoroutine(this, adUnitId, null) as suspend CoroutineScope.() -> AdLoader.Builder)
        // Marks a load in progress until the load listener replaces it with the load time.
        deadline = Long.MAX_VALUE

        // AdChoices corner handed to the native ad options
        val showMediaType = when (adSize) {
            AdPosition.LEFT -> 0
            AdPosition.RIGHT -> 1
        }
        // Stays 0 unless the remote flag "enable_media_aspect_ratio" is on, in which case the
        // orientation is mapped through NativeAdUtils.
        var uiAdRatio = 0
        if (RemoteConfig.getInstance().getBoolean("enable_media_aspect_ratio")) {
            Log.i("NativeAdModel", "load: " + NativeAdUtils.toMediaAspectRatio(orientation))
            uiAdRatio = NativeAdUtils.toMediaAspectRatio(orientation)
        }

        // Both listeners added below receive the wrapped continuation, and this call returns only
        // once one of them resumes it.
        return suspendCoroutine { continuation ->
            val wrapped = ContinuationWrapper(continuation)
            try {
                adLoader.withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(showMediaType)
                        .setMediaAspectRatio(uiAdRatio)
                        .build()
                )
            } catch (th: RemoteException) {
                // A failure here is only logged, and the load continues without the options.
                Log.e("Ads", "Failed to specify native ad options", th)
            }

            adLoader.forNativeAd(NativeAdLoadListener(this, wrapped, adUnitId))
            adLoader.withAdListener(com.google.ads.mediation.e_2(this, wrapped))
            adLoader.build().also {
                logEvent2("ad_start_load", .0, "")
                it.loadAd(AdRequest.Builder().build())
            }
        }
    }

    suspend fun loadAd(
        orientation: MediaOrientation,
        adSize: AdPosition
    ): NativeAd? {
        // An empty list also takes the else branch, where loadFromAdIds returns null without
        // making a request.
        if (adUnitIds.size == 1) {
            return loadSingleAd(
                orientation,
                adSize,
                adUnitIds.first()
            )
        } else {

            return loadFromAdIds(orientation, adSize, adUnitIds)
        }
    }


    suspend fun loadFromAdIds(
        orientation: MediaOrientation,
        adSize: AdPosition,
        uniqAdsList: List<String>
    ): NativeAd? {

        // Loads run one after another, each waiting for the previous one to finish. For example,
        // with IDs [a, b, c], if a yields null and b yields an ad, c is never requested.
        for (id in uniqAdsList) {
            loadSingleAd(orientation, adSize, id)?.let {
                return it
            }
        }
        return null
    }


    fun logEvent2(
        event: String,
        revenue: Double,
        currency: String
    ) {

        val builder = Analytics.newEvent()
        builder.key(event)
        builder.screen(screen)
        builder.amount(revenue)
        builder.currency(currency)
        builder.type("native")
        // Falls back to an empty string when no ad unit IDs are configured.
        builder.adUnitId(adUnitIds.firstOrNull() ?: "")
        builder.context(context)
    }

    fun trackReloadNative(action: String, nativeAd: NativeAd?) {
        // Nothing is logged while the remote flag is off.
        if (!RemoteConfig.getInstance().getBoolean("track_reload_native_resume")) return
        val impressed = action == "impressed"
        if (impressed) {
            // An "impressed" call with a null ad or an untracked hash is dropped.
            if (nativeAd == null || !trackedAdHashes.contains(nativeAd.hashCode())) return
            trackedAdHashes.remove(nativeAd.hashCode())
        }

        try {
            val params = bundleOf("action_name" to action)
            FirebaseAnalytics.getInstance(context).logEvent("track_reload_native_resume", params)

            // The hash is recorded only after logEvent returns, so if that call throws, the ad
            // stays untracked.
            if (action == "load_success" && nativeAd != null) {
                trackedAdHashes.add(nativeAd.hashCode())
            }
            c_2.k("NativeAdModel") {
                "trackReloadNative: $screen $params"
            }
        } catch (e: Exception) {
            // Analytics failures are logged as warnings and are not rethrown.
            Log.w("NativeAdModel", "trackReloadNative: ", e)
        }
    }
}
