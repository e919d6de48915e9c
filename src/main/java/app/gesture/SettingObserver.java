/*
 * Reacts to each content change by reading the Secure setting named by settingKey, with 1 as the
 * default when it is absent, and then asking the observer to restart if access is granted.
 */
package app.gesture;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.calrinia.ioslauncher.screen.activity.AccessSettingsObserver;

public abstract class SettingObserver extends ContentObserver implements SettingsListener {

    /**
     * Both resolver and settingKey must be assigned before onChange runs, because they are used
     * there without checks.
     */
    public ContentResolver resolver;
    public String settingKey;

    /**
     * Works only on an AccessSettingsObserver instance; any other subclass fails the cast with
     * ClassCastException.
     */
    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        String key = this.settingKey;
        Settings.Secure.getInt(resolver, key, 1);
        ((AccessSettingsObserver) this).restartIfAccessGranted();
    }

    public SettingObserver(Handler handler) {
        super(handler);
    }
}
