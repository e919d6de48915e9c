package insets;

import android.app.Activity;

/** The language screen's edge-to-edge padding. */
public final class InsetsListener extends WindowInsetsHandler {
    public InsetsListener(Activity activity, int padding) {
        super(activity, padding);
    }
}
