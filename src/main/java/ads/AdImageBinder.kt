/*
 * Loads the native ad's first image as a bitmap through Glide and passes it to
 * AdHelper.applyBitmap, returning that call's result, or null when loading or applying throws.
 */
package ads

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import helpers.AdHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.yield

class AdImageBinder(private val context: Context, private val nativeAd: NativeAd) {

    suspend operator fun invoke(): Any? {
        // Lấy bitmap
        val bitmap: Bitmap = try {
            val future = Glide.with(context)
                .asBitmap()
                .load(nativeAd.images[0].uri)
                .submit()

            // Blocks the calling thread until Glide finishes. An empty image list or a failed load
            // throws here or above and ends in null.
            val result = future.get()
            yield()
            result
        } catch (e: CancellationException) {
            // Rethrown so that cancellation stops the coroutine instead of being turned into a
            // null result.
            throw e
        } catch (e: Exception) {
            Log.e("AdsExtension", "bindAdView: ", e)
            return null
        }

        return try {
            AdHelper.applyBitmap(context, bitmap)
        } catch (e: Exception) {
            Log.e("AdsExtension", "bindAdView: ", e)
            null
        }
    }
}
