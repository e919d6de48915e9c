/* Stand-in for Firebase Sessions' settings cache (Firebase is not served here): keeps the store it reads. */
package com.google.firebase.sessions.settings;

import app.datastore.ProductSettings;

public final class SettingsCache {
    public final ProductSettings dataStore;

    public SettingsCache(ProductSettings dataStore) {
        this.dataStore = dataStore;
    }
}
