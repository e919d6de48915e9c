/*
 * Holds one row view; AppListAdapter assigns itemControl and divider after construction and reads
 * them when binding.
 */
package app.launcher.ui;

import android.view.View;

import com.calrinia.ioslauncher.controlcenter.custom.LayoutCustomControl;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public LayoutCustomControl itemControl;
    public View divider;

    public AppViewHolder(View view) {
        super(view);
    }
}
