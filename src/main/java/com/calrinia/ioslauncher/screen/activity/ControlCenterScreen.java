package com.calrinia.ioslauncher.screen.activity;

import kotlin.jvm.functions.Function1;

// A click action on a screen's root view, run through the shared debounce of SettingsHelper.setDebouncedClickScreen.
public interface ControlCenterScreen extends Function1 {
}
