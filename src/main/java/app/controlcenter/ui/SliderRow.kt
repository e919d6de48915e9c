/*
 * A vertical settings row: a title, then a LineSlider 16 dp tall, then a one-pixel translucent
 * black divider that setShowDivider shows or hides. The scroll view given to setSv is only stored
 * here.
 */
package app.controlcenter.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calrinia.ioslauncher.controlcenter.custom.CustomScrollView

/** A settings row: a title over a LineSlider, with an optional divider. */
class SliderRow(context: Context) : LinearLayout(context) {
    @JvmField val title = TextView(context)
    @JvmField val slider = LineSlider(context)
    private val divider = View(context)
    private var scrollView: CustomScrollView? = null

    init {
        orientation = VERTICAL
        addView(title)
        // h is 8 dp in pixels, and the slider gets twice that; for example, 32 px at density 2.
        val h = (8 * resources.displayMetrics.density).toInt()
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, h * 2))
        divider.setBackgroundColor(Color.parseColor("#33000000"))
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    /** The scroll view the row sits in. */
    fun setSv(sv: CustomScrollView?) {
        scrollView = sv
    }

    fun setTitle(res: Int) {
        title.setText(res)
    }

    fun setShowDivider(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        divider.visibility = if (show) VISIBLE else GONE
    }
}
