/*
 * Tears down a shown full-screen native ad: reports the result, destroys the ad, may preload
 * another for the same unit, then after 500 ms destroys and removes the ad view.
 */
package app.nativeads

import android.text.TextUtils
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import ads.screen.ResultCallback
import com.calrinia.ioslauncher.R
import kotlinx.coroutines.delay

class NativeAdDestroyer(
    private val manager: NativeFullScreenAd,
    private val callbackHolder: ResultCallback,
    private val nativeAd: NativeAd,
    private val keepTitle: Boolean,
    private val container: ViewGroup,
    private val keepVisible: Boolean,
) {
    suspend fun destroy() {
        callbackHolder.onResult(true)
        nativeAd.destroy()
        // Only clears the cached ad when it is this one, leaving any newer ad in place.
        if (manager.nativeAd == nativeAd) {
            manager.nativeAd = null
        }
        if (!TextUtils.isEmpty(manager.adUnitId) && keepTitle) {
            manager.loadAd(manager.adUnitId!!) { }
        }
        manager.loaded = false
        val adView = manager.container
        // Cleared before the delay so the manager drops the view before teardown.
        manager.container = null
        delay(500)
        // The ad view the presenter bound in layout_native_full_screen.
        adView?.findViewById<NativeAdView?>(R.id.nativeAdView)?.destroy()
        container.removeView(adView)
        if (!keepVisible) {
            container.visibility = 8
        }
    }
}
