package panel

import app.controlcenter.panel.ControlCenterView
import widget.slider.PermissionListener

/** A slider was touched without write-settings access: the panel asks for it. */
class ControlCenterPermissionListener(@JvmField val controlCenterView: ControlCenterView) : PermissionListener {
    fun onPermissionDenied() {
        controlCenterView.resetAll()
        controlCenterView.setDisTouch(false)
    }
}
