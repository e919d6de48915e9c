package adtracking;

import android.app.Activity;

// The lifecycle of one ad: its controller holds the activity the ad is shown in.
public final class AdLifecycle {
    public final Controller controller = new Controller();

    // Attaches the ad to an activity and lets it go again.
    public static final class Controller {
        public Activity activity;

        public void attach(Activity activity) {
            this.activity = activity;
        }

        // Only the attached activity is let go; detaching another one changes nothing.
        public void detach(Activity activity) {
            if (this.activity == activity) {
                this.activity = null;
            }
        }
    }
}
