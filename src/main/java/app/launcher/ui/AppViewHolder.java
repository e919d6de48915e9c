package app.launcher.ui;

import android.view.View;

import com.calrinia.ioslauncher.controlcenter.custom.LayoutCustomControl;

import recycler.BaseViewHolder;

/**
 * itemControl and divider stay null until AppListAdapter.onCreateViewHolder assigns them.
 */
public final class AppViewHolder extends BaseViewHolder {
    public LayoutCustomControl itemControl;
    public View divider;

    public AppViewHolder(View view) {
        super(view);
    }
}
