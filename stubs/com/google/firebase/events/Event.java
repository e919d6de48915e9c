/* Stand-in for a Firebase internal type (Firebase is not served here): a component event. */
package com.google.firebase.events;

public class Event<T> {
    public final Class<T> type;
    public final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
