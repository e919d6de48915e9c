package com.allelin.admob.nativead

import adconfig.MediaOrientation
import adconfig.NativeLayout

class NativeAdLoadTask(
    private val viewState: AdsViewModel,
    private val trackResult: Boolean
) {

    suspend operator fun invoke() {
        // LOADING is published before the suspending load, so observers see it while the request
        // runs.
        viewState.stateLiveData.i(AdViewState.LOADING)

        // Horizontal layouts ask for landscape media only; every other layout accepts any
        // orientation.
        val mediaOrientation = when (viewState.config.layout) {
            NativeLayout.HORIZONTAL -> MediaOrientation.LANDSCAPE
            else -> MediaOrientation.ALL
        }

        viewState.adLiveData.i(viewState.model.loadAd(
            mediaOrientation,
            NativeAdUtils.adPosition(viewState.config)
        ))

        // Outcome tracking is opt-in; a null ad is reported as load_failed.
        if (trackResult) {
            if (viewState.adLiveData.d() == null) {
                viewState.model.trackReloadNative("load_failed", null)
            } else {
                viewState.model.trackReloadNative(
                    "load_success",
                    viewState.adLiveData.d()
                )
            }
        }

        // LOADING is replaced by HIDE when no ad came back, SHOW otherwise.
        viewState.stateLiveData.i(when (viewState.adLiveData.d()) {
            null -> AdViewState.HIDE
            else -> AdViewState.SHOW
        })
    }
}
