package app.controlcenter.viewone

import android.content.Context
import android.widget.GridLayout
import app.gesture.SettingsShortcutHandler

/** The user's custom control tiles, in rows of four as the controls editor lays them out. */
class ControlResultView(context: Context) : GridLayout(context) {
    @JvmField var controlResult: SettingsShortcutHandler? = null

    init {
        columnCount = 4
    }

    fun setControlResult(result: SettingsShortcutHandler?) {
        controlResult = result
    }
}
