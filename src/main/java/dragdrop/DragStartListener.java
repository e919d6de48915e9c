/*
 * On a long press, starts a system drag of the wrapped control view with a default shadow. The
 * view itself is passed as local state so drop handling can identify the tile.
 */
package dragdrop;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import controlviews.ItemControlView;

public final class DragStartListener implements View.OnLongClickListener {
    public final ItemControlView item;

    public DragStartListener(ItemControlView view) {
        this.item = view;
    }

    @Override
    public final boolean onLongClick(View view) {
        View view2 = item;
        Intrinsics.checkNotNullParameter(view2, "$view");
        view2.startDragAndDrop(null, new View.DragShadowBuilder(view2), view2, 0);
        // Returning true consumes the long press.
        return true;
    }
}
