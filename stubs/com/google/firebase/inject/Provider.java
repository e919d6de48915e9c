/* Stand-in for a Firebase internal type (Firebase is not served here): a provider of a component. */
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
