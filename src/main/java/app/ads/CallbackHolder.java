package app.ads;

// A holder of a pending load callback, handed off once and then cleared.
public final class CallbackHolder {
    public Object callback;
}
