/* Stand-in for a Firebase internal (Firebase is not served here): Remote Config's get-parameter handler (a = tell a listener a parameter was read). */
package com.google.firebase.remoteconfig.internal;

import app.listeners.ParameterListener;

public class ConfigGetParameterHandler {
    public static void a(ParameterListener listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
