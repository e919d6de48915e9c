package app.controlcenter.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/** The edge handle: a rounded strip in the handle colour, along the side set by the orientation. */
class AdUtils(context: Context) : View(context) {
    @JvmField var headsUpNotificationHeight = 0
    @JvmField var orientation = 4
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** 1 top and 2 bottom: horizontal strip; 3 left and 4 right: vertical strip. */
    fun setPosition(orientation: Int) {
        this.orientation = orientation
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The strip is half the window's thickness, on the screen-edge side.
        when (orientation) {
            1 -> rect.set(0f, 0f, w, h / 2)
            2 -> rect.set(0f, h / 2, w, h)
            3 -> rect.set(0f, 0f, w / 2, h)
            else -> rect.set(w / 2, 0f, w, h)
        }
        val r = minOf(rect.width(), rect.height()) / 2
        canvas.drawRoundRect(rect, r, r, paint)
    }
}
