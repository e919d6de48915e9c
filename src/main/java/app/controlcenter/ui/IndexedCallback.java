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

    // Index 0 to 3: an orientation button was tapped.
    @Override
    public void onLayoutClick(android.view.View option) {
        owner.selectOrientation((ControlPanelBinding) option);
    }

    // Index 4: the picked colour keeps the transparency set on the alpha slider.
    @Override
    public void onColorResult(int color) {
        owner.notificationColor = android.graphics.Color.argb(android.graphics.Color.alpha(owner.notificationColor),
                android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color));
        owner.saveNotificationColor();
    }
}
