/*
 * Receives a text message through a single callback method.
 */
package ads.screen;

public interface MessageListener {
    void onMessage(String str);
}
