/*
 * Renders the ad image on the IO dispatcher and stores it as the manager's bitmap, null when not a
 * Bitmap; yield drops a cancelled load before storing.
 */
package app.nativeads

import android.graphics.Bitmap
import com.google.android.gms.ads.nativead.NativeAd
import ads.AdImageBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class NativeAdBitmapLoader(
    private val nativeAd: NativeAd,
    private val manager: NativeFullScreenAd,
) {
    suspend fun load() {
        val context = manager.appContext
        val bitmap = withContext(Dispatchers.IO) { AdImageBinder(context, nativeAd)() as? Bitmap }
        yield()
        manager.bitmap = bitmap
    }
}
