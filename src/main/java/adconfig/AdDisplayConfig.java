package adconfig;

/** How long an ad waits before it may be dismissed (DisplayOptions copies the delay). */
public final class AdDisplayConfig {
    public int delayMillis;
}
