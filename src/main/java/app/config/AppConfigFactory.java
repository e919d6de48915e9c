/*
 * Builds an AppConfig on demand from two providers, one yielding a Context and one yielding
 * PageSettings. Each get call asks both providers again and returns a new AppConfig, so nothing is
 * cached here.
 */
package app.config;

import android.content.Context;

import app.settings.PageSettings;

import com.google.android.gms.internal.ads.AppContextModule;
import com.google.android.gms.internal.ads.InstanceFactory;
import com.google.android.gms.internal.ads.InstanceProvider;
import com.google.android.gms.internal.ads.PageSettingsModule;

public final class AppConfigFactory implements InstanceFactory {

    public final InstanceProvider contextProvider;

    public final InstanceProvider settingsProvider;

    public AppConfigFactory(AppContextModule appContextModule, PageSettingsModule pageSettingsModule) {
        this.contextProvider = appContextModule;
        this.settingsProvider = pageSettingsModule;
    }

    @Override
    public final Object get() {

        // The casts assume the providers yield these types; any other object throws
        // ClassCastException.
        Context context = (Context) contextProvider.get();
        PageSettings settings = (PageSettings) settingsProvider.get();

        return new AppConfig(context, settings);
    }
}
