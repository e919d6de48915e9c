package app.controlcenter.ui;

import callbacks.LayoutClickCallback;

public final class IndexedCallback implements LayoutClickCallback, ColorResultListener {
    /**
     * Index 0 to 3 marks the orientation buttons and 4 the colour row; these are not the view ids.
     */
    public final int index;
    public final GestureSettingsView owner;

    public IndexedCallback(GestureSettingsView gestureSettingsView, int i) {
        this.index = i;
        this.owner = gestureSettingsView;
    }
}
