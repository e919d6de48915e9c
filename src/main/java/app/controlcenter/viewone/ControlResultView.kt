package app.controlcenter.viewone

import android.content.Context
import android.widget.LinearLayout
import app.gesture.SettingsShortcutHandler

/** The row holding the user's custom control tiles. */
class ControlResultView(context: Context) : LinearLayout(context) {
    @JvmField var controlResult: SettingsShortcutHandler? = null

    fun setControlResult(result: SettingsShortcutHandler?) {
        controlResult = result
    }
}
