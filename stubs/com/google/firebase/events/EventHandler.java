/* Stand-in for a Firebase internal type (Firebase is not served here): a subscriber to component events. */
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
