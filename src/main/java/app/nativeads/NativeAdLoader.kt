package app.nativeads

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun NativeBannerAd.loadNativeAd(
    adId: String,
    onSuccess: Ref.ObjectRef<Any?>,
    onFailure: Ref.ObjectRef<Any?>
) {
    // Suspends until a listener resumes the continuation; both listeners hold it, and a second
    // resume throws IllegalStateException.
    suspendCancellableCoroutine<Unit> { continuation ->
        val builder = AdLoader.Builder(context, adId)

        // AdChoices in the top right corner, any media aspect ratio.
        val options = NativeAdOptions.Builder()
            .setAdChoicesPlacement(1)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN)
            .build()
        builder.withNativeAdOptions(options)

        builder.forNativeAd(NativeBannerLoadListener(this, onSuccess, onFailure, adId, continuation))
        builder.withAdListener(NativeBannerAdListener(this, onFailure, onSuccess, adId, continuation))

        val loader = builder.build()
        val request = AdRequest.Builder()
        val adRequest = request.build()

        loader.loadAd(adRequest)
    }
}
