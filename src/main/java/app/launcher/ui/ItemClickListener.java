/*
 * Routes clicks by kind, with owner and position fixed at construction. With kind 0, the position
 * picks an item from the adapter's list. That item goes to the adapter's listener, and then every
 * row is rebound. With any other kind, the position is forwarded to the indicator's listener.
 */
package app.launcher.ui;

import android.view.View;

import com.calrinia.ioslauncher.controlcenter.custom.VerticalPageIndicator;
import com.calrinia.ioslauncher.model.ItemIcon;
import kotlin.jvm.internal.Intrinsics;

import callbacks.ProgressCallbacks;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    public ItemClickListener(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object owner = this.owner;
        // kind 0: app row in AppListAdapter; otherwise a dot of a VerticalPageIndicator
        switch (kind) {
            case 0:
                AppListAdapter appListAdapter = (AppListAdapter) owner;
                Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                // ignore clicks that follow the previous one within 400 ms
                if (currentTimeMillis - appListAdapter.lastClickMillis >= 400) {
                    appListAdapter.lastClickMillis = currentTimeMillis;
                    ItemIcon itemIcon = (ItemIcon) appListAdapter.items.get(position);
                    appListAdapter.listener.onSelectedApp(true, itemIcon);
                    // Rebinding every row also replaces every row's click listener with a fresh
                    // one.
                    appListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                ProgressCallbacks progressCallbacks = ((VerticalPageIndicator) owner).pageIndicatorListener;
                // With no listener set, the click does nothing.
                if (progressCallbacks != null) {
                    progressCallbacks.onIndicatorClicked(position);
                    return;
                }
                return;
        }
    }
}
