/*
 * Collects the lifecycle owner's state flow and runs NativeAdLifecycleCleanup for each state.
 * collectLatest cancels a handler still running for an older state when a newer state arrives.
 */
package com.allelin.admob.nativead

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class NativeAdObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val config: NativeHelper,
    private val viewState: AdsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.currentStateFlow.collectLatest(
            NativeAdLifecycleCleanup(config, viewState, null) as suspend (Lifecycle.State) -> Unit
        )
    }
}
