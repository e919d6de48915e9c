package panel

import app.controlcenter.panel.ControlCenterView

/** A media app was opened from the panel: the panel closes. */
class PanelActionCallback(val panel: ControlCenterView) {
    fun onLaunched() {
        panel.onItemLaunched()
    }
}
