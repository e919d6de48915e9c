package com.calrinia.ioslauncher.screen.activity;

import com.calrinia.ioslauncher.model.ItemControl;

import kotlin.jvm.functions.Function2;

// Tap on a slot of the controls editor: (control or null for the add slot, slot) opens the add sheet.
public final class ControlScreen implements Function2 {
    public final SettingControlActivity activity;

    public ControlScreen(SettingControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item, Object slot) {
        activity.openAddSheet((ItemControl) item, (Integer) slot);
        return kotlin.Unit.INSTANCE;
    }
}
