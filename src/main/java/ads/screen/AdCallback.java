package ads.screen;

/**
 * The ad layer's done-callback: told when an ad step ends (the ad was shown and closed, skipped,
 * loaded, failed or timed out), so the caller can go on. Implementers write onAdComplete; the
 * other names the callers use hand on to it.
 */
public interface AdCallback {
    void onAdComplete();

    default void run() {
        onAdComplete();
    }

    default void proceed() {
        onAdComplete();
    }

    default void onComplete() {
        onAdComplete();
    }

    default void onTimeout() {
        onAdComplete();
    }

    default void onFailed() {
        onAdComplete();
    }

    default void onAdRewarded() {
        onAdComplete();
    }
}
