package app.nightshift

import android.content.Context
import android.view.View
import app.callback.NightShiftCallback

/** The full-screen night-shift tint; its colour is set by the overlay. */
class NightShiftView(context: Context) : View(context) {
    private var result: NightShiftCallback? = null

    fun setNightShiftResult(callback: NightShiftCallback?) {
        result = callback
    }

    /** Shows the tint at full opacity and reports it. */
    fun refresh() {
        animate().cancel()
        alpha = 1f
        result?.onRefreshed()
    }
}
