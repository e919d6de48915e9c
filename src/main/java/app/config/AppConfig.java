/*
 * Immutable holder built from a Context and PageSettings, copying the package name and the
 * settings' cache key at construction.
 */
package app.config;

import android.content.Context;

import app.settings.PageSettings;

public final class AppConfig {

    public final Context context;

    public final String packageName;

    public final String cacheKey;

    public AppConfig(Context context, PageSettings settings) {

        this.context = context;

        this.packageName = context.getPackageName();
        this.cacheKey = settings.cacheKey;
    }
}
