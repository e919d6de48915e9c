/*
 * Lets the user reorder control panel groups by dragging: hovering dims the target, and a drop
 * onto a group, or onto a view inside one, swaps the two matching entries in controlItems. It then
 * rebuilds each group whose first child no longer matches and reports a copy of the new order
 * through callback.
 */
package dragdrop

import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import com.calrinia.ioslauncher.R

class DragReorderListener(val owner: ControlPanelBuilder) : View.OnDragListener {
    override fun onDrag(v: View, event: DragEvent): Boolean {
        val panel = owner
        when (event.action) {
            // Returning true for these keeps this view receiving the rest of the drag events.
            DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION -> {
            }

            DragEvent.ACTION_DROP -> {
                val dragged = event.localState as View
                val oldGroup = dragged.parent as ViewGroup
                // A dragged view whose parent is not in groups gives -1, and the drop then changes
                // nothing.
                val oldIndex = panel.groups.indexOf(oldGroup)
                var newIndex = -1
                for ((i, group) in panel.groups.withIndex()) {
                    if (group == v || group.indexOfChild(v) != -1) {
                        newIndex = i
                        break
                    }
                }

                if (oldIndex != -1 && newIndex != -1 && oldIndex != newIndex) {
                    // Update the data order
                    if (oldIndex >= 0 && oldIndex < panel.controlItems.size && newIndex >= 0 && newIndex < panel.controlItems.size) {
                        // This is a swap, not a move: dropping group 0 on group 2 trades items 0
                        // and 2 and leaves item 1 in place.
                        val temp = panel.controlItems[oldIndex]
                        panel.controlItems[oldIndex] = panel.controlItems[newIndex]
                        panel.controlItems[newIndex] = temp
                    }

                    // Rebuild the views whose content no longer matches the data order
                    for ((i, group) in panel.groups.withIndex()) {
                        if (i < panel.controlItems.size) {
                            val child = group.getChildAt(0)
                            if (child != null && child != panel.controlItems[i]) {
                                group.removeViewAt(0)
                                panel.addControl(panel.controlItems[i], i, false)
                            }
                        }
                    }
                    // A copy is passed, so later drops do not change the list the callback
                    // received.
                    panel.callback(ArrayList(panel.controlItems))
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                v.alpha = 1f
                v.setBackgroundResource(R.drawable.bg_border_card)
            }

            DragEvent.ACTION_DRAG_ENTERED -> v.alpha = 0.5f

            DragEvent.ACTION_DRAG_EXITED -> v.alpha = 1f

            else -> return false
        }
        return true
    }
}
