package app.controlcenter.music

import android.content.Context
import android.graphics.Color
import android.media.session.MediaController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.controlcenter.panel.TileView
import app.controlcenter.ui.LineSlider
import app.notification.MusicController
import com.calrinia.ioslauncher.R

/** The expanded media player (panel page 1): artwork, source app, texts, progress and volume. */
class MediaPlayerView(context: Context) : TileView(context, R.drawable.cc_ic_music_on, R.drawable.cc_ic_music_off) {
    @JvmField var labelVisible = true
    @JvmField var mediaController: MediaController? = null
    @JvmField val artworkView = ImageView(context)
    @JvmField val appIconView = ImageView(context)
    @JvmField val appNameView = TextView(context)
    @JvmField val titleView = TextView(context)
    @JvmField val artistView = TextView(context)
    @JvmField val progressSlider = LineSlider(context)
    @JvmField val volumeSlider = LineSlider(context)
    @JvmField val playButton = ImageView(context)
    @JvmField val nextButton = ImageView(context)
    @JvmField var silent = false
    private var controller: MusicController? = null

    init {
        val column = getChildAt(0) as LinearLayout
        titleView.setTextColor(Color.WHITE)
        titleView.setText(R.string.music)
        artistView.setTextColor(Color.LTGRAY)
        appNameView.setTextColor(Color.LTGRAY)
        artworkView.setImageResource(R.drawable.cc_album_default)
        val bar = (6 * resources.displayMetrics.density).toInt()
        column.addView(artworkView)
        column.addView(appIconView)
        column.addView(appNameView)
        column.addView(titleView)
        column.addView(artistView)
        column.addView(progressSlider, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, bar))
        val buttons = LinearLayout(context)
        playButton.setImageResource(R.drawable.cc_ic_play)
        nextButton.setImageResource(R.drawable.cc_ic_next)
        buttons.addView(playButton)
        buttons.addView(nextButton)
        column.addView(buttons)
        column.addView(volumeSlider, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, bar))
        playButton.setOnClickListener { controller?.playPause() }
        nextButton.setOnClickListener { controller?.next() }
    }

    fun setMusicControlResult(result: MusicController?) {
        controller = result
    }

    /** Stream volume, in the device's volume steps. */
    fun setVolume(volume: Int) {
        volumeSlider.setCurrentProgress(volume.toLong())
    }

    fun setIsSilent(isSilent: Boolean) {
        silent = isSilent
        volumeSlider.alpha = if (isSilent) 0.4f else 1f
    }
}
