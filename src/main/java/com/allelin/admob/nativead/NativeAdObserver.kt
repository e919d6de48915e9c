package com.allelin.admob.nativead

import E6.A_2
import androidx.lifecycle.LifecycleOwner

/**
 * Ties the ad's view state to the owner's lifecycle through NativeAdLifecycleCleanup.
 */
class NativeAdObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val config: NativeHelper,
    private val viewState: AdsViewModel
) {

    suspend operator fun invoke() {
        A_2.k(
            lifecycleOwner.lifecycle.currentStateFlow,
            NativeAdLifecycleCleanup(config, viewState)
        )
    }
}
