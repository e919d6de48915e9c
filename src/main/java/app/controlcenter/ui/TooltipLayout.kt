package app.controlcenter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.gesture.SettingsShortcutHandler
import com.calrinia.ioslauncher.util.SettingsHelper

/** The first-use tooltip layer: three tooltips, each shown until its step is recorded. */
class TooltipLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    lateinit var firstTooltip: ConstraintLayout
    lateinit var secondTooltip: ConstraintLayout
    lateinit var thirdTooltip: ConstraintLayout
    @JvmField var controlListener: SettingsShortcutHandler? = null
    val shortcutHandler: SettingsShortcutHandler? get() = controlListener

    /** Shows the tooltip of the current step: 1 before add_tooltip_first, then 2 (over the opened panel), 3 once the handler is set; none after add_tooltip_three. */
    fun updateTooltips(context: Context) {
        if (!::firstTooltip.isInitialized || !::secondTooltip.isInitialized || !::thirdTooltip.isInitialized) return
        val prefs = SettingsHelper.getPrefs(context)
        val first = prefs.getBoolean("add_tooltip_first", false)
        val third = prefs.getBoolean("add_tooltip_three", false)
        firstTooltip.visibility = if (!first) View.VISIBLE else View.GONE
        secondTooltip.visibility = if (first && !third && controlListener == null) View.VISIBLE else View.GONE
        thirdTooltip.visibility = if (first && !third && controlListener != null) View.VISIBLE else View.GONE
    }
}
