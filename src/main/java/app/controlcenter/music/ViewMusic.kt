package app.controlcenter.music

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.controlcenter.panel.TileView
import app.notification.MusicController
import com.calrinia.ioslauncher.R

/** The compact music tile: title, artist and play/pause and next buttons. */
class ViewMusic(context: Context) : TileView(context, R.drawable.cc_ic_music_on, R.drawable.cc_ic_music_off) {
    @JvmField var showLabel = true
    @JvmField var labelText: String = context.getString(R.string.music)
    @JvmField val labelView: TextView? = label
    @JvmField val titleView = TextView(context)
    @JvmField val artistView = TextView(context)
    @JvmField var isArtistPlaceholder = true
    @JvmField val artistPlaceholder: String = context.getString(R.string.cc_not_playing)
    @JvmField val playButton = ImageView(context)
    @JvmField val nextButton = ImageView(context)
    private var controller: MusicController? = null

    init {
        label.text = labelText
        val texts = getChildAt(0) as LinearLayout
        titleView.setTextColor(Color.WHITE)
        artistView.setTextColor(Color.LTGRAY)
        artistView.text = artistPlaceholder
        texts.addView(titleView)
        texts.addView(artistView)
        val buttons = LinearLayout(context)
        playButton.setImageResource(R.drawable.cc_ic_play)
        nextButton.setImageResource(R.drawable.cc_ic_next)
        buttons.addView(playButton)
        buttons.addView(nextButton)
        texts.addView(buttons)
        playButton.setOnClickListener { controller?.playPause() }
        nextButton.setOnClickListener { controller?.next() }
    }

    fun setMusicControlResult(result: MusicController?) {
        controller = result
    }

    /** Drops the pressed state left by a touch that became a drag. */
    fun resetTouch() {
        isPressed = false
        playButton.isPressed = false
        nextButton.isPressed = false
    }
}
