package app.nativeads

import ads.callback.AdLoadCallback
import android.os.RemoteException
import com.google.android.gms.internal.ads.zzbfr
import kotlin.coroutines.suspendCoroutine

internal suspend fun NativeBannerAd.loadNativeAd(
    adId: String,
    onSuccess: AdLoadCallback,
    onFailure: AdLoadCallback
) {
    // Suspends until a listener resumes the continuation; both listeners hold it, and
    // suspendCoroutine throws IllegalStateException on a second resume.
    suspendCoroutine<Unit> { continuation ->
        val builder = g3.e_2(context, adId)

        // A failure to set options is only logged, and the load still goes ahead without them.
        try {
            val options = zzbfr(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1)
            builder.b.zzo(options)
        } catch (e: RemoteException) {
            s3.h_2.h("Failed to specify native ad options", e)
        }

        builder.b(NativeBannerLoadListener(this, onSuccess, onFailure, adId, continuation))
        builder.c(NativeBannerAdListener(this, onFailure, onSuccess, adId, continuation))

        val loader = builder.a()
        val request = g3.g_2()
        val adRequest = g3.h_2(request)

        loader.a(adRequest)
    }
}
