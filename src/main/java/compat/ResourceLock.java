package compat;

// The lock object the compat resource helpers read before a lookup; nothing waits on it.
public final class ResourceLock {
    public static final Object LOCK = new Object();
}
