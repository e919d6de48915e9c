package ads.admanager;

import video.VolumeAdjustTask;

/**
 * The base VolumeAdjustTask is built with a null argument rather than with a request builder.
 */
public abstract class AdManagerAdRequest extends VolumeAdjustTask {

    protected AdManagerAdRequest() {
        super(null);
    }

}
