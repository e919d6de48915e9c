package app.controlcenter.panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.calrinia.ioslauncher.R

/** The status strip of the panel: silent and GPS icons and a battery indicator. */
class BatteryView(context: Context) : LinearLayout(context) {
    /** Battery outline with the level filled; green while charging. */
    class BatteryIndicator(context: Context) : View(context) {
        @JvmField var charging = false
        @JvmField var level = 100
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            paint.color = if (charging) Color.parseColor("#34C759") else Color.WHITE
            canvas.drawRect(0f, 0f, width * level / 100f, height.toFloat(), paint)
        }
    }

    @JvmField val silentIcon = ImageView(context)
    @JvmField val gpsIndicator = ImageView(context)
    @JvmField val indicator: BatteryIndicator? = BatteryIndicator(context)

    init {
        silentIcon.setImageResource(R.drawable.cc_ic_silent_on)
        gpsIndicator.setImageResource(R.drawable.cc_ic_gps)
        silentIcon.visibility = GONE
        gpsIndicator.visibility = GONE
        addView(silentIcon)
        addView(gpsIndicator)
        val size = (12 * resources.displayMetrics.density).toInt()
        addView(indicator, LayoutParams(size * 2, size))
    }
}
