/*
 * Shows a list of ItemIcon entries in a RecyclerView. onCreateViewHolder inflates item_app and
 * fills the holder's control and divider fields, and onBindViewHolder relies on those fields being
 * set. On each bind, the row's control gets its item and the row gets an ItemClickListener of kind
 * 0 that points back at this adapter. That listener reads items, lastClickMillis and listener, so
 * click handling and debouncing live on the adapter's shared fields.
 */
package app.launcher.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.controlcenter.custom.LayoutCustomControl;
import com.calrinia.ioslauncher.model.ItemIcon;
import com.calrinia.ioslauncher.screen.activity.RecorderActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import callbacks.AnimationMode;
import android.view.ViewGroup;

public final class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {
    /**
     * The caller's list is kept by reference and read by position both here and in
     * ItemClickListener.
     */
    public final List items;
    public final AnimationMode listener;
    /**
     * Starts at construction time, so a click within 400 ms of creating the adapter is ignored
     * too.
     */
    public long lastClickMillis;

    public AppListAdapter(ArrayList arrayList, RecorderActivity recorderActivity) {
        // Only the activity is null-checked; a null list fails later, in getItemCount.
        Intrinsics.checkNotNullParameter(recorderActivity, "appClickResult");
        this.items = arrayList;
        this.listener = recorderActivity;
        this.lastClickMillis = System.currentTimeMillis();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        List list = this.items;
        ItemIcon itemIcon = (ItemIcon) list.get(position);
        LayoutCustomControl layoutCustomControl = appViewHolder.itemControl;
        layoutCustomControl.setApp(itemIcon);
        layoutCustomControl.setChecked((ItemIcon) list.get(position));
        // A new listener is made per bind, holding the position at bind time; kind 0 selects the
        // app-row branch.
        ItemClickListener itemClickListener = new ItemClickListener(position, 0, this);
        View view = appViewHolder.itemView;
        view.setOnClickListener(itemClickListener);
        // the last row has no divider
        int visibility = position == list.size() - 1 ? 4 : 0;
        appViewHolder.divider.setVisibility(visibility);
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_app, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        AppViewHolder appViewHolder = new AppViewHolder(inflate);
        View findViewById = inflate.findViewById(R.id.layoutAppControl);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // Bind reads itemControl and divider, so both must be assigned here before the holder is
        // returned.
        appViewHolder.itemControl = (LayoutCustomControl) findViewById;
        View findViewById2 = inflate.findViewById(R.id.divider);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        appViewHolder.divider = findViewById2;
        return appViewHolder;
    }
}
