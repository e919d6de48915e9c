/* Stand-in for a Firebase internal type (Firebase is not served here): the component runtime's two hand-over steps for late providers. */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class ComponentRuntime {
    private ComponentRuntime() {}

    // A provider that arrives late joins the lazy set.
    public static void b(l_2 set, Provider<Object> provider) {
        set.providers.add(provider);
    }

    // A provider that arrives late fills the optional provider.
    public static void d(k_2 optional, Provider<Object> provider) {
        optional.delegate = provider;
    }
}
