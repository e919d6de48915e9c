package ui.card

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.insets.WindowInsets2

/** The view holder of one start page: binds its item and keeps it inside the window insets. */
abstract class ProgressCallbacks(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: CardItem, insets: WindowInsets2)

    open fun applyInsets(insets: WindowInsets2) {}
}
