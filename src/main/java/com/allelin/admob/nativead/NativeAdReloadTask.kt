package com.allelin.admob.nativead

import adconfig.AdPosition
import adconfig.MediaOrientation
import callback.ReloadCallback

class NativeAdReloadTask(
    private val holder: CachedNativeAdManager,
    private val orientation: MediaOrientation,
    private val adSize: AdPosition,
    private val callback: ReloadCallback?
) {

    suspend operator fun invoke() {
        // The ad unit list is rebuilt before every reload.
        holder.model?.adUnitIds = holder.buildAdRequestList()
        holder.nativeAd = holder.model?.loadAd(
            orientation,
            holder.position ?: adSize
        )
        // Cleared before the callback and view notification, even when no ad was loaded.
        holder.isLoading = false
        callback?.apply {
            holder.getAllViewHolders().isEmpty()
            onReloaded()
        }
        holder.notifyViews()
    }
}
