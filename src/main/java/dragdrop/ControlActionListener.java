/*
 * Click handler for one control slot in ControlPanelBuilder's panel. Mode 0 handles a tap on the
 * control view, and any other mode handles a tap on its delete icon. Both paths act only while the
 * builder is editing, and they read and change the builder's shared controlItems and groups lists.
 * A removal shifts every later tile back one slot, drops the item, restyles the slots through
 * setEditing and reports a copy of the new list through the builder's callback.
 */
package dragdrop;

import android.view.View;
import android.view.ViewGroup;

import analytics.Analytics;

import com.calrinia.ioslauncher.model.ItemControl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ControlActionListener extends Lambda implements Function1 {
    /**
     * 0 for the control view itself, any other value for its delete icon, as set by
     * ControlPanelBuilder.addControl.
     */
    public final int mode;
    public final ControlPanelBuilder owner;
    public final ItemControl control;
    /**
     * Slot the control occupied when this listener was made; re-rendering into another slot
     * creates a new listener with the new index.
     */
    public final int index;

    public ControlActionListener(ControlPanelBuilder builder, ItemControl itemControl, int position, int action) {
        super(1);
        this.mode = action;
        this.owner = builder;
        this.control = itemControl;
        this.index = position;
    }

    public final void onAction(View view) {
        int mode = this.mode;
        ItemControl control = this.control;
        int index = this.index;
        ControlPanelBuilder owner = this.owner;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                if (owner.editing) {
                    owner.screen.invoke(control, Integer.valueOf(index));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");

                // The removal tap is logged even when editing is off and nothing else happens.
                Analytics.logEvent(owner.context, "click", "btn_remove", "customize_controllers_scr");

                if (owner.editing) {
                    ViewGroup group = (ViewGroup) CollectionsKt.getOrNull(owner.groups, index);
                    if (group != null) {
                        group.removeAllViews();
                    }
                    // Every slot from the removed one up to the last used slot is emptied first;
                    // with 4 items and index 1, slots 1, 2 and 3 are cleared.
                    int i = index + 1;
                    int size = owner.controlItems.size();
                    while (i < size) {
                        ViewGroup group2 = (ViewGroup) CollectionsKt.getOrNull(owner.groups, i);
                        if (group2 != null) {
                            group2.removeAllViews();
                        }
                        i += 1;
                    }
                    // items after the removed one move one slot back
                    int position = index + 1;
                    int count = owner.controlItems.size();
                    while (position < count) {
                        Object obj = owner.controlItems.get(position);
                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        // Passing false re-renders without inserting into controlItems, and the
                        // list is changed only after this loop, so get(position) still sees the
                        // old order; in the example, items 2 and 3 land in slots 1 and 2, leaving
                        // slot 3 empty.
                        owner.addControl((ItemControl) obj, position - 1, false);
                        position += 1;
                    }
                    // Removes the first element equal to control, leaving 3 items in the example.
                    owner.controlItems.remove(control);
                    owner.setEditing(owner.editing);
                    ArrayList arrayList = new ArrayList(owner.controlItems);
                    owner.callback.invoke(arrayList);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                onAction((View) arg);
                return unit;
            default:
                onAction((View) arg);
                return unit;
        }
    }
}
