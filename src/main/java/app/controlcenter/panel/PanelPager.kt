/*
 * Stacks pages as children of one frame and keeps only the current page visible. Each added page
 * takes its index from the child count, and setCurrentPage switches visibility, optionally fading
 * the new page in.
 */
package app.controlcenter.panel

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The panel's pages (0 controls, 1 media player, 2 network); only the current page shows. */
class PanelPager(context: Context) : FrameLayout(context) {
    @JvmField var touchDisabled = false
    var currentItem = 0
        private set

    fun addPage(page: View) {
        // Before addView, childCount is the new page's index; with currentItem 0, only the first
        // page added starts visible.
        page.visibility = if (childCount == currentItem) VISIBLE else GONE
        addView(page)
    }

    fun setCurrentPage(index: Int, animate: Boolean) {
        // An out-of-range index changes nothing.
        if (index < 0 || index >= childCount) return
        currentItem = index
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            page.visibility = if (i == index) VISIBLE else GONE
            if (i == index && animate) {
                page.alpha = 0f
                page.animate().alpha(1f).setDuration(200L).start()
            }
        }
    }
}
