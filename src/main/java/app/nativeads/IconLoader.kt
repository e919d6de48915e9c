package app.nativeads

import android.graphics.Bitmap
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
    // The binder's invoke loads and processes the ad image; null when there is none.
    val bmp = withContext(Dispatchers.IO) {
        AdImageBinder(nativeBannerAd.context, nativeAd)() as? Bitmap
    }
    // Throws if the caller was cancelled during the IO work, so a cancelled load never stores the
    // bitmap.
    yield()
    nativeBannerData.blurBitmap = bmp
}
