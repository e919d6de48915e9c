/* Stand-in for a Google Play services measurement internal (not served here) that the copied measurement event code calls. */
package measurement;

import android.os.Bundle;

/** The parameters of a recorded event (EventRecord), kept as a Bundle. */
public final class ParamBundle {
    private final Bundle bundle;

    public ParamBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /** A copy of the parameters. */
    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
