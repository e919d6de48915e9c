/*
 * Receives an app event as a name plus an info string.
 */
package ads.admanager;

public interface AppEventListener {

    void onAppEvent(String name, String info);

}
