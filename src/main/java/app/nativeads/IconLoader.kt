package app.nativeads

import com.google.android.gms.ads.nativead.NativeAd
import ads.AdImageBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal suspend fun loadIcon(
    nativeBannerData: NativeBannerData,
    nativeBannerAd: NativeBannerAd,
    nativeAd: NativeAd
) {
    val bmp = withContext(Dispatchers.IO) {
        AdImageBinder(nativeBannerAd.context, nativeAd)
    }
    // Throws if the caller was cancelled during the IO work, so a cancelled load never stores the
    // bitmap.
    yield()
    nativeBannerData.blurBitmap = bmp
}
