/* Stand-in for a Firebase internal type (Firebase is not served here): the lazy set of providers (LazySet), under the name its callers use. */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class l_2 {
    public final Set<Provider<Object>> providers = ConcurrentHashMap.newKeySet();
}
