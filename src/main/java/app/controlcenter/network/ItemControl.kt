package app.controlcenter.network

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A toggle row of the network page: a round icon that takes the active colour, and a title. */
class ItemControl(context: Context, iconRes: Int) : LinearLayout(context) {
    @JvmField val icon = ImageView(context)
    @JvmField val title = TextView(context)
    @JvmField var active = false

    init {
        orientation = HORIZONTAL
        icon.setImageResource(iconRes)
        icon.background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        title.setTextColor(Color.WHITE)
        addView(icon)
        addView(title)
        setActive(Color.GRAY, false)
    }

    fun setTitleIte(text: String) {
        title.text = text
    }

    /** On: the icon circle takes color; off: grey. */
    fun setActive(color: Int, on: Boolean) {
        active = on
        icon.isSelected = on
        (icon.background as GradientDrawable).setColor(if (on) color else Color.parseColor("#66ffffff"))
    }
}
