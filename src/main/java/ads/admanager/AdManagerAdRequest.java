package ads.admanager;

import com.google.android.gms.ads.AdRequest;

/**
 * The base AdRequest is built with a null argument rather than with a request builder.
 */
public abstract class AdManagerAdRequest extends AdRequest {

    protected AdManagerAdRequest() {
        super(null);
    }

}
