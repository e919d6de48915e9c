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

    /** Shows the tooltip of the next step: 1 until add_tooltip_second, 2 until it was swiped, then 3. */
    fun updateTooltips(context: Context) {
        if (!::firstTooltip.isInitialized || !::secondTooltip.isInitialized || !::thirdTooltip.isInitialized) return
        val prefs = SettingsHelper.getPrefs(context)
        val second = prefs.getBoolean("add_tooltip_second", false)
        val third = prefs.getBoolean("add_tooltip_three", false)
        firstTooltip.visibility = if (!second) View.VISIBLE else View.GONE
        secondTooltip.visibility = if (second && !third && controlListener == null) View.VISIBLE else View.GONE
        thirdTooltip.visibility = if (second && !third && controlListener != null) View.VISIBLE else View.GONE
    }
}
