package panel

import app.controlcenter.panel.ControlCenterView
import callbacks.SliderListener

/** Links a panel slider to its panel. */
class ControlCenterSliderListener(@JvmField val controlCenterView: ControlCenterView) : SliderListener
