/*
 * Draws a row of page dots for a ViewPager2 in which the selected dot stretches into a pill and
 * blends toward the active color, while the next dot takes over that growth as the page offset
 * rises. onDraw reads dotCount, selectedPosition and positionOffset and lays the dots out left to
 * right, while configure sets sizes and colors, then resizes the view through updateLayoutParams
 * and redraws it.
 */
package com.allelin.startpage.startpage.dotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import listener.DragEventListener
import pager.PageChangeCallback
import util.AdConstants

class SimpleDotsIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var dotCount = 0
    var selectedPosition = 0
    var positionOffset = 0f

    // Settings
    var dotSize = AdConstants.dpToPx(10, context)
    var dotSpacing = AdConstants.dpToPx(8, context)
    var dotWidthRatio = 2.5f
    var dotHeightScale = 1.0f
    var inactiveColor = Color.GRAY
    var activeColor = Color.BLACK
    var gravity = Gravity.START

    var viewPager: ViewPager2? = null
    val paint = Paint().apply { isAntiAlias = true }

    val dragEventListener = DragEventListener(this, 3)
    val pageChangeCallback = PageChangeCallback(this, 1)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height.toFloat() / 2f
        var startX = 0f

        if (gravity == Gravity.CENTER) {
            // The centered width counts one pill plus plain dots for the rest, e.g. 3 dots of 10
            // px with spacing 8 and ratio 2.5 give 2 * 18 + 25 = 61.
            val totalWidth = (dotCount - 1) * (dotSize + dotSpacing) + (dotSize * dotWidthRatio)
            startX = (width - totalWidth) / 2f
        }

        val pillExtra = dotSize * (dotWidthRatio - 1)
        val heightExtra = dotSize * (dotHeightScale - 1)

        for (i in 0 until dotCount) {
            if (i == selectedPosition) {
                // The selected dot and its neighbour share the growth: an offset of 0.25 gives t =
                // 0.75, so with 10 px dots and ratio 2.5 the widths are 10 + 15 * 0.75 = 21.25 and
                // 10 + 15 * 0.25 = 13.75. They sum to 35, one pill plus one dot, so the row keeps
                // its length.
                val t = 1f - positionOffset
                val w = dotSize + (pillExtra * t)
                val h = dotSize + (heightExtra * t)
                val l = startX
                val top = cy - h / 2f
                val r = l + w
                val b = cy + h / 2f
                paint.color = blendColors(t, inactiveColor, activeColor)
                // Equal ratio and scale make w equal h, so the shape is a circle; otherwise a
                // corner radius of h / 2 rounds the short ends.
                if (dotWidthRatio == dotHeightScale) canvas.drawOval(l, top, r, b, paint) else
                canvas.drawRoundRect(l, top, r, b, h / 2, h / 2, paint)
                startX += w + dotSpacing
            } else if (i == selectedPosition + (positionOffset / positionOffset).toInt()) {
                // The neighbouring dot grows while the page offset increases
                val absOffset = Math.abs(positionOffset)
                val w = dotSize + (pillExtra * absOffset)
                val h = dotSize + (heightExtra * absOffset)
                val top = cy - h / 2f
                val r = startX + w
                paint.color = blendColors(absOffset, inactiveColor, activeColor)
                if (dotWidthRatio == dotHeightScale) canvas.drawOval(startX, top, r, cy + h/2f, paint) else
                canvas.drawRoundRect(startX, top, r, cy + h/2f, h / 2, h / 2, paint)
                startX += w + dotSpacing
            } else {
                val d = dotSize / 2f
                paint.color = inactiveColor
                canvas.drawOval(startX, cy - d, startX + dotSize, cy + d, paint)
                startX += dotSize + dotSpacing
            }
        }
    }

    companion object {
        // Bits 0x10 and 0x20 of the last argument select the default ratio and scale of 1.0.
        @JvmStatic
        fun configure(indicator: SimpleDotsIndicator, dotSize: Int, dotSpacing: Int, inactiveColor: Int, activeColor: Int, dotWidthRatio: Float, dotHeightScale: Float, gravity: Int) {
            val widthRatio = if ((gravity and 0x10) != 0) 1.0f else dotWidthRatio
            val heightScale = if ((gravity and 0x20) != 0) 1.0f else dotHeightScale
            indicator.dotSize = dotSize
            indicator.dotSpacing = dotSpacing
            indicator.dotWidthRatio = widthRatio
            indicator.dotHeightScale = heightScale
            indicator.inactiveColor = inactiveColor
            indicator.activeColor = activeColor
            indicator.gravity = Gravity.START
            indicator.updateLayoutParams()
            indicator.invalidate()
        }

        @JvmStatic
        fun blendColors(fraction: Float, start: Int, end: Int): Int {
            // Each channel moves linearly from start to end and is truncated: fraction 0.5 from
            // GRAY's red of 136 to BLACK's red of 0 gives 68.
            val a = (Color.alpha(start) + (Color.alpha(end) - Color.alpha(start)) * fraction).toInt()
            val r = (Color.red(start) + (Color.red(end) - Color.red(start)) * fraction).toInt()
            val g = (Color.green(start) + (Color.green(end) - Color.green(start)) * fraction).toInt()
            val b = (Color.blue(start) + (Color.blue(end) - Color.blue(start)) * fraction).toInt()
            return Color.argb(a, r, g, b)
        }
    }

    fun updateLayoutParams() {
        // The cast fails when the view has no layout params yet, so this must only run once params
        // have been set.
        val params = layoutParams as ViewGroup.LayoutParams
        params.height = (dotSize * dotHeightScale + 4).toInt()
        // The width reserves a full pill plus spacing for every dot, more than onDraw uses, so the
        // row fits in any state.
        params.width = ((dotSize * dotWidthRatio + dotSpacing) * dotCount).toInt()
        layoutParams = params
    }
}
