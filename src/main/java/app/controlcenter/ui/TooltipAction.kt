package app.controlcenter.ui

import android.view.View
import app.gesture.PanelTarget

/** Swipe target of tooltips 2 (kind 0) and 3 (kind 1). */
class TooltipAction(@JvmField val tooltipLayout: TooltipLayout, @JvmField val kind: Int) : PanelTarget {
    /** An upward swipe on tooltip 2 moves on to tooltip 3. */
    fun onSwipeUp() {
        if (kind == 0) {
            tooltipLayout.secondTooltip.visibility = View.GONE
            tooltipLayout.thirdTooltip.visibility = View.VISIBLE
        }
    }
}
