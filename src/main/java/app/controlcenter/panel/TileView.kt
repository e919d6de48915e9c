package app.controlcenter.panel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A rounded tile of the panel: an icon over a label; on and off show two icons and colours. */
open class TileView(context: Context, @JvmField val onIcon: Int = 0, @JvmField val offIcon: Int = 0) : FrameLayout(context) {
    /** Tile state as a toggle (checked = on). */
    class Toggle {
        @JvmField var checked = false
    }

    @JvmField val toggle = Toggle()
    @JvmField val icon = ImageView(context)
    @JvmField val label = TextView(context)
    @JvmField var tint = Color.parseColor("#99000000")

    init {
        background = GradientDrawable().apply {
            cornerRadius = 24f * resources.displayMetrics.density
            setColor(tint)
        }
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        column.addView(icon, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        label.setTextColor(Color.WHITE)
        label.textSize = 11f
        label.gravity = Gravity.CENTER
        column.addView(label)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        setState(false, false)
    }

    fun setBackgroundTint(color: Int) {
        tint = color
        (background as GradientDrawable).setColor(color)
    }

    /** Shows the on or off state; animate only fades the icon in. */
    open fun setState(on: Boolean, animate: Boolean) {
        toggle.checked = on
        icon.isSelected = on
        val res = if (on) onIcon else offIcon
        if (res != 0) icon.setImageResource(res)
        if (animate) {
            icon.alpha = 0.4f
            icon.animate().alpha(1f).setDuration(150L).start()
        }
    }

    /** Called after the panel handled a tap on this tile; a tile with its own action runs it here. */
    open fun onClickDone() {}

    /** Long press; true when handled (the panel then vibrates). */
    open fun onLongClick(panel: ControlCenterView): Boolean = false

    /** The panel is being pulled down; value grows with the drag. */
    open fun onPanelDrag(value: Float) {
        val scale = 1f + (value - 180f).coerceIn(0f, 300f) / 3000f
        scaleX = scale
        scaleY = scale
    }
}
