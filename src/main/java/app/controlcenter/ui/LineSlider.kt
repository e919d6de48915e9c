/*
 * A drawn slider whose progress is a long from 0 to maxProgress. Every touch event maps its x
 * position to progress and reports it to the listener, and release or cancel also calls
 * onStopTracking. onDraw paints a translucent track and a white fill in proportion.
 */
package app.controlcenter.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

/** A horizontal slider bar with long progress (song position, volume, night-shift strength). */
class LineSlider(context: Context) : View(context) {
    var maxProgress = 100L
        private set
    var currentProgress = 0L
        private set
    private var listener: SeekListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setMaxProgress(max: Long) {
        maxProgress = max
        invalidate()
    }

    fun setCurrentProgress(progress: Long) {
        // Clamps to [0, max]; a negative max is treated as 0, which forces progress to 0.
        currentProgress = progress.coerceIn(0L, maxOf(maxProgress, 0L))
        invalidate()
    }

    fun setOnSeekBarChangeListener(l: SeekListener?) {
        listener = l
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no width or no positive max, the touch is not consumed.
        if (width == 0 || maxProgress <= 0) return false
        // For example, x 150 on a 300 px view with max 200 gives 100; positions past either edge
        // are clamped.
        setCurrentProgress((event.x / width * maxProgress).toLong())
        listener?.onProgress(currentProgress)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            listener?.onStopTracking()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        paint.color = Color.parseColor("#66ffffff")
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        // The fill width is width * progress / max; with max 0 nothing is filled, which avoids
        // dividing by zero.
        val fill = if (maxProgress > 0) width * currentProgress.toFloat() / maxProgress else 0f
        canvas.drawRoundRect(0f, 0f, fill, h, h / 2, h / 2, paint)
    }
}
