package androidx.activity;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import app.gesture.SettingsShortcutHandler;

/** One Runnable for several small jobs, picked by id (the app's merged lambda class). */
public final class d_2 implements Runnable {
    public final Object target;
    public final int id;

    public d_2(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void run() {
        switch (id) {
            // End of the night-shift fade-out: the view is opaque again for its next show.
            case 17 -> ((View) target).setAlpha(1f);
            // Before Android Q the Wi-Fi tile switches Wi-Fi itself.
            case 18 -> {
                Context context = ((SettingsShortcutHandler) target).host.service;
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifi != null) wifi.setWifiEnabled(!wifi.isWifiEnabled());
            }
            // After the last tooltip was tapped: the tooltip layer goes away.
            case 19 -> ((SettingsShortcutHandler) target).host.removeView();
            default -> {
            }
        }
    }
}
