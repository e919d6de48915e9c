package com.calrinia.ioslauncher.model;

import android.graphics.drawable.Drawable;

// One launcher entry of an installed app: package, activity, label and icon.
public class ItemIcon {
    public String pkg;
    public String activityName;
    public String label;
    public Drawable icon;
    // Shown when icon is null.
    public int image = android.R.drawable.sym_def_app_icon;

    public ItemIcon(String pkg, String activityName, String label, Drawable icon) {
        this.pkg = pkg;
        this.activityName = activityName;
        this.label = label;
        this.icon = icon;
    }
}
