/*
 * Puts the blurred banner bitmap from NativeBannerData into an ImageView, first waiting for the
 * pending blur job when no bitmap is ready yet; the NativeBannerView is only used to tag log
 * lines.
 */
package app.nativeads

import android.util.Log
import android.widget.ImageView
import kotlinx.coroutines.yield

class BannerBitmapBinder(
    private val state: NativeBannerData,
    private val slot: NativeBannerView,
    private val imageView: ImageView,
) {
    suspend fun bind() {
        Log.d("NativeBannerView", "bindAdView: await load bitmap ${state.blurBitmap != null}")
        if (state.blurBitmap == null) {
            state.blurJob?.join()
            // Throws if this coroutine was cancelled while waiting.
            yield()
        }
        val bitmap = state.blurBitmap ?: return
        try {
            Log.d("NativeBannerView", "bindAdView: start set bitmap ${slot.hashCode()}")
            imageView.setImageBitmap(bitmap)
            Log.d("NativeBannerView", "bindAdView: set bitmap  ${slot.hashCode()} ${bitmap.hashCode()}")
        } catch (e: Exception) {
            Log.w("NativeBannerView", "bindAdView: ", e)
        }
    }
}
