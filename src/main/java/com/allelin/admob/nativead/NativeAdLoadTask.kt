package com.allelin.admob.nativead

import adconfig.AdType
import adconfig.MediaOrientation
import kotlinx.coroutines.CoroutineScope

/** The launch block of AdsViewModel.reload (Java launches it as a suspend function). */
class NativeAdLoadTask(
    private val viewState: AdsViewModel,
    private val trackResult: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // LOADING is published before the suspending load, so observers see it while the request
        // runs.
        viewState.viewState.setValue(ViewState.LOADING)

        // Horizontal layouts (the collapsible native banner strip) ask for landscape media only;
        // every other layout accepts any orientation.
        val mediaOrientation = when (viewState.config.adType) {
            AdType.COLLAPSIBLE -> MediaOrientation.LANDSCAPE
            else -> MediaOrientation.ALL
        }

        viewState.nativeAd.setValue(viewState.model.loadAd(
            mediaOrientation,
            NativeAdUtils.resolvePosition(viewState.config)
        ))

        // Outcome tracking is opt-in; a null ad is reported as load_failed.
        if (trackResult) {
            if (viewState.nativeAd.value == null) {
                viewState.model.trackReloadNative("load_failed", null)
            } else {
                viewState.model.trackReloadNative(
                    "load_success",
                    viewState.nativeAd.value as com.google.android.gms.ads.nativead.NativeAd?
                )
            }
        }

        // LOADING is replaced by HIDE when no ad came back, SHOW otherwise.
        viewState.viewState.setValue(when (viewState.nativeAd.value) {
            null -> ViewState.HIDE
            else -> ViewState.SHOW
        })
    }
}
