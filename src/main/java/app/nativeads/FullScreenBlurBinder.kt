/*
 * Sets the manager's blur bitmap on an ImageView, waiting for the show job if the bitmap is
 * missing and skipping when none arrives or the activity is closing.
 */
package app.nativeads

import android.app.Activity
import android.util.Log
import android.widget.ImageView

class FullScreenBlurBinder(
    private val manager: NativeFullScreenAd,
    private val activity: Activity,
    private val imageView: ImageView,
) {
    suspend fun bind() {
        if (manager.bitmap == null) {
            manager.showJob?.join()
        }

        val bitmap = manager.bitmap ?: return
        if (activity.isDestroyed || activity.isFinishing) return

        try {
            imageView.setImageBitmap(bitmap)
        } catch (e: Exception) {
            Log.w("NativeFullScreenAd", "bindAdView: set blur", e)
        }
    }
}
