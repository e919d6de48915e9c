/*
 * Clicking the player's artwork or app icon starts the playing package's launch activity, then
 * tells the panel callback that an app was opened.
 */
package media

import android.content.Intent
import android.view.View
import com.calrinia.ioslauncher.service.NotificationService
import panel.PanelActionCallback

/** Artwork (0) or app icon (1) of the media player: opens the playing app. */
class MediaClickListener(
    val callback: PanelActionCallback,
    val service: NotificationService,
    val pkg: String,
    val which: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = service.packageManager.getLaunchIntentForPackage(pkg) ?: return
        // A service has no task to start the activity into, so a new task is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            service.startActivity(intent)
            callback.onLaunched()
        } catch (e: Exception) {
        }
    }
}
