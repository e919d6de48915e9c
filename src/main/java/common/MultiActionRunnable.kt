package common

import android.graphics.Bitmap
import app.controlcenter.music.MediaPlayerView

/** End actions of the media player's fades: 15 sets the artwork, 14 the source app's icon; both fade back in. */
class MultiActionRunnable(val id: Int, val panel: Any?, val value: Any?) : Runnable {
    override fun run() {
        val player = panel as MediaPlayerView
        when (id) {
            15 -> {
                player.artworkView.setImageBitmap(value as Bitmap)
                player.artworkView.animate().alpha(1f).setDuration(300L).start()
            }
            14 -> {
                try {
                    player.appIconView.setImageDrawable(player.context.packageManager.getApplicationIcon(value as String))
                } catch (e: Exception) {
                }
                player.appIconView.animate().alpha(1f).setDuration(300L).start()
            }
        }
    }
}
