/*
 * Receives a single true or false outcome through one callback.
 */
package ads.screen;

public interface ResultCallback {
    void onResult(boolean z);
}
