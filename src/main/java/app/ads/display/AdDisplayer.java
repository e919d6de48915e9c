/*
 * Contract for showing an ad over an Activity, reporting through a listener.
 */
package app.ads.display;

import android.app.Activity;

public interface AdDisplayer {
    void show(Activity activity, AdShowListener listener);
}
