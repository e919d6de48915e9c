package com.calrinia.ioslauncher.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calrinia.ioslauncher.R;

/** One control of the panel: a fixed control by type, or an app (type 0) by package and class; saved as JSON in "arr_control". */
public class ItemControl {

    public int type;
    public String pkg;
    public String className;
    public String title;
    public transient Drawable itemIcon;

    public ItemControl(int type) {
        this.type = type;
    }

    /** The app label, or the name of the fixed control. */
    public String getTitle(Context context) {
        if (title != null && !title.isEmpty()) return title;
        // Types as the panel launches them (type times ten): 2 clock, 3 calculator, 4 app settings,
        // 7 battery saver, 8 recorder, 9 settings, 11 notes.
        int[] names = {0, 0, R.string.ctl_name_clock, R.string.ctl_name_calculator, R.string.ctl_name_app_settings, 0, 0,
                R.string.ctl_name_low_power, R.string.ctl_name_recorder, R.string.ctl_name_settings, 0, R.string.ctl_name_notes};
        return type >= 0 && type < names.length && names[type] != 0 ? context.getString(names[type]) : "";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemControl)) return false;
        ItemControl other = (ItemControl) o;
        return type == other.type && java.util.Objects.equals(pkg, other.pkg) && java.util.Objects.equals(className, other.className);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, pkg, className);
    }
}
