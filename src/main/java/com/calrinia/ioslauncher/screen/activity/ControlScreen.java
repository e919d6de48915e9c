package com.calrinia.ioslauncher.screen.activity;

import com.calrinia.ioslauncher.model.ItemControl;

import t6.p_2;

// Tap on a slot of the controls editor: (control or null for the add slot, slot) opens the add sheet.
public final class ControlScreen implements p_2 {
    public final SettingControlActivity activity;

    public ControlScreen(SettingControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object e(Object item, Object slot) {
        activity.openAddSheet((ItemControl) item, (Integer) slot);
        return kotlin.Unit.INSTANCE;
    }
}
