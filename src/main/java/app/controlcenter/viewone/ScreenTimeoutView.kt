package app.controlcenter.viewone

import android.content.Context
import android.widget.TextView
import app.controlcenter.panel.TileView
import com.calrinia.ioslauncher.R

/** The screen-timeout tile; its label shows the current timeout. */
class ScreenTimeoutView(context: Context) : TileView(context, R.drawable.cc_ic_timeout_on, R.drawable.cc_ic_timeout_off) {
    @JvmField val mInitTimeout: TextView? = label

    init {
        label.setText(R.string.screen_timeout)
        setState(true, false)
    }

    /** Shows the timeout in seconds or minutes. */
    fun showTimeout(millis: Int) {
        val seconds = millis / 1000
        label.text = if (seconds < 60) "${seconds}s" else "${seconds / 60}m"
    }
}
