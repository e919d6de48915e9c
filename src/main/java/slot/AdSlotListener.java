package slot;

import android.app.Activity;

import ads.screen.AdCallback;
import ads.screen.ResultCallback;
import ads2.ShowCompleteCallback;

/** A full-screen ad slot (the native full-screen ad): load, show over an activity, state. */
public interface AdSlotListener {
    void onActivityResumed(Activity activity);

    void load(AdCallback callback);

    long getLoadTimestamp();

    boolean isLoaded();

    void show(Activity activity, ShowCompleteCallback callback, boolean autoLoad);

    void showInternal(Activity activity, ResultCallback callback, boolean autoLoad, boolean dismissAfter);

    void setScreenName(String screen);
}
