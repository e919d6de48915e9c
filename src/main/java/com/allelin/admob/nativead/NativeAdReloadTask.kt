/*
 * Reloads the ad held by CachedNativeAdManager. It refreshes the model's ad unit IDs, then loads
 * using the stored position or the given one. It then clears the loading flag, runs the callback,
 * and notifies the views.
 */
package com.allelin.admob.nativead

import adconfig.AdPosition
import adconfig.MediaOrientation
import ads.screen.AdCallback
import kotlinx.coroutines.CoroutineScope

class NativeAdReloadTask(
    private val holder: CachedNativeAdManager,
    private val orientation: MediaOrientation,
    private val adSize: AdPosition,
    private val callback: AdCallback?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        holder.model?.adUnitIds = holder.getAdIds()
        // When the model is null, nativeAd becomes null.
        holder.nativeAd = holder.model?.loadAd(
            orientation,
            holder.position ?: adSize
        )
        holder.loading = false
        callback?.apply {
            holder.getHelpers().isEmpty()
            run()
        }
        holder.notifyViews()
    }
}
