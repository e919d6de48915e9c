/*
 * Starts saving the wallpaper shown in the preview, by one of two routes picked by the activity's
 * stateValue. When it is true, the catalog item's image is downloaded on the IO dispatcher, and
 * the result goes back through the activity's onDownloadFailed and onDownloadFinished callbacks.
 * Otherwise a gallery save is launched in the activity's lifecycle scope.
 */
package com.calrinia.ioslauncher.screen.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calrinia.ioslauncher.util.SettingsHelper
import com.calrinia.ioslauncher.util.IconDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PreviewWallpaperCoroutine(
    private val activity: PreviewActivity
) {
    suspend fun run() {
        // All three item fields must be non-null, or the method returns without showing progress
        // or starting a download.
        if (activity.stateValue) {
            val item = activity.itemWallpaper ?: return
            val url = item.image_url ?: return
            val titleStr = item.name ?: return

            // This touches a view before switching to IO, so run must be called from a coroutine
            // on the main thread.
            activity.binding.viewProfress.visibility = View.VISIBLE
            val onDownloadFailed: () -> Unit = { activity.onDownloadFailed() }
            val onDownloadFinished: (File) -> Unit = { activity.onDownloadFinished(it) }
            withContext(Dispatchers.IO) {
                IconDownloader(
                    activity,
                    url,
                    titleStr,
                    onDownloadFailed,
                    onDownloadFinished
                ).download()
            }
        } else {
            val now = System.currentTimeMillis()
            // The name is unique per millisecond; for example, now = 12345 gives
            // "image_gallery12345".
            val name = "image_gallery$now"

            // This is launched rather than awaited, so the preference write below runs straight
            // away, without waiting for the save to finish.
            activity.lifecycleScope.launch {
                SaveWallpaperCoroutine(activity, name, null).invoke(this, null)
            }
            SettingsHelper.getPrefs(activity).edit().putInt("state_wall", 4).apply()
        }
    }
}
