package host;

import android.content.Context;

import analytics.Analytics;

/**
 * A screen (activity, fragment or sheet) that reports under a fixed screen name. It logs its
 * impression once when it is first shown, and the actions taken on it, through Analytics. Kotlin
 * implementers override getScreen()/getContext() as functions: a Kotlin property cannot override
 * a Java getter.
 */
public interface ScreenHost {
    /** The screen name used in events and in the screen history. */
    String getScreen();

    /** May be null for a fragment that is not attached; nothing is logged then. */
    Context getContext();

    /** Logs the screen's impression: the event named after the screen, of type "view". */
    default void pushImpEvent() {
        String screen = getScreen();
        Analytics.logEvent(getContext(), "view", screen, screen);
    }

    /** Logs an action ({@code type}, e.g. "click") on the element {@code name} of this screen. */
    default void pushActionEvent(String type, String name) {
        Analytics.logEvent(getContext(), type, name, getScreen());
    }
}
