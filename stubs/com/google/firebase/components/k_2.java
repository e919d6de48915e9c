/* Stand-in for a Firebase internal type (Firebase is not served here): the optional provider (OptionalProvider), under the name its callers use. */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class k_2 {
    public volatile Provider<Object> delegate;
}
