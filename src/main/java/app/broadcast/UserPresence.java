package app.broadcast;

/** Whether the user is present (unlocked) since the last screen-off. */
public final class UserPresence {
    public boolean userPresent;
}
