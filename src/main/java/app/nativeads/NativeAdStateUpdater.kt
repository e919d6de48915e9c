/*
 * Updates a holder's renderer: shows loading while a pending job runs, then shows the provided ad
 * or hides the view.
 */
package app.nativeads

import com.allelin.admob.nativead.ViewState
import kotlinx.coroutines.Job

internal suspend fun onStateChange(
    existingHolder: NativeNormalAdView,
    providerState: () -> NativeBannerData?,
    holder: Job?
) {
    if (holder != null) {
        existingHolder.renderer.applyState(ViewState.LOADING)
        holder.join()
    }

    // Read after the join so it reflects the finished load.
    val state = providerState()
    if (state != null) {
        val nativeAd: com.google.android.gms.ads.nativead.NativeAd? = state.nativeAd
        existingHolder.renderer.showAd(nativeAd)
        existingHolder.renderer.applyState(ViewState.SHOW)
    } else {
        existingHolder.renderer.applyState(ViewState.HIDE)
    }
}
